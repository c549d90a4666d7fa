/*
 * Screen for a single particle effect whose strength is set with one slider. It shows either an
 * XSeekBar (useXSeekBar, the default) or a plain SeekBar, and both paths send the progress to an
 * OpacityTuneController as opacity, record it in lastProgress and toggle the contrast button. The
 * controller is created only in notifyMenuHidden, so slider moves before that update only the UI.
 * On confirm, lastProgress goes to analytics, and getStackParameters reports progress divided by
 * 100 under the stack name "particle".
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.beauty.tune.OpacityTuneController;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyGlSingleSeekbarNewFragmentBinding;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.widget.XSeekBar;

import java.util.ArrayList;

public class ParticleFragment extends GlEditFragment implements SeekBar.OnSeekBarChangeListener {

    private BeautyGlSingleSeekbarNewFragmentBinding binding;
    private OpacityTuneController particleController;
    private boolean useXSeekBar = true;
    private int lastProgress;//跟踪滑竿位置 用于统计

    /**
     * Factory that attaches the GL surface view, which createController later passes to the
     * controller.
     */
    public static ParticleFragment newInstance(MTGLSurfaceView surfaceView) {
        ParticleFragment fragment = new ParticleFragment();
        fragment.setGlSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected void onContrastPressed() {
        if (particleController != null) {
            particleController.onShowOriginal();
        }
    }

    @Override
    protected void onContrastReleased() {
        if (particleController != null) {
            particleController.onShowEffect();
        }
    }

    @Override
    protected String getStackName() {
        return "particle";
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        ArrayList<Float> values = new ArrayList<>();
        // The single parameter is the visible slider's progress scaled by 100, e.g. progress 45
        // gives 0.45f.
        values.add(useXSeekBar?binding.xSeekBar.getProgress()/100f : binding.seekBar.getProgress()/100f);
        return values;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is kept because every later view access goes through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_gl_single_seekbar_new_fragment, container, false);
        BeautyViewUtils.adjustLayout(attachedActivity, binding.seekBarContainer);
        return binding.getRoot();
    }


    @Override
    protected void confirmApply() {
        super.confirmApply();
        // Sends lastProgress as text, the last value either listener saw while a controller
        // existed.
        AnalyticsAgent.trackEventKeyValue("beauty_granule_yes", "\u9897\u7c92\u5ea6\u6ed1\u7aff\u503c", lastProgress+"");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText.setText(R.string.beauty_main_particle);
        setHelpVisible(false);
        // Only the chosen slider is shown and wired, and the other is hidden. Saved state is
        // disabled, so the slider starts at 0 and not at a restored position, matching
        // defaultProgress 0.
        if (useXSeekBar) {
            binding.seekBar.setVisibility(View.GONE);
            binding.xSeekBar.setVisibility(View.VISIBLE);
            defaultProgress = 0;
            binding.xSeekBar.setProgress(0);
            binding.xSeekBar.setSaveEnabled(false);
            binding.xSeekBar.setOnProgressChangeListener(seekListener);
        } else {
            binding.xSeekBar.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setMax(100);
            defaultProgress = 0;
            binding.seekBar.setProgress(0);
            binding.seekBar.setSaveEnabled(false);
            binding.seekBar.setOnSeekBarChangeListener(this);
            defaultProgress = binding.seekBar.getProgress();
        }
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // A new controller is built and registered with the base class on every call, and then the
        // slider goes back to 0.
        createController();
        if (useXSeekBar) binding.xSeekBar.setProgress(0); else binding.seekBar.setProgress(0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With no controller, the effect and lastProgress stay unchanged, but the tip and contrast
        // button still update.
        if (particleController != null) {
            particleController.setOpacity(progress);
            lastProgress = progress;
            setContrastEnabled(progress > 0);
        }

        saveParticleLevel(progress);

        // The contrast button is hidden only while progress equals defaultProgress: 0 hides it and
        // 1 shows it.
        if (defaultProgress==progress) {
            contrastButton.setVisibility(View.GONE);
        }else {
            contrastButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only shows the floating tip with the effect title and the level as text.
     */
    private void saveParticleLevel(int level) {
        showSeekbarTip(getString(R.string.beauty_main_particle), String.valueOf(level));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
    }

    /**
     * Listener for the XSeekBar path; instead of showSeekbarTip, it moves its own value bubble in
     * contentLayout.
     */
    private XSeekBar.OnProgressChangeListener seekListener = new XSeekBar.OnProgressChangeListener() {

        @Override
        public void onStartTracking(int progress, float value) {
            // The bubble sits above the bar at its top plus TIP_OFFSET_Y and is centred on the
            // thumb position value, e.g. value 300 and width 80 give translationX 260.
            binding.contentLayout.setTranslationY(binding.xSeekBar.getTop() + XSeekBar.TIP_OFFSET_Y);
            binding.contentLayout.setTranslationX(value - binding.contentLayout.getWidth() / 2f);
            binding.valueText.setText("" + progress);
            // Cancelling stops a fade-out still running from the last release, so the fade-in is
            // not overridden.
            binding.contentLayout.animate().cancel();
            binding.contentLayout.animate().setDuration(200).alpha(1f).setStartDelay(0).start();
            binding.contentLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(int progress, float value, boolean fromUser) {
            if (particleController != null) {
                particleController.setOpacity(progress);
                lastProgress = progress;
                setContrastEnabled(progress > 0);
            }
            if (defaultProgress == progress) {
                contrastButton.setVisibility(View.GONE);
            } else {
                contrastButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPositionChanged(int progress, float value) {
            binding.contentLayout.setTranslationX(value - binding.contentLayout.getWidth() / 2f);
            binding.valueText.setText("" + progress);
        }

        @Override
        public void onStopTracking(int progress, float value, boolean fromUser) {
            // Alpha is forced to 1 before cancelling, so a half-faded bubble stays fully visible
            // for the 300 ms delay before its 200 ms fade-out.
            binding.contentLayout.setAlpha(1f);
            binding.contentLayout.animate().cancel();
            binding.contentLayout.animate().setDuration(200).alpha(0f).setStartDelay(300).start();
            binding.contentLayout.setTranslationX(value - binding.contentLayout.getWidth() / 2f);
        }
    };

    private void createController() {
        // Replaces any previous controller; the contrast callbacks and slider listeners reach it
        // through particleController.
        particleController = new OpacityTuneController(getActivity(), glSurfaceView,upShowView);
        setGlController(particleController);
    }
}
