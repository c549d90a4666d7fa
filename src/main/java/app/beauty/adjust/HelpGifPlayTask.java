/*
 * Plays a help video inside RemoveWrinkleFragment's purchase dialog, then hides the dialog's start
 * picture 800 ms after playFromFile's callback runs.
 */
package app.beauty.adjust;

import android.view.View;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.VideoPlayView;

class HelpGifPlayTask implements Runnable {
    final VideoPlayView videoView;
    final String videoPath;
    final RemoveWrinkleFragment owner;

    HelpGifPlayTask(RemoveWrinkleFragment owner, VideoPlayView video, String url) {
        this.owner = owner;
        this.videoView = video;
        this.videoPath = url;
    }

    @Override
    public void run() {
        // Nothing plays unless the purchase dialog exists and is still showing.
        if (null == owner.purchaseDialog || !owner.purchaseDialog.isShowing()) {
            return;
        }

        videoView.setVisibility(View.VISIBLE);
        videoView.playFromFile(videoPath, () -> {
            videoView.postDelayed(() ->
                    owner.purchaseDialogView.findViewById(R.id.iv_help_gif_start_pic).setVisibility(View.INVISIBLE), 800);
        });
    }
}
