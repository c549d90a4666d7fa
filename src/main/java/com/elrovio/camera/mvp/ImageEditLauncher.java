package com.elrovio.camera.mvp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elrovio.beautymain.activity.BeautyMainActivity;

/**
 * Opens a picture in the photo editor.
 */
public final class ImageEditLauncher {

    private ImageEditLauncher() {
    }

    /**
     * @param uri    the picture
     * @param extras more extras for the editor, or null
     * @param path   the picture's file path, which the editor loads
     */
    public static void launch(Activity activity, Uri uri, Intent extras, String path) {
        Intent intent = new Intent(activity, BeautyMainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setData(uri);
        intent.putExtra(BeautyMainActivity.EXTRA_IMAGE_PATH, path);
        activity.startActivity(intent);
    }
}
