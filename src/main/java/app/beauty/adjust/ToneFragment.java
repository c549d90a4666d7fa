/*
 * Drives the skin tone screen: a horizontal list of tone presets plus one strength slider,
 * rendered through a SkinToneTuneController. onCreate loads the preset list from a
 * region-dependent plist and selects the first entry. onCreateView wires the list and one of two
 * slider types. initRenderer, called when the menu hides, builds the controller on a worker task
 * and sets glReady. It then applies the selected preset and dismisses the waiting dialog on the UI
 * thread. Sliders write their value back into the selected TonesEntity, so switching presets
 * restores each one's last strength, and tonesId and intensity feed the stack parameters and apply
 * statistics.
 */
package app.beauty.adjust;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty.tune.SkinToneTuneController;
import app.camera.settings.BeautyPrefs;
import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautymain.data.TonesEntity;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautymain.utils.EffectListLoader;
import com.elrovio.beautyplus.R;
import com.elrovio.statistics.StatisticsAgent;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.MTLinearLayoutManager;
import com.elrovio.widget.ScrollHelper;
import com.elrovio.widget.XSeekBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToneFragment extends GlEditFragment {
    /**
     * Shared with ToneViewHolder, which passes it with the RecyclerView to scroll a tapped preset
     * into view.
     */
    private MTLinearLayoutManager layoutManager;
    private RecyclerView tonesRecyclerView;
    /**
     * Only one of alphaSeekBar and alphaXSeekBar is assigned in onCreateView; the other stays
     * null, and callers check which one exists.
     */
    private SeekBar alphaSeekBar;
    private XSeekBar alphaXSeekBar;
    private SkinToneTuneController toneRenderer;

    /**
     * Fixed to true here, so onCreateView takes the XSeekBar path and alphaSeekBar remains null.
     */
    private boolean useXSeekBar = true;
    // gl异步，render有可能为null
    private volatile boolean glReady = false;

    private ToneAdapter toneAdapter;
    private List<TonesEntity> tonesList;
    /**
     * The selected preset; its alpha is changed in place by the sliders, and ToneViewHolder
     * compares items against it with equals to draw the selection border.
     */
    private TonesEntity currentTones;

    // 当前肤色 id，用于上报
    private int tonesId = 1;


    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        initRenderer();
    }

    @Override
    protected String getStackName() {
        return "Tone";
    }

    @Override
    protected void trackApplyEvent() {
        super.trackApplyEvent();
        reportTonesStatistics();
    }

    @Override
    protected void onHelpClick() {
        // If the help tip overlay is showing, it is torn down first (reference cleared, animation
        // cancelled, stub hidden) before the global event is sent.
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
        // Both contrast handlers ignore presses made before the controller exists.
        if (toneRenderer != null) {
            toneRenderer.showOriginal();
        }
    }

    @Override
    protected void onContrastReleased() {
        if (toneRenderer != null) {
            toneRenderer.onShowEffect();
        }
    }

    /**
     * 当前的渲染参数，用于上报
     */
    @Override
    protected ArrayList<Float> getStackParameters() {
        ArrayList<Float> data = new ArrayList<>();
        // tonesId is widened to float to share the list with intensity, e.g. tone 2 at strength 40
        // gives [2.0, 40.0].
        data.add((float) tonesId);
        data.add(intensity);
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plist depends on DeviceUtil.isAsia; a null or empty result leaves currentTones null,
        // which later code checks before applying.
        tonesList = EffectListLoader.loadTones(DeviceUtil.isAsia(attachedActivity) ? "beauty_tones_asia.plist" : "beauty_tones_euro.plist");
        if (tonesList != null && !tonesList.isEmpty()) {
            currentTones = tonesList.get(0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.beauty_tones_fragment_new, container, false);
        tonesRecyclerView = (RecyclerView) root.findViewById(R.id.rv_beauty_tones_list);
        layoutManager = new MTLinearLayoutManager(attachedActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tonesRecyclerView.setLayoutManager(layoutManager);
        toneAdapter = new ToneAdapter();
        tonesRecyclerView.setAdapter(toneAdapter);

        if (useXSeekBar) {
            // 隐藏普通 SeekBar
            root.findViewById(R.id.sb_beauty_tones_alpha).setVisibility(View.GONE);
            // 加载 XSeekBar
            alphaXSeekBar = root.findViewById(R.id.xsb);
            alphaXSeekBar.setVisibility(View.VISIBLE);
            // Framework state saving is turned off so the slider position comes only from the
            // selected preset, set in onViewCreated.
            alphaXSeekBar.setSaveEnabled(false);
            alphaXSeekBar.setOnProgressChangeListener(xSeekBarListener);
        } else {
            // 隐藏XSeekBar
            root.findViewById(R.id.xsb).setVisibility(View.GONE);
            // 加载普通 SeekBar
            alphaSeekBar = (SeekBar) root.findViewById(R.id.sb_beauty_tones_alpha);
            alphaSeekBar.setVisibility(View.VISIBLE);
            alphaSeekBar.setSaveEnabled(false);
            alphaSeekBar.setOnSeekBarChangeListener(seekBarListener);
        }

        View seekbarLayout = root.findViewById(R.id.rl_bottom_menu_bar);
        BeautyViewUtils.fitBottomBar(attachedActivity, seekbarLayout);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText.setText(R.string.beauty_main_tones);
        setHelpVisible(true);

        // Shows the selected preset's stored strength on whichever slider exists; the slider
        // listeners ignore changes until glReady is set.
        if (currentTones != null) {
            if (alphaSeekBar != null) {
                alphaSeekBar.setProgress(currentTones.getTonesAlpha());
            } else if (alphaXSeekBar != null) {
                alphaXSeekBar.setProgress(currentTones.getTonesAlpha());
            }
        }
        // The help tip is shown automatically whenever this preference flag reads true.
        boolean value = BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_TONE_VIDEO");
        if (value){
            showHelpTips();
        }
    }

    public void initRenderer() {
        if (attachedActivity == null) {
            return;
        }
        // The waiting dialog stays up until the UI-thread step below dismisses it after the preset
        // is applied.
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("ToneInitGL") {

            @Override
            public void runTask() {
                // Construction, registration and the skin mask run on the executor thread; glReady
                // is written only after toneRenderer is assigned, and because glReady is volatile,
                // a listener that reads it as true also sees the assigned controller.
                toneRenderer = new SkinToneTuneController(attachedActivity, glSurfaceView, upShowView);
                setGlController(toneRenderer);
                toneRenderer.applySkinMask();
                glReady = true;

                ThreadUtil.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // Back on the UI thread, the selected preset is pushed to the controller,
                        // since slider moves made before glReady were dropped.
                        if (currentTones != null) {
                            applyTones(currentTones);
                        }
                        // If the controller reports no edit after the mask and preset are applied,
                        // the no-face toast is shown; the dialog is dismissed in either case.
                        if (!toneRenderer.isEdited()) {
                            ToastUtil.show(ResourceUtils.getString(R.string.beauty_main_countouring_no_face_tip));
                        }
                        dismissWaitingDialog();
                    }
                });
            }
        });
    }

    public void updateEffectVisibility(int progress) {
        // Strength 0 gives no visible effect, so the before/after comparison is disabled; any
        // other value enables it.
        if (progress == 0) {
            setContrastEnabled(false);
        } else {
            setContrastEnabled(true);
        }
    }

    public static GlEditFragment newInstance(MTGLSurfaceView glSurfaceView) {
        ToneFragment tonesFragment = new ToneFragment();
        tonesFragment.setGlSurfaceView(glSurfaceView);
        return tonesFragment;
    }

    private void applyTones(@NonNull TonesEntity tones) {
        // tonesId and intensity are updated even while the controller is not ready, so stack
        // parameters and statistics follow the selection; the controller receives the id plus the
        // alpha as a fraction, e.g. 60 becomes 0.6.
        tonesId = tones.getTonesId();
        intensity = tones.getTonesAlpha();
        if (toneRenderer != null) {
            toneRenderer.setSkinToneValue(tones.getTonesId(), tones.getTonesAlpha() / 100f);
        }
        // 强度为0 不显示对比按钮
        updateEffectVisibility(tones.getTonesAlpha());
    }

    private XSeekBar.OnProgressChangeListener xSeekBarListener = new XSeekBar.OnProgressChangeListener() {

        @Override
        public void onProgressChanged(int progress, float stickerCenterX, boolean fromUser) {
            // Moves before the controller is ready are dropped entirely, including the write-back
            // to currentTones.
            if (!glReady) {
                return;
            }
            if (fromUser) {
                if (currentTones != null) {
                    // Storing the value in the selected entity is what lets it be restored when
                    // the user switches back to this preset.
                    currentTones.setTonesAlpha(progress);
                }
                intensity = progress;
                // Only the strength is sent here; the tone id stays whatever applyTones last
                // passed to the controller.
                toneRenderer.applySkinToneStrength(intensity / 100F, false);
                updateEffectVisibility(progress);
                showSeekbarTip(getString(R.string.beauty_main_tones), String.valueOf(progress));
            }
        }

        @Override
        public void onStartTracking(int progress, float stickerCenterX) {
        }

        @Override
        public void onPositionChanged(int progress, float stickerCenterX) {

        }

        @Override
        public void onStopTracking(int progress, float stickerCenterX, boolean fromUser) {
            hideSeekbarTips();
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Same flow as the XSeekBar listener, for the standard SeekBar; onStartTrackingTouch
            // also shows the tip with the current progress before any move.
            if (!glReady) {
                return;
            }
            if (fromUser) {
                if (currentTones != null) {
                    currentTones.setTonesAlpha(progress);
                }
                intensity = progress;
                toneRenderer.applySkinToneStrength(intensity / 100F, false);
                updateEffectVisibility(progress);
                showSeekbarTip(getString(R.string.beauty_main_tones), String.valueOf(progress));

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            showSeekbarTip(getString(R.string.beauty_main_tones), String.valueOf(progress));
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            hideSeekbarTips();
        }
    };

    private static class ToneViewHolder extends RecyclerView.ViewHolder {
        private View colorView;
        private RelativeLayout selectedBorder;
        /**
         * The holder reaches the fragment only through a weak reference, so it does not keep the
         * fragment reachable; bind returns early once the reference is cleared.
         */
        private WeakReference<ToneFragment> fragmentRef;

        ToneViewHolder(View itemView, ToneFragment fragment) {
            super(itemView);
            colorView = itemView.findViewById(R.id.v_beauty_tones_color);
            selectedBorder = (RelativeLayout) itemView.findViewById(R.id.rl_beauty_tones_selected);
            fragmentRef = new WeakReference<>(fragment);
        }

        void bind(final TonesEntity tones) {
            ToneFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Colour and border are reset first because recycled holders keep state from their
            // previous item; a null item, from an out-of-range position, stays transparent and
            // unselected.
            colorView.setBackgroundColor(Color.TRANSPARENT);
            selectedBorder.setVisibility(View.GONE);
            if (tones != null) {
                colorView.setBackgroundColor(tones.getTonesColor());
                if (fragment.currentTones.equals(tones)){
                    selectedBorder.setVisibility(View.VISIBLE);
                }
            }
            // Tapping the already selected preset does nothing; otherwise the list scrolls to it,
            // every item rebinds so the border moves, the slider shows the preset's stored alpha,
            // and applyTones pushes it to the fragment state and controller.
            itemView.setOnClickListener(v -> {
                if (tones == null) {
                    return;
                }
                boolean equal = fragment.currentTones.equals(tones);
                if (!equal) {
                    ScrollHelper.smoothScrollToItem(fragment.layoutManager, fragment.tonesRecyclerView, getAdapterPosition());
                    fragment.currentTones = tones;
                    fragment.toneAdapter.notifyDataSetChanged();

                    if (fragment.alphaSeekBar != null) {
                        fragment.alphaSeekBar.setProgress(fragment.currentTones.getTonesAlpha());
                    } else if (fragment.alphaXSeekBar != null) {
                        fragment.alphaXSeekBar.setProgress(fragment.currentTones.getTonesAlpha());
                    }
                    fragment.applyTones(fragment.currentTones);
                }
            });
        }
    }

    private class ToneAdapter extends RecyclerView.Adapter<ToneViewHolder> {
        TonesEntity getItem(int position) {
            // Returns null for any position outside 0..size-1 or when the list was not loaded,
            // which bind treats as an empty cell.
            return tonesList != null && (position >= 0 && position <= tonesList.size() - 1)
                    ? tonesList.get(position)
                    : null;
        }

        @Override
        public int getItemCount() {
            // A non-empty list always has currentTones set by onCreate, so bound items have a
            // selection to compare against; a null or empty list yields zero items.
            return tonesList != null && !tonesList.isEmpty() ? tonesList.size() : 0;
        }

        @Override
        public ToneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(attachedActivity).inflate(R.layout.beauty_tones_item, parent, false);
            return new ToneViewHolder(view, ToneFragment.this);
        }

        @Override
        public void onBindViewHolder(ToneViewHolder holder, int position) {
            holder.bind(getItem(position));
        }
    }

    private void reportTonesStatistics() {
        if (currentTones != null){
            // The style id is added only when present; strength and a fixed source value are
            // always sent, and nothing is reported without a selected preset.
            Map<String, String> params = new HashMap<>(4);
            if (currentTones.getTonesStaticsId() != null){
                params.put("肤色样式", currentTones.getTonesStaticsId());
            }
            params.put("虚化滑竿值",String.valueOf(currentTones.getTonesAlpha()));
            params.put("来源","常规");
            StatisticsAgent.trackEventWithParams("beautonesyes", params);
        }
    }
}
