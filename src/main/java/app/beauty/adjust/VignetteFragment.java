/*
 * Adjusts the vignette (halation) brightness on the OpenGL preview with one signed control
 * spanning -100 to 100. It creates its HalationTuneController when the menu is hidden and
 * registers it with the base class. Each user move stores the value in intensity and passes
 * intensity/100 to the controller. It also shows the contrast button only while the value differs
 * from pendingIndex. getStackParameters records intensity as the only stack parameter. The custom
 * XSeekBar path uses signed progress directly, while the platform SeekBar path runs from 0 to 200
 * and is shifted down by 100.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.beauty.tune.HalationTuneController;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyGlSingleSeekbarNewFragmentBinding;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.widget.XSeekBar;

import java.util.ArrayList;

/**
 * 晕影亮度页面
 */

public class VignetteFragment extends GlEditFragment implements SeekBar.OnSeekBarChangeListener {

    private HalationTuneController processor;
    private BeautyGlSingleSeekbarNewFragmentBinding binding;
    /**
     * Selects the XSeekBar path; the platform SeekBar is used only when this is false.
     */
    private boolean useCustomSeekBar = true;

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // The controller is built after the base hook. The listeners call processor without a null
        // check, so this must run before any user drag.
        initProcessor();
    }

    @Override
    protected void confirmApply() {
        super.confirmApply();
        // Tracked only when a controller exists and reports a change.
        if(glController!=null&&glController.isChanged()){
            MtAnalyticsAgent.trackEvent("beauvignettingyes");
        }
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        ArrayList<Float> list = new ArrayList<>();
        // The single value is the signed intensity on -100..100.
        list.add(intensity);
        return list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_gl_single_seekbar_new_fragment,container,false);
        BeautyViewUtils.adaptBottomLayout(attachedActivity, binding.seekBarContainer);
        return binding.getRoot();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser){
            // Shifts 0..200 down by 100: 50 gives -50, and -0.5 goes to the controller.
            int p = -100 + progress;
            intensity = p;
            processor.setHalation(intensity/100f);
            if (intensity > 0){
                showSeekbarTip(getString(R.string.beauty_main_halation), "+ " + p);
            } else if (intensity < 0){
                // Negative values show a spaced minus, so -50 reads "- 50"; 0 shows as 0.
                showSeekbarTip(getString(R.string.beauty_main_halation),"- " + -p);
            } else {
                showSeekbarTip(getString(R.string.beauty_main_halation),String.valueOf(p));
            }
            // Raw progress is compared with pendingIndex, which on this path holds the starting
            // position of 100.
            if(progress == pendingIndex){
                contrastButton.setVisibility(View.GONE);
            }else{
                contrastButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Shifts the platform progress to the signed value before the tip is shown.
        int progress = seekBar.getProgress()-100;
        if (progress > 0){
            showSeekbarTip(getString(R.string.beauty_main_halation),"+ " + progress);
        } else  if (progress < 0){
            showSeekbarTip(getString(R.string.beauty_main_halation),"- " + -progress);
        } else {
            showSeekbarTip(getString(R.string.beauty_main_halation),String.valueOf(progress));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText.setText(R.string.beauty_main_halation);
        setHelpVisible(false);
        if (useCustomSeekBar) {
            // progress限定在[-100,100]范围内
            binding.seekBar.setVisibility(View.GONE);
            binding.xSeekBar.setVisibility(View.VISIBLE);
            // Signed range with the centre point at half width, so the middle of the bar means 0.
            binding.xSeekBar.setMaxProgress(100);
            binding.xSeekBar.setMinProgress(-100);
            binding.xSeekBar.setCenterPointPercent(0.5f);
            binding.xSeekBar.setEnableCenterPoint(true);
            // The bar starts at pendingIndex, which later serves as the reference for hiding the
            // contrast button.
            binding.xSeekBar.setProgress(pendingIndex);
            // With state saving off, a recreated view does not restore an older position over
            // pendingIndex.
            binding.xSeekBar.setSaveEnabled(false);
            binding.xSeekBar.setOnProgressChangeListener(seekBarListener);
        } else {
            // 默认model：100
            pendingIndex = 100;
            binding.xSeekBar.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setMax(200);
            binding.seekBar.setProgress(pendingIndex);
            binding.seekBar.setSaveEnabled(false);
            binding.seekBar.setOnSeekBarChangeListener(this);
            // pendingIndex is reread from the bar so the contrast comparison uses the bar's actual
            // start.
            pendingIndex = binding.seekBar.getProgress();
        }
    }

    public void initProcessor(){
        // Nothing is created without an attached activity.
        if(attachedActivity == null){
            return;
        }
        processor = new HalationTuneController(attachedActivity,glSurfaceView,upShowView);
        super.setGlController(processor);
    }

    public static GlEditFragment create(MTGLSurfaceView glSurfaceView){
        // The surface view is attached here because initProcessor passes it to the controller
        // later.
        GlEditFragment fragment = new VignetteFragment();
        fragment.setGlSurfaceView(glSurfaceView);
        return fragment;
    }

    @Override
    protected String getStackName() {
        return "Vignette";
    }

    @Override
    protected boolean isSeekbarValueSigned() {
        // Signed display for the base class's value formatting.
        return true;
    }

    private XSeekBar.OnProgressChangeListener seekBarListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onProgressChanged(int progress, float progressPosition, boolean fromUser) {
            if (fromUser) {
                // Custom progress is already signed, so 20 gives 0.2 to the controller.
                intensity = progress;
                processor.setHalation(progress / 100f);

                int currentIndex = progress;
                // Returning to the starting value hides the contrast button.
                if (currentIndex == pendingIndex) {
                    contrastButton.setVisibility(View.GONE);
                } else {
                    contrastButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(int progress, float progressPostion) {
            // 更新显示文字和position
            binding.contentLayout.setTranslationY(binding.xSeekBar.getTop() + XSeekBar.POPUP_OFFSET_Y);
            binding.contentLayout.setTranslationX(progressPostion - binding.contentLayout.getWidth() / 2.f);
            binding.valueText.setText(progress + "");

            binding.contentLayout.animate().cancel();
            binding.contentLayout.animate().setDuration(200).alpha(1.f).setStartDelay(0).start();
            binding.contentLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(int progress, float progressPostion, boolean fromUser) {
            // 更新隐藏文字和position
            binding.contentLayout.setAlpha(1.f);
            binding.contentLayout.animate().cancel();
            // The popup lingers for 300 ms, then fades out over 200 ms.
            binding.contentLayout.animate().setDuration(200).alpha(0.f).setStartDelay(300).start();
            binding.contentLayout.setTranslationX(progressPostion - binding.contentLayout.getWidth() / 2.f);
        }

        @Override
        public void onPositionChanged(int progress, float progressPostion) {
            // 更新文字
            binding.contentLayout.setTranslationX(progressPostion - binding.contentLayout.getWidth() / 2.f);
            binding.valueText.setText(progress + "");
        }
    };
}
