/*
 * Background task that turns the part of the activity's video between startTime and endTime into a
 * GIF. On success it refreshes the reward managers and resets two other managers. The result then
 * goes back to the activity's main handler, which updates the GIF button, the progress indicator
 * and the tip. The activity's isBusy flag marks the conversion as running.
 */
package com.elrovio.camera;

import android.view.View;

import app.context.AppContextHolder;

import com.elrovio.beautymain.utils.BeautyUtil;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.beauty.BlurRewardedVideoManager;
import com.elrovio.materialmanager.ArRewardManager;
import com.elrovio.materialmanager.RewardManager;
import com.elrovio.statistics.AnalyticsAgent;
import com.renvozo.library.util.io.MediaScanner;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.mtgif.MTGif;
import com.renvozo.effects.R;

class GifConvertTask extends NamedTask {

    final int startTime;
    final int endTime;
    final ArVideoConfirmActivity activity;

    GifConvertTask(final ArVideoConfirmActivity activity, String name, int startTime, int endTime) {
        super(name);
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void execute() {
        // Set on the worker thread. It is cleared only at the end of the posted UI runnable.
        this.activity.isBusy = true;
        final String output = PathUtil.getOrgGifPath(AppContextHolder.getContext());
        // Uses normal GIF speed and the fixed 0.35 argument, writing to the path PathUtil gives
        // for the app context.
        final boolean result = MTGif.convertVideo2Gif(activity.videoPath, output, startTime, endTime, MTGif.GIFSpeed.Speed_Normal, 0.35F);
        if (result) {
            // Scans the new file so the media store lists it.
            MediaScanner.scanFile(output);
            RewardManager.getDefault().refresh(activity.getApplication());
            ArRewardManager.getDefault().refresh(activity.getApplication());
            BlurRewardedVideoManager.getInstance().reset();
            BeautyUtil.getInstance().reset();
        }
        // Views may only be touched on the main thread, so the outcome is posted there.
        activity.mainHandler.post(() -> {
            // A finishing activity gets no view updates.
            if (activity.isFinishing()) {
                return;
            }
            activity.loadingProgress.setVisibility(View.GONE);
            activity.gifButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (result) {
                // Success shows the GIF-ok state with the pink color. The other color is white on
                // wide screens and black otherwise.
                activity.gifButton.updateState(com.elrovio.beautyplus.R.string.if_selfie_confirm_gif_ok, com.elrovio.beautyplus.R.string.gif_success,
                        com.elrovio.beautyplus.R.color.color_FB5986, activity.isWideScreen ? R.color.white : com.elrovio.beautyplus.R.color.black);
                activity.isProcessing = true;

                activity.showTip(com.elrovio.beautyplus.R.string.gif_save_success);

                AnalyticsAgent.trackEvent("video_savepage_gifsave");

                // Special materials also send an event keyed by the material id.
                if (activity.arVideoInfo != null && ArMaterialHelper.isSpecialMaterialById(activity.arVideoInfo.getArMaterialId())) {
                    AnalyticsAgent.trackEventKeyValue("IPS_GIF_save", "素材ID", String.valueOf(activity.arVideoInfo.getArMaterialId()));
                }
            } else {
                activity.gifButton.updateState(com.elrovio.beautyplus.R.string.if_selfie_confirm_gif, com.elrovio.beautyplus.R.string.gif,
                        activity.isWideScreen ? R.color.white : com.elrovio.beautyplus.R.color.black, activity.isWideScreen ? R.color.white : com.elrovio.beautyplus.R.color.black);
            }
            activity.isBusy = false;
        });
    }
}
