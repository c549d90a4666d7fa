/*
 * Builds the intents that open BeautyMainActivity for an image picked from the album, and runs a
 * development batch that applies the current camera effect to a folder of images. setModels stores
 * the camera and filter models and marks the controller as coming from capture. That flag feeds
 * both the source map and the IS_FROM_CAPTURE extra on each jump. jumpToBeautyMain forwards
 * one-shot flags from the calling activity's intent and clears them there, while jumpToGaldaRix
 * always attaches a freshly built web entity. runBatchEffect only proceeds after setModels has
 * supplied a camera model in mode 4.
 */
package com.elrovio.mypage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.beautyplus.web.WebEntityRegistry;
import com.elrovio.camera.detection.EffectRenderer;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.BitmapFileSaver;
import com.elrovio.util.common.AppInstallChecker;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 相册跳转逻辑抽离
 */

public class AlbumJumpController {
    public static final String TAG = "AlbumJumpController";

    public static final String FROM_EXTRA = "extra_from";
    public static final String IS_FROM_ALBUM_SELECT = "EXTRA_IS_FROM_ALBUM_SELECT";//相册选图
    /**
     * Defaults to false; setModels turns it on and setFromCapture can set it either way.
     */
    private boolean fromCapture = false;//相机模块
    private CameraParamsModel cameraParams;
    private FilterParamsModel filterParams;
    private SelfiePhotoData selfieData;

    /**
     * Returns a new map with a single entry under the key 来源: 自拍 when fromCapture is true,
     * otherwise 相册. With capacity 4 the HashMap holds up to 3 entries before it resizes.
     */
    public static Map<String, String> buildSourceMap(boolean fromCapture) {
        Map<String, String> map = new HashMap<>(4);
        map.put("来源", fromCapture ? "自拍" : "相册");
        return map;
    }

    public void setModels(CameraParamsModel cameraParams, FilterParamsModel filterParams) {
        this.cameraParams = cameraParams;
        this.filterParams = filterParams;
        fromCapture = true;
    }

    public boolean isFromCapture() {
        return fromCapture;
    }

    /**
     * Builds a fresh map on every call, so a later change to fromCapture is not reflected in a map
     * already returned.
     */
    public Map<String, String> getSourceMap() {
        return buildSourceMap(fromCapture);
    }

    public void setFromCapture(boolean fromCapture) {
        this.fromCapture = fromCapture;
    }

