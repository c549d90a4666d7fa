/*
 * Provides the clarity adjustment screen on top of the shared GL edit fragment. When the menu
 * hides, initRenderer builds a ClarityController behind a progress dialog and registers it as the
 * fragment's GL controller. Until then, slider moves only update the inherited intensity.
 * onViewCreated wires either a standard SeekBar or an XSeekBar, depending on useXSeekBar. Both
 * paths write intensity, push intensity/100 to the controller and toggle the contrast button
 * against the starting progress held in pendingIndex. getStackParameters and trackApplyEvent read
 * that same state when the edit is applied.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.beauty.tune.ClarityController;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyGlSingleSeekbarNewFragmentBinding;
import com.elrovio.statistics.StatisticsAgent;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.dialog.common.ProgressDialog;

import java.util.ArrayList;

/**
 * 清晰度
 */

public class ClarityFragment extends GlEditFragment implements SeekBar.OnSeekBarChangeListener {
    private BeautyGlSingleSeekbarNewFragmentBinding binding;

    /**
     * Fixed to true here, so onViewCreated takes the XSeekBar branch and the standard SeekBar
     * callbacks in this class are never attached.
     */
    private boolean useXSeekBar = true;
    /**
     * Null until the dialog's background work assigns it; every slider handler checks for null
     * before calling it.
     */
    private ClarityController renderer;


    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // Controller setup is deferred to this point, and each call starts a new ClarityController
        // build through a new dialog.
        initRenderer();
    }

    @Override
    protected String getStackName() {
        return "Clarity";
    }

    @Override
    protected void trackApplyEvent() {
        super.trackApplyEvent();
        // The event is sent only when a controller exists and reports a change, so applying before
        // initialization or with untouched settings records nothing extra.
        if (glController != null && glController.isChanged()) {
            StatisticsAgent.trackEvent("beausharpenyes");
        }
    }

    /**
     * 当前的渲染参数，用于上报
     */
    @Override
    protected ArrayList<Float> getStackParameters() {
        // A single-element list holding the current intensity, for example [35.0] after the slider
        // is dragged to 35.
        ArrayList<Float> data = new ArrayList<>();
        data.add(intensity);
        return data;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_gl_single_seekbar_new_fragment, container, false);
        BeautyViewUtils.fitBottomBar(attachedActivity, binding.seekBarContainer);
        return binding.getRoot();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            intensity = progress;
            if (renderer != null) {
                // The slider value is scaled to a fraction, e.g. progress 35 becomes 0.35.
                renderer.setDefinition(intensity / 100F);
            }
            showSeekbarTip(getString(R.string.beauty_main_definition), String.valueOf(progress));
            // pendingIndex is the progress captured when the view was created, so returning the
            // slider to that starting value hides the contrast button again; e.g. start 0, drag to
            // 20 shows it, drag back to 0 hides it.
            if (progress == pendingIndex){
                contrastButton.setVisibility(View.GONE);
            }else {
                contrastButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        showSeekbarTip(getString(R.string.beauty_main_definition), String.valueOf(progress));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
    }

    /**************************  XSeekBar  **************************/
    private XSeekBar.OnProgressChangeListener xSeekBarListener = new XSeekBar.OnProgressChangeListener() {

        @Override
        public void onStartTracking(int progress, float stickerCenterX) {
            // 设置悬浮框位置
            binding.contentLayout.setTranslationY(binding.xSeekBar.getTop() + XSeekBar.TRACK_OFFSET);
            // Centers the floating value box over the thumb: with stickerCenterX 300 and a box
            // width of 80, translationX becomes 260.
            binding.contentLayout.setTranslationX(stickerCenterX - binding.contentLayout.getWidth() / 2.0f);
            binding.valueText.setText("" + progress);
            // 展示悬浮框
            binding.contentLayout.animate().cancel();//!! 避免上次动画继续播放
            // Fades the box in over 200 ms with no delay; the cancel above keeps a pending delayed
            // fade-out from an earlier release from hiding the box during this drag.
            binding.contentLayout.animate()
                    .setDuration(200)
                    .alpha(1)
                    .setStartDelay(0)
                    .start();
            binding.contentLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(int progress, float stickerCenterX, boolean fromUser) {
            // Unlike the standard SeekBar path, there is no showSeekbarTip call here; the floating
            // box driven by the tracking callbacks shows the value instead.
            if (fromUser) {
                intensity = progress;
                if (renderer != null){
                    renderer.setDefinition(intensity / 100F);
                }
                if (progress == pendingIndex){
                    contrastButton.setVisibility(View.GONE);
                }else {
                    contrastButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPositionChanged(int progress, float stickerCenterX) {
            // 调整悬浮框位置
            binding.contentLayout.setTranslationX(stickerCenterX - binding.contentLayout.getWidth() / 2.0f);
            // 更新progress值
            binding.valueText.setText("" + progress);
        }

        @Override
        public void onStopTracking(int progress, float stickerCenterX, boolean hideNow) {
            // Alpha is reset to fully visible so the fade always starts from a shown box; it then
            // fades out over 200 ms after a 300 ms delay.
            binding.contentLayout.setAlpha(1f);
            binding.contentLayout.animate().cancel();//!! 避免上次动画继续播放
            binding.contentLayout.animate()
                    .setDuration(200)
                    .alpha(0f)
                    .setStartDelay(300)
                    .start();
            binding.contentLayout.setTranslationX(stickerCenterX - binding.contentLayout.getWidth() / 2.0f);
        }
    };


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText.setText(R.string.beauty_main_definition);
        setHelpVisible(false);
        if (useXSeekBar) {
            // 隐藏普通 SeekBar
            binding.seekBar.setVisibility(View.GONE);
            // 加载 XSeekBar
            binding.xSeekBar.setVisibility(View.VISIBLE);
            // Save is disabled so the framework does not restore an old progress, which keeps the
            // pendingIndex read below equal to the layout's initial progress.
            binding.xSeekBar.setSaveEnabled(false);
            binding.xSeekBar.setOnProgressChangeListener(xSeekBarListener);

            pendingIndex = binding.xSeekBar.getProgress();
        } else {
            // 隐藏XSeekBar
            binding.xSeekBar.setVisibility(View.GONE);
            // 加载普通 SeekBar
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setSaveEnabled(false);
            binding.seekBar.setOnSeekBarChangeListener(this);

            pendingIndex = binding.seekBar.getProgress();
        }
    }

    /**
     * The controller is created and assigned inside the dialog's runInBackground(). Until then the slider
     * handlers only store intensity.
     */
    public void initRenderer() {
        if (attachedActivity == null) {
            return;
        }

        // The controller is created, registered with setGlController and only then asked to
        // refresh the preview, so the base fragment holds it before refreshPreview runs.
        ProgressDialog progressDialog = new ProgressDialog(attachedActivity, false) {
            @Override
            public void runInBackground() {
                renderer = new ClarityController(attachedActivity, glSurfaceView, upShowView);
                setGlController(renderer);
                renderer.refreshPreview();
            }
        };
        progressDialog.show();
    }

    public static GlEditFragment newInstance(MTGLSurfaceView glSurfaceView) {
        // The surface view is passed through a setter rather than fragment arguments, so it is set
        // only on instances built by this factory.
        ClarityFragment clarityFragment = new ClarityFragment();
        clarityFragment.setGlSurfaceView(glSurfaceView);
        return clarityFragment;
    }
}
