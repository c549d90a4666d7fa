/*
 * Screen for the head-shrink adjustment: a slider level is pushed into a FaceTuneController, which
 * draws on the shared GL surface. The controller is built when the menu finishes hiding. With
 * several faces and the session's face flag unset, a face picker runs first, and choosing a face
 * restores that face's stored level or 50. Slider moves call setLevel with false while dragging
 * and with true on release or when a level is applied directly. By default the strength XSeekBar
 * is used and the plain scaleSeekBar is hidden; the contrast button switches between original and
 * redrawn output.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import app.camera.settings.BeautyPrefs;

import com.elrovio.beautymain.nativecontroller.FaceTuneController;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.FragmentBeautyMainHeadScaleBinding;
import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ThreadUtil;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.k.f.g_2;

import java.util.ArrayList;

public class HeadScaleFragment extends MultipleFaceFragment {

    private FaceTuneController nativeController;
    private FragmentBeautyMainHeadScaleBinding binding;
    /**
     * Chooses between the strength XSeekBar (true) and the plain scaleSeekBar (false);
     * onViewCreated, onFaceRangeChanged and confirmApply all branch on it.
     */
    private boolean useScaleSeekBar = true;
    private String title = "";
    private ToastAnimationView toastView;

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();

        setupNativeController();
    }

    @Override
    protected void confirmApply() {
        super.confirmApply();
        if (nativeController != null) {
            String key = "beauheadyes";
            // Reports whichever slider is active, as a decimal string such as "50".
            int times = useScaleSeekBar ? binding.strengthSeekBar.getProgress() : binding.scaleSeekBar.getProgress();
            String value = times + "";
            MtAnalyticsAgent.trackEventKeyValue(key, "缩头滑杆值", value);
        }
    }

    @Override
    protected void cancelMenu() {
        if (globalEventListener != null) {
            globalEventListener.onShow();
        }
        super.cancelMenu();
    }

    @Override
    protected void onContrastPressed() {
        if (nativeController != null) {
            nativeController.showOriginal();
        }

    }

    @Override
    protected void onContrastReleased() {

        if (nativeController != null) {
            nativeController.showRedraw();
        }

    }

    @Override
    protected void onFaceRangeChanged(int level) {

        // If the active slider already shows the level, the level is applied to the controller
        // with true; otherwise only the slider is moved and its listener applies the level.
        // Example: face level 30 with the slider at 50 only calls setProgress(30).
        if (useScaleSeekBar) {
            if (level == binding.strengthSeekBar.getProgress()) {
                if (nativeController != null) {
                    nativeController.setLevel(level, true);
                    setContrastEnabled(level > 0);
                }
            } else {
                binding.strengthSeekBar.setProgress(level);
            }
        } else if (level == binding.scaleSeekBar.getProgress()) {
            showSeekbarValue(title, level, true);
            if (nativeController != null) {
                nativeController.setLevel(level, true);
                setContrastEnabled(level > 0);
            }
        } else {
            binding.scaleSeekBar.setProgress(level);
        }
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        ArrayList<Float> intensities = new ArrayList<>();
        // Stores the strength slider as a fraction, so progress 50 becomes 0.5.
        float intensity = binding.strengthSeekBar.getProgress() / 100F;
        intensities.add(intensity);
        return intensities;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_beauty_main_head_scale, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title = getString(R.string.beauty_main_shrink_head);
        toastView = view.findViewById(R.id.tav_no_face_countouring);
        // The no-face toast shows only when the controller already exists and reports no edits.
        if (nativeController != null && !nativeController.isEdited()) {
            toastView.showFor(2000);
        }
        titleText.setText(title);
        BeautyViewUtils.adjustBottomView(attachedActivity, binding.bottomContainer);
        if (useScaleSeekBar) {
            binding.scaleSeekBar.setVisibility(View.GONE);
            // Starts the strength slider at 50, the same default level that setupNativeController
            // applies.
            binding.strengthSeekBar.setProgress(50);
            binding.strengthSeekBar.setOnProgressChangeListener(scaleListener);
            binding.strengthSeekBar.setVisibility(View.VISIBLE);
        } else {

            binding.strengthSeekBar.setVisibility(View.GONE);
            binding.scaleSeekBar.setOnSeekBarChangeListener(seekBarListener);

            binding.scaleSeekBar.setVisibility(View.VISIBLE);
        }
    }

    private XSeekBar.OnProgressChangeListener scaleListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTrackingTouch(int progress, float x) {
            // Places the value popup above the slider and centres it on the thumb: with x = 300
            // and a popup 80 wide, translationX is 260.
            binding.scaleContainer.setTranslationY(binding.strengthSeekBar.getTop() + XSeekBar.POPUP_OFFSET_Y);
            binding.scaleContainer.setTranslationX(x - binding.scaleContainer.getWidth() / 2.0f);
            binding.titleText.setText(progress + "");
            binding.scaleContainer.animate().cancel();
            // Cancels any running fade-out first, so it cannot hide the popup that is now fading
            // in.
            binding.scaleContainer.animate().setDuration(200).alpha(1).setStartDelay(0).start();
            binding.scaleContainer.setVisibility(View.VISIBLE);

        }

        @Override
        public void onProgressChanged(int progress, float x, boolean fromUser) {
            if (nativeController != null) {
                // Passes false while dragging; onStopTrackingTouch repeats the last value with
                // true.
                nativeController.setLevel(progress, false);
                setContrastEnabled(progress > 0);
            }
            // Kept as a fraction of the progress, so 75 gives 0.75.
            scaleValue = progress / 100.0f;
            if (HeadScaleFragment.this.defaultProgress == progress) {
                contrastButton.setVisibility(View.GONE);
            } else {
                contrastButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPositionChanged(int progress, float x) {
            binding.scaleContainer.setTranslationX(x - binding.scaleContainer.getWidth() / 2.0f);
            binding.titleText.setText(progress + "");
        }

        @Override
        public void onStopTrackingTouch(int progress, float x, boolean fromUser) {
            binding.scaleContainer.setAlpha(1);
            binding.scaleContainer.animate().cancel();
            // Leaves the popup fully visible, then fades it out over 200 after a 300 delay.
            binding.scaleContainer.animate().setDuration(200).alpha(0).setStartDelay(300).start();
            binding.scaleContainer.setTranslationX(x - binding.scaleContainer.getWidth() / 2.0f);
            if (nativeController != null) {
                nativeController.setLevel(progress, true);
            }
        }
    };

    protected float scaleValue;

    @Override
    protected void hideFaceSelect() {
        super.hideFaceSelect();
        // The face index comes from the GL controller's native controller, but the level is read
        // from nativeController. A negative level means that face has none stored, and 50 is used
        // instead.
        int selectedFaceIndex = glController.getNativeController().getSelectedFaceIndex();
        int selectedFaceLevel = nativeController.getFaceLevel(selectedFaceIndex);
        if (selectedFaceLevel < 0) {
            selectedFaceLevel = 50;
        }
        // Syncs the active slider and the controller to the chosen face's level.
        onFaceRangeChanged(selectedFaceLevel);
        boolean hasShownCountouringVideo =
                BeautyPrefs.getFlagDefaultTrue(BaseApplication.getApplication(), "SP_KEY_SHOW_COUNTOURING_VIDEO");
        // The help button is shown only when the stored flag is false and the button is not
        // already visible.
        if (!hasShownCountouringVideo && helpButton != null && helpButton.getVisibility() != View.VISIBLE) {
            helpButton.setVisibility(View.VISIBLE);
        }
    }

    public static HeadScaleFragment newInstance(MTGLSurfaceView surfaceView) {
        HeadScaleFragment fragment = new HeadScaleFragment();
        fragment.setGlSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected String getStackName() {
        return "HeadsScale";
    }

    @Override
    public void onFaceChanged(int face, boolean touch) {
        if (touch) {
            if (tipView != null && tipView.getVisibility() != View.GONE) {
                tipView.setVisibility(View.GONE);
            }

        } else {
            // A non-touch change selects the face again when it differs or the face flag is unset.
            // It then closes the picker, which loads that face's level.
            if (glController.getNativeController().getSelectedFaceIndex() != face || !glController.getNativeController().isFaceFlag()) {
                glController.getNativeController().setSelectedFaceIndex(face);

            }
            hideFaceSelect();
        }
    }

    /**
     * 在主线程调用，添加等待UI绘制完成
     */
    @Override
    protected void runFaceSelect(final FaceSelectTask task) {
        // Waits for the GL surface, then posts to the main thread so the UI has finished drawing
        // before sizes are read.
        runWhenGlReady(() -> ThreadUtil.post(() -> {
            task.markPending();
            int width = glSurfaceView.getWidth();
            int height = glSurfaceView.getHeight();

            // When the surface view reports a width or height of 0 or less, values from g_2 are
            // used instead, and for the height the root container's height is subtracted.
            if (width <= 0) {
                width = g_2.m();
            }
            if (height <= 0) {
                height = g_2.l() - binding.rootContainer.getHeight();
            }
            task.setFaceIndexes(width, height);

            if (task != null && task.isPending()) {
                task.run();
            }
        }));
    }

    @Override
    protected int getInitTaskCount() {
        return 0;
    }

    @Override
    protected boolean onDefaultHook() {
        return true;
    }

    /**
     * Builds a new controller on every call and registers it as the GL controller; the multi-face
     * button shows only when the session reports several faces.
     */
    private void setupNativeController() {
        nativeController = new FaceTuneController(getActivity(), glSurfaceView, upShowView);
        setGlController(nativeController);

        boolean hasFace = nativeController.getNativeController().hasMultipleFaces();
        multiFaceButton.setVisibility(hasFace ? View.VISIBLE : View.GONE);
        // With one face, or when the session's face flag is set, the default level 50 is applied
        // at once; otherwise the picker opens and the level is applied later in hideFaceSelect.
        if (!hasFace || PhotoEditSession.getInstance().isFaceFlag()) {
            if (!useScaleSeekBar) {
                showSeekbarValue(title, 50, true);
            }

            if (nativeController != null) {
                nativeController.setLevel(50, true);
                setContrastEnabled(true);
            }
        } else {
            showFaceSelect();
        }
    }


    /**
     * Plain-SeekBar counterpart of scaleListener: previews each change with false, shows the value
     * tip, and commits with true on release.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            if (nativeController != null) {
                nativeController.setLevel(value, false);
                setContrastEnabled(value > 0);
            }
            showSeekbarValue(title, value, true);
            if (defaultProgress == value) {
                contrastButton.setVisibility(View.GONE);
            } else {
                contrastButton.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            int value = seekBar.getProgress();
            showSeekbarValue(title, value, false);

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            hideSeekbarTips();
            if (nativeController != null) {
                nativeController.setLevel(seekBar.getProgress(), true);
            }
        }
    };
}