    /**
     * Each EXTRA_TO_* flag (scrawl, edit, filter, relight, enhance) is copied from the calling
     * activity's intent and then reset to false there. This stops a later jump from the same
     * activity from reopening that tool. The home and share flags are copied but left in place.
     */
    public void jumpToBeautyMain(Activity activity, CAImageInfo imageInfo, int from) {
        Intent intent = new Intent(activity, BeautyMainActivity.class);
        intent.putExtra(IS_FROM_ALBUM_SELECT, true);
        intent.putExtra("EXTRA_IMAGE_PATH", imageInfo.getImagePath());
        intent.putExtra("EXTRA_TO_SCRAWL", activity.getIntent().getBooleanExtra("EXTRA_TO_SCRAWL", false));
        activity.getIntent().putExtra("EXTRA_TO_SCRAWL", false);
        intent.putExtra("EXTRA_TO_EDIT", activity.getIntent().getBooleanExtra("EXTRA_TO_EDIT", false));
        activity.getIntent().putExtra("EXTRA_TO_EDIT", false);
        intent.putExtra("EXTRA_TO_FILTER", activity.getIntent().getBooleanExtra("EXTRA_TO_FILTER", false));
        activity.getIntent().putExtra("EXTRA_TO_FILTER", false);
        intent.putExtra("EXTRA_TO_RELIGHT", activity.getIntent().getBooleanExtra("EXTRA_TO_RELIGHT", false));
        activity.getIntent().putExtra("EXTRA_TO_RELIGHT", false);
        intent.putExtra("EXTRA_TO_ENHANCE", activity.getIntent().getBooleanExtra("EXTRA_TO_ENHANCE", false));
        activity.getIntent().putExtra("EXTRA_TO_ENHANCE", false);
        // The save URI is attached only when AppInstallChecker resolves one for the path;
        // otherwise the extra is absent rather than null.
        Uri uri = AppInstallChecker.getImageUri(activity, imageInfo.getImagePath());
        if (uri != null) {
            intent.putExtra("EXTRA_SAVE_PIC_PATH_URI", uri);
        }
        intent.putExtra("EXTRA_FROM_HOME", activity.getIntent().getBooleanExtra("EXTRA_FROM_HOME", false));
        intent.putExtra("EXTRA_FROM_SHARE", activity.getIntent().getBooleanExtra("EXTRA_FROM_SHARE", false));
        // Reshape is always forced off here, whatever the caller's intent carries, and from is
        // passed through unchanged as EXTRA_FROM.
        intent.putExtra("EXTRA_TO_RESHAPE", false);
        intent.putExtra("IS_FROM_CAPTURE", fromCapture);
        intent.putExtra("EXTRA_FROM", from);
        Bundle bundle = new Bundle();
        // A web entity from the caller's intent is forwarded only if it is not yet flagged as
        // pushed. When forwarded, it is put in the bundle, registered with WebEntityRegistry and
        // flagged with setHasPush(true). When nothing is forwarded the bundle stays empty and
        // putExtras adds nothing.
        WebEntity entity = (WebEntity) activity.getIntent().getSerializableExtra("KEY_WEB_ENTITY");
        if (entity != null && !entity.isHasPush()) {
            bundle.putSerializable("KEY_WEB_ENTITY", entity);
            WebEntityRegistry.getInstance().addEntity(entity);
            entity.setHasPush(true);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens the same screen as jumpToBeautyMain but copies none of the EXTRA_TO_* flags and sets
     * no EXTRA_FROM. Instead it always builds a new web entity from a fixed meiyan URI with mode
     * ai_beauty and registers it, with no pushed check.
     */
    public void jumpToGaldaRix(Activity activity, CAImageInfo imageInfo) {
        Intent intent = new Intent(activity, BeautyMainActivity.class);
        intent.putExtra(IS_FROM_ALBUM_SELECT, true);
        intent.putExtra("EXTRA_IMAGE_PATH", imageInfo.getImagePath());
        Uri uri = AppInstallChecker.getImageUri(activity, imageInfo.getImagePath());
        if (uri != null) {
            intent.putExtra("EXTRA_SAVE_PIC_PATH_URI", uri);
        }
        intent.putExtra("EXTRA_FROM_HOME", activity.getIntent().getBooleanExtra("EXTRA_FROM_HOME", false));
        intent.putExtra("EXTRA_FROM_SHARE", activity.getIntent().getBooleanExtra("EXTRA_FROM_SHARE", false));
        intent.putExtra("EXTRA_TO_RESHAPE", false);
        intent.putExtra("IS_FROM_CAPTURE", fromCapture);
        Bundle bundle = new Bundle();
        WebEntity entity = WebEntity.generateWebEntity(Uri.parse("beautyplus://meiyan?mode=ai_beauty"));
        bundle.putSerializable("KEY_WEB_ENTITY", entity);
        WebEntityRegistry.getInstance().addEntity(entity);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 特效批测试代码
     */
    public boolean runBatchEffect() {
        // 4 为风格模式
        if (cameraParams == null || cameraParams.getCameraMode() != 4) {
            Debug.f(TAG, "dev 不是风格模式 暂不支持批处理");
            return false;
        }
        // Every entry in the input folder is decoded, run through face detection and
        // EffectRenderer with the stored models, and written to the output folder. Returns false
        // when the folder cannot be listed (listFiles gives null for a missing path or a
        // non-directory), or when any entry fails to decode or save.
        String inputPath = "sdcard/AutoEffectCheck";
        File file1 = new File(inputPath);
        File[] files = file1.listFiles();
        if (files == null) {
            return false;
        }
        Debug.f(TAG, "dev 开始读取批处理");

        File file2 = new File("/sdcard/AutoEffectCheckAfter");
        boolean res = true;
        if (!file2.exists()) {
            res = file2.mkdirs();
        }
        // A failed mkdirs is only logged; processing continues.
        if (!res) {
            Debug.d(TAG, "dev 创建文件夹失败,path=" + file2.getPath());
        }
       // One SelfiePhotoData is built from the stored models and shared by every image in the
       // batch. res is reset so the directory check above does not decide the return value.
       selfieData=SelfiePhotoData.createSelfieData(null,cameraParams,filterParams,true);
        res = true;
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            Debug.f(TAG, "dev doBatchEffect No." + i + ", start:" + file.getPath());
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap != null) {
                NativeBitmap nativeClone = NativeBitmap.createBitmap(bitmap);
                // Faces are detected on a native copy, which is recycled straight after. The face
                // data then goes to the renderer together with the original bitmap.
                MTFaceData mtFaceData = FaceDetector.getInstance().detectMTFaceData(nativeClone);
                nativeClone.recycle();
                Bitmap dstBitmap = EffectRenderer.create(bitmap, selfieData).setMtFaceData(mtFaceData).render(false, true);
                String fileName = file.getName();
                // Strips only the last extension: IMG_01.png gives IMG_01_After.jpg, and a name
                // with no dot, such as raw, gives raw_After.jpg.
                int dotIndex = fileName.lastIndexOf(".");
                String name = dotIndex < 0 ? fileName : fileName.substring(0, dotIndex);
                String filePath = "/sdcard/AutoEffectCheckAfter/" + name + "_After.jpg";
                file = new File(filePath);
                // An existing output with the same name is deleted before saving.
                if (file.exists()) {
                    file.delete();
                }
                nativeClone = NativeBitmap.createBitmap(dstBitmap);
                if (nativeClone != null) {
                    // Uses a non-short-circuit AND, so every save still runs and one failure keeps
                    // res false for the rest of the batch.
                    res = res & BitmapFileSaver.save(nativeClone, filePath);
                    nativeClone.recycle();
                }
                Debug.f(TAG, "dev doBatchEffect end, picture name:" + name + "_After.jpg");
                bitmap.recycle();
                dstBitmap.recycle();
            } else {
                Debug.d(TAG, "dev file can not load to bitmap");
                // An entry that BitmapFactory cannot decode, including a subfolder, makes the
                // whole batch report false but does not stop the loop.
                res = false;
            }
        }
        Debug.f(TAG, "dev 批处理结束");
        return res;
    }
}
