/*
 * Turns a photo into an AR material in group 6 through a remote service, and reports each outcome
 * on the default EventBus as a MontageEvent. uploadMontagePhoto detects faces, whites out every
 * face except the chosen one, then crops and scales the image. It posts the result as JSON built
 * by buildUploadJson. A successful reply leads to downloadMontageZip, which fetches the returned
 * zip, unzips it into a new material, registers it and posts the final status. postMontageRequest
 * and downloadAndImportZip offer a second route over GraceHttpClient. The static mTimer and
 * mDownloadTask are shared across calls: the timer supplies event timestamps, and cancelRequest
 * stops pending HTTP calls and the current download.
 */
package com.elrovio.camera.montage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import app.context.AppContextHolder;
import app.material.MaterialUtils;

import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.camera.face.FaceDataConverter;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.montage.bean.MontageArConfig;
import com.elrovio.camera.montage.bean.MontageUploadBean;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.materialmanager.DownloadTask;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ProcessTimer;
import com.elrovio.util.common.AssetCopier;
import com.elrovio.util.common.BitmapCompressor;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.grace.http.GraceHttpClient;
import com.renvozo.grace.http.GraceRequest;
import com.renvozo.grace.http.GraceResponse;
import com.renvozo.grace.http.callback.StringResponseCallback;
import com.renvozo.grace.http.download.FileDownloadCallback;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.bitmap.BitmapUtils;
import com.renvozo.library.util.io.MediaScanner;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.hmacsha.NetTimeIntentService;
import com.renvozo.mtlab.mtaibeautysdk.cache.AuthorizationSigner;
import com.renvozo.mtlab.mtaibeautysdk.cache.CacheConfig;
import com.renvozo.mtlab.mtaibeautysdk.callback.ResponseCallback;
import com.renvozo.mtlab.mtaibeautysdk.http.HttpClientManager;
import com.renvozo.mtlab.mtaibeautysdk.http.HttpRequest;
import com.renvozo.mtlab.mtaibeautysdk.http.ParamMap;
import com.renvozo.mtlab.mtaibeautysdk.timing.TimeLogger;
import com.renvozo.mtlab.mtaibeautysdk.utils.ImageEncoder;
import com.renvozo.mtlab.mtaibeautysdk.utils.PreferenceStore;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.webview.utils.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 关系迷
 */

public class MontageManager {
    /**
     * Content type handed to setJsonBody for the raw JSON body sent by postMontageRequest.
     */
    public static final String CONTENT_TYPE_JSON = "application/json; charset=utf-8";
    /**
     * Tag set on every GraceRequest built here, in postMontageRequest and downloadAndImportZip.
     */
    public static final String REQUEST_TAG = "MONTAGE_REQUEST_TAG";

    /**
     * Sent when DeviceUtils.isDomesticVersion() is true, otherwise GROUP_ID_OVERSEAS; the chosen
     * id goes into the signed params and the group_id header.
     */
    public static final String GROUP_ID_DOMESTIC = "330";
    public static final String GROUP_ID_OVERSEAS = "331";

    /**
     * Fed to AuthorizationSigner in uploadMontagePhoto and sent as plain headers by
     * postMontageRequest.
     */
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String API_SECRET = "YOUR_API_SECRET";

    /**
     * Status codes carried by MontageEvent; listeners compare getStatus() against these.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_NO_FACE = 2; //无人脸请求失败
    public static final int STATUS_CANCELED = 3; //请求取消

    /**
     * Equals the base id 6 * 10000000 that the download paths compute for group 6 materials.
     */
    public static final long MATERIAL_ID_OFFSET = 60000000L;
    /**
     * Download started by downloadMontageZip; cleared in both of its callbacks and by
     * cancelRequest, so a non-null value means a download may still be running.
     */
    private static DownloadTask mDownloadTask;

    /**
     * Created on the first uploadMontagePhoto or postMontageRequest call and shared by all later
     * calls.
     */
    private static ProcessTimer mTimer;

