/*
 * Runs a magic-pen editing screen that draws on penSurfaceView, a surface given the bitmap from
 * PhotoEditSession. The user draws with pens from live, fantasy or brush lists, or switches to an
 * eraser. Pen lists are parsed from XML resources at creation, and the last mode, pen ids and
 * sizes are restored from ScrawlConfig and saved back on exit. A mode change runs a dismiss
 * animation and then a show animation, with the animating flag blocking other changes meanwhile.
 * Several surface callbacks are relayed as messages to MagicHandler, which updates undo/redo and
 * tool visibility on the main thread.
 */
package com.elrovio.beautymain.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.ScrawlConfig;
import app.camera.settings.SettingPrefs;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.magic.EraseraChooseThumbView;
import com.elrovio.beautyplus.magic.MagicPen;
import com.elrovio.beautyplus.magic.MagicPenAdapter;
import com.elrovio.beautyplus.magic.MagicPenGLSurfaceView;
import com.elrovio.beautyplus.magic.MyPaintImageView;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.util.common.ColorUtil;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.DeviceUtil;
import com.elrovio.widget.ChooseThumbView;
import com.elrovio.widget.MTLinearLayoutManager;
import com.elrovio.widget.ProgressDialog;
import com.elrovio.widget.ScrollHelper;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.k.f.g_2;
import com.renvozo.library.k.i.a_2;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;
import com.renvozo.mtlab.beautyplus.magicpen.b_2;
import com.renvozo.mtlab.beautyplus.system.MTlabLibraryConfig;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MagicActivity
        extends BaseActivity
        implements View.OnClickListener,
        b_2 {
    /**
     * Mode values double as the image array type reported by MyPaintImageView in penClickListener,
     * so they must keep these numbers.
     */
    private static final int MODE_LIVE = 0;
    private static final int MODE_FANTASY = 1;
    private static final int MODE_BRUSH = 2;
    private static final int MODE_ERASER = 3;
    /**
     * Message codes for MagicHandler; they are a separate value space from the mode constants, so
     * sharing 0 and 1 with MODE_LIVE and MODE_FANTASY is harmless.
     */
    private static final int MSG_STATE_CHANGED = 4;
    private static final int MSG_UPDATE_BUTTONS = 6;
    private static final int MSG_PEN_SETUP = 7;
    private static final int MSG_HIDE_TOOLS = 0;
    private static final int MSG_SHOW_TOOLS = 1;
    /**
     * Particle sizes for the five eraser positions 0 to 4, each 0.17 larger than the last;
     * getEraserParticleSize picks one by eraserSizeIndex.
     */
    public static final float ERASER_SIZE_1 = 0.34f;
    public static final float ERASER_SIZE_2 = 0.51f;
    public static final float ERASER_SIZE_3 = 0.68f;
    public static final float ERASER_SIZE_4 = 0.85f;
    public static final float ERASER_SIZE_5 = 1.02f;
    /**
     * Matches getPenSizeValue at full progress: 3 + 100 * 0.11 = 14.
     */
    public static final float MAX_PEN_SIZE = 14.0f;
    public static final float MIN_PEN_SIZE = 3f;



    /**
     * Selected index per pen list, kept separately so switching back to a mode restores its
     * previous selection; currentPenIndex mirrors whichever list is active.
     */
    private int livePenIndex;
    private int fantasyPenIndex;
    private int colorPenIndex;
    private int currentPenIndex;
    /**
     * Eraser size position 0 to 4, fed to getEraserParticleSize and divided by 4 for the surface's
     * pen size.
     */
    private int eraserSizeIndex;
    /**
     * Brush size in the 0 to 100 range used by the seek bars; getPenSizeValue and applyPenSize
     * derive the surface sizes from it.
     */
    private int penSizeProgress;

    private MagicPenGLSurfaceView penSurfaceView;
    private RelativeLayout penListContainer;
    private RecyclerView penListView;
    private MTLinearLayoutManager penListLayoutManager;
    private MagicPenAdapter penAdapter = null;

    private EraseraChooseThumbView eraserSizeThumbView;

    /**
     * Fixed to true, so initViews takes the XSeekBar path and hides the plain SeekBar and the
     * thumb-view size controls.
     */
    private boolean useXSeekBar = true;
    private XSeekBar penSizeXSeekBar;
    private SeekBar penSizeSeekBar;
    private ChooseThumbView penSizeThumbViewAlt;
    protected RelativeLayout sizeBubbleLayout;
    protected TextView sizeBubbleText;
    private ChooseThumbView penSizeThumbView;

    private View eraserContainer;

    private ImageButton undoButton;
    private ImageButton redoButton;
    private Button liveButton;
    private Button fantasyButton;
    private Button brushButton;
    private ImageButton eraserButton;

    private ArrayList<MagicPen> livePens = null;
    private ArrayList<MagicPen> fantasyPens = null;
    private ArrayList<MagicPen> colorPens = null;
    private ArrayList<MagicPen> eraserPens = null;
    private String currentPenId;
    /**
     * Points at one of the four pen lists above, depending on currentMode; setCurrentMode and
     * initPenState reassign it.
     */
    private ArrayList<MagicPen> currentPens = null;


    private int currentMode = MODE_LIVE;
    /**
     * Mode to return to when the eraser is toggled off; savePenState also saves it instead of
     * MODE_ERASER.
     */
    private int previousMode = MODE_LIVE;
    private MagicHandler messageHandler = null;
    private boolean penSurfaceReady = false;
    /**
     * Set by q0 and cleared by z0; while true, onClick, undoStroke and redoStroke ignore input.
     */
    private boolean editLocked = false;
    /**
     * True while a mode panel dismiss or show animation runs; switchMode, showModePanel and
     * onClick return early while it is set.
     */
    private boolean animating = false;
    // Comma-separated ids of the pens that were drawn with
    private String usedPenIds = "";
    private Dialog waitingDialog4;
    /**
     * Set by apply or cancel so the next onPause skips its trackPageEnd call once, then is cleared
     * there.
     */
    private boolean skipPauseStat;
    /**
     * Lets onResume skip trackPageStart on the first resume only.
     */
    private boolean firstResume2 = true;
    /**
     * Size listener for an eraser thumb view; position / 4 maps the five positions 0 to 4 onto 0,
     * 0.25, 0.5, 0.75 and 1. For example, position 2 gives pen size 0.5 and particle size 0.68.
     */
    private ChooseThumbView.ChooseThumbListener penThumbListener = new ChooseThumbView.ChooseThumbListener() {
        @Override
        public void onPositionChanged(float progress) {
            penSurfaceView.setShowDrawPoint(true);
            penSurfaceView.setPenSize(progress);
        }

        @Override
        public void onStop() {
            penSurfaceView.setShowDrawPoint(false);
            penSurfaceView.invalidate();
        }

        @Override
        public void onPositionSelected(int position) {
            // eraserSizeIndex must be stored before getEraserParticleSize, which reads it.
            eraserSizeIndex = position;
            penSurfaceView.setShowDrawPoint(true);
            float eraseSize = position / (float) 4;
            penSurfaceView.setPenSize(eraseSize);
            float eraserSize = getEraserParticleSize();
            penSurfaceView.setCurrentEraserParticleSize(eraserSize);
            penSurfaceView.setCurrentEraserParticleSizePosition(position);
            penSurfaceView.setMtPenSize(eraserSize);
        }
    };
    /**
     * Size listener for a brush thumb view; a continuous progress of 0.5 becomes penSizeProgress
     * 50 and an MtPen size of 3 + 50 * 0.11 = 8.5.
     */
    private ChooseThumbView.ChooseThumbListener penSizeThumbListener = new ChooseThumbView.ChooseThumbListener() {
        @Override
        public void onPositionChanged(float progress) {
            penSurfaceView.setShowDrawPoint(true);
            penSurfaceView.setPenSize(progress);
            penSizeProgress = (int) (progress * 100);
            float mtPenSize = getPenSizeValue();
            penSurfaceView.setMtPenSize(mtPenSize);

        }

        @Override
        public void onStop() {
            penSurfaceView.setShowDrawPoint(false);
            penSurfaceView.invalidate();
        }

        @Override
        public void onPositionSelected(int position) {
            float penSize = position / (float) 4;
            penSurfaceView.setPenSize(penSize);
            penSizeProgress = (int) (penSize * 100);
            float mtPenSize = getPenSizeValue();
            penSurfaceView.setMtPenSize(mtPenSize);
        }
    };

    /**
     * Drives the XSeekBar used for brush size, with a bubble that shows the numeric progress while
     * the user drags.
     */
    private XSeekBar.OnProgressChangeListener penSizeBarListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTrackingTouch(int progress, float x) {
            // Places the bubble vertically relative to the bar's track and, below, centres it
            // horizontally on the thumb x position.
            sizeBubbleLayout.setTranslationY(penSizeXSeekBar.getTop() + XSeekBar.TRACK_TOP_OFFSET + g_2.b(8.0f));
            sizeBubbleLayout.setTranslationX(x - sizeBubbleLayout.getWidth() / 2f);
            sizeBubbleText.setText(progress + "");
            // Cancelling the running animation first keeps a fade-out from a previous drag from
            // fighting this fade-in.
            sizeBubbleLayout.animate().cancel();
            sizeBubbleLayout
                    .animate()
                    .setDuration(300)
                    .alpha(1f)
                    .setStartDelay(0L)
                    .start();
            sizeBubbleLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(int progress, float x, boolean fromUser) {
            // Only user drags update the surface, so programmatic setProgress calls such as the
            // one in initPenState leave it untouched.
            if (fromUser) {
                penSurfaceView.setShowDrawPoint(true);
                penSurfaceView.setPenSize(progress / 100f);
                penSizeProgress = progress;
                float mtPenSize = getPenSizeValue();
                penSurfaceView.setMtPenSize(mtPenSize);
            }
        }

        @Override
        public void onPositionChanged(int progress, float x) {
            sizeBubbleLayout.setTranslationX(x - sizeBubbleLayout.getWidth() / 2f);
            sizeBubbleText.setText(progress + "");
        }

        @Override
        public void onStopTrackingTouch(int progress, float x, boolean fromUser) {
            // Fades the bubble out 300 ms after the drag ends; alpha is reset to 1 first so the
            // fade always starts from fully visible.
            sizeBubbleLayout.setAlpha(1);
            sizeBubbleLayout.animate().cancel();
            sizeBubbleLayout
                    .animate()
                    .setDuration(300)
                    .alpha(0f)
                    .setStartDelay(300L)
                    .start();
            sizeBubbleLayout.setTranslationX(x - sizeBubbleLayout.getWidth() / 2f);
            penSurfaceView.setShowDrawPoint(false);
            penSurfaceView.invalidate();
        }
    };

    /**
     * Equivalent of penSizeBarListener for a plain SeekBar, without the bubble.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                penSurfaceView.setShowDrawPoint(true);
                penSurfaceView.setPenSize(progress / 100f);
                penSizeProgress = progress;
                float mtPenSize = getPenSizeValue();
                penSurfaceView.setMtPenSize(mtPenSize);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seekBar.getProgress();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            penSurfaceView.setShowDrawPoint(false);
            penSurfaceView.invalidate();

        }
    };

    /**
     * Looks up a per-style color array: the typed array at mappingArray holds, at styleIndex, the
     * resource id of an int array of colors. If that entry has no resource id, defaultColorsArray
     * is used instead. selectPen reads the first three returned values.
     */
    public int[] resolveColorMapping(Context context, int mappingArray, int styleIndex, int defaultColorsArray) {
        Resources res = context.getResources();
        TypedArray typedArray = res.obtainTypedArray(mappingArray);
        int colorsArray = typedArray.getResourceId(styleIndex, defaultColorsArray);
        int[] colors = res.getIntArray(colorsArray);
        typedArray.recycle();
        return colors;
    }

    /**
     * Parses a pen list XML resource and builds a MagicPen from each pen start tag, in document
     * order; other tags are skipped. A parse or IO error is logged and the pens read up to that
     * point are returned, so the result can be shorter than the file or empty. The parser is
     * closed in all cases.
     */
    public static ArrayList<MagicPen> resolveLivePens(Context context, int xmlResId) {
        ArrayList<MagicPen> livePens = new ArrayList<>();
        Resources resources = context.getResources();
        XmlResourceParser parser = resources.getXml(xmlResId);

        try {
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                switch (parser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        if ("pen".equals(parser.getName())) {
                            MagicPen livePen = new MagicPen();
                            livePen.setId(parser.getAttributeValue(null, "id"));
                            // A pen without a type attribute gets type 1.
                            livePen.setType(parser.getAttributeIntValue(null, "type", 1));

                            // The thumb attribute is a drawable name resolved by name;
                            // Resources.getIdentifier returns 0 when no drawable matches.
                            int thumbResId = resources.getIdentifier(
                                    parser.getAttributeValue(null, "thumb"),
                                    "drawable", context.getPackageName());
                            livePen.setThumbResId(thumbResId);
                            livePen.setMaterialPath(parser.getAttributeValue(null, "materialPath"));
                            livePen.setDoubleConfig(parser.getAttributeBooleanValue(null, "isDoubleConfig", false));
                            livePen.setColorMaterialPath(parser.getAttributeValue(null, "colorMaterialPath"));
                            livePens.add(livePen);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                // next() advances past the current event; the loop re-reads getEventType each pass
                // and stops at END_DOCUMENT.
                parser.next();
            }
        } catch (XmlPullParserException e) {
            Debug.c(e);
        } catch (IOException e) {
            Debug.c(e);
        } finally {
            parser.close();
        }
        return livePens;
    }

    /**
     * The cast and the call both sit inside the try, so a view that is not a ViewGroup only gets
     * logged.
     */
    protected void setGroupAnimationEnabled(View v, boolean enabled) {
        try {
            a_2.a((ViewGroup) v, enabled);
        } catch (Exception e) {
            Debug.b(e);
        }
    }

    private void initViews() {
        penListContainer = (RelativeLayout) findViewById(R.id.rl_scrawl_pen_list);
        penListView = (RecyclerView) findViewById(R.id.rv_scrawl_pen_list);
        penListLayoutManager = new MTLinearLayoutManager(this);
        penListLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        penListView.setLayoutManager(penListLayoutManager);
        undoButton = (ImageButton) findViewById(R.id.ibtn_scrawl_undo);
        redoButton = (ImageButton) findViewById(R.id.ibtn_scrawl_redo);
        // Only the chosen size widget is looked up; the other size views are hidden and their
        // fields stay null, which later null checks rely on to pick the active widget.
        if (useXSeekBar) {
            penSizeXSeekBar = (XSeekBar) findViewById(R.id.xsb);
            sizeBubbleLayout = (RelativeLayout) findViewById(R.id.rl_bubble);
            sizeBubbleText = (TextView) findViewById(R.id.tv_progress);
            findViewById(R.id.sb_scrawl_pen_size).setVisibility(View.GONE);
            findViewById(R.id.ctv_pen_size).setVisibility(View.GONE);
        } else {
            penSizeSeekBar = (SeekBar) findViewById(R.id.sb_scrawl_pen_size);
            findViewById(R.id.xsb).setVisibility(View.GONE);
            findViewById(R.id.ctv_pen_size).setVisibility(View.GONE);
        }
        findViewById(R.id.ctv_beauty_aiming_size).setVisibility(View.GONE);
        eraserSizeThumbView = (EraseraChooseThumbView) findViewById(R.id.ctv_scrawl_erasera_size);
        eraserSizeThumbView.setVisibility(View.VISIBLE);

        eraserContainer = findViewById(R.id.rl_scrawl_erasera);
        liveButton = (Button) findViewById(R.id.btn_scrawl_live);
        liveButton.setOnClickListener(this);
        fantasyButton = (Button) findViewById(R.id.btn_scrawl_fantasy);
        fantasyButton.setOnClickListener(this);
        brushButton = (Button) findViewById(R.id.btn_scrawl_brush);
        brushButton.setOnClickListener(this);
        eraserButton = (ImageButton) findViewById(R.id.ibtn_scrawl_eraser);
        eraserButton.setOnClickListener(this);
    }

    /**
     * Converts penSizeProgress to a five-step position: progress 60 gives 0.6 * 5 - 1 = 2,
     * progress 20 gives 0, and progress 0 gives -1.
     */
    private int getPenSizeIndex() {
        return (int) ((((float) penSizeProgress / 100) * 5) - 1);
    }

    /**
     * Maps eraserSizeIndex 0 to 4 to ERASER_SIZE_1 through ERASER_SIZE_5; any other index falls
     * back to ERASER_SIZE_3.
     */
    private float getEraserParticleSize() {
        float eraserSize = ERASER_SIZE_3;
        switch (eraserSizeIndex) {
            case 0:
                eraserSize = ERASER_SIZE_1;
                break;
            case 1:
                eraserSize = ERASER_SIZE_2;
                break;
            case 2:
                eraserSize = ERASER_SIZE_3;
                break;
            case 3:
                eraserSize = ERASER_SIZE_4;
                break;
            case 4:
                eraserSize = ERASER_SIZE_5;
                break;
        }
        return eraserSize;
    }

    /**
     * Linear brush size: MIN_PEN_SIZE at progress 0, 8.5 at 50, and MAX_PEN_SIZE 14 at 100.
     */
    private float getPenSizeValue() {
        float increase = 0.11f;
        return MIN_PEN_SIZE + penSizeProgress * increase;
    }

    /**
     * Needs initViews and setupListeners to have run first, since it uses the buttons, penListView
     * and the size widgets. The handler is created here, so postStateMessage does nothing before
     * this point.
     */
    private void initPenState() {
        // Marks an edit in progress; finish and applyAndFinish reset the value to 0.
        SettingPrefs.setHasImageEdit(this, 2);

        if (messageHandler == null) {
            messageHandler = new MagicHandler(this);
        }

        livePens = resolveLivePens(this, R.xml.plist_magic_live_pens);
        clearLiveState();
        fantasyPens = resolveLivePens(this, R.xml.plist_magic_fantasy_pens);
        // Must follow loading the fantasy list, which it filters.
        removeRegionLockedPens();
        colorPens = resolveLivePens(this, R.xml.plist_magic_color_pens);
        eraserPens = resolveLivePens(this, R.xml.plist_magic_eraser);

        // Both modes start as the saved pen type, so toggling the eraser off after launch returns
        // to this mode.
        currentMode = previousMode = ScrawlConfig.getPenType(this);
        eraserSizeIndex = ScrawlConfig.getEraserSize(this);
        penSizeProgress = ScrawlConfig.getScrawlSize(this);
        // Only one of the two size thumb views is set up in initViews, so the first non-null one
        // receives the saved position.
        if (eraserSizeThumbView != null) {
            eraserSizeThumbView.setPosition(eraserSizeIndex);
        } else if (penSizeThumbView != null) {
            penSizeThumbView.setmPosition(eraserSizeIndex);
        }

        if (penSizeSeekBar != null) {
            penSizeSeekBar.setProgress(penSizeProgress);
        } else if (penSizeXSeekBar != null) {
            penSizeXSeekBar.setProgress(penSizeProgress);
        } else if (penSizeThumbViewAlt != null) {
            penSizeThumbViewAlt.setmPosition(getPenSizeIndex());
        }

        // Saved positions are stored as pen ids by savePenState; findPenIndex turns them back into
        // list positions, falling back to 0.
        fantasyPenIndex = findPenIndex(fantasyPens, ScrawlConfig.getFantasyPosition(this));
        if (fantasyPenIndex > fantasyPens.size()) {
            fantasyPenIndex = 0;
        }

        colorPenIndex = findPenIndex(colorPens, ScrawlConfig.getBrushPosition(this));
        if (colorPenIndex > colorPens.size()) {
            colorPenIndex = 0;
        }

        livePenIndex = findPenIndex(livePens, ScrawlConfig.getLivePosition(this));
        if (livePenIndex > livePens.size()) {
            livePenIndex = 0;
        }

        // Covers the live, fantasy and brush modes; only brush shows the size widget. Each branch
        // selects the matching list and index, marks its button and loads the style array ids.
        switch (currentMode) {
            case MODE_LIVE:
                if (penSizeSeekBar != null) {
                    penSizeSeekBar.setVisibility(View.GONE);
                } else if (penSizeXSeekBar != null) {
                    penSizeXSeekBar.setVisibility(View.GONE);
                } else if (penSizeThumbViewAlt != null) {
                    penSizeThumbViewAlt.setVisibility(View.GONE);
                }
                currentPens = livePens;
                currentPenIndex = livePenIndex;

                currentPenId = currentPens.get(currentPenIndex).getId();
                liveButton.setSelected(true);
                loadResourceIds(R.array.magic_live_style_array_rect);
                break;
            case MODE_FANTASY:
                if (penSizeSeekBar != null) {
                    penSizeSeekBar.setVisibility(View.GONE);
                } else if (penSizeXSeekBar != null) {
                    penSizeXSeekBar.setVisibility(View.GONE);
                } else if (penSizeThumbViewAlt != null) {
                    penSizeThumbViewAlt.setVisibility(View.GONE);
                }
                currentPens = fantasyPens;
                currentPenIndex = fantasyPenIndex;
                currentPenId = currentPens.get(currentPenIndex).getId();
                fantasyButton.setSelected(true);
                loadResourceIds(R.array.magic_fantasy_style_array_rect);
                break;
            case MODE_BRUSH:
                if (penSizeSeekBar != null) {
                    penSizeSeekBar.setVisibility(View.VISIBLE);
                } else if (penSizeXSeekBar != null) {
                    penSizeXSeekBar.setVisibility(View.VISIBLE);
                } else if (penSizeThumbViewAlt != null) {
                    penSizeThumbViewAlt.setVisibility(View.VISIBLE);
                }
                currentPens = colorPens;
                currentPenIndex = colorPenIndex;
                currentPenId = currentPens.get(currentPenIndex).getId();
                brushButton.setSelected(true);
                loadResourceIds(R.array.magic_color_style_array_rect);
        }
        // Builds the adapter for whichever list the switch selected.
        refreshPenList();
    }

    /**
     * Replaces the adapter on each call. Live and fantasy lists use a 68 row height and scroll so
     * two items precede the selection, while the brush list uses 48 and three items. For example,
     * livePenIndex 5 scrolls to position 3; indexes below the offset leave the scroll position
     * unchanged.
     */
    private void refreshPenList() {
        penAdapter = new MagicPenAdapter(this, penClickListener, currentPens, currentPenIndex);
        penListView.setAdapter(penAdapter);

        switch (currentMode) {
            case MODE_LIVE:
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) penListView.getLayoutParams();
                params.height = (int) g_2.a(68);
                penListView.setLayoutParams(params);
                if (livePenIndex - 2 >= 0)
                    penListLayoutManager.scrollToPosition(livePenIndex - 2);
                penAdapter.setItemHeight(params.height);
                break;
            case MODE_FANTASY:
                params = (RelativeLayout.LayoutParams) penListView.getLayoutParams();
                params.height = (int) g_2.a(68);
                penListView.setLayoutParams(params);
                if (fantasyPenIndex - 2 >= 0)
                    penListLayoutManager.scrollToPosition(fantasyPenIndex - 2);
                penAdapter.setItemHeight(params.height);
                break;
            case MODE_BRUSH:
                params = (RelativeLayout.LayoutParams) penListView.getLayoutParams();
                params.height = (int) g_2.a(48);
                penListView.setLayoutParams(params);
                if (colorPenIndex - 3 >= 0)
                    penListLayoutManager.scrollToPosition(colorPenIndex - 3);
                penAdapter.setItemHeight(params.height);
                break;
        }
    }

    /**
     * Eraser size listener used by setupListeners for the eraser thumb view; it behaves like
     * penThumbListener, writing eraserSizeIndex before computing the particle size.
     */
    private class EraseraSizeListener implements EraseraChooseThumbView.OnCheckedPositionListener {


        @Override
        public void onStop() {
            penSurfaceView.setShowDrawPoint(false);
            penSurfaceView.invalidate();
        }

        @Override
        public void onPositionChanged(float progress) {
            penSurfaceView.setShowDrawPoint(true);
            penSurfaceView.setPenSize(progress);
        }

        @Override
        public void onPositionSelected(int position) {
            eraserSizeIndex = position;
            penSurfaceView.setShowDrawPoint(true);
            float eraseSize = position / (float) 4;
            penSurfaceView.setPenSize(eraseSize);
            float eraserSize = getEraserParticleSize();
            penSurfaceView.setCurrentEraserParticleSize(eraserSize);
            penSurfaceView.setCurrentEraserParticleSizePosition(position);
            penSurfaceView.setMtPenSize(eraserSize);
        }
    }

    /**
     * Runs after initViews. The eraser and brush size widgets each get a listener only when
     * present, and undo and redo start disabled until MSG_STATE_CHANGED refreshes them. The
     * surface is found here, registered as the b_2 callback and given the session bitmap.
     */
    private void setupListeners() {
        setGroupAnimationEnabled(findViewById(R.id.rl_scrawl_root), false);
        findViewById(R.id.ibtn_beauty_cancel).setOnClickListener(this);
        findViewById(R.id.ibtn_beauty_apply).setOnClickListener(this);
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);

        if (penSizeSeekBar != null) {
            penSizeSeekBar.setOnSeekBarChangeListener(seekBarListener);
        } else if (penSizeXSeekBar != null) {
            penSizeXSeekBar.setOnProgressChangeListener(penSizeBarListener);
        } else if (penSizeThumbViewAlt != null) {
            penSizeThumbViewAlt.setOnCheckedPositionListener(penSizeThumbListener);
        }

        if (eraserSizeThumbView != null) {
            eraserSizeThumbView.setOnCheckedPositionListener(new EraseraSizeListener());
        } else if (penSizeThumbView != null) {
            penSizeThumbView.setOnCheckedPositionListener(penThumbListener);
        }

        BeautyViewUtils.adjustMaterialContainer(this, findViewById(R.id.rl_material_container));

        penSurfaceView = (MagicPenGLSurfaceView) findViewById(R.id.gl_surface_view);
        penSurfaceView.setBackgroundColor(0x00000000);
        penSurfaceView.setCallback(this);
        penSurfaceView.setImage(PhotoEditSession.getInstance().getRealBitmap());
    }

    private void clearLiveState() {
    }

    private void removeRegionLockedPens() {
        // Removes five fantasy pens by id. The first three stay only when the app language check
        // passes or the country code is VN, and the last two only when the region or the language
        // is supported. Removal goes through MagicPen's equals, so each removal only takes effect
        // if equality compares these ids.
        String countryCode = DeviceUtil.getCountryInfo(this).getCountry_code();

        if (!LanguageUtil.isVietnameseLanguage(this) && !"VN".equals(countryCode)) {
            fantasyPens.remove(new MagicPen("1080"));
            fantasyPens.remove(new MagicPen("1081"));
            fantasyPens.remove(new MagicPen("1082"));
        }

        if (!DeviceUtil.isSupportedRegion(this) && !LanguageUtil.isSupportedLanguage(this)) {
            fantasyPens.remove(new MagicPen("1085"));
            fantasyPens.remove(new MagicPen("1086"));
        }
    }

    /**
     * Runs on the handler's thread via MagicHandler and maps each message code to a UI update.
     */
    private void dispatchMessage(Message msg) {
        switch (msg.what) {
            case MSG_HIDE_TOOLS:
                animateVisibility(false, undoButton);
                animateVisibility(false, redoButton);
                animateVisibility(false, eraserButton);
                break;
            case MSG_SHOW_TOOLS:
                animateVisibility(true, undoButton);
                animateVisibility(true, redoButton);
                animateVisibility(true, eraserButton);
                break;
            case MSG_STATE_CHANGED:
                updateUndoRedoState();
                break;
            case MSG_PEN_SETUP:
                applyPenSize();
                break;
        }
    }

    /**
     * Visibility changes only when the animation ends, so a hiding view stays on screen for the
     * whole dismiss animation.
     */
    private void animateVisibility(boolean show, View view) {
        Animation anim;
        if (show) {
            anim = AnimationUtils.loadAnimation(this, R.anim.mode_pop_show);
        } else {
            anim = AnimationUtils.loadAnimation(this, R.anim.mode_pop_dismiss);
        }

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (show) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(anim);

    }

    /**
     * Turns a stored pen id back into a list position. Each pen's id is parsed as an int, with 0
     * on failure, and the first match wins. If nothing matches but targetId is itself a valid
     * index, it is used as a position. With pens 2001, 2002 and 2003, target 2002 and target 1
     * both return 1. A null or empty list, or any exception, returns 0.
     */
    private int findPenIndex(List<MagicPen> pens, int targetId) {
        try {
            if (pens != null && !pens.isEmpty()) {
                int i = 0;
                for (; i < pens.size(); i++) {
                    MagicPen pen = pens.get(i);
                    int penId = ColorUtil.toInt(pen.getId(), 0);
                    if (penId == targetId)
                        return i;
                }
                if (targetId >= 0 && targetId < pens.size())
                    return targetId;
            }
            return 0;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Inverse of findPenIndex: returns the parsed id of the pen at position, or 0 when the list is
     * null or empty or the position is out of range.
     */
    private int getPenIdAt(List<MagicPen> penList, int position) {
        if (penList != null && !penList.isEmpty() && position >= 0 && position < penList.size()) {
            MagicPen magicPen = penList.get(position);
            return ColorUtil.toInt(magicPen.getId(), 0);
        }
        return 0;
    }

    /**
     * Input is dropped while a surface edit is locked, within 300 ms of a previous click, or
     * during a mode animation.
     */
    @Override
    public void onClick(View v) {
        if (editLocked)
            return;
        if (ClickGuard.isFastClick(300L)) {
            return;
        }

        if (animating) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_scrawl_live:
                switchMode(MODE_LIVE);
                break;
            case R.id.btn_scrawl_fantasy:
                switchMode(MODE_FANTASY);
                break;
            case R.id.btn_scrawl_brush:
                switchMode(MODE_BRUSH);
                break;
            case R.id.ibtn_scrawl_eraser:
                toggleEraserMode();
                break;
            case R.id.ibtn_scrawl_redo:
                redoStroke();
                break;
            case R.id.ibtn_scrawl_undo:
                undoStroke();
                break;
            case R.id.ibtn_beauty_apply:
                applyAndFinish();
                break;
            case R.id.ibtn_beauty_cancel:
                cancelEdit();
        }
    }

    /**
     * Leaving the eraser returns to previousMode, the mode that setCurrentMode recorded when the
     * eraser was entered.
     */
    private void toggleEraserMode() {
        if (currentMode == MODE_ERASER) {
            switchMode(previousMode);
        } else {
            switchMode(MODE_ERASER);
        }
    }

    /**
     * Does nothing until the surface reports ready through b(), which calls this again with
     * currentPenIndex so the pen chosen at startup is applied then. The index must be below the
     * list size, but negative values are not checked here.
     */
    private void selectPen(int penIndex) {
        if (currentPens == null || currentPens.isEmpty())
            return;
        if (penIndex >= currentPens.size())
            return;
        if (!penSurfaceReady) {
            return;
        }

        MagicPen pen = currentPens.get(penIndex);
        // The pen's material path goes to the surface first. The second call gets the color
        // material path only for double-config pens, and penSetListener then marks the pen as
        // finished setting.
        penSurfaceView.b(pen.getMaterialPath(), true, null, null);
        if (pen.isDoubleConfig()) {
            penSurfaceView.a(pen.getColorMaterialPath(), true, null, penSetListener);
        } else {
            penSurfaceView.a(null, false, null, penSetListener);
        }
        if (currentMode == MODE_BRUSH) {
            // Brush colors come from the mapping entry at colorPenIndex, defaulting to the 3001
            // color array; the first three values are passed with 255 as the last argument.
            int[] penColors = resolveColorMapping(this, R.array.scrawl_brush_paint_color_mapping, colorPenIndex, R.array.scrawl_paint_3001_color);

            float mtPenSize = getPenSizeValue();
            penSurfaceView.b(penColors[0], penColors[1], penColors[2], 255);
            penSurfaceView.setMtPenSize(mtPenSize);
        } else if (currentMode == MODE_ERASER) {
            float eraseSize = getEraserParticleSize();
            penSurfaceView.setCurrentEraserParticleSize(eraseSize);
            penSurfaceView.setCurrentEraserParticleSizePosition(eraserSizeIndex);
            penSurfaceView.setMtPenSize(eraseSize);
        }
        // Sizing is deferred through the handler, so applyPenSize runs after this method returns.
        postStateMessage(MSG_PEN_SETUP);
    }

    /**
     * Sets the surface pen size for the active mode: brush uses progress / 100, so 40 gives 0.4;
     * the eraser uses index / 4, so 3 gives 0.75; live and fantasy pens always get the fixed value
     * -0.4.
     */
    private void applyPenSize() {
        switch (currentMode) {
            case MODE_BRUSH:
                penSurfaceView.setPenSize(penSizeProgress / 100f);
                break;
            case MODE_ERASER:
                float progress = eraserSizeIndex / (float) 4;
                penSurfaceView.setPenSize(progress);
                break;
            case MODE_LIVE:
            case MODE_FANTASY:
                penSurfaceView.setPenSize(-0.4f);
                break;
        }
    }

    /**
     * Enables undo when penSurfaceView.d() is true and redo when penSurfaceView.c() is true, the
     * same checks undoStroke and redoStroke use before acting.
     */
    private void updateUndoRedoState() {

        if (penSurfaceView.d()) {
            undoButton.setEnabled(true);
        } else {
            undoButton.setEnabled(false);
        }
        if (penSurfaceView.c()) {
            redoButton.setEnabled(true);
        } else {
            redoButton.setEnabled(false);
        }
    }

    /**
     * Clears every mode button before selecting one, so exactly one stays selected for a known
     * mode.
     */
    private void updateModeButtons(int mode) {
        eraserButton.setSelected(false);
        liveButton.setSelected(false);
        fantasyButton.setSelected(false);
        brushButton.setSelected(false);

        switch (mode) {
            case MODE_LIVE:
                liveButton.setSelected(true);
                break;
            case MODE_FANTASY:
                fantasyButton.setSelected(true);
                break;
            case MODE_ERASER:
                eraserButton.setSelected(true);
                break;
            case MODE_BRUSH:
                brushButton.setSelected(true);
                break;
        }
    }

    private void setToolButtonsEnabled(boolean enabled) {
        liveButton.setEnabled(enabled);
        fantasyButton.setEnabled(enabled);
        brushButton.setEnabled(enabled);
        eraserButton.setEnabled(enabled);
    }

    /**
     * First half of a mode change. It ignores the current mode and calls made during an animation,
     * disables the tool buttons and marks the surface's pen as not finished setting. It then plays
     * a dismiss animation on the panel being hidden: the pen list when entering the eraser,
     * otherwise the eraser panel.
     */
    private void switchMode(final int mode) {
        if (currentMode == mode) {
            return;
        }
        if (animating) {
            return;
        }
        animating = true;
        setToolButtonsEnabled(false);
        penSurfaceView.setFinishSetPen(false);
        updateModeButtons(mode);

        final View visibleView;

        if (mode == MODE_ERASER) {
            visibleView = penListContainer;
            eraserContainer.setVisibility(View.GONE);
        } else {
            visibleView = eraserContainer;
        }
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.mode_pop_dismiss);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                visibleView.setVisibility(View.INVISIBLE);
                // animating must be cleared before showModePanel, which returns immediately while
                // the flag is set; it then sets it again for the show animation.
                animating = false;
                setCurrentMode(mode);
                showModePanel(mode);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        visibleView.startAnimation(anim);
    }

    /**
     * Handles taps on pen thumbnails; the view's image array type says which mode's index to
     * update. Scrolling jumps to the pen at once and then smooth-scrolls after 50 ms, and the pen
     * is applied to the surface through selectPen.
     */
    View.OnClickListener penClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyPaintImageView target = (MyPaintImageView) v;
            switch (target.getImageArrayType()) {
                case MODE_LIVE:
                    livePenIndex = target.getImageResPosition();
                    penAdapter.setSelectedPosition(livePenIndex);
                    penAdapter.notifyDataSetChanged();
                    currentPenIndex = livePenIndex;
                    break;
                case MODE_FANTASY:
                    fantasyPenIndex = target.getImageResPosition();
                    penAdapter.setSelectedPosition(fantasyPenIndex);
                    penAdapter.notifyDataSetChanged();
                    currentPenIndex = fantasyPenIndex;
                    break;
                case MODE_BRUSH:
                    colorPenIndex = target.getImageResPosition();
                    penAdapter.setSelectedPosition(colorPenIndex);
                    penAdapter.notifyDataSetChanged();
                    currentPenIndex = colorPenIndex;
                    break;
            }
            currentPenId = target.getPenId();
            penListView.scrollToPosition(currentPenIndex);
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScrollHelper.smoothScrollToItem(penListLayoutManager, penListView, currentPenIndex);
                }
            }, 50);
            selectPen(currentPenIndex);
        }
    };

    /**
     * Records the outgoing mode as previousMode, points currentPens and currentPenIndex at the new
     * mode's list, and rebuilds the adapter for pen modes. The eraser list is not shown in the
     * adapter and always uses its first pen. currentPenId comes from the chosen list, so that list
     * must not be empty.
     */
    private void setCurrentMode(int mode) {
        previousMode = currentMode;
        currentMode = mode;
        switch (currentMode) {
            case MODE_LIVE:
                if (penSizeSeekBar != null) {
                    penSizeSeekBar.setVisibility(View.GONE);
                } else if (penSizeXSeekBar != null) {
                    penSizeXSeekBar.setVisibility(View.GONE);
                } else if (penSizeThumbViewAlt != null) {
                    penSizeThumbViewAlt.setVisibility(View.GONE);
                }
                currentPens = livePens;
                currentPenIndex = livePenIndex;
                refreshPenList();
                break;
            case MODE_FANTASY:
                if (penSizeSeekBar != null) {
                    penSizeSeekBar.setVisibility(View.GONE);
                } else if (penSizeXSeekBar != null) {
                    penSizeXSeekBar.setVisibility(View.GONE);
                } else if (penSizeThumbViewAlt != null) {
                    penSizeThumbViewAlt.setVisibility(View.GONE);
                }
                currentPens = fantasyPens;
                currentPenIndex = fantasyPenIndex;
                refreshPenList();
                break;
            case MODE_BRUSH:
                if (penSizeSeekBar != null) {
                    penSizeSeekBar.setVisibility(View.VISIBLE);
                } else if (penSizeXSeekBar != null) {
                    penSizeXSeekBar.setVisibility(View.VISIBLE);
                } else if (penSizeThumbViewAlt != null) {
                    penSizeThumbViewAlt.setVisibility(View.VISIBLE);
                }
                currentPens = colorPens;
                currentPenIndex = colorPenIndex;
                refreshPenList();
                break;
            case MODE_ERASER:
                currentPens = eraserPens;
                currentPenIndex = 0;
                break;
        }
        currentPenId = currentPens.get(currentPenIndex).getId();
        selectPen(currentPenIndex);
    }

    /**
     * Second half of a mode change: shows the eraser panel for the eraser mode and the pen list
     * otherwise. The tool buttons disabled in switchMode are only re-enabled when this animation
     * ends.
     */
    private void showModePanel(int mode) {
        if (animating) {
            return;
        }
        final View visible;
        if (mode == MODE_ERASER) {
            visible = eraserContainer;
        } else {
            visible = penListContainer;
        }
        animating = true;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.mode_pop_show);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                visible.setVisibility(View.VISIBLE);
                animating = false;
                setToolButtonsEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        visible.startAnimation(anim);
    }

    /**
     * Asks the surface to undo only when penSurfaceView.d() is true. The completion callback posts
     * MSG_STATE_CHANGED so the button refresh runs through the handler.
     */
    private void undoStroke() {
        if (editLocked)
            return;
        if (!penSurfaceView.d())
            return;
        penSurfaceView.a(new MtPenGLSurfaceView.w() {
            @Override
            public void a() {
                postStateMessage(MSG_STATE_CHANGED);
            }
        });
    }

    /**
     * Mirror of undoStroke using penSurfaceView.c(), with the same refresh through the handler.
     */
    private void redoStroke() {
        if (editLocked)
            return;
        if (!penSurfaceView.c())
            return;
        penSurfaceView.a(new MtPenGLSurfaceView.q() {
            @Override
            public void a() {
                postStateMessage(MSG_STATE_CHANGED);
            }
        });
    }

    /**
     * Ignored until the surface is ready. When penSurfaceView.a() is true, a non-cancelable
     * progress dialog is shown while the surface delivers a bitmap. The bitmap is pushed to
     * PhotoEditSession as a new step with edit type 33, then the activity finishes with RESULT_OK.
     * Otherwise it finishes without a result. Pen state is saved either way.
     */
    protected void applyAndFinish() {
        if (!penSurfaceReady) {
            return;
        }
        // Marks an intentional exit so onPause skips its page-end tracking once.
        skipPauseStat = true;
        SettingPrefs.setHasImageEdit(MagicActivity.this, 0);
        savePenState();

        if (penSurfaceView.a()) {
            // The dialog is built once and reused if apply is triggered again.
            if (waitingDialog4 == null) {
                waitingDialog4 = new ProgressDialog.ProgressDialogBuilder(this)
                        .setTheme(R.style.waitingDialog)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .create();
            }
            if (!waitingDialog4.isShowing()) {
                waitingDialog4.show();
            }
            penSurfaceView.a(bitmap -> {
                ImageStackModel model = new ImageStackModel("Magic Brush");
                model.setEditType(33);
                PhotoEditSession.getInstance().pushBitmapUpdate(bitmap, true, model);
                // Dismissing the dialog and finishing go through ThreadUtil.runOnUiThread,
                // whatever thread delivers the bitmap.
                ThreadUtil.runOnUiThread(() -> {
                    if (waitingDialog4 != null && waitingDialog4.isShowing()) {
                        waitingDialog4.dismiss();
                    }
                    setResult(RESULT_OK);
                    finish();
                });
            });
        } else {
            finish();
        }
    }

    /**
     * Drops pending handler messages and the delayed scroll runnable from penClickListener so none
     * run after the activity is finishing, then clears the edit-in-progress flag.
     */
    @Override
    public void finish() {
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        SettingPrefs.setHasImageEdit(MagicActivity.this, 0);
        super.finish();
    }

    /**
     * When penSurfaceView.a() is true, the user must confirm with the exit button before pen state
     * is saved and the screen closes; the cancel button closes the dialog and keeps editing.
     * Otherwise it saves and finishes directly, without a result.
     */
    protected void cancelEdit() {
        skipPauseStat = true;
        if (penSurfaceView.a()) {
            CommonDialog.showDialog(getString(R.string.alert_dialog_img_edit_back_title), getString(R.string.exit), dialog -> {
                dialog.dismiss();
                savePenState();
                finish();
            }, getString(R.string.cancel));
        } else {
            savePenState();
            finish();
        }
    }

    /**
     * Back goes through the same confirmation path as the cancel button.
     */
    @Override
    public void onBackPressed() {
        cancelEdit();
    }

    /**
     * Saves the mode, each list's selected pen id, the eraser size and brush progress for the next
     * launch. Ids rather than positions are stored so findPenIndex can relocate a pen after region
     * filtering changes a list. While erasing, previousMode is saved instead; if that is also the
     * eraser, nothing is saved.
     */
    private void savePenState() {
        int penType = currentMode;
        if (penType == MODE_ERASER) {
            penType = previousMode;
        }
        if (penType == MODE_ERASER) {
            return;
        }
        ScrawlConfig.setPenType(this, penType);
        ScrawlConfig.setLivePosition(this, getPenIdAt(livePens, livePenIndex));
        ScrawlConfig.setFantasyPosition(this, getPenIdAt(fantasyPens, fantasyPenIndex));
        ScrawlConfig.setBrushPosition(this, getPenIdAt(colorPens, colorPenIndex));
        ScrawlConfig.setEraserSize(this, eraserSizeIndex);
        ScrawlConfig.setScrawlSize(this, penSizeProgress);
    }

    /**
     * MTlabLibraryConfig.a runs before super.onCreate with the model path; a failure there is
     * printed and startup continues. The three init calls must keep their order: views, then
     * listeners and surface, then restored pen state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            MTlabLibraryConfig.a(this, PathUtil.getModelPath(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beauty_magic_new_fragment);
        adjustSoftInput();
        initViews();
        setupListeners();
        initPenState();
    }

    /**
     * The first resume is skipped, so trackPageStart is only sent when returning to the screen
     * later.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume2) {
            MtAnalyticsAgent.trackPageStart("beautypage");
        } else {
            firstResume2 = false;
        }
    }

    @Override
    protected void onPause() {
        // penSurfaceView.b() is called only when the activity is finishing, not on every pause.
        if (isFinishing()) {
            if (penSurfaceView != null) {
                penSurfaceView.b();
            }
        }
        super.onPause();
        if (!skipPauseStat) {
            MtAnalyticsAgent.trackPageEnd("beautypage");
        } else {
            skipPauseStat = false;
        }
    }

    static {
        // Runs once when the class is loaded, before any instance is created.
        MTlabLibraryConfig.c();
    }

    /**
     * b_2 callback: marks the surface ready, which unlocks selectPen and applyAndFinish, and
     * applies the pen chosen during initPenState.
     */
    @Override
    public void b() {
        penSurfaceReady = true;
        selectPen(currentPenIndex);
    }

    @Override
    public void K0() {

    }

    /**
     * b_2 callback: locks input and hides undo, redo and eraser through the handler.
     */
    @Override
    public void q0() {
        editLocked = true;
        postStateMessage(MSG_HIDE_TOOLS);
    }

    /**
     * b_2 callback: unlocks input, shows the tools again and refreshes undo/redo enablement.
     */
    @Override
    public void z0() {
        editLocked = false;
        postStateMessage(MSG_SHOW_TOOLS);
        postStateMessage(MSG_STATE_CHANGED);
    }

    /**
     * b_2 callback: does everything z0 does, then appends currentPenId and a comma to usedPenIds
     * unless the string already contains that id.
     */
    @Override
    public void h0() {
        z0();
        if (!TextUtils.isEmpty(currentPenId) && !usedPenIds.contains(currentPenId)) {
            usedPenIds += currentPenId + ",";
        }
    }

    /**
     * Paired with setFinishSetPen(false) in switchMode: the surface's pen is marked as finished
     * setting only once this completion callback runs.
     */
    MtPenGLSurfaceView.u penSetListener = new MtPenGLSurfaceView.u() {
        @Override
        public void a() {
            penSurfaceView.setFinishSetPen(true);
        }
    };

    /**
     * Does nothing until initPenState creates the handler. Messages are queued rather than handled
     * inline, so callbacks from other threads reach the views on the handler's thread.
     */
    private void postStateMessage(int msgCode) {
        if (messageHandler != null) {
            Message msg = messageHandler.obtainMessage(msgCode);
            messageHandler.sendMessage(msg);
        }
    }

    /**
     * Collects the resource id of each entry in a typed array, 0 for entries that are not
     * resources, and recycles the array before returning.
     */
    private int[] loadResourceIds(int arrayRes) {
        TypedArray styleArray = getResources().obtainTypedArray(arrayRes);
        int count = styleArray.length();
        int[] ids = new int[count];
        for (int i = 0; i < count; ++i) {
            ids[i] = styleArray.getResourceId(i, 0);
        }
        styleArray.recycle();
        return ids;
    }

    /**
     * Created in initPenState on the main thread, so it is bound to that thread's looper. It holds
     * the activity only weakly, so queued messages do not keep a destroyed activity alive;
     * messages for a collected activity are dropped.
     */
    private static class MagicHandler extends Handler {
        private final WeakReference<MagicActivity> activityRef;

        public MagicHandler(MagicActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final MagicActivity activity = activityRef.get();
            if (activityRef.get() != null) {
                activity.dispatchMessage(msg);
            }
        }
    }

}
