/*
 * Runs a single brightness, contrast or saturation adjustment on the GL preview, chosen by the
 * level given to newInstance. The slider value, from -100 to 100, is kept in intensity for the
 * stack parameters and sent to a BrightContrastController scaled to -1 to 1. The controller is
 * created in notifyMenuHidden, so slider input is expected only after the menu hides. The compare
 * button is shown only while the value differs from the slider's starting position.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import app.beauty.tune.BrightContrastController;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyGlSingleSeekbarNewFragmentBinding;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.widget.XSeekBar;

import java.util.ArrayList;

public class SingleSeekBarFragment extends GlEditFragment implements SeekBar.OnSeekBarChangeListener {

    public static final int BRIGHTNESS = 0;
    public static final int CONTRAST = 1;
    public static final int SATURATION = 2;

    /**
     * Defaults to brightness; setLevel must run before onViewCreated, which reads it to choose the
     * title.
     */
    private int level = BRIGHTNESS;
    private BeautyGlSingleSeekbarNewFragmentBinding binding;
    private BrightContrastController controller;
    /**
     * Slider position that means no change: 0 on the XSeekBar and 100 on the plain SeekBar.
     * Compared against to show or hide the compare button.
     */
    protected int initialValue;

    private boolean useXSeekBar = true;

    /** BRIGHTNESS, CONTRAST or SATURATION */
    protected int getAdjustType() {
        return level;
    }

    @Override
    protected String getStackName() {
        switch (level) {
            case BRIGHTNESS:
                return "Brightness";
            case CONTRAST:
                return "Contrast";
            default:
                return "Saturation";
        }
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        ArrayList<Float> list = new ArrayList<>();
        // Stores the raw signed value from -100 to 100, not the scaled one sent to the controller.
        list.add(intensity);
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_gl_single_seekbar_new_fragment,
                container, false);
        BeautyViewUtils.fitSeekBarPanel(attachedActivity, binding.seekBarContainer);
        return binding.getRoot();
    }

    /**
     * Formats the value with its sign, e.g. 25 shows "+ 25", -30 shows "- 30", and 0 shows "0".
     */
    private void showValueTip(int progress) {
        String tip = getString(R.string.beauty_main_brightness);
        if (level == CONTRAST) {
            tip = getString(R.string.beauty_main_contrast);
        } else if (level == SATURATION) {
            tip = getString(R.string.beauty_main_saturation);
        }
        if (progress > 0) {
            showSeekbarTip(tip, "+ " + progress);
        } else if (progress < 0) {
            showSeekbarTip(tip, "- " + -progress);
        } else {
            showSeekbarTip(tip, String.valueOf(progress));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // The plain SeekBar runs from 0 to 200, so 100 is subtracted: progress 150 gives 50,
            // sent as 0.5.
            int value = progress - 100;
            intensity = value;
            if (level == BRIGHTNESS) {
                controller.setBright(intensity / 100f);
            } else if (level == CONTRAST) {
                controller.setContrast(intensity / 100f);
            } else if (level == SATURATION) {
                controller.setSaturate(intensity / 100f);
            }
            showValueTip(value);
            // Compares the raw progress, so the button hides only at the starting position of 100.
            if (initialValue == progress) {
                contrastButton.setVisibility(View.GONE);
            } else {
                contrastButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        showValueTip(seekBar.getProgress() - 100);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
    }

    @Override
    protected boolean isSeekbarValueSigned() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // titleText is read only after the base setup has run.
        super.onViewCreated(view, savedInstanceState);
        int title = R.string.beauty_main_brightness;
        if (level == CONTRAST) {
            title = R.string.beauty_main_contrast;
        } else if (level == SATURATION) {
            title = R.string.beauty_main_saturation;
        }
        titleText.setText(title);
        setHelpVisible(false);
        if (useXSeekBar) {
            binding.seekBar.setVisibility(View.GONE);
            binding.xSeekBar.setVisibility(View.VISIBLE);
            // A center point at 50% lines up with zero in the -100 to 100 range.
            binding.xSeekBar.setCenterPointPercent(0.5f);
            binding.xSeekBar.setEnableCenterPoint(true);
            binding.xSeekBar.setMinProgress(-100);
            binding.xSeekBar.setMaxProgress(100);
            initialValue = 0;
            binding.xSeekBar.setProgress(0);
            binding.xSeekBar.setOnProgressChangeListener(seekBarListener);
        } else {
            binding.xSeekBar.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setMax(200);
            // Max 200 puts the starting point at 100. Turning off state saving keeps a restored
            // position from replacing it, and initialValue is read back after setProgress.
            initialValue = binding.seekBar.getMax() / 2;
            binding.seekBar.setProgress(initialValue);
            binding.seekBar.setSaveEnabled(false);
            binding.seekBar.setOnSeekBarChangeListener(this);
            initialValue = binding.seekBar.getProgress();
        }
    }

    protected int getLevel() {
        return level;
    }

    protected void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // The controller is created only after the menu hides, once the base setup is done.
        initController();
    }

    @Override
    protected void confirmApply() {
        // The base apply runs first; the event is logged only if the controller reports a change.
        super.confirmApply();
        if (glController != null && glController.isChanged()) {
            if (level == BRIGHTNESS) {
                AnalyticsAgent.trackEvent("brightness_yes");
            } else if (level == CONTRAST) {
                AnalyticsAgent.trackEvent("contrast_yes");
            } else if (level == SATURATION) {
                AnalyticsAgent.trackEvent("saturation_yes");
            }
        }
    }

    public void initController() {
        // Without an activity no controller is made, and the previous one, if any, stays in place.
        if (attachedActivity == null) {
            return;
        }
        controller = new BrightContrastController(attachedActivity, glSurfaceView, upShowView);
        super.setGlController(controller);
    }

    private XSeekBar.OnProgressChangeListener seekBarListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTracking(int i, float v) {
            binding.contentLayout.setTranslationY(binding.xSeekBar.getTop() + XSeekBar.POPUP_OFFSET);
            binding.contentLayout.setTranslationX(v - binding.contentLayout.getWidth() / 2f);
            binding.valueText.setText(i + "");
            binding.contentLayout.animate().cancel();
            binding.contentLayout.animate().setDuration(200).alpha(1).setStartDelay(0).start();
            binding.contentLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(int i, float v, boolean b) {
            // Only user changes count; i is already signed, so no offset is needed here.
            if (b) {
                intensity = i;
                if (level == BRIGHTNESS) {
                    controller.setBright(intensity / 100f);
                } else if (level == CONTRAST) {
                    controller.setContrast(intensity / 100f);
                } else if (level == SATURATION) {
                    controller.setSaturate(intensity / 100f);
                }
                if (initialValue == i) {
                    contrastButton.setVisibility(View.GONE);
                } else {
                    contrastButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onStopTracking(int i, float v, boolean b) {
            binding.contentLayout.setAlpha(1);
            binding.contentLayout.animate().cancel();
            binding.contentLayout.animate().setDuration(200).alpha(0).setStartDelay(300).start();
            binding.contentLayout.setTranslationX(v - binding.contentLayout.getWidth() / 2f);
        }

        @Override
        public void onPositionChanged(int i, float v) {
            binding.contentLayout.setTranslationX(v - binding.contentLayout.getWidth() / 2f);
            binding.valueText.setText(i + "");
        }
    };

    /**
     * Sets the surface and the level before the fragment is attached.
     */
    public static SingleSeekBarFragment newInstance(MTGLSurfaceView view, int level) {
        SingleSeekBarFragment ret = new SingleSeekBarFragment();
        ret.setGlSurfaceView(view);
        ret.setLevel(level);
        return ret;
    }
}