    /**
     * 关系迷请求事件
     */
    public static class MontageEvent {
        /**
         * One of the STATUS_ constants.
         */
        private int status;
        /**
         * The new material on success; null on most failures, but set when unzipping or config
         * parsing fails after the material was built.
         */
        private ArMaterial material;
        /**
         * Echoes the caller's requestId so a listener can match the event to its own request.
         */
        private int requestId;
        /**
         * Elapsed time from mTimer; it stays 0 when the three-argument constructor is used, as
         * with the early failures in uploadMontagePhoto.
         */
        private long timestamp = 0L;
        /**
         * Result of isFaceFeatureValid for the chosen face; false when the constructor does not
         * take it.
         */
        private boolean flagged = false;

        public MontageEvent(int status, ArMaterial material, int requestId) {
            this.status = status;
            this.material = material;
            this.requestId = requestId;
        }

        public MontageEvent(int status, ArMaterial material, int requestId, long timestamp) {
            this.status = status;
            this.material = material;
            this.requestId = requestId;
            this.timestamp = timestamp;
        }

        public MontageEvent(int status, ArMaterial material, boolean flagged, int requestId, long timestamp) {
            this.status = status;
            this.material = material;
            this.requestId = requestId;
            this.timestamp = timestamp;
            this.flagged = flagged;
        }

        public ArMaterial getMaterial() {
            return material;
        }

        public int getRequestId() {
            return requestId;
        }

        public int getStatus() {
            return status;
        }


        public long getTimestamp() {
            return timestamp;
        }

        public boolean isFlagged() {
            return flagged;
        }
    }

    /**
     * 下载关系迷 zip包
     *
     * @param url
     */
    public static void downloadMontageZip(String url, boolean flagged, int requestId) {
        // Each call replaces the shared task, so cancelRequest only reaches the most recent
        // download; the zip goes to a timestamped path from buildZipPath.
        mDownloadTask = DownloadTask.create(url, buildZipPath());
        mDownloadTask.setOnErrorListener(new DownloadTask.OnErrorListener() {
            @Override
            public void onError(DownloadTask downloadTask, Exception e) {
                // The field is cleared so cancelRequest does not act on a finished task, and the
                // partial file is deleted before the failure event.
                mDownloadTask = null;
                MediaScanner.deleteFile(downloadTask.getPath());
                EventBus.getDefault().post(new MontageEvent(STATUS_FAILED, null, flagged, requestId, mTimer.getElapsedTime()));
            }
        });

        mDownloadTask.setOnSuccessListener(new DownloadTask.OnSuccessListener() {
            @Override
            public void onSuccess(DownloadTask downloadTask, String s) {
                mDownloadTask = null;
                int status = downloadTask.getStatus();
                // When the task reports status 2, the file is deleted and no event is posted.
                if (status == 2){
                    MediaScanner.deleteFile(s); //移除文件
                }else {
                    // Group 6 is looked up through a callback; a null group ends the flow without
                    // any event.
                    ArGroupManager.getInstance().queryGroup(6, group -> {
                        if (group == null){
                            return;
                        }
                        List<ArMaterial> materialList = group.getMaterials();
                        long id = 0;
                        // The new id is one more than the first listed material's id, or 6 *
                        // 10000000 = 60000000 for an empty group; for example, a first id of
                        // 60000004 gives 60000005. Ids in this range fit in an int, so the number
                        // matches the id.
                        if (materialList != null && materialList.size() > 0){
                            id = materialList.get(0).getId() + 1;
                        }else {
                            id = 6 * 10000000L;
                        }
                        // The material is marked as fully downloaded, so it shows as ready without
                        // a further download.
                        ArMaterial material = new ArMaterial();
                        material.setId(id);
                        material.setNumber((int) id);
                        material.setGroupNumber(6);
                        material.setIsHot(0);
                        material.setSort(0);
                        material.setDownloadProgress(100);
                        material.setIsDownload(1);
                        material.setBgmFlag(0);
                        material.setRegionHotSort(-1);
                        material.setIsDownloading(0);
                        material.setDownloadTime(System.currentTimeMillis());
                        material.setArTipType(1);

                        // The unzip target is derived from the material, so the id must be set
                        // before this call.
                        String zipTargetPath = MontageMaterialHelper.getMaterialPath(material);
                        boolean result = MaterialUtils.unzip(s, zipTargetPath);

                        // On unzip failure the zip file stays in place, and the event still
                        // carries the material.
                        if (!result){
                            EventBus.getDefault().post(new MontageEvent(STATUS_FAILED, material, flagged, requestId, mTimer.getElapsedTime()));
                            return;
                        }
                        // parseConfig reads the unzipped files; if it throws, both the zip and the
                        // extracted folder are deleted so no half-imported material remains.
                        try {
                            MontageArConfig.parseConfig(material);
                        }catch (Exception e){
                            EventBus.getDefault().post(new MontageEvent(STATUS_FAILED, material, flagged, requestId, mTimer.getElapsedTime()));
                            //关系迷素材zip文件移除
                            MediaScanner.deleteFile(s);
                            MediaScanner.deleteFile(zipTargetPath);
                            return;
                        }

                        // The material is registered and saved only after parsing succeeds, and
                        // the zip is removed before success is reported.
                        ArGroupManager.getInstance().addMaterial(material);
                        MontageMaterialHelper.saveMaterial(material);
                        MediaScanner.deleteFile(s); //zip文件移除
                        EventBus.getDefault().post(new MontageEvent(STATUS_SUCCESS, material, flagged, requestId, mTimer.getElapsedTime()));
                    });
                }
            }
        });
        mDownloadTask.start();
    }

