/*
 * Shows a non-cancellable dialog with a done-out-of-max label and a bar whose width animates
 * toward progress/max of the track width. The binding is null until onCreate, so earlier
 * setProgress calls are dropped; onCreate then draws the stored value.
 */
package com.elrovio.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ProgressBarBindingBase;

public class PhotoProgressDialog extends Dialog {

    private int progress;
    private int max;

    private boolean animating;
    private ProgressBarBindingBase binding;

    public PhotoProgressDialog(@NonNull Context context, int max) {
        super(context, R.style.updateDialog);
        this.max = max;
    }


    /**
     * Posts the update to the content view's queue rather than running it at once. Calls made
     * before onCreate are ignored.
     */
    public void setProgress(int p) {
        if (null != binding) {
            binding.progressContent.post(() -> updateProgress(p));
        }
    }

    /**
     * Runs only one width animation at a time. A value that arrives mid-animation updates only the
     * stored progress and the label; the end action then re-runs with the latest value if it
     * differs from the animated one. With max 0 nothing is drawn. Example: track 300 px, max 10,
     * progress 4 gives a width of 300*4/10 = 120.
     */
    public void updateProgress(int progress) {
        if (null == binding) return;
        if (max == 0) return;

        // A progress of 0 leaves the bar width as it is and only updates the label.
        if (0 != progress) {
            int barWidth = binding.progressTrack.getWidth();
            int contentWidth = barWidth * progress / max;
            if (!animating) {
                animating = true;
                ViewSizeAnimator.ofWidth(binding.progressContent, contentWidth)
                        .setEndAction(() -> {
                            animating = false;
                            if (progress != this.progress) {
                                updateProgress(this.progress);
                            }
                        })
                        .setDuration2(100)
                        .start();
            }
        }

        this.progress = progress;
        binding.progressText.setText(progress + " / " + max);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_photo_progress, null, false);
        setContentView(binding.getRoot());
        updateProgress(progress);
    }
}
