/*
 * Runs AI photo edits either on the device or through a remote service, and posts the resulting
 * bitmaps and status codes to LiveData. Mode six runs on the device: it builds body, face and hair
 * masks and renders them over the source through a GPU texture renderer. The other modes compress
 * the image, sign a request and post a JSON body to a URL chosen by mode. Static state is shared
 * across calls: resultBitmap keeps the last full-size result for saving, aiEditorResultJson is the
 * body sent when no image was compressed, and processing marks a running job. Mode four chains
 * into mode five by storing a two-image body and calling processImage again, and resetState
 * restores the defaults and recycles the bitmaps.
 */
package com.elrovio.aieditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautymain.utils.TextureUtils;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.materialmanager.ImageSegmentUtil;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.BitmapFileSaver;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.BitmapComposer;
import com.renvozo.core.MTRtEffectRender;
import com.renvozo.core.photosegment.MTPhotoSegment;
import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.core.processor.ImageSegment;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.bitmap.BitmapUtils;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.mtlab.hmacsha.NetTimeIntentService;
import com.renvozo.mtlab.mtaibeautysdk.cache.AuthorizationHelper;
import com.renvozo.mtlab.mtaibeautysdk.cache.CacheConfig;
import com.renvozo.mtlab.mtaibeautysdk.callback.ResponseCallback;
import com.renvozo.mtlab.mtaibeautysdk.http.HttpRequest;
import com.renvozo.mtlab.mtaibeautysdk.http.ParamMap;
import com.renvozo.mtlab.mtaibeautysdk.timing.SdkTimings;
import com.renvozo.mtlab.mtaibeautysdk.timing.TimeLogger;
import com.renvozo.mtlab.mtaibeautysdk.util.ImageCompressor;
import com.renvozo.mtlab.mtaibeautysdk.util.PrefUtils;
import com.renvozo.mtlab.mtaibeautysdk.util.RegionUtils;
import com.renvozo.parse.FilterDataHelper;
import com.renvozo.render.MaskFilterRender;
import com.renvozo.webview.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static, so every caller shares one result bitmap, one cached request body and
 * one processing flag.
 */
public class AiEditorHelper {

    public static final String CODE_ID_739 = "739";
    /**
     * processImage passes this and APP_SECRET to the authorization builder, together with the mode
     * id and the network time.
     */
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * Side of the square bounding box used for mode six in scaleBitmap and loadCachedBitmap, in
     * place of the screen-based box.
     */
    private static final int FALLBACK_SIZE = 2048;
    /**
     * getModeId returns these request ids: mode one gets 2778, mode two 2777, mode five 2776, and
     * every other mode 3269.
     */
    public static final String MODE_ID_2778 = "2778";
    public static final String MODE_ID_2777 = "2777";
    public static final String MODE_ID_3269 = "3269";
    public static final String MODE_ID_2776 = "2776";

    /**
     * Width and height bound passed to BitmapUtils.loadBitmap when processImage loads the source
     * image.
     */
    public static final int MAX_IMAGE_SIZE = 4096;

    /**
     * Body sent when processImage has no compressed image. It starts as an empty JSON object, mode
     * four fills it with a two-image body, and a success in modes one, two or five sets it to
     * null. When it is null and nothing was compressed, processImage posts 3 without sending a
     * request.
     */
    private static String aiEditorResultJson = "{}";
    /**
     * Full-size result of the last edit. The decode, mask-compose and on-device paths all
     * overwrite it, saveResultToAlbum saves it, and resetState recycles it.
     */
    public static Bitmap resultBitmap;
    /**
     * When this holds a usable bitmap, loadCachedBitmap returns it instead of decoding from disk;
     * resetState recycles and clears it.
     */
    private static Bitmap aiEditorBitmap;
    /**
     * Set true when processImage starts. Mode four's success branch leaves it true because the
     * chained mode five call sets it again.
     */
    public static boolean processing = false;

    /**
     * Mode six runs on the device, mode five sends the stored body without loading an image, and
     * mode four chains into mode five.
     */
    public @interface ProcessMode {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
        int MODE_THREE = 3;
        int MODE_FOUR = 4;
        int MODE_FIVE = 5;
        int MODE_SIX = 6;
    }

    public @interface ResultMode {
        int RESULT_ONE = 1;
        int RESULT_FOUR = 4;
        int RESULT_TWO = 2;
        int RESULT_THREE = 3;
    }

