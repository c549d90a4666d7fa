/*
 * Holds an AI image-editing screen's state as LiveData for a UI to observe, and runs decoding and
 * pre-checks on a background task. decodeImage loads the input bitmap and publishes it. It then
 * stops on a failed check for modes other than 6, or a failed face check for mode 3. Otherwise it
 * logs an analytics event and calls loadResult, which hands status and resultImage to
 * AiEditorHelper. The image field and faceChecked are shared between that task and hasFace.
 */
package com.elrovio.aieditor;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.score.ScoreDialogManager;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.materialmanager.ImageSegmentUtil;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.task.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.renvozo.core.imageloader.MteImageLoader;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.application.BaseApplication;

import java.util.HashMap;

public class AiEditorViewModel extends ViewModel {
    /**
     * Filled by AiEditorHelper.processImage through loadResult, not by this class directly.
     */
    private MutableLiveData<Integer> status = new MutableLiveData<>();
    // 输入图
    private Bitmap image;
    // 结果图
    private MutableLiveData<Bitmap> resultImage = new MutableLiveData<>();
    // 解码图
    private MutableLiveData<Bitmap> decodedImage = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    // 无脸
    private MutableLiveData<Boolean> faceMissing = new MutableLiveData<>();
    // 网络错误
    private MutableLiveData<Boolean> networkError = new MutableLiveData<>();
    private MutableLiveData<Boolean> processDone = new MutableLiveData<>();
    private MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    private MutableLiveData<Boolean> colorPlusPrompt = new MutableLiveData<>();


    /**
     * Set to true after the first hasFace call whatever its result, and never reset, so later
     * mode-3 runs in this ViewModel skip face detection.
     */
    private boolean faceChecked;


    public MutableLiveData<Boolean> getNetworkError() {
        return networkError;
    }

    public MutableLiveData<Bitmap> getDecodedImage() {
        return decodedImage;
    }

    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    public MutableLiveData<Bitmap> getResultImage() {
        return resultImage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getProcessDone() {
        return processDone;
    }

    public MutableLiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public Bitmap getImage() {
        return image;
    }

    public boolean isAvailable() {
        return AiEditorHelper.isProcessing();
    }

    public void loadResult(int mode, String image) {
        AiEditorHelper.processImage(mode, image, status, resultImage);
    }

    public void resetProcess() {
        AiEditorHelper.saveResultToAlbum(processDone);
    }

    public MutableLiveData<Boolean> getFaceMissing() {
        return faceMissing;
    }

    public MutableLiveData<Boolean> getColorPlusPrompt() {
        return colorPlusPrompt;
    }

    /**
     * For mode 6 the ScoreDialogManager result decides: a nonzero code goes to errorCode and no
     * prompt is posted; zero, or any other mode, posts true to colorPlusPrompt.
     */
    public void checkColorPlus(int mode) {
        if (mode == 6) {
            int decode = ScoreDialogManager.getInstance().showDialogByCode(AppContextHolder.getContext(), ABTestDataEnum.COLOR_PLUS_2_TEST.getCode());
            if (decode != 0) {
                errorCode.postValue(decode);
            } else {
                colorPlusPrompt.postValue(true);
            }
        } else {
            colorPlusPrompt.postValue(true);
        }
    }

    /**
     * Runs on TaskExecutor off the main thread, so every LiveData update here uses postValue.
     */
    public void decodeImage(final String path, final int mode) {
        TaskExecutor.execute(new NamedTask("AI-EDITOR-DECODE") {
            @Override
            public void runTask() {
                // The cached bitmap is loaded into the shared image field only when this check
                // fails; otherwise the earlier bitmap is reused.
                if (!com.renvozo.library.k.e.a_2.f(image)) {
                    image = AiEditorHelper.loadCachedBitmap(path, mode);
                }
                // Published before the checks below, so observers get the decoded bitmap even when
                // processing then stops.
                decodedImage.postValue(image);

                // A false result here stops the task before analytics and loadResult.
                if (mode != 6 && !com.renvozo.library.k.h.a_2.a(BaseApplication.getApplication())) {
                    // 网络错误
                    networkError.postValue(true);
                    return;
                }

                if (mode == 3) {
                    if (!faceChecked && !hasFace(path)) {
                        faceMissing.postValue(true);
                        return;
                    }
                }
                MtAnalyticsAgent.logEvent("ai_editor_process", "miniapp_feature",
                        AiEditorModeInfo.getFeatureName(mode));
                loadResult(mode, path);
            }
        });
    }


    // 判断是否可以继续线上处理
    private boolean hasFace(String image) {
        // Detection uses the decoded field bitmap, while the fallback below reads the file at the
        // path again.
        FaceData faces = FaceDetector.getInstance().detectFace(this.image);
        if (faces != null && faces.getFaceCount() > 0) {
            faceChecked = true;
            return true;
        }
        boolean result = false;
        try {
            Bitmap bitmap = MteImageLoader.loadImageFromFileToBitmap(image, 200, true, false);
            Bitmap edge = ImageSegmentUtil.segmentBitmap(bitmap);
            int splash = edge.getWidth() * edge.getHeight();
            boolean found = false;
            int hit = 0;
            // 统计低 8 位（蓝色通道）≥200 的像素，占比达到 5% 即通过
            for (int x = 0; x < edge.getWidth(); x++) {
                for (int y = 0; y < edge.getHeight(); y++) {
                    if ((edge.getPixel(x, y) & 0xFF) >= 200) {
                        hit++;
                        // For a 100 by 100 edge bitmap splash is 10000, so the 500th hit gives
                        // 0.05 and passes.
                        if (hit * 1.0f / splash >= 0.05f) {
                            found = true;
                            break;
                        }
                    }
                }
            }
            result = found;
        } catch (Exception e) {
        }
        // Also reached after an exception, which leaves result false, so a failed fallback still
        // counts as checked.
        faceChecked = true;
        return result;
    }

    public void reportPopupClick(String type, boolean clicked) {
        // Sized for the two entries below.
        HashMap<String, String> params = new HashMap<>(4);
        params.put("type", type);
        // Logged as "yes" when clicked, otherwise "no".
        params.put("clk", clicked ? "yes" : "no");
        MtAnalyticsAgent.logEventWithParams("ai_editor_popup_clk", params);
    }
}