    public static String getPhoneGid() {
        // getEventPrefix is called once for the null test and again for the value; a null prefix
        // yields an empty string.
        return MtAnalyticsAgent.getEventPrefix() == null ? "" : MtAnalyticsAgent.getEventPrefix();
    }

    public static String getPhoneUid() {
        return "";
    }

    /**
     * Returns a file named "Montage" plus current millis plus ".zip" under
     * filter_material/mode_file/, creating the directory first; returns null if mkdirs fails.
     */
    public static File createMontageZipFile() {
        String appPath = PathUtil.getFilesSubPath(AppContextHolder.getContext(), "filter_material");
        String zipPath = appPath + "/mode_file/";
        File f = new File(zipPath);
        if (!f.exists()) {
            boolean success = f.mkdirs();
            if (!success) {
                return null;
            }
        }

        return new File(f, "Montage" + System.currentTimeMillis() + ".zip");
    }

    /**
     * Uses the same path pattern as createMontageZipFile, but only builds the string and creates
     * no directory.
     */
    public static String buildZipPath() {
        String appPath = PathUtil.getFilesSubPath(AppContextHolder.getContext(), "filter_material");
        String zipPath = appPath + "/mode_file/";
        return zipPath + "Montage" + System.currentTimeMillis() + ".zip";
    }

