/*
 * Adjusts fill light on the OpenGL preview with one signed control spanning -100 to 100. It
 * creates its FillLightController when the menu is hidden and registers it with the base class.
 * Each user move stores the value in intensity and passes intensity/100 to the controller. It also
 * shows the contrast button only while the value differs from pendingIndex. getStackParameters
 * records intensity as the only stack parameter. The custom XSeekBar path uses the signed value
 * directly, while the platform SeekBar path runs from 0 to 200 and subtracts 100.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.beauty.tune.FillLightController;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyGlSingleSeekbarNewFragmentBinding;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.widget.XSeekBar;

import java.util.ArrayList;

public class FillLightFragment extends GlEditFragment implements SeekBar.OnSeekBarChangeListener {
    private FillLightController processor;
    private BeautyGlSingleSeekbarNewFragmentBinding binding;

    /**
     * Selects the XSeekBar path in onViewCreated; the platform SeekBar path is used only when this
     * is false.
     */
    private boolean useCustomSeekBar = true;
    
    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // The controller is built here, after the base hook, and the seek listeners call it
        // directly, so it has to exist before the user drags.
        initProcessor();
    }

    @Override
    protected void confirmApply() {
        super.confirmApply();
        // The event is sent only when a controller exists and reports a change.
        if(glController!=null && glController.isChanged()){
            MtAnalyticsAgent.trackEvent("beaufilllightyes");

        }
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        ArrayList<Float> list = new ArrayList<>();
        // One value, the signed intensity from -100 to 100, not the controller's -1 to 1.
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
            // Maps the platform range 0..200 onto -100..100: 130 gives +30, and 0.3 goes to the
            // controller.
            int p = -100 + progress;
            intensity = p;
            processor.setFillLight(intensity/100f);
            if (intensity > 0){
                showSeekbarTip(getString(R.string.beauty_main_fill_light),"+ " + p);
            } else if (intensity < 0){
                // Negative values are shown with a spaced minus, so -25 reads "- 25"; zero is
                // shown as 0.
                showSeekbarTip(getString(R.string.beauty_main_fill_light),"- " + -p);
            } else {
                showSeekbarTip(getString(R.string.beauty_main_fill_light),String.valueOf(p));
            }

            // Compares raw 0..200 progress with pendingIndex, which this path sets from the
            // seekbar's starting position of 100.
            if(progress == pendingIndex){
                contrastButton.setVisibility(View.GONE);
            }else{
                contrastButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Converts the platform progress to the signed value before formatting, using the same
        // rules as onProgressChanged.
        int progress = seekBar.getProgress()-100;
        if (progress > 0){
            showSeekbarTip(getString(R.string.beauty_main_fill_light),"+ " + progress);
        } else if (progress < 0){
            showSeekbarTip(getString(R.string.beauty_main_fill_light),"- " + -progress);
        } else {
            showSeekbarTip(getString(R.string.beauty_main_fill_light),String.valueOf(progress));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText.setText(R.string.beauty_main_fill_light);
        setHelpVisible(false);
        if (useCustomSeekBar) {
            // progress限定在[-100,100]范围内
            binding.seekBar.setVisibility(View.GONE);
            binding.xSeekBar.setVisibility(View.VISIBLE);
            binding.xSeekBar.setCenterPointPercent(0.5f);
            // The custom range is signed, with the centre point at half width marking 0.
            binding.xSeekBar.setMinProgress(-100);
            binding.xSeekBar.setMaxProgress(100);
            binding.xSeekBar.setEnableCenterPoint(true);
            // pendingIndex is the starting value and the reference that later hides the contrast
            // button.
            binding.xSeekBar.setProgress(pendingIndex);
            // View state saving is off, so a recreated view starts from pendingIndex and not from
            // a restored position.
            binding.xSeekBar.setSaveEnabled(false);
            binding.xSeekBar.setOnProgressChangeListener(seekBarListener);
        } else {
            // The platform path starts centred at 100, which maps to 0, and rereads pendingIndex
            // from the bar after it is set.
            pendingIndex = 100;
            binding.xSeekBar.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setMax(200);
            binding.seekBar.setProgress(pendingIndex);
            binding.seekBar.setSaveEnabled(false);
            binding.seekBar.setOnSeekBarChangeListener(this);
            pendingIndex = binding.seekBar.getProgress();
        }
    }

    public void initProcessor(){
        // Without an activity, no controller is created and the base class gets none.
        if(attachedActivity == null){
            return;
        }
        processor = new FillLightController(attachedActivity,glSurfaceView,upShowView);
        super.setGlController(processor);
    }

    public static GlEditFragment create(MTGLSurfaceView glSurfaceView){
        // The surface view is attached before any view exists, so initProcessor can pass it to the
        // controller.
        GlEditFragment fragment = new FillLightFragment();
        fragment.setGlSurfaceView(glSurfaceView);
        return fragment;
    }

    @Override
    protected String getStackName() {
        return "Fill Light";
    }

    @Override
    protected boolean isSeekbarValueSigned() {
        // Tells the base class the shown values carry a sign.
        return true;
    }

    private XSeekBar.OnProgressChangeListener seekBarListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onProgressChanged(int progress, float progressPosition, boolean fromUser) {
            if (fromUser) {
                // The custom bar already reports signed values, so no offset is needed: -40 gives
                // -0.4.
                intensity = progress;
                processor.setFillLight(progress / 100f);

                int currentIndex = progress;
                // The contrast button is hidden when the user returns to the starting value.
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
            // The popup fades out over 200 ms after a 300 ms delay.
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
