/*
 * Shows an AR guide dialog that starts with a frame animation in guideImage and can switch to a
 * video through playVideo. The title comes from the "title" argument and the description from the
 * "button" argument. setReadyCallback lets a caller learn from onViewCreated that the views exist,
 * so playVideo can be called. onPause and onResume share resumeOnResume to pause and restart a
 * playing video.
 */
package com.elrovio.widget.dialog.common;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.BaseBindingDialog;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.DialogArGuideBinding;
import com.elrovio.widget.MTVideoView;

public class ArGuideDialog extends BaseBindingDialog<DialogArGuideBinding> {

    @Override
    protected void initViews() {
        binding.setGuideVisible(true);
        // The background must be an AnimationDrawable, because this start and the stop in
        // playVideo both cast it to one.
        binding.guideImage.setBackgroundResource(R.drawable.anim_progress);
        ((AnimationDrawable)binding.guideImage.getBackground()).start();
        // Expects arguments that carry the "title" and "button" strings.
        Bundle bundle = getArguments();
        binding.setTitle(bundle.getString("title"));
        binding.setDescription(bundle.getString("button"));
        // The listener fields are read at click time, so they may be set before or after the views
        // are built; with none set the tap does nothing.
        binding.titleLabel.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick(v);
            }
        });
        binding.actionText.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick(v);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ar_guide;
    }

    @Override
    protected Integer getAnimationStyle() {
        return R.style.common_a_b_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Changes the dim amount of the host activity's window, and only when an activity and its
        // window exist.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setDimAmount(0f);
        }
    }

    /**
     * Runs from onViewCreated only if it was set before that point.
     */
    private Runnable readyCallback;

    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    /**
     * True only between an onPause that paused a playing video and the next onResume, which clears
     * it before restarting so a later resume does not start playback again.
     */
    private boolean resumeOnResume;

    @Override
    public void onPause() {
        super.onPause();
        // pause a running video and remember to continue it in onResume
        if (binding.videoView.getmCurrentState() == MTVideoView.STATE_PLAYING) {
            resumeOnResume = true;
            binding.videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && resumeOnResume) {
            resumeOnResume = false;
            binding.videoView.start();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup, so the callback can already use binding, for example to
        // call playVideo.
        if (readyCallback != null) {
            readyCallback.run();
        }
    }

    public void setReadyCallback(Runnable readyCallback) {
        this.readyCallback = readyCallback;
    }

    /**
     * Needs the views and the guide animation from initViews, since it uses binding and casts
     * guideImage's background.
     */
    public void playVideo(String path) {
        binding.setGuideVisible(false);
        ((AnimationDrawable)binding.guideImage.getBackground()).stop();
        binding.videoView.setOnPlayStateChangeListener(new MTVideoView.OnPlayStateChangeListener() {
            @Override
            public void onPlayStateChanged(int state) {
                // Playback starts only when the view reports STATE_PREPARED; other states and play
                // events are ignored.
                if (state == MTVideoView.STATE_PREPARED) {
                    binding.videoView.start();
                }
            }

            @Override
            public void onPlayEvent(int what, int extra) {

            }
        });
        binding.videoView.play(path, true);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setRightClickListener(View.OnClickListener listener) {
        this.rightClickListener = listener;
    }
}
