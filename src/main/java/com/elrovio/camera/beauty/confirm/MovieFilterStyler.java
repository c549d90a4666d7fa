/*
 * Styles the movie confirm screen's controls according to whether the capture counts as
 * full-screen at the current device rotation. It builds on layout and icon helpers inherited from
 * ShareLauncher. isFullScreenOrientation combines the photo's full-screen flag, its screen
 * orientation and the rotation angle. applyLayoutStyles passes that result both to the inherited
 * icon styling and to the local white-or-black colouring. The SelfiePhotoData given at
 * construction is read on every call without a null check.
 */
package com.elrovio.camera.beauty.confirm;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.ShareLauncher;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.widget.IconFrontLayout;
import com.elrovio.widget.PressStrokeTextView;

public class MovieFilterStyler extends ShareLauncher {
    /**
     * Inside applyLayoutStyles a parameter also named filter shadows this field, so filter there
     * means the IconFrontLayout and not this photo data.
     */
    private SelfiePhotoData filter;

    public MovieFilterStyler(Activity activity, SelfiePhotoData filter) {
        super(activity);
        this.filter = filter;
    }

    /**
     * The layout follows only the photo's full-screen flag, whereas applyLayoutStyles also weighs
     * the rotation.
     */
    public void applyFullScreenStyle(View v2, View v3, View v4, float angle) {
        super.adjustLayout(filter.ismIsFullScreen(), v2, v3, v4, false);
    }

    public void applyLayoutStyles(IconFrontLayout shot, IconFrontLayout cancel, ImageView logo,IconFrontLayout music,IconFrontLayout filter, float angle) {
        // The inherited icon styling gets null for its last icon slot; the music and filter
        // controls are coloured separately on the next line.
        super.applyIconStyle(isFullScreenOrientation(angle), shot,cancel,logo, null);
        applyIconColors(isFullScreenOrientation(angle), music,filter);
    }

    /**
     * Gives each button its full-screen or normal selector drawable and turns its text stroke off.
     * setBounds to the drawable's minimum size is needed because setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant, draws nothing when the bounds are empty.
     */
    private void applyFilterButtonStyle(boolean isFullScreenOrientation, PressStrokeTextView video, PressStrokeTextView tryId) {
        if (isFullScreenOrientation) {
            Drawable videoDrawable = video.getResources().getDrawable(R.drawable.movie_filter_full_sel);
            videoDrawable.setBounds(0, 0, videoDrawable.getMinimumWidth(), videoDrawable.getMinimumHeight());
            video.setCompoundDrawables(null,videoDrawable,null,null);
            video.setStroke(false);
            Drawable tryDrawable = video.getResources().getDrawable(R.drawable.camera_blur_btn_full_ic_sel);
            tryDrawable.setBounds(0, 0, tryDrawable.getMinimumWidth(), tryDrawable.getMinimumHeight());
            tryId.setCompoundDrawables(null,tryDrawable,null,null);
            tryId.setStroke(false);
        } else {
            Drawable videoDrawable = video.getResources().getDrawable(R.drawable.movie_filter_sel);
            videoDrawable.setBounds(0, 0, videoDrawable.getMinimumWidth(), videoDrawable.getMinimumHeight());
            video.setCompoundDrawables(null,videoDrawable,null,null);
            video.setStroke(false);
            Drawable tryDrawable = video.getResources().getDrawable(R.drawable.camera_blur_btn_ic_sel);
            tryDrawable.setBounds(0, 0, tryDrawable.getMinimumWidth(), tryDrawable.getMinimumHeight());
            tryId.setCompoundDrawables(null,tryDrawable,null,null);
            tryId.setStroke(false);
        }
    }

    /**
     * White for full-screen orientation, black otherwise.
     */
    private void applyIconColors(boolean isFullScreenOrientation, IconFrontLayout music,IconFrontLayout filter) {
        if (isFullScreenOrientation) {
            music.setIconColor(Color.WHITE);
            music.setTextColor(Color.WHITE);
            filter.setTextColor(Color.WHITE);
            filter.setIconColor(Color.WHITE);
        } else {
            music.getResources().getDrawable(R.drawable.camera_movie_ic_normal).getMinimumWidth();
            music.setIconColor(Color.BLACK);
            music.setTextColor(Color.BLACK);
            filter.setIconColor(Color.BLACK);
            filter.setTextColor(Color.BLACK);
        }
    }

    /**
     * Example: with orientation 90 and the full-screen flag set, rotation 100 gives true and
     * rotation 180 gives false. With orientation 0 or 180 the rotation is ignored and the flag
     * alone decides. The ranges are inclusive, so 45 and 315 both count.
     */
    public boolean isFullScreenOrientation(float rotation) {
        boolean isFullScreenOrientation = false;
        if (filter.getScreenOrientation() == 90 || filter.getScreenOrientation() == 270) {
            isFullScreenOrientation = this.filter.ismIsFullScreen() && ((rotation >= 45.0f && rotation <= 135.0f) || (rotation >= 225.0f && rotation <= 315.0f));
        } else {
            isFullScreenOrientation = this.filter.ismIsFullScreen();
        }
        return isFullScreenOrientation;
    }
}
