/*
 * Skin-tone adjustment screen drawn through a GL controller. initToneGl creates the
 * SkinToneTuneController on a worker when the menu is hidden, and until then glReady keeps the
 * slider listener from touching it. Slider progress is shifted down by 100 into a signed tone
 * value, stored in intensity and passed to the controller as value/100, live while dragging and
 * once more on release. The thumb is recoloured by interpolating between four colour stops, and
 * confirming logs the tone value after the parent applies it.
 */
package app.beauty.adjust;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.beauty.tune.SkinToneTuneController;

import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ToneFragment2 extends GlEditFragment {

    private SkinToneTuneController toneController;
    /**
     * Colour stops for the thumb, from toneColors[0] at the low end to toneColors[3] at the high
     * end; stops 2 and 3 load the same colour resource.
     */
    private int[] toneColors = new int[4];

    /**
     * Starting tone value, matching the 0.5f strength that initToneGl applies.
     */
    private static final int DEFAULT_TONE = 50;
    private SeekBar toneSeekBar;

    /**
     * Written on the init worker and read by the slider listener on the UI thread, hence volatile.
     */
    private volatile boolean glReady = false;

    private void reportToneStatistics() {
        Map<String, String> map = new HashMap<>(4);
        // Logs the tone value truncated to an int.
        map.put("肤色滑竿值", String.valueOf((int) intensity));
        map.put("来源", "常规");
        MtAnalyticsAgent.logEventWithParams("beautonesyes", map);
    }

    public ToneFragment2() {
        toneColors[0] = ResourceUtils.getColor(R.color.color_9D6A4E);
        toneColors[1] = ResourceUtils.getColor(R.color.color_EABEA6);
        toneColors[2] = ResourceUtils.getColor(R.color.color_FFEDE3);
        toneColors[3] = ResourceUtils.getColor(R.color.color_FFEDE3);
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        initToneGl();
    }

    @Override
    protected void confirmApply() {
        super.confirmApply();
        reportToneStatistics();
    }

    @Override
    protected void onHelpClick() {
        if (helpTipsView != null && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
            resetVideoTips();
        }
        notifyGlobalEvent(3);
    }

    @Override
    protected void onContrastPressed() {
        toneController.showOriginal();
    }

    public void setToneVisible(int value) {
        // The contrast button is enabled only for a non-zero tone value.
        if (value != 0) {
            setContrastEnabled(true);
        } else {
            setContrastEnabled(false);
        }
    }

    @Override
    protected void onContrastReleased() {
        toneController.showRedraw();
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        // The stack step holds a single parameter, the signed tone value.
        ArrayList list = new ArrayList();
        list.add(intensity);
        return list;
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Before the controller exists the event is dropped entirely, including the thumb
            // recolour.
            if (!glReady) {
                return;
            }
            int value = toToneValue(progress);
            GradientDrawable shape = (GradientDrawable) ResourceUtils.getDrawable(R.drawable
                    .new_seekbar_thumb_bg);

            // progress/200 gives the colour position: progress 150 is tone value 50 and position
            // 0.75.
            shape.setColor(colorForValue(progress / 200f));
            toneSeekBar.setThumb(shape);
            if (fromUser) {
                intensity = value;
                // While dragging, the strength is applied with false; onStopTrackingTouch repeats
                // it with true.
                toneController.applySkinToneStrength(value / 100f, false);
                setToneVisible(value);
                // Positive values get a "+ " prefix; negative ones already carry their minus sign.
                if (value > 0) {
                    showSeekbarTip(getString(R.string.beauty_main_tones), "+ " + value);
                } else {
                    showSeekbarTip(getString(R.string.beauty_main_tones), String.valueOf(value));
                }

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar paramSeekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            hideSeekbarTips();
            int progress = seekBar.getProgress();
            int value = toToneValue(progress);
            intensity = value;
            // Unlike onProgressChanged, this checks the controller itself instead of glReady.
            if (toneController != null) {
                toneController.applySkinToneStrength(value / 100f, true);
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beauty_tones_fragment_new, container, false);
        toneSeekBar = (SeekBar) view.findViewById(R.id.new_skin_seekbar);
        // State saving is off, so the platform does not restore a saved progress when the view is
        // recreated.
        toneSeekBar.setSaveEnabled(false);
        toneSeekBar.setOnSeekBarChangeListener(seekBarListener);
        GradientDrawable shape = (GradientDrawable) ResourceUtils.getDrawable(R.drawable
                .new_seekbar_thumb_bg);
        intensity = DEFAULT_TONE;
        // Thumb colour for the default tone: (50 + 100) / 200 = 0.75, which falls in the last
        // interpolated segment of colorForValue.
        shape.setColor(colorForValue((DEFAULT_TONE + 100) / 200f));
        toneSeekBar.setThumb(shape);
        View rlMenuBar = view.findViewById(R.id.rl_bottom_menu_bar);
        View llSkinContainer = view.findViewById(R.id.new_skin_container);
        View bottomMenu = view.findViewById(R.id.beauty_bottom_menu);
        llSkinContainer.setVisibility(View.VISIBLE);
        rlMenuBar.setVisibility(View.GONE);
        BeautyViewUtils.fitBottomMenu(attachedActivity, bottomMenu);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText.setText(R.string.beauty_main_tones);
        setHelpVisible(false);
        hideHelpTips();
        // Without a usable source bitmap, the screen cancels itself right after creation.
        if (PhotoEditSession.getInstance().getRealBitmap() == null || PhotoEditSession.getInstance().getRealBitmap().isRecycled()) {
            cancelMenu();
        }
    }

    @Override
    protected String getStackName() {
        return "Tone";
    }

    public void initToneGl() {
        if (attachedActivity == null) {
            return;
        }
        showWaitingDialog();
        TaskExecutor.submit(new NamedTask("ToneInitGL") {
            @Override
            public void execute() {
                // glReady is set only after the controller has been created and registered with
                // setGlController.
                toneController = new SkinToneTuneController(attachedActivity, glSurfaceView, upShowView);
                setGlController(toneController);
                glReady = true;

                attachedActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The initial strength 0.5 corresponds to DEFAULT_TONE, and the contrast
                        // state is then synced to intensity.
                        toneController.applySkinToneStrength(0.5f, true);
                        setToneVisible((int)intensity);
                        dismissWaitingDialog();
                    }
                });
            }
        });
    }


    public static GlEditFragment newInstance(MTGLSurfaceView glSurfaceView) {
        GlEditFragment fragment = new ToneFragment2();
        fragment.setGlSurfaceView(glSurfaceView);

        return fragment;
    }


    /**
     * Maps a position to a colour by linear interpolation between adjacent stops, in segments 0.33
     * wide. At or below 0 it returns the first stop, and from 0.99 up the last. Example: 0.75 lies
     * in the segment from stop 2 to stop 3, with sub = (0.75 - 0.66) / 0.33 ≈ 0.27.
     */
    private int colorForValue(float value) {
        int from = -1;
        int to = -1;

        float range = 0.33f;
        float sub = 0;

        if (value <= 0) {
            return toneColors[0];
        } else if (value > 0 && value < 0.33f) {
            from = 0;
            to = 1;
            sub = value / range;
        } else if (value >= 0.33f && value < 0.66f) {
            from = 1;
            to = 2;
            sub = (value - (range)) / range;
        } else if (value >= 0.66f && value < 0.99f) {
            from = 2;
            to = 3;
            sub = (value - (2 * range)) / range;
        } else {
            return toneColors[3];
        }

        // 在相邻两个颜色之间线性插值
        int alphaR = Color.red(toneColors[from]);
        int alphaG = Color.green(toneColors[from]);
        int alphaB = Color.blue(toneColors[from]);

        // Each result lies between the two stop channels, so adding 0.5 before the int cast rounds
        // to the nearest value.
        int resultR = (int) (alphaR + ((Color.red(toneColors[to]) - alphaR) * sub + 0.5));
        int resultG = (int) (alphaG + ((Color.green(toneColors[to]) - alphaG) * sub + 0.5));
        int resultB = (int) (alphaB + ((Color.blue(toneColors[to]) - alphaB) * sub + 0.5));
        return Color.argb(255, resultR, resultG, resultB);
    }

    /**
     * Progress 0 gives -100, 100 gives 0 and 150 gives 50.
     */
    private int toToneValue(int progress) {
        return progress - 100;
    }
}