    /**
     * Face detection, drawing, scaling and encoding all run synchronously on the calling thread
     * before the request is posted.
     */
    @WorkerThread
    public static void uploadMontagePhoto(Bitmap bitmap, int face_index, int requestId) {
        if (mTimer == null) {
            mTimer = ProcessTimer.newInstance();
        }
        // The timer restarts on every call, so event timestamps measure from the start of this
        // upload.
        mTimer.start();
        MtAnalyticsAgent.trackEvent("montage_create_photoreq");
        //无网络
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApplication())) {
            EventBus.getDefault().post(new MontageEvent(STATUS_FAILED, null, requestId));
            return;
        }

        //图片无效
        if (!BitmapUtils.isAvailable(bitmap)) {
            EventBus.getDefault().post(new MontageEvent(STATUS_NO_FACE, null, requestId));
            return;
        }

        // The image is wrapped natively for detection; getImage() then gives the Bitmap that is
        // painted on below.
        NativeBitmap nativeBitmap = NativeBitmap.createBitmap(bitmap);

        MTFaceData mtFaceData = FaceDetector.getInstance().detectMTFaceData(nativeBitmap);
        Bitmap alertBitmap = nativeBitmap.getImage();

        if (mtFaceData == null) {
            EventBus.getDefault().post(new MontageEvent(STATUS_NO_FACE, null, requestId));
            return;
        }
        // Validity is checked on the first detection, before masking, and travels with every later
        // event as flagged.
        final boolean flagged = isFaceFeatureValid(mtFaceData, face_index);
        // With several faces, every face whose index in getFaceFeaturesOriginal differs from
        // face_index is filled white. For example, with 3 faces and face_index 1, faces 0 and 2
        // are painted. An out-of-range face_index covers all faces.
        if (mtFaceData.getFaceCounts() > 1){
            // 用白色遮盖除选中人脸以外的其他人脸
            Canvas canvas = new Canvas(alertBitmap);
            List<RectF> facesRect = new ArrayList<>();
            ArrayList<MTFaceFeature> mtFaceFeatures = mtFaceData.getFaceFeaturesOriginal();
            for (int i = 0; i < mtFaceFeatures.size(); i++){
                MTFaceFeature feature = mtFaceFeatures.get(i);
                facesRect.add(feature.faceBounds);
            }
            for (int i = 0; i < facesRect.size(); i++){
                if (i == face_index){
                    continue;
                }
                RectF rectF = facesRect.get(i);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(rectF, paint);
            }
        }
        // Detection runs again on the masked image; if no face is left, the request ends with
        // STATUS_NO_FACE.
        nativeBitmap = NativeBitmap.createBitmap(alertBitmap);
        mtFaceData = FaceDetector.getInstance().detectMTFaceData(nativeBitmap);
        if (mtFaceData == null) {
            EventBus.getDefault().post(new MontageEvent(STATUS_NO_FACE, null, flagged, requestId, mTimer.getElapsedTime()));
            return;
        }
        // The crop helper follows the new face count: more than one face still found uses
        // cropMultipleFaces, otherwise cropSingleFace.
        NativeBitmap newBitmap = mtFaceData.getFaceCounts()>1?FaceCropHelper.cropMultipleFaces(nativeBitmap, mtFaceData):
                FaceCropHelper.cropSingleFace(nativeBitmap, mtFaceData);
        // The crop is scaled with both bounds set to 800 before the validity check and encoding.
        bitmap = BitmapCompressor.scale(newBitmap.getImage(), 800f, 800f, false, false);

        //图片无效
        if (!BitmapUtils.isAvailable(bitmap)) {
            EventBus.getDefault().post(new MontageEvent(STATUS_NO_FACE, null, flagged, requestId, mTimer.getElapsedTime()));
            return;
        }

        // The same group id is used to sign the request and as the Gid parameter.
        String groupId = DeviceUtils.isDomesticVersion() ? GROUP_ID_DOMESTIC : GROUP_ID_OVERSEAS;

        // The signature is built from group id, key, secret and NetTimeIntentService.netTime, and
        // travels as the Authorization parameter with AuthorizationType 1.
        String auth = new AuthorizationSigner.Builder()
                .setGroupId(groupId)
                .setApiKey(API_KEY)
                .setApiSecret(API_SECRET)
                .setNetTime(NetTimeIntentService.netTime)
                .build();
        ParamMap paramMap = new ParamMap.Builder()
                .put("Gid", groupId)
                .put("phone_gid", getPhoneGid())
                .put("phone_uid", getPhoneUid())
                .put("Authorization", auth)
                .put("AuthorizationType", "1")
                .build();

        ParamMap params = paramMap;
        CacheConfig cacheConfig = new CacheConfig.Builder().setDataKey("压缩图片").build();

        // Encoding depends on whether Wi-Fi is connected and on the stored RULEA_DATA int (default
        // 0); only the first string of the result is sent.
        String[] encodedImages = ImageEncoder.encode(NetUtil.isWifiConnected(BaseApplication.getApplication()),
                PreferenceStore.getInt("RULEA_DATA", 0), bitmap, null);
        cacheConfig.openCache();
        // Passing true for isFaceAlign makes buildUploadJson put this single image in
        // media_info_list and ignore the three null arguments.
        String requestStr = buildUploadJson(null, null, null, true, encodedImages[0]);

        String url = ServerUrls.MONTAGE.getUrl();
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setBody(requestStr)
                .setUrl(url)
                .setParams(params)
                .build();
        CacheConfig cache_config = new CacheConfig.Builder().setDataKey("变美").setUseCache(true).setRefresh(true).build();
        httpRequest.postJson(cache_config, new ResponseCallback() {
            @Override
            public void onError(int code, String msg) {

                Debug.log("montage", "code == " + code + "   msg ===== " + msg);
                // HTTP 400 and 415 are reported as STATUS_NO_FACE rather than as a general
                // failure.
                if (code == 400) {
                    EventBus.getDefault().post(new MontageEvent(STATUS_NO_FACE, null, flagged, requestId, mTimer.getElapsedTime()));
                }else if (code == 415) {
                    EventBus.getDefault().post(new MontageEvent(STATUS_NO_FACE, null, flagged, requestId, mTimer.getElapsedTime()));
                }else if (!TextUtils.isEmpty(msg)){
                    // The message text decides cancellation: messages containing Canceled, SSL
                    // handshake aborted or Socket closed become STATUS_CANCELED. Any other text,
                    // or an empty message, gives STATUS_FAILED.
                    if (msg.contains("Canceled")
                            || msg.contains("SSL handshake aborted")
                            || msg.contains("Socket closed") ){
                        //请求取消
                        EventBus.getDefault().post(new MontageEvent(STATUS_CANCELED, null, flagged, requestId, mTimer.getElapsedTime()));
                    }else {
                        EventBus.getDefault().post(new MontageEvent(STATUS_FAILED, null, flagged, requestId, mTimer.getElapsedTime()));
                    }
                }else {
                    EventBus.getDefault().post(new MontageEvent(STATUS_FAILED, null, flagged, requestId, mTimer.getElapsedTime()));
                }
            }

            @Override
            public void onSuccess(String response) {
                Debug.log("montage", "onResponse: -----------------");
                Debug.log("montage", response);
                Debug.log("montage", "onResponse: -----------------");

                // A parsed reply hands its zip URL to downloadMontageZip, which posts the final
                // event; a null parse result is reported as STATUS_NO_FACE.
                MontageUploadBean montageUploadBean = GsonUtils.getGson().fromJson(response, MontageUploadBean.class);
                if (montageUploadBean != null) {
                    downloadMontageZip(montageUploadBean.getParameter().getZipFile(), flagged, requestId);
                } else {
                    EventBus.getDefault().post(new MontageEvent(STATUS_NO_FACE, null, flagged, requestId, mTimer.getElapsedTime()));
                }
            }
        });
    }


    /**
     * Cancels every request held by HttpClientManager and the current download task, then clears
     * the task field so a new download can start cleanly.
     */
    public static void cancelRequest() {
        HttpClientManager.getInstance().cancelAll();
        if (mDownloadTask != null){
            mDownloadTask.cancel();
            mDownloadTask = null;
        }
    }

    /**
     * 确认人脸数据是否有效
     *
     * @param mtFaceData     人脸数据
     * @param faceFeatureIdx 有效人脸索引
     * @return true 人脸数据有效， false 人脸数据无效
     */
    public static boolean isFaceFeatureValid(MTFaceData mtFaceData, int faceFeatureIdx) {
        // Returns true only when the face list exists, the index lies in [0, size) and
        // FaceDataConverter reports state 1 for that face; for example, index 2 with two faces
        // gives false.
        if (mtFaceData == null) {
            return false;
        }

        //获取人脸数据
        ArrayList<MTFaceFeature> faceFeatures = mtFaceData.getFaceFeautures();
        if (faceFeatures == null) {
            return false;
        }

        //无效索引默认处理
        if (faceFeatureIdx < 0 || faceFeatureIdx >= faceFeatures.size()) {
            return false;
        }

        //是否是有效人脸
        MTFaceFeature faceFeature = faceFeatures.get(faceFeatureIdx);
        if (FaceDataConverter.getFaceState(faceFeature) != 1) {
            return false;
        }

        return true;
    }

    /**
     * Loads the file into a Bitmap and runs the whole upload on the calling thread, so the same
     * threading as uploadMontagePhoto applies.
     */
    public static void requestMontageFromPath(String pic_path, int face_index, int requestId) {
        Bitmap bitmap = BitmapCompressor.loadBitmap(BaseApplication.getApplication(), pic_path, false);
        uploadMontagePhoto(bitmap, face_index, requestId);
    }

    /**
     * Produces
     * {"parameter":{"rsp_media_type":"jpg","styleType":101},"extra":{},"media_info_list":[...]}.
     * With isFaceAlign, only faceAlign is used. Otherwise faceData and typeList are read in
     * parallel, so typeList needs at least as many entries as faceData.
     */
    public static String buildUploadJson(String type, List<String> typeList, List<String> faceData, boolean isFaceAlign, String faceAlign) {
        JSONObject jsonObject = new JSONObject();
        JSONObject parameterObject = new JSONObject();
        try {
            JSONObject extraObject = new JSONObject();

            parameterObject.put("rsp_media_type", "jpg");
            parameterObject.put("styleType", 101);

            jsonObject.put("parameter", parameterObject);
            jsonObject.put("extra", extraObject);

            JSONArray media_info_list = new JSONArray();
            if (isFaceAlign) {
                JSONObject mediaInfoObject = new JSONObject();
                JSONObject mediaProfilesObject = new JSONObject();
                mediaProfilesObject.put("media_data_type", "jpg");
                mediaInfoObject.put("media_data", faceAlign);
                mediaInfoObject.put("media_profiles", mediaProfilesObject);
                media_info_list.put(0, mediaInfoObject);
            } else {
                // If faceData is null or typeList is shorter, the exception is caught and the
                // returned JSON has no media_info_list, since that key is set only after the loop.
                for (int i = 0; i < faceData.size(); i++) {
                    JSONObject mediaInfoObject = new JSONObject();
                    JSONObject mediaProfilesObject = new JSONObject();
                    JSONObject mediaExtraObject = new JSONObject();
                    mediaProfilesObject.put("media_data_type", typeList.get(i));
                    mediaInfoObject.put("media_data", faceData.get(i));
                    mediaInfoObject.put("media_extra", mediaExtraObject);
                    mediaInfoObject.put("media_profiles", mediaProfilesObject);
                    media_info_list.put(i, mediaInfoObject);
                }
            }
            jsonObject.put("media_info_list", media_info_list);
            // The logged JSON includes the full encoded image data.
            TimeLogger.logMessage(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * A second download route: GraceHttpClient writes to a file from createMontageZipFile, and the
     * material is built here rather than in downloadMontageZip.
     */
    private static void downloadAndImportZip(String url, boolean flagged, int requestId) {
        GraceRequest request = new GraceRequest();
        request.setUrl(url);
        request.setTag(REQUEST_TAG);
        File file = createMontageZipFile();
        GraceHttpClient.getInstance().download(request, new FileDownloadCallback(file.getPath()) {
            @Override
            public void onDownloadFailure(GraceRequest graceRequest, int i, Exception e) {
                // Failure removes the partial file and posts STATUS_FAILED with the elapsed time.
                Debug.log("montage", "download file: code = " + i + "errer = " + e);
                MediaScanner.deleteFile(file.getPath());
                EventBus.getDefault().post(new MontageEvent(STATUS_FAILED, null, flagged, requestId, mTimer.getElapsedTime()));
            }

            @Override
            public void onDownloadSuccess(long currentBytes, long totalBytes, long progress) {
                // The try only covers exceptions thrown while queryGroup is being called; such
                // exceptions are swallowed and no event is posted.
                try {
                    ArGroupManager.getInstance().queryGroup(6, group -> {
                        if (group == null) {
                            return;
                        }
                        ArMaterial material = new ArMaterial();
                        // The id is 60000000 plus the group's material count; for example, 3
                        // materials give 60000003.
                        long id = 6 * 10000000L + group.getMaterials().size();
                        material.setId(id);
                        material.setNumber((int) id);
                        material.setGroupNumber(6);
                        material.setIsHot(0);
                        material.setSort(0);
                        material.setDownloadProgress(100);
                        material.setIsDownload(1);
                        material.setBgmFlag(0);
                        material.setRegionHotSort(-1);
                        material.setIsDownloading(0);
                        material.setDownloadTime(System.currentTimeMillis());
                        material.setArTipType(1);

                        String zipTargetPath = MontageMaterialHelper.getMaterialPath(material);
                        boolean result = MaterialUtils.unzip(file.getAbsolutePath(), zipTargetPath);
                        if (!result) {
                            EventBus.getDefault().post(new MontageEvent(STATUS_FAILED, material, flagged, requestId, mTimer.getElapsedTime()));
                            return;
                        }

                        // On this route the material is added before parseConfig runs, and the zip
                        // is deleted before success is posted.
                        ArGroupManager.getInstance().addMaterial(material);
                        MontageArConfig.parseConfig(material);
                        file.delete();
                        EventBus.getDefault().post(new MontageEvent(STATUS_SUCCESS, material, flagged, requestId, mTimer.getElapsedTime()));
                    });
                } catch (Exception e) {

                }
            }

            @Override
            public void onDownloadStart(long currentBytes, long totalBytes) {

            }

            @Override
            public void onDownloadProgress(long connectMs, long code, long timestamp) {
            }
        });
    }

    /**
     * Sends the given JSON data with group id, key and secret as headers; the timer is only
     * created and started if none exists yet, so an existing timer keeps running.
     */
    public static void postMontageRequest(String url, String data, boolean flagged, int requestId) {
        if (mTimer == null) {
            mTimer = ProcessTimer.newInstance();
            mTimer.start();
        }
        String groupId = DeviceUtils.isDomesticVersion() ? GROUP_ID_DOMESTIC : GROUP_ID_OVERSEAS;
        GraceRequest request = new GraceRequest();
        request.setUrl(url);
        request.setJsonBody(CONTENT_TYPE_JSON, data);
        request.addHeader("group_id", groupId);
        request.addHeader("api_key", API_KEY);
        request.addHeader("api_secret", API_SECRET);
        request.setTag(REQUEST_TAG);
        GraceHttpClient.getInstance().enqueue(request, new StringResponseCallback() {
            @Override
            public void onFailure(GraceRequest graceRequest, Exception e) {
                // Failure is only logged; no MontageEvent is posted, so listeners get no status.
                Debug.log("montage", "request material url failed: " + e);
            }

            @Override
            public void onResponse(GraceResponse graceResponse) {
                String body = graceResponse.string();
                Debug.log("montage", "onResponse: -----------------");
                Debug.log("montage", body);
                Debug.log("montage", "onResponse: -----------------");

                MontageUploadBean montageUploadBean = GsonUtils.getGson().fromJson(body, MontageUploadBean.class);
                // Both the bean and its parameter must be non-null before the download starts;
                // otherwise nothing is posted.
                if (montageUploadBean != null && montageUploadBean.getParameter() != null) {
                    downloadMontageZip(montageUploadBean.getParameter().getZipFile(), flagged, requestId);
                }
            }
        });
    }

    /**
     * 添加占位素材
     */
    private static void addPlaceholderMaterial(int requestId){
        // Builds a group 6 material, registers it, copies the bundled guanximeizi_simple assets
        // into its path, and posts success with the short constructor.
        ArMaterial material = new ArMaterial();
        // The cast keeps only the low 32 bits of the millis, so the id may be negative; the id and
        // the number share this value.
        int id = (int) System.currentTimeMillis();
        material.setId((long) id);
        material.setNumber(id);
        material.setGroupNumber(6);
        material.setIsHot(0);
        material.setSort(0);
        material.setDownloadProgress(100);
        material.setIsDownload(1);
        material.setBgmFlag(0);
        material.setRegionHotSort(-1);
        material.setIsDownloading(0);
        material.setDownloadTime(System.currentTimeMillis());
        material.setArTipType(1);
        ArGroupManager.getInstance().addMaterial(material);
        String zipTargetPath = MontageMaterialHelper.getMaterialPath(material);
        AssetCopier.copyAssets(BaseApplication.getApplication(), "guanximeizi_simple", zipTargetPath);
        EventBus.getDefault().post(new MontageEvent(STATUS_SUCCESS, material, requestId));
    }
}