    /**
     * 设置结果
     */
    static String setCachedResultJson(String cachedResultJson) {
        // Assigns and returns the same string. Mode four stores its original-plus-mask body here
        // so that the chained mode five request, which has no image to compress, sends it.
        return AiEditorHelper.aiEditorResultJson = cachedResultJson;
    }

    /**
     * Decodes the Base64 text to bytes and then to a Bitmap; BitmapFactory returns null when the
     * bytes are not an image.
     */
    private static Bitmap decodeBase64Bitmap(String base64Data) {
        byte[] decodeBuffer = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodeBuffer, 0, decodeBuffer.length);
    }

    /**
     * Keeps the full-size decode in resultBitmap, which is what gets saved, and returns a separate
     * copy scaled to the screen box for display.
     */
    private static Bitmap decodeBase64ToResult(String base64Data) {
        resultBitmap = decodeBase64Bitmap(base64Data);
        return scaleBitmap(resultBitmap, 0);
    }

    /**
     * Modes three, four and six all fall to the mask URL; mode six never calls this because it
     * returns before any request is made.
     */
    private static String getFeatureName(@ProcessMode int mode) {
        switch (mode) {
            case ProcessMode.MODE_ONE:
                return ServerUrls.INSTANCE.getAiQualityUrl();
            case ProcessMode.MODE_TWO:
                return ServerUrls.INSTANCE.getDenoiseUrl();
            case ProcessMode.MODE_FOUR:
                return ServerUrls.INSTANCE.getMaskUrl();
            case ProcessMode.MODE_FIVE:
                return ServerUrls.INSTANCE.getPortraitInpaintingUrl();
            default:
                return ServerUrls.INSTANCE.getMaskUrl();

        }
    }

    public static void processImage(@ProcessMode final int mode, String path, MutableLiveData<Integer> errMsgLiveData, MutableLiveData<Bitmap> resultLiveData) {
        // The flag is raised before the mode six check, so both the on-device path and the remote
        // path clear it themselves.
        processing = true;

        Bitmap bitmap;
        // Mode five has no image of its own; its body comes from aiEditorResultJson, so both
        // bitmap and compressionBase64 end up null.
        if (mode == ProcessMode.MODE_FIVE) {
            bitmap = null;
        } else {
            bitmap = BitmapUtils.loadBitmap(path, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);
        }
        // The on-device path runs synchronously on the calling thread and returns before any
        // network setup.
        if (mode == ProcessMode.MODE_SIX) {
            if (BitmapUtils.isAvailable(bitmap)) {
                // The A/B switch picks between skin smoothing and background blur; both write
                // their output into resultBitmap.
                if (ABTestUtil.isColorPlus2TestEnabled()) {
                    applySkinSmoothing(bitmap);
                } else {
                    applyBackgroundBlur(bitmap);
                }
                // Passing mode six makes scaleBitmap fit the result into the 2048 square instead
                // of the screen box.
                resultLiveData.postValue(scaleBitmap(resultBitmap, mode));
                MtAnalyticsAgent.trackEventKeyValue("ai_editor_process_suc", "miniapp_feature", AiEditorModeInfo.getFeatureName(mode));
            } else {
                // Status 3 is posted when the source could not be loaded as a usable bitmap.
                errMsgLiveData.postValue(3);
            }
            processing = false;
            return;
        }

        // Modes three and four use the default id, 3269.
        String modeId = getModeId(mode);

        // The returned string is the value of the Authorization parameter, built from the mode id,
        // key, secret and network time.
        String timestamp = new AuthorizationHelper.Builder()
                .setGid(modeId)
                .setAppKey(AiEditorHelper.APP_KEY)
                .setSecret(AiEditorHelper.APP_SECRET)
                .setNetTime(NetTimeIntentService.netTime)
                .build();

        ParamMap.Builder builder = new ParamMap.Builder();
        builder.put("Gid", modeId);
        builder.put("Authorization", timestamp);
        builder.put("AuthorizationType", "1");

        CacheConfig cacheConfig = new CacheConfig.Builder().setDataKey("压缩图片").build();

        // The compressor receives a copy, so finalBitmap keeps the original for modes three and
        // four. A bitmap whose config is null is not compressed.
        Bitmap bitmapForCompression = BitmapUtils.isAvailable(bitmap) && bitmap.getConfig() != null
                ? bitmap.copy(bitmap.getConfig(), false) : null;

        //进行压缩
        String[] compressionBase64 = BitmapUtils.isAvailable(bitmapForCompression) ? ImageCompressor
                .compress(NetUtil.isWifiConnected(BaseApplication.getApplication()),
                        PrefUtils.get("RULEA_DATA", 0),
                        bitmapForCompression, null) : null;

        cacheConfig.openCache();
        // With a compressed image the body holds a single jpg entry made from the first string the
        // compressor returns. Otherwise the stored body is used: the empty object, mode four's
        // two-image body, or null after an earlier success.
        String json = compressionBase64 != null ? buildPayloadJson(null, null, true,
                compressionBase64[0]) : aiEditorResultJson;
        String featureName = getFeatureName(mode);

        // Only the stored body can be null here, because buildPayloadJson always returns a string.
        if (json == null) {
            processing = false;
            errMsgLiveData.postValue(3);
            return;
        }

        // The callback reads this original image for masking in mode three and for sizing in mode
        // four.
        Bitmap finalBitmap = bitmap;

        //进行请求
        new HttpRequest
                .Builder()
                .setBody(json)
                .setUrl(featureName)
                .setParams(builder.build())
                .build()
                .postJson(new CacheConfig.Builder().setDataKey("变美").setUseCache(true).setRefresh(true).build(), new ResponseCallback() {

                    @Override
                    public void onError(int statusCode, String errorMsg) {
                        processing = false;
                        // Stays 0 when the error body is not JSON or has no ErrorCode, and in that
                        // case no failure event is tracked.
                        int errorCode = 0;
                        try {
                            errorCode = new JSONObject(errorMsg).getInt("ErrorCode");
                            HashMap<String, String> messages = new HashMap<>(4);
                            messages.put("miniapp_feature", AiEditorModeInfo.getFeatureName(mode));
                            messages.put("error_code", String.valueOf(errorCode));
                            MtAnalyticsAgent.trackEventWithParams("ai_editor_process_failed", messages);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Example: ErrorCode 20003 posts 4. An unparsed 404 gives 0 with 404/100 =
                        // 4, so it posts 1. An unparsed 503 gives 503/100 = 5, so it posts 3, and
                        // any other parsed code also posts 3.
                        if (errorCode == 20003) {
                            errMsgLiveData.postValue(4);
                        } else if (errorCode == 0 && statusCode / 100 != 5) {
                            errMsgLiveData.postValue(1);
                        } else {
                            errMsgLiveData.postValue(3);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        AiEditorRespone result = GsonUtils.fromJson(response, AiEditorRespone.class);

                        // Status 3 is posted when there is no result LiveData or the response has
                        // no result items.
                        if (resultLiveData == null || result.getResult() == null || result.getResult().size() <= 0) {
                            processing = false;
                            //处理结果为空
                            errMsgLiveData.postValue(3);
                        } else {
                            // Status 2 is posted before the per-mode work, so a mode four job
                            // posts it once for the mask response and again for the chained mode
                            // five response.
                            errMsgLiveData.postValue(2);

                            switch (mode) {
                                // The stored body is cleared, the first media item is decoded into
                                // resultBitmap, and a screen-scaled copy is posted.
                                case ProcessMode.MODE_ONE:
                                case ProcessMode.MODE_TWO:
                                    aiEditorResultJson = null;
                                    processing = false;
                                    MtAnalyticsAgent.trackEventKeyValue("ai_editor_process_suc", "miniapp_feature", AiEditorModeInfo.getFeatureName(mode));
                                    resultLiveData.postValue(decodeBase64ToResult(result.getResult().get(0).getMediaData()));
                                    break;
                                // Unlike modes one and two, this branch leaves aiEditorResultJson
                                // as it was.
                                case ProcessMode.MODE_THREE:
                                    processing = false;
                                    MtAnalyticsAgent.trackEventKeyValue("ai_editor_process_suc", "miniapp_feature", AiEditorModeInfo.getFeatureName(mode));
                                    resultLiveData.postValue(AiEditorHelper.composeMaskedImage(finalBitmap, result.getResult().get(0).getMediaData()));

                                    break;
                                case ProcessMode.MODE_FOUR:

                                    //根图片不为空
                                    if (BitmapUtils.isAvailable(finalBitmap) && compressionBase64 != null) {
                                        // The returned mask is stretched to the original's exact
                                        // size so that both uploaded images match before
                                        // compression.
                                        Bitmap bitmap1 = loadScaledBitmap(result.getResult().get(0).getMediaData(),
                                                finalBitmap.getWidth(), finalBitmap.getHeight());
                                        String[] aiEditorMiniResult = ImageCompressor
                                                .compress(NetUtil.isWifiConnected(BaseApplication.getApplication()),
                                                        PrefUtils.get("RULEA_DATA", 0),
                                                        bitmap1, null);
                                        // Body order is the compressed original first, then the
                                        // compressed mask; both are typed jpg.
                                        setCachedResultJson(buildMediaJson(compressionBase64[0], aiEditorMiniResult[0]));
                                        // The recursive call runs on whatever thread delivers this
                                        // callback. Mode five skips loading and compression, so it
                                        // sends the body stored just above.
                                        processImage(ProcessMode.MODE_FIVE, null, errMsgLiveData, resultLiveData);
                                    } else {
                                        processing = false;
                                        errMsgLiveData.postValue(3);
                                        return;
                                    }


                                    break;

                                case ProcessMode.MODE_FIVE:
                                    aiEditorResultJson = null;
                                    processing = false;
                                    MtAnalyticsAgent.trackEventKeyValue("ai_editor_process_suc", "miniapp_feature", AiEditorModeInfo.getFeatureName(mode));
                                    resultLiveData.postValue(decodeBase64ToResult(result.getResult().get(0).getMediaData()));
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * 背景虚化
     */
    private static void applyBackgroundBlur(Bitmap srcBitmap) {
        // Masks are built on a 300 by 300 resize, while face detection runs on the full source.
        // The face rectangle is normalized, so it still applies to the small image.
        if (!BitmapUtils.isAvailable(srcBitmap)) {
            return;
        }
        Bitmap inputImage = BitmapUtils.resize(srcBitmap, 300, 300);

        Bitmap bodyMaskBitmap = null;
        // Each segmenter is created, run once and released within the call.
        MTPhotoSegment bodyDetector = ImageSegmentUtil.createBodySegment();
        //使用全身分割
        bodyMaskBitmap = bodyDetector.Run(inputImage, MTPhotoSegment.ResultType.CommonResult, true);
        bodyDetector.release();

        Bitmap faceContourMaskBitmap = null;
        FaceData faceData = FaceDetector.getInstance().detectFace(srcBitmap);
        // The face mask is made only when at least one face is found, and only from the first
        // face's rectangle.
        if (faceData != null && faceData.getFaceCount() > 0) {
            MTPhotoSegment faceDetect = ImageSegmentUtil.createFaceSegment();
            RectF rect = faceData.getNormalizedFaceRect(0);
            faceDetect.SetCropAndWarpParam(new float[]{rect.left, rect.top, rect.width(), rect.height()}, null);
            faceContourMaskBitmap = faceDetect.Run(inputImage, MTPhotoSegment.ResultType.FaceContourSkin, true);
            faceDetect.release();
        }

        // ADD blends the face mask into the body mask in place. The same rectangle is the source
        // and the destination, so the face mask is read over the body mask's extent.
        if ((faceContourMaskBitmap != null) && (bodyMaskBitmap != null)) {
            Paint addPaint = new Paint();
            addPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
            Canvas faceCanvas = new Canvas(bodyMaskBitmap);
            Rect tarRect = new Rect(0, 0, bodyMaskBitmap.getWidth(), bodyMaskBitmap.getHeight());
            faceCanvas.drawBitmap(faceContourMaskBitmap, tarRect, tarRect, addPaint);
        }
        if (bodyMaskBitmap != null) {
            // Example: a 300-wide mask gives 300/50 = 6, which is raised to 10; a 1000-wide mask
            // gives 20.
            int radius = Math.max(10, bodyMaskBitmap.getWidth() / 50);
            BlurProcessor.stackBlur_bitmap(bodyMaskBitmap, radius, true);
        }
        //使用头发分割
        Bitmap hairMaskBitmap = ImageSegmentUtil.getHairBitmap(inputImage, false, 0);

        // compose runs the renderer on the source while the masks are still alive, which is why
        // they are recycled only after it returns.
        resultBitmap = BitmapComposer.compose(srcBitmap, createBackgroundRenderer(bodyMaskBitmap, hairMaskBitmap), false);

        if (inputImage != null) {
            inputImage.recycle();
        }
        if (hairMaskBitmap != null) {
            hairMaskBitmap.recycle();
        }
        if (bodyMaskBitmap != null) {
            bodyMaskBitmap.recycle();
        }
        if (faceContourMaskBitmap != null) {
            faceContourMaskBitmap.recycle();
        }
    }

    /**
     * Returns a lambda that compose calls with the texture ids and frame size. Each call builds a
     * fresh filter, uploads the usable masks as textures, renders and cleans up.
     */
    private static BitmapComposer.TextureRenderer createBackgroundRenderer(Bitmap bodyMaskBitmap, Bitmap hairMaskBitmap) {
        return ((inputTexture, dstTexture, rotate, flipH, frameWidth, frameHeight) -> {
            // -1 marks a texture that was never created, so cleanup deletes only the textures that
            // were uploaded.
            int hairTexId = -1;
            int bodyTexId = -1;
            int outputTexture = 0;
            MaskFilterRender renderer = new MaskFilterRender();
            renderer.setFilterData(FilterDataHelper.parserFilterData("bgEnhance", "bgEnhance/drawArray_BackEnhance.plist"));
            if (BitmapUtils.isAvailable(hairMaskBitmap)) {
                hairTexId = TextureUtils.loadTexture(hairMaskBitmap, false);
                renderer.setInputCustomMask("hairMask", hairTexId);
            }
            if (BitmapUtils.isAvailable(bodyMaskBitmap)) {
                bodyTexId = TextureUtils.loadTexture(bodyMaskBitmap, false);

                renderer.setInputCustomMask("bodyMask", bodyTexId);
            }

            // The filter's output texture id is what the lambda returns to compose.
            outputTexture = renderer.renderToTexture(rotate, inputTexture, flipH, dstTexture, frameWidth, frameHeight);

            // The filter exits before its mask textures are deleted.
            renderer.exitRender();
            if (bodyTexId != -1) {
                TextureUtils.deleteTexture(bodyTexId);
            }
            if (hairTexId != -1) {
                TextureUtils.deleteTexture(hairTexId);
            }
            return outputTexture;
        });
    }

    /**
     * Unlike the blur path, every mask here depends on finding a face. With no face the renderer
     * gets null masks and sets its mask uniforms to 0.
     */
    private static void applySkinSmoothing(Bitmap srcBitmap) {
        if (!BitmapUtils.isAvailable(srcBitmap)) {
            return;
        }
        Bitmap bodyMaskBitmap = null;
        Bitmap hairMaskBitmap = null;
        Bitmap faceContourMaskBitmap = null;

        // The resize happens even when no face is found, and it is recycled at the end either way.
        Bitmap inputImage = BitmapUtils.resize(srcBitmap, 300, 300);

        FaceData faceData = FaceDetector.getInstance().detectFace(srcBitmap);
        if (faceData != null && faceData.getFaceCount() > 0) {
            MTPhotoSegment bodyDetector = ImageSegmentUtil.createBodySegment();
            //使用全身分割
            bodyMaskBitmap = bodyDetector.Run(inputImage, MTPhotoSegment.ResultType.CommonResult, true);
            bodyDetector.release();


            MTPhotoSegment faceDetect = ImageSegmentUtil.createFaceSegment();
            RectF rect = faceData.getNormalizedFaceRect(0);

            faceDetect.SetCropAndWarpParam(new float[]{rect.left, rect.top, rect.width(), rect.height()}, null);
            faceContourMaskBitmap = faceDetect.Run(inputImage, MTPhotoSegment.ResultType.FaceContourSkin, true);
            faceDetect.release();

            //使用头发分割
            hairMaskBitmap = ImageSegmentUtil.getHairBitmap(inputImage, false, 0);


            // The face contour and hair masks are added into the body mask, and the combined mask
            // is blurred; the hair mask is also passed to the renderer on its own.
            if (bodyMaskBitmap != null) {
                Paint addPaint = new Paint();
                addPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                Canvas faceCanvas = new Canvas(bodyMaskBitmap);
                Rect targetRect = new Rect(0, 0, bodyMaskBitmap.getWidth(), bodyMaskBitmap.getHeight());
                faceCanvas.drawBitmap(faceContourMaskBitmap, targetRect, targetRect, addPaint);

                Canvas hairCanvas = new Canvas(bodyMaskBitmap);
                Rect hairTarRect = new Rect(0, 0, bodyMaskBitmap.getWidth(), bodyMaskBitmap.getHeight());
                hairCanvas.drawBitmap(hairMaskBitmap, hairTarRect, hairTarRect, addPaint);

                //虚化
                int radius = Math.max(10, bodyMaskBitmap.getWidth() / 50);
                BlurProcessor.stackBlur_bitmap(bodyMaskBitmap, radius, true);
            }
        }
        // The masks must outlive compose because the renderer uploads them as textures during
        // composition.
        resultBitmap = BitmapComposer.compose(srcBitmap, createSkinRenderer(bodyMaskBitmap, hairMaskBitmap), false);

        if (inputImage != null) {
            inputImage.recycle();
        }
        if (hairMaskBitmap != null) {
            hairMaskBitmap.recycle();
        }
        if (bodyMaskBitmap != null) {
            bodyMaskBitmap.recycle();
        }
        if (faceContourMaskBitmap != null) {
            faceContourMaskBitmap.recycle();
        }
    }

    /**
     * 获取结果
     */
    private static Bitmap composeMaskedImage(Bitmap maskBitmap, String base64Mask) {
        // The result canvas has the original's size, and the decoded mask is stretched to match it
        // before processMaskToAlpha runs on it.
        try {
            resultBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap decodeBitmap = loadScaledBitmap(base64Mask, maskBitmap.getWidth(), maskBitmap.getHeight());

            ImageSegment.processMaskToAlpha(decodeBitmap);

            Canvas canvas = new Canvas(resultBitmap);
            Paint paint = new Paint();

            canvas.drawBitmap(maskBitmap, 0, 0, paint);
            // MULTIPLY multiplies source and destination alpha and colour, so wherever the mask's
            // alpha is zero the result's alpha becomes zero.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
            canvas.drawBitmap(decodeBitmap, 0, 0, paint);

            // resultBitmap keeps the full size for saving, while the caller gets a screen-scaled
            // copy; any exception makes this return null.
            return scaleBitmap(resultBitmap, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Aspect ratio is not kept, and filtering is off. Example: a 512 by 512 mask becomes exactly
     * 1080 by 1440.
     */
    private static Bitmap loadScaledBitmap(String base64Data, int targetWidth, int targetHeight) {
        Bitmap bitmap = decodeBase64Bitmap(base64Data);
        if (bitmap.getWidth() == targetWidth && bitmap.getHeight() == targetHeight) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
    }

    public static boolean isProcessing() {
        return processing;
    }

    /**
     * Each call chains two passes: an effect render loaded with the atmosphere config, then a
     * filter that uses the masks.
     */
    private static BitmapComposer.TextureRenderer createSkinRenderer(Bitmap bodyMaskBitmap, Bitmap hairMaskBitmap) {
        return ((inputTexture, dstTexture, rotate, flipH, frameWidth, frameHeight) -> {
            int hairTexId = -1;
            int maskTexId = -1;
            int resultTexture = 0;
            MTRtEffectRender rtEffectRender = new MTRtEffectRender(
                    MTRtEffectRender.MLabRtEffectType.MLabRtEffectType_MYXJ,
                    MTRtEffectRender.MTRTDevicePlatformType.Others
            );
            // The effect must be initialised, switched to the capture frame type, flushed and
            // loaded with its config before activeEffect is called.
            rtEffectRender.init();
            rtEffectRender.getRtEffectConfig().frameType = MTRtEffectRender.MLabRtEffectFrameType.MLabRtEffectFrameType_CaptureFrame;
            rtEffectRender.flushRtEffectConfig();
            rtEffectRender.loadBeautyConfig("bgEnhance/rteffect_colorplus_atmosphere.plist");
            rtEffectRender.activeEffect();

            MaskFilterRender renderer = new MaskFilterRender();
            renderer.setFilterData(FilterDataHelper.parserFilterData("bgEnhance", "bgEnhance/drawArray_OnlySkinFilter.plist"));
            if (BitmapUtils.isAvailable(hairMaskBitmap)) {
                hairTexId = TextureUtils.loadTexture(hairMaskBitmap, false);
                // hair mask
                renderer.setInputCustomMask("hairMask", hairTexId);
                // The uniform tells the shader whether a hair mask texture is bound: 1 when the
                // mask was uploaded, 0 otherwise.
                renderer.changeUniformValue(1200, "hairMask", 1.0f, 2);
            } else {
                renderer.changeUniformValue(1200, "hairMask", 0.0f, 2);
            }
            if (BitmapUtils.isAvailable(bodyMaskBitmap)) {
                maskTexId = TextureUtils.loadTexture(bodyMaskBitmap, false);
                // The body mask is given both to the effect render as an external texture and to
                // the filter as its body mask.
                rtEffectRender.setExternalTexture(maskTexId, bodyMaskBitmap.getWidth(), bodyMaskBitmap.getHeight(),
                        MTRtEffectRender.RtEffectExternDataType.kExternDataType_Common2, 0);
                renderer.setInputCustomMask("bodyMask", maskTexId);
                renderer.changeUniformValue(1200, "skinMask", 1.0f, 2);
            } else {
                renderer.changeUniformValue(1200, "skinMask", 0.0f, 2);
            }

            // the filter reads from whichever texture the effect render wrote into
            if (rtEffectRender.renderToTexture(rotate, inputTexture, flipH, dstTexture, frameWidth, frameHeight) == rotate) {
                resultTexture = renderer.renderToTexture(rotate, inputTexture, flipH, dstTexture, frameWidth, frameHeight);
            } else {
                // The arguments are swapped in pairs, so here the second pair of textures leads.
                resultTexture = renderer.renderToTexture(flipH, dstTexture, rotate, inputTexture, frameWidth, frameHeight);
            }

            // Cleanup runs in this order: filter exit, effect release, then deletion of only the
            // textures that were created.
            renderer.exitRender();
            rtEffectRender.release();
            if (maskTexId != -1) {
                TextureUtils.deleteTexture(maskTexId);
            }
            if (hairTexId != -1) {
                TextureUtils.deleteTexture(hairTexId);
            }
            return resultTexture;
        });
    }

    /**
     * Both entries are typed jpg and keep the order given; mode four passes the original first and
     * the mask second.
     */
    public static String buildMediaJson(String firstMedia,String secondMedia){

        List<String> typeList = new ArrayList<>();
        typeList.add("jpg");
        typeList.add("jpg");

        List<String> dataList = new ArrayList<>();
        dataList.add(firstMedia);
        dataList.add(secondMedia);

        return buildPayload(typeList, dataList);
    }

    /**
     * Works on a copy and scales it uniformly by the smaller of the two ratios to fit the box.
     * Example: with a 1080-wide screen the box is 1080 by 1440. A 4000 by 3000 image gets
     * min(0.27, 0.48) = 0.27, giving 1080 by 810. Images smaller than the box are enlarged.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, @ProcessMode int processMode) {
        if (BitmapUtils.isAvailable(bitmap) && bitmap.getConfig() != null) {
            Bitmap mBitmap = bitmap.copy(bitmap.getConfig(), false);

            int fixHeight;
            int fixWidth;
            if (processMode == ProcessMode.MODE_SIX) {
                fixHeight = FALLBACK_SIZE;
                fixWidth = FALLBACK_SIZE;
            } else {
                fixHeight = DensityUtils.getScreenWidth() * 4 / 3;
                fixWidth = DensityUtils.getScreenWidth();
            }
            int bitmapHeight = mBitmap.getHeight();
            int bitmapWidth = mBitmap.getWidth();

            float widthScale = fixWidth * 1.0f / bitmapWidth;
            float heightScale = fixHeight * 1.0f / bitmapHeight;
            if (heightScale < widthScale) {
                widthScale = heightScale;
            }
            mBitmap = BitmapUtils.scale(mBitmap, widthScale, true);
            return mBitmap;
        } else {
            // Null is returned for an unusable bitmap or one whose config is null.
            return null;
        }
    }

    /**
     * The decode bounds are the screen width and four thirds of it, passed to decodeBitmap in the
     * order shown; mode six uses 2048 for both.
     */
    public static Bitmap loadCachedBitmap(String imagePath, @ProcessMode int processMode) {
        if (!BitmapUtils.isAvailable(aiEditorBitmap)) {
            int fixHeight;
            int fixWidth;
            if (processMode == ProcessMode.MODE_SIX) {
                fixHeight = FALLBACK_SIZE;
                fixWidth = FALLBACK_SIZE;
            } else {
                fixHeight = DensityUtils.getScreenWidth();
                fixWidth = DensityUtils.getScreenWidth() * 4 / 3;
            }
            return BitmapUtils.decodeBitmap(imagePath, fixHeight, fixWidth);
        } else {
            return aiEditorBitmap;
        }
    }

    public static void resetState() {
        // Restoring the empty object lets a later request with no compressed image send a body
        // instead of failing the null check.
        aiEditorResultJson = "{}";

        // After recycle, the shared result can no longer be drawn or saved; saveResultToAlbum
        // checks isRecycled and posts false.
        if (resultBitmap != null) {
            resultBitmap.recycle();
            resultBitmap = null;
        }

        if (aiEditorBitmap != null) {
            aiEditorBitmap.recycle();
            aiEditorBitmap = null;
        }
    }

    /**
     * 保存图片
     */
    public static void saveResultToAlbum(final MutableLiveData<Boolean> resultLivaData) {
        // The save runs on the task executor and posts its outcome from that thread.
        TaskExecutor.execute(new NamedTask("Ai-Editor-Save") {
            @Override
            public void run() {
                final boolean isSaved;
                if (resultBitmap == null || resultBitmap.isRecycled()) {
                    resultLivaData.postValue(false);
                } else {
                    // The full-size result is saved, not the scaled copy posted for display.
                    isSaved = BitmapFileSaver.save(resultBitmap, 0, PathUtil.getSaveImagePath());
                    resultLivaData.postValue(isSaved);
                }
            }
        });
    }

    /**
     * @param dataList 媒体数据列表
     * @return 请求的json串
     */
    private static String buildPayload(List<String> typeList, List<String> dataList) {
        // Builds a multi-item body; typeList must have at least as many entries as dataList,
        // because the two are read by the same index.
        return buildPayloadJson(typeList, dataList, false, null);
    }

    /**
     * The body holds fixed parameter values, region, upload timing, success count from the timing
     * singleton, an empty extra object and one media entry per image. Each entry has media_data,
     * an empty media_extra and media_profiles carrying media_data_type.
     */
    private static String buildPayloadJson(List<String> typeList, List<String> dataList, boolean isSingleModel, String modelData) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonParameter = new JSONObject();
        try {

            jsonParameter.put("doScale", 1);
            jsonParameter.put("outputType", 0);
            JSONObject jsonExtra = new JSONObject();
            jsonObject.put("parameter", jsonParameter);
            jsonObject.put("region", RegionUtils.getRegion(BaseApplication.getApplication()));
            jsonObject.put("upload_duration", SdkTimings.getInstance().getUploadMillis());
            jsonObject.put("image_size", SdkTimings.getInstance().getSuccessCount());
            jsonObject.put("extra", jsonExtra);
            JSONArray jsonArrayMediaInfo = new JSONArray();

            // The single-image form ignores both lists and writes one jpg entry from modelData.
            if (isSingleModel) {
                JSONObject jsonMediaInfo = new JSONObject();
                JSONObject jsonMediaProfiles = new JSONObject();
                JSONObject jsonMediaExtra = new JSONObject();
                jsonMediaProfiles.put("media_data_type", "jpg");
                jsonMediaInfo.put("media_data", modelData);
                jsonMediaInfo.put("media_extra", jsonMediaExtra);
                jsonMediaInfo.put("media_profiles", jsonMediaProfiles);
                jsonArrayMediaInfo.put(0, jsonMediaInfo);

            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    JSONObject jsonMediaInfo = new JSONObject();
                    JSONObject jsonMediaProfiles = new JSONObject();
                    JSONObject jsonMediaExtra = new JSONObject();
                    jsonMediaProfiles.put("media_data_type", typeList.get(i));
                    jsonMediaInfo.put("media_data", dataList.get(i));
                    jsonMediaInfo.put("media_extra", jsonMediaExtra);
                    jsonMediaInfo.put("media_profiles", jsonMediaProfiles);
                    jsonArrayMediaInfo.put(i, jsonMediaInfo);
                }
            }
            jsonObject.put("media_info_list", jsonArrayMediaInfo);

            // The logged text includes the full Base64 image data.
            TimeLogger.logMessage(jsonObject.toString());
        } catch (Exception e) {
            // On a JSON exception the partly built object is still returned as a string, so the
            // result is never null.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Any mode without its own case, three, four and six, maps to 3269.
     */
    private static String getModeId(@ProcessMode int mode) {
        switch (mode) {
            case ProcessMode.MODE_ONE:
                return MODE_ID_2778;
            case ProcessMode.MODE_TWO:
                return MODE_ID_2777;
            case ProcessMode.MODE_FIVE:
                return MODE_ID_2776;
            default:
                return MODE_ID_3269;
        }
    }
}
