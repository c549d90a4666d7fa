/*
 * Screen for the highlight adjustment: slider progress is divided by 100 and passed to a
 * HighLightTuneController drawing on the shared GL surface. The controller is created when the
 * menu finishes hiding, and only if an activity is attached. By default an XSeekBar with a
 * floating value popup is used, and the plain SeekBar path, which has this fragment as its
 * listener, is hidden. The raw progress is kept in intensity and saved as the history stack's
 * single parameter. An analytics event is sent on confirm only if the controller reports a change.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import app.beauty.tune.HighLightTuneController;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyGlSingleSeekbarNewFragmentBinding;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.widget.XSeekBar;

import java.util.ArrayList;

public class HighlightFragment extends GlEditFragment implements SeekBar.OnSeekBarChangeListener {

    private BeautyGlSingleSeekbarNewFragmentBinding binding;
    private HighLightTuneController highlightController;
    /**
     * True selects the XSeekBar and its popup listener; false selects the plain SeekBar with this
     * class as its listener.
     */
    private boolean useSeekBar = true;

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        setupController();
    }

    @Override
    protected void confirmApply() {
        super.confirmApply();
        String key = "beaudodgelightyes";
        if (glController != null && glController.isChanged()) {
            MtAnalyticsAgent.trackEvent(key);
        }
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        ArrayList<Float> faceInfo = new ArrayList<>();
        // Stores the raw progress, such as 75, not the 0.75 fraction passed to the controller.
        faceInfo.add(this.intensity);
        return faceInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_gl_single_seekbar_new_fragment, container, false);
        BeautyViewUtils.adjustBottomView(attachedActivity, binding.seekBarContainer);
        return binding.getRoot();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Only user drags change the effect, so progress set from code leaves intensity and the
        // controller untouched.
        if (fromUser) {
            intensity = value;
            highlightController.setHighLight(intensity / 100f);

            showSeekbarTip(getString(R.string.beauty_main_high_light), String.valueOf(value));
            if (value == defaultProgress) {
                contrastButton.setVisibility(View.GONE);
            } else {
                contrastButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int value = seekBar.getProgress();
        // Positive values get a plus sign, so 20 shows as "+ 20" while 0 shows as "0";
        // onProgressChanged shows the plain number.
        if (value > 0) {
            showSeekbarTip(getString(R.string.beauty_main_high_light), "+ " + value);
        } else {
            showSeekbarTip(getString(R.string.beauty_main_high_light), String.valueOf(value));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText.setText(R.string.beauty_main_high_light);

        setHelpVisible(false);
        if (useSeekBar) {
            binding.seekBar.setVisibility(View.GONE);
            binding.xSeekBar.setVisibility(View.VISIBLE);
            // Turning off state saving keeps the view system from restoring an old progress into
            // the slider when the view is recreated.
            binding.xSeekBar.setSaveEnabled(false);
            binding.xSeekBar.setOnProgressChangeListener(seekBarListener);
        } else {
            binding.xSeekBar.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setSaveEnabled(false);
            binding.seekBar.setOnSeekBarChangeListener(this);
            // defaultProgress is captured from the layout only on this path; the XSeekBar path
            // compares against the inherited value.
            defaultProgress = binding.seekBar.getProgress();
        }
    }

    private XSeekBar.OnProgressChangeListener seekBarListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTrackingTouch(int progress, float x) {
            // Places the popup above the slider and centres it on the thumb, at x minus half the
            // popup width.
            binding.contentLayout.setTranslationY(binding.xSeekBar.getTop() + XSeekBar.POPUP_OFFSET_Y);
            binding.contentLayout.setTranslationX(x - binding.contentLayout.getWidth() / 2.0f);
            binding.valueText.setText(progress + "");
            binding.contentLayout.animate().cancel();
            binding.contentLayout.animate().setDuration(200).alpha(1).setStartDelay(0).start();
            binding.contentLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(int progress, float x, boolean fromUser) {
            if (fromUser) {
                intensity = progress;
                // Unlike the plain SeekBar path, no value tip is shown here; the popup text is
                // updated in onPositionChanged instead.
                highlightController.setHighLight(intensity / 100f);
                if (progress == defaultProgress) {
                    contrastButton.setVisibility(View.GONE);
                } else {
                    contrastButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPositionChanged(int progress, float x) {
            binding.contentLayout.setTranslationX(x - binding.contentLayout.getWidth() / 2.0f);
            binding.valueText.setText(progress + "");
        }

        @Override
        public void onStopTrackingTouch(int progress, float x, boolean fromUser) {
            binding.contentLayout.setAlpha(1);
            binding.contentLayout.animate().cancel();
            // Fades the popup out over 200 after a 300 delay, starting from full opacity.
            binding.contentLayout.animate().setDuration(200).alpha(0).setStartDelay(300).start();
            binding.contentLayout.setTranslationX(x - binding.contentLayout.getWidth() / 2.0f);
        }
    };

    public void setupController() {
        // Without an attached activity the method returns early, and highlightController keeps its
        // previous value.
        if (attachedActivity == null) return;
        highlightController = new HighLightTuneController(attachedActivity,
                glSurfaceView,
                upShowView);
        super.setGlController(highlightController);
    }

    public static GlEditFragment newInstance(MTGLSurfaceView surfaceView) {
        GlEditFragment fragment = new HighlightFragment();
        fragment.setGlSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected String getStackName() {
        return "Highlight";
    }

}
