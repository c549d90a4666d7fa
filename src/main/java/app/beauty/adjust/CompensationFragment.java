/*
 * Drives one of three single-slider photo adjustments (color temperature, shadow or fade), chosen
 * by the type set through newInstance. When the menu hides, initProcessor builds a
 * ColorShadowController on a background task, registers it with the base class and feeds it a
 * shadow/highlight mask of the rendered image. Slider moves store the value in intensity and pass
 * intensity / 100 to the setter for the current type. On confirm, an analytics event tagged with
 * the type is sent if the controller reports a change, and the stack name and single intensity
 * parameter describe the edit.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import app.beauty.tune.ColorShadowController;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyGlSingleSeekbarNewFragmentBinding;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.XSeekBar;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.parse.MtePlistParser;
import com.renvozo.core.processor.EnhanceProcessor;
import com.renvozo.core.types.NativeBitmap;

import java.util.ArrayList;

public class CompensationFragment extends GlEditFragment
        implements SeekBar.OnSeekBarChangeListener {
    /**
     * Adjustment type codes. The chosen value decides the title, tip label, slider range,
     * processor setter, stack name and analytics tag.
     */
    public static final int TYPE_COLOR_TEMP = 0;
    //图像渐变-入口
    public static final int TYPE_FADE = 2;
    //阴影-入口
    public static final int TYPE_SHADOW = 1;
    /**
     * Created on a background task in initProcessor and stays null until that task has run.
     */
    private ColorShadowController processor;
    private int adjustType = TYPE_COLOR_TEMP;
    /**
     * Never reassigned in this class, so onViewCreated always takes the XSeekBar branch; the plain
     * SeekBar setup and onProgressChanged take effect only if this becomes false.
     */
    private boolean useCenterSeekBar = true;
    /**
     * Progress at which the image is unchanged; while the slider sits here the compare button is
     * hidden.
     */
    protected int defaultProgress;
    private BeautyGlSingleSeekbarNewFragmentBinding binding;
    /**
     * Moves and fades the floating value bubble above the XSeekBar and, for user moves, forwards
     * the value to the processor.
     */
    private XSeekBar.OnProgressChangeListener bubbleListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onProgressShow(int progress, float posX) {
            binding.contentLayout.setTranslationY(binding.xSeekBar.getTop() + XSeekBar.BUBBLE_OFFSET);
            // Centers the bubble on the thumb: a thumb at posX 300 with a 60-pixel-wide bubble
            // gives translationX 240.
            binding.contentLayout.setTranslationX(posX - binding.contentLayout.getWidth() / 2f);
            binding.valueText.setText(progress + "");
            // Cancels a pending fade-out from onProgressEnd so it cannot hide the bubble after
            // this fade-in starts.
            binding.contentLayout.animate().cancel();
            binding.contentLayout.animate().setDuration(200)
                    .alpha(1).setStartDelay(0).start();
            binding.contentLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChange(int progress, float posX, boolean fromUser) {
            if (fromUser) {
                // The XSeekBar reports signed values directly (-100..100 for temp and shadow, from
                // the range set in onViewCreated), so no offset is applied here, unlike
                // onProgressChanged; progress -40 gives setColorTemp(-0.4).
                if (adjustType == TYPE_COLOR_TEMP) {
                    intensity = progress;
                    processor.setColorTemp(intensity / 100.0f);

                } else if (adjustType == TYPE_SHADOW) {
                    intensity = progress;
                    processor.setShadow(intensity / 100.0f);
                } else if (adjustType == TYPE_FADE) {
                    intensity = progress;
                    processor.setFade(intensity / 100.0f);
                }
                // The compare button shows only when the value differs from the default; returning
                // to 0 hides it again.
                if (defaultProgress == progress) {
                    contrastButton.setVisibility(View.GONE);
                } else {
                    contrastButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onProgressMove(int progress, float posX) {
            binding.contentLayout.setTranslationX(posX - binding.contentLayout.getWidth() / 2f);
            binding.valueText.setText(progress + "");
        }

        @Override
        public void onProgressEnd(int progress, float posX, boolean fromUser) {
            binding.contentLayout.setAlpha(1);
            binding.contentLayout.animate().cancel();
            // Fades the bubble out after a 300 ms delay; a new onProgressShow cancels this if the
            // user grabs the thumb again.
            binding.contentLayout.animate().setDuration(200)
                    .alpha(0).setStartDelay(300).start();
            binding.contentLayout.setTranslationX(posX - binding.contentLayout.getWidth() / 2f);
        }
    };

    public CompensationFragment() {
    }

    /**
     * Picks the label for the current type and formats the value. Signed types get an explicit
     * prefix, so -25 shows "- 25" and 25 shows "+ 25", while fade and zero show the bare number.
     */
    private void showValueText(int value) {
        String s = getString(R.string.beauty_main_color_temperature);
        if (adjustType == TYPE_SHADOW) {
            s = getString(R.string.beauty_main_shadow);
        } else if (adjustType == TYPE_FADE) {
            s = getString(R.string.beauty_main_fade_color);
        }
        if (!isSeekbarValueSigned()) {
            showSeekbarTip(s, String.valueOf(value));
        } else {
            if (value > 0) {
                showSeekbarTip(s, "+ " + value);
            } else if (value < 0) {
                showSeekbarTip(s, "- " + (-value));
            } else {
                showSeekbarTip(s, String.valueOf(value));
            }
        }
    }

    /**
     * Processor creation waits until the menu has finished hiding, and a new background task is
     * started each time this runs.
     */
    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        initProcessor();
    }

    /**
     * Fade runs from 0 upward, while the other two types are centered on zero, so only those are
     * shown with a sign.
     */
    @Override
    protected boolean isSeekbarValueSigned() {
        return adjustType != TYPE_FADE;
    }

    /**
     * Analytics fire only when a GL controller exists and reports a change, so confirming without
     * edits sends nothing.
     */
    @Override
    protected void confirmApply() {
        super.confirmApply();
        if (glController != null && glController.isChanged()) {
            if (adjustType == TYPE_SHADOW) {
                MtAnalyticsAgent.onCompensateEnd("shadows_yes");
            } else if (adjustType == TYPE_FADE) {
                MtAnalyticsAgent.onCompensateEnd("fade_yes");
            } else if (adjustType == TYPE_COLOR_TEMP) {
                MtAnalyticsAgent.onCompensateEnd("colortemp_yes");
            }
        }
    }

    /**
     * Must be called before onViewCreated, which reads the type to choose the title and slider
     * range.
     */
    protected void setAdjustType(int type) {
        adjustType = type;
    }

    /**
     * Any type other than 0 or 1 falls through to "Fade".
     */
    @Override
    protected String getStackName() {
        if (adjustType == TYPE_COLOR_TEMP) {
            return "Color temp";
        } else if (adjustType == TYPE_SHADOW) {
            return "Shadows";
        }
        return "Fade";
    }

    /**
     * The stack entry holds one value: the last intensity in slider units (e.g. -40), not the
     * divided value sent to the processor.
     */
    @Override
    protected ArrayList<Float> getStackParameters() {
        ArrayList<Float> values = new ArrayList<>();
        values.add(intensity);
        return values;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_gl_single_seekbar_new_fragment, container, false);
        BeautyViewUtils.applyLayout(attachedActivity, binding.seekBarContainer);
        return binding.getRoot();
    }

    /**
     * The plain SeekBar runs 0..200 for temp and shadow, so 100 is subtracted to get the signed
     * value: progress 160 gives intensity 60 and setColorTemp(0.6). Fade uses its 0..100 progress
     * unchanged.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (adjustType == TYPE_COLOR_TEMP) {
                int value = progress - 100;
                intensity = value;
                processor.setColorTemp(intensity / 100.0f);
                showValueText(value);
            } else if (adjustType == TYPE_SHADOW) {
                int value = progress - 100;
                intensity = value;
                processor.setShadow(intensity / 100.0f);
                showValueText(value);
            } else if (adjustType == TYPE_FADE) {
                intensity = progress;
                processor.setFade(intensity / 100.0f);
                showValueText(progress);
            }
            // Here defaultProgress is the raw bar midpoint (100 for signed types), so the
            // comparison uses raw progress, not the shifted value.
            if (defaultProgress == progress) {
                contrastButton.setVisibility(View.GONE);
            } else {
                contrastButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the tip as soon as touch begins, using the same value mapping as onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress() - 100;
        showValueText(adjustType == TYPE_FADE ? seekBar.getProgress() : progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title follows the type; any type other than shadow or fade keeps the
        // color-temperature title.
        int title_id = R.string.beauty_main_color_temperature;
        if (adjustType == TYPE_SHADOW) {
            title_id = R.string.beauty_main_shadow;
        } else if (adjustType == TYPE_FADE) {
            title_id = R.string.beauty_main_fade_color;
        }
        titleText.setText(title_id);
        setHelpVisible(true);
        if (useCenterSeekBar) {
            binding.seekBar.setVisibility(View.GONE);
            binding.xSeekBar.setVisibility(View.VISIBLE);
            // Fade keeps the XSeekBar's own range; the signed types get -100..100 with the center
            // point at half width, so 0 sits in the middle.
            if (adjustType == TYPE_FADE) {
                defaultProgress = 0;
            } else {
                binding.xSeekBar.setMinProgress(-100);
                binding.xSeekBar.setCenterPointPercent(0.5f);
                binding.xSeekBar.setEnableCenterPoint(true);
                binding.xSeekBar.setMaxProgress(100);
                defaultProgress = 0;
            }
            binding.xSeekBar.setProgress(defaultProgress);
            binding.xSeekBar.setOnProgressChangeListener(bubbleListener);
        } else {
            binding.xSeekBar.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
            if (adjustType == TYPE_FADE) {
                binding.seekBar.setMax(100);
                defaultProgress = 0;
            } else {
                // 200 steps become -100..100 after the 100 offset in onProgressChanged; the
                // default is the midpoint, 100.
                binding.seekBar.setMax(200);
                defaultProgress = binding.seekBar.getMax() / 2;
            }

            binding.seekBar.setProgress(defaultProgress);
            // Turning off saved state keeps Android from restoring an old bar position over
            // defaultProgress.
            binding.seekBar.setSaveEnabled(false);
            binding.seekBar.setOnSeekBarChangeListener(this);
            // Read back from the bar so defaultProgress matches the value the bar actually holds
            // after clamping to its max.
            defaultProgress = binding.seekBar.getProgress();
        }
    }

    protected int getAdjustType() {
        return adjustType;
    }

    /**
     * Parses the effect parameter plist from assets, takes its first dictionary and then the entry
     * under a fixed key, and builds the controller from it. A mask of the rendered bitmap
     * (computed with parameter 30) is applied to the controller, and its native memory is recycled
     * right after. awaitInitBarrier comes last, after the preview refresh, matching the one task
     * counted by getInitTaskCount.
     */
    public void initProcessor() {
        TaskExecutor.execute(new NamedTask("CompensationFragmentType" + getAdjustType() + "InitOpenGL") {
            @Override
            public void run() {
                // Stops if the fragment has lost its activity before the task runs, because assets
                // and the controller both need it.
                if (attachedActivity == null) return;
                MteDict main = (MteDict) new MtePlistParser().parse("glEffectParams.plist", attachedActivity.getAssets()).objectForIndex(0);
                MteDict intensity = (MteDict) main.objectForKey("增强");
                processor = new ColorShadowController(attachedActivity, intensity, glSurfaceView, upShowView);
                // Registers the new controller with the base class.
                CompensationFragment.super.setGlController(processor);
                NativeBitmap highLightMask = EnhanceProcessor.getShadowHighLightMask(processor.getRenderedBitmap(), 30);
                processor.applyBitmap(highLightMask.getImage());
                highLightMask.recycle();
                processor.refreshPreview();
                awaitInitBarrier();
            }
        });
    }

    @Override
    protected int getInitTaskCount() {
        return 1;
    }

    /**
     * The surface and type are set before the fragment is attached, so view setup can read them.
     */
    public static CompensationFragment newInstance(MTGLSurfaceView surface, int type) {
        CompensationFragment compensationFragment = new CompensationFragment();
        compensationFragment.setGlSurfaceView(surface);
        compensationFragment.setAdjustType(type);
        return compensationFragment;
    }
}
