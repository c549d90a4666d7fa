/*
 * Remembers an AR material that has a hashtag and, after a photo or video is saved, asks the user
 * whether to share the file with that hashtag. attach must supply the Application first, because
 * isMaterialValid reads ArMaterialCache with it. A successful check stores the material that
 * shareWithSaveResult prompts for, and outcomes reach the caller only through
 * SaveListener.Callback.
 */
package com.elrovio.camera.beauty;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.template.cache.ArMaterialCache;

import com.elrovio.beautyplus.R;
import com.elrovio.util.common.AppInstallChecker;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.template.bean.ArMaterial;

import java.io.File;

/**
 * 保存带 AR 素材的照片/视频后，提示用户带上素材话题（hashtag）分享。
 * isMaterialValid 查到带话题的素材时记住它，shareWithSaveResult 为它弹出提示。
 */
public class ArHelper {

    private Application application;
    private ArMaterial material;

    public void attach(Application application) {
        this.application = application;
    }

    /**
     * 素材存在且带话题时为 true（同步查库）。
     */
    public boolean isMaterialValid(int materialId) {
        // A non-positive id or a missing attach gives false and leaves any remembered material
        // unchanged.
        if (materialId <= 0 || application == null) {
            return false;
        }
        ArMaterial found = ArMaterialCache.getInstance(application).getArMaterial(materialId);
        if (found == null || TextUtils.isEmpty(found.getHashTag())) {
            return false;
        }
        // The material is stored only on success, so it stays remembered until a later successful
        // check replaces it.
        material = found;
        return true;
    }

    /**
     * 询问是否带话题分享刚保存的文件。分享时先 onLeave 再 onComplete；取消为 onCancel；
     * 没有可提示的素材或文件不存在时为 onFailed。
     */
    public void shareWithSaveResult(Activity activity, String savePath, boolean isImage, SaveListener.Callback callback) {
        // The callback is used without a null check. A finishing activity, an empty path or a
        // missing file gives onFailed and no dialog.
        if (material == null || activity == null || activity.isFinishing()
                || TextUtils.isEmpty(savePath) || !new File(savePath).exists()) {
            callback.onFailed();
            return;
        }
        String hashTag = material.getHashTag();
        CommonDialog.showDialog(activity.getString(R.string.ar_share_prompt, hashTag),
                activity.getString(R.string.ar_share_prompt_share),
                dialog -> {
                    // The file goes out as a content Uri, and the read-permission flag lets the
                    // receiving app open it.
                    Uri uri = AppInstallChecker.getFileUri(activity, savePath);
                    Intent intent = new Intent(Intent.ACTION_SEND)
                            .setType(isImage ? "image/*" : "video/*")
                            .putExtra(Intent.EXTRA_STREAM, uri)
                            .putExtra(Intent.EXTRA_TEXT, hashTag)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // onLeave fires before the chooser opens, and onComplete fires once
                    // startActivity returns.
                    callback.onLeave();
                    activity.startActivity(Intent.createChooser(intent, hashTag));
                    callback.onComplete();
                },
                activity.getString(R.string.cancel),
                dialog -> callback.onCancel(),
                dialog -> callback.onDismissed());
    }
}
