/*
 * Builds the file and folder paths the app uses for camera captures, saved photos and videos,
 * caches, AR data, uploads and avatars. Most locations are fixed strings computed from external
 * storage when the class loads, and the static block may then re-point the video cache fields.
 * Per-app folders come from the Context's external files dir, with a fallback under
 * ANDROID_DATA_DIR when that is unavailable. Several getters create their folder before returning
 * it. File names carry a time taken from createBaseFileName or System.currentTimeMillis, so two
 * calls close enough in time can produce the same path.
 */
package com.elrovio.beautyplus.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import app.context.AppContextHolder;

import com.elrovio.camera.param.SkinBeautyParams;
import com.elrovio.util.DateUtil;
import com.elrovio.util.StorageUtil;
import com.renvozo.library.k.g.b_2;
import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.util.UUID;

public class PathUtil {
    private static final String APP_NAME = "BeautyPlus";

    /**
     * The same DCIM Camera folder with and without a trailing slash; the save-path getters join
     * file names directly to the slash form.
     */
    public static final String DCIM_CAMERA_DIR_SLASH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
    public static final String DCIM_CAMERA_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()+"/Camera";

    public static final String ANDROID_DATA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.miraclevision.fotoart";

    /**
     * Sits under the external storage root, so every ROOT_DIR-based path lies outside the
     * app-specific folders.
     */
    private static final String ROOT_DIR =  Environment.getExternalStorageDirectory() + "/" + APP_NAME;

    public static final String CAPTURE_DIR = ROOT_DIR + "/.capture";

    public static final String VIDEO_SUFFIX = ".mp4";
    public static final String VIDEO_PREFIX = APP_NAME+ "_video_";


    private static final String IMAGE_SUFFIX = ".jpg";


    /**
     * Field defaults; the static block below may replace videoCacheDir, videosCacheDir,
     * adapterCacheDir and videoSucaiDir.
     */
    private static String videoCacheDir = ROOT_DIR + "/videocache";
    private static String videoSucaiDir = ANDROID_DATA_DIR + "/videosucai";

    private static String videosCacheDir = videoCacheDir + File.separator + "videosCache";

    private static String cachedFilesDir;

    private static String adapterCacheDir = videoCacheDir + File.separator + ".adpater";

    /**
     * Computed once from the default videoCacheDir; the static block does not reassign it.
     */
    private static String puzzleCacheDir = videoCacheDir + File.separator + ".puzzle";

    public static final String advertCacheDir = ANDROID_DATA_DIR + "/.AdvertCache";

    public static final String startupAdvertDir = advertCacheDir + "/.StartupAdvert";
    public static final String shareAdvertDir = advertCacheDir + "/.ShareAdvert";

    private static final String FILTER_TMP_NAME       = ".FilterTmp";

    public static final String cameraCacheDir = ROOT_DIR + "/CameraCache";

    static {
        // Static initializers run in source order, so this block sees the fields above and runs
        // before arBusinessDir and cacheDir further down are set. getExternalCachePath falls back
        // to the internal cache dir, so the branch is skipped only when there is no context. An
        // exception leaves the defaults in place.
        try {
            String externalCacheSdPath = getExternalCachePath(AppContextHolder.getContext());

            if(!TextUtils.isEmpty(externalCacheSdPath)){
                videoCacheDir = ROOT_DIR + File.separator + ".videocache";
                videosCacheDir = videoCacheDir + File.separator + ".myvideos";
                adapterCacheDir = videoCacheDir + File.separator + ".adpater";
                // Because of that fallback, videoSucaiDir can end up under the app's internal
                // cache rather than ANDROID_DATA_DIR.
                videoSucaiDir = externalCacheSdPath + File.separator +"videosucai";
            }
        } catch (Exception e) {}
    }


    public static String newCaptureFilePath() {
        b_2.a(CAPTURE_DIR);
        // The returned name is a random UUID with no file extension.
        return CAPTURE_DIR + "/" + UUID.randomUUID().toString();
    }

    public static String getFilesSubPath(Context context,String path){
        // The first call fills cachedFilesDir, and later calls reuse it whatever context they
        // pass. For path "makeup_style_material/" the result is "<files>/makeup_style_material/".
        if (TextUtils.isEmpty(cachedFilesDir)) {
            File files = context.getExternalFilesDir(null);
            if (files == null) {
                files = new File(ANDROID_DATA_DIR + "/files");
            }
            cachedFilesDir = files.getAbsolutePath();
        }

        return new StringBuilder().append(cachedFilesDir).append(File.separator).append(path).toString();
    }

    /**
     * Unlike getExternalCachePathOrNull, this falls back to the internal cache dir and returns an
     * absolute path, so it gives null only for a null context.
     */
    public static String getExternalCachePath(Context context){
        if (context == null) {
            return null;
        }
        File cacheDir =context.getExternalCacheDir();
        if (cacheDir != null){
            return  cacheDir.getAbsolutePath();
        }

        return context.getCacheDir().getAbsolutePath();

    }
    public static String getExternalCachePathOrNull(Context context){
        if (context == null) {
            return null;
        }

        File cacheDir =context.getExternalCacheDir();
        return (cacheDir != null)?(cacheDir.getPath()):null;
    }


    /**
     * The media folder of old versions: the video cache under its original, non-hidden name.
     */
    public static String getLegacyMediaDir() {
        return ROOT_DIR + File.separator + "videocache";
    }

    /** A new file path for a recorded video segment, in the video cache folder. */
    public static String generateTempVideoPath() {
        String dir = getVideoCacheDir();
        new File(dir).mkdirs();
        // The name uses milliseconds, so two calls in the same millisecond return the same path.
        return dir + File.separator + "video_" + System.currentTimeMillis() + ".mp4";
    }

    public static String getVideoCacheDir(){
        return getVideoCacheDirFor(AppContextHolder.getContext());
    }


    /** The folder the vendor algorithm library reads its models from. */
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "mtlab_model").getAbsolutePath();
    }

    public static String getCameraMakeupDir(Context context) {
        File files = context.getExternalFilesDir("camera_makeup");
        if (files == null) {
            files = new File(ANDROID_DATA_DIR + "/camera_makeup");
        }
        return files.getAbsolutePath();
    }

    public static final String arBusinessDir = ROOT_DIR + "/.ar_business";
    public static final String arPopwindowDir = arBusinessDir + "/ar_popwindow";
    public static final String arSerialDir = arBusinessDir + "/ar_serial";
    public static String getArSerialDir(){
        // A null from b_2.a is passed on as null, and getPushPath keeps that null instead of
        // appending to it.
        File file = b_2.a(arSerialDir);
        if (file == null){
            return null;
        }

        return file.getAbsolutePath();
    }

    public static String getVideoCacheDirFor(Context context) {
        // A null context gives "", and the fallback folder is named makeup_material rather than
        // videoCache.
        if (context == null) return "";
        File files = context.getExternalFilesDir("videoCache");
        if (files == null) {
            files = new File(ANDROID_DATA_DIR + "/makeup_material");
        }
        return files.getPath();
    }

    public static String getCameraCacheDir() {
        return cameraCacheDir;
    }

    public static String getBackupImagePath() {
        // Creates StorageUtil.FOLDER_BACKUP if it is missing, then names the file like
        // "BeautyPlus_<time>_backup.jpg".
        File file = new File(StorageUtil.FOLDER_BACKUP);
        if (!file.exists()) {
            file.mkdirs();
        }

        StringBuilder filePathBuilder = new StringBuilder();
        filePathBuilder
                .append(StorageUtil.FOLDER_BACKUP)
                .append("/")
                .append(createBaseFileName())
                .append("_backup")
                .append(IMAGE_SUFFIX);

        return filePathBuilder.toString();
    }


    /**
     * Ends with a slash, so getBeautyDir gives ".../BeautyPlus/.cache/.beauty/" while
     * getCameraBeautyDir gives ".../BeautyPlus/.cache/.camerabeauty" without one.
     */
    public static final String cacheDir = Environment.getExternalStorageDirectory().getPath() + "/BeautyPlus/.cache/";


    public static String getBeautyDir(){
        return cacheDir + ".beauty/";
    }

    public static String getCameraBeautyDirSlash() {
        // BeautyPlus/.cache/.camerabeauty/
        String cameraDir = getCameraBeautyDir();
        b_2.a(cameraDir);
        return cameraDir+ "/";
    }

    public static String getCameraBeautyDir() {
        return cacheDir + ".camerabeauty";
    }

    public static String getOutputVideoPath() {
        // With no context, getVideoCacheDirFor returns "", so the result is "/output.mp4".
        return getVideoCacheDirFor(AppContextHolder.getContext()) + File.separator + "output.mp4";
    }

    public static String getFastImagePath(){
        return DCIM_CAMERA_DIR_SLASH  + createBaseFileName() + "_fast" + IMAGE_SUFFIX;
    }

    public static String getFilterTmpDir(){
        // getCameraBeautyDirSlash already ends in "/", so this yields
        // ".../.camerabeauty/.FilterTmp/", and getFilterTmpSubDir("x") then gives
        // ".../.FilterTmp/x/".
        String filesDir = getCameraBeautyDirSlash() + FILTER_TMP_NAME;
        b_2.a(filesDir);
        return filesDir + "/";
    }

    public static String getMtxxDir(){
        return getBeautyDir()+".mtxx";
    }

    public static String getHelpSelfiePrefix(){
        return DCIM_CAMERA_DIR_SLASH + "HELP_SLEFIE_";
    }

    public static String getHelpSelfieSavePath(){
        return DCIM_CAMERA_DIR_SLASH + "HELP_SLEFIE_" + System.currentTimeMillis() + "_save" + IMAGE_SUFFIX;
    }

    public static File getUilImagesDir(){
        return new File(ANDROID_DATA_DIR + "/cache" +
                File.separator + "uil-images");
    }

    public static String createVideoFileName() {
        // Gives "BeautyPlus_video_<formatted time>.mp4", the createBaseFileName shape with a video
        // infix.
        return VIDEO_PREFIX + DateUtil.formatTimestamp(System.currentTimeMillis()) + VIDEO_SUFFIX;
    }

    public static String getMakeupStyleMaterialDir() {
        return getFilesSubPath(AppContextHolder.getContext(), "makeup_style_material/");
    }

    public static String getVideosCacheDir() {
        // Creates the folder on each call if it is missing; the path is returned even if mkdirs
        // fails.
        File videosDir = new File(videosCacheDir);
        if (!videosDir.exists()) {
            videosDir.mkdirs();
        }
        return videosCacheDir;

    }


    // BeautyPlus_{timestamp}
    public static String createBaseFileName() {
        return APP_NAME + "_" +
                DateUtil.formatTimestamp(System.currentTimeMillis());
    }



    public static String getOrgImagePath() {
        return DCIM_CAMERA_DIR_SLASH + createBaseFileName() + "_org" + IMAGE_SUFFIX;
    }

    public static String getSaveImagePath() {
        return DCIM_CAMERA_DIR_SLASH  + createBaseFileName() + "_save" + IMAGE_SUFFIX;
    }

    public static String getPuzzleCacheDir() {
        return puzzleCacheDir;
    }

    public static String getUploadImagePath(Context context) {
        if (context == null) return "";
        File files = context.getExternalFilesDir("DIRECTORY_PICTURES");
        if (files == null) {
            files = new File(ANDROID_DATA_DIR + "/upload_image");
        }
        return files.getPath() + "/" + createBaseFileName()  +"_org" + IMAGE_SUFFIX;
    }


    public static String createTempVideoName() {
        return "temp_" + System.currentTimeMillis() + VIDEO_SUFFIX;
    }

    public static String getPushPath(int stackId) {
        // Push paths live under ar_serial and pop paths under the per-stack ar_popwindow folder:
        // stackId 3 gives ".../ar_serial/push_3" and ".../ar_popwindow/3/pop_3". A null base stays
        // null.
        String baseDir = PathUtil.getArSerialDir();
        if (baseDir != null){
            baseDir += "/push_" + stackId;
        }
        return baseDir;
    }

    public static String getPopPath(int stackId) {
        String baseDir = PathUtil.getStackDirForIndex(stackId);
        if (baseDir != null){
            baseDir += "/pop_" + stackId;
        }
        return baseDir;
    }

    public static String getAdapterCacheDir() {
        File videosDir = new File(adapterCacheDir);
        if (!videosDir.exists()) {
            videosDir.mkdirs();
        }
        return adapterCacheDir;
    }

    public static String getVideoSavePath() {
        String dir = DCIM_CAMERA_DIR_SLASH;
        b_2.a(dir);
        return  dir + createVideoFileName();
    }

    public static String getVideoCoverPath() {
        // The file name is fixed, so successive covers share one path.
        final String videoCoverPath = new StringBuilder()
                .append(getVideosCacheDir())
                .append(File.separator)
                .append("Video_Cover")
                .append(IMAGE_SUFFIX)
                .toString();
        Debug.b("tka log", "TempVideoCoverPath = " + videoCoverPath);
        return videoCoverPath;
    }


    public static String getMakeupStylePath(int styleId) {
        // The material dir ends in "/", so styleId 12 gives ".../makeup_style_material/12".
        return getMakeupStyleMaterialDir() + styleId;
    }



    public static String getOrgGifPath(Context context) {
        return DCIM_CAMERA_DIR_SLASH + createBaseFileName() + "_org.gif";
    }

    // BBDF_{whitening}_{0/1}_{count}_{smoothness}
    public static StringBuilder getSkinBeautyKey(SkinBeautyParams.Settings2 settings2) {
        // Returned as a builder so callers can keep appending. Null settings give just "BBDF_".
        // Integer values 30, 2 and 50 with enabled true give "BBDF_30_1_2_50".
        StringBuilder filePathBuilder = new StringBuilder();

        // Prefix
        filePathBuilder.append("BBDF").append("_");

        if (settings2 == null) {
            return filePathBuilder;
        }

        // Whitening
        filePathBuilder.append(settings2.getWhitening()).append("_");

        // On / Off
        filePathBuilder.append(settings2.isEnabled() ? "1" : "0").append("_");

        // Count
        filePathBuilder.append(settings2.getCount()).append("_");

        // Smoothness
        filePathBuilder.append(settings2.getSmoothness());

        return filePathBuilder;
    }

    public static String getFilterTmpSubDir(String subDir) {
        String dstDir = getFilterTmpDir() + subDir;
        b_2.a(dstDir);
        return dstDir+ "/";
    }

    public static String getResourceUri(@DrawableRes int resourceId) {
        Resources resources = com.renvozo.library.k.d.b_2.c();
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append(ContentResolver.SCHEME_ANDROID_RESOURCE).append("://");
        uriBuilder.append(resources.getResourcePackageName(resourceId)).append('/');
        uriBuilder.append(resources.getResourceTypeName(resourceId)).append('/');
        uriBuilder.append(resources.getResourceEntryName(resourceId));
        return uriBuilder.toString();
    }
    public static String getStackDirForIndex(int stackId) {
        // The folder is arPopwindowDir plus the stack id, for example ".../ar_popwindow/5". A null
        // here becomes null in the pop, image and key paths built on it.
        File file = b_2.a(arPopwindowDir + "/" + stackId);
        if (file == null){
            return null;
        }
        return file.getAbsolutePath();
    }

    public static String  getImageDirForIndex(int stackId) {
        String baseDir = PathUtil.getStackDirForIndex(stackId);
        if (baseDir != null){
            baseDir += "/image_" + stackId;
        }
        return baseDir;
    }

    /**
     * The key goes through com.renvozo.library.k.a_2.a before joining the path. The result is null
     * when the stack dir is null.
     */
    public static String getSubPathForKey(int stackId, String key) {

        String baseDir = PathUtil.getStackDirForIndex(stackId);
        if (baseDir != null){
            baseDir += "/" + com.renvozo.library.k.a_2.a(key);
        }
        return baseDir;
    }

    public static String getDefaultUploadDir() {
        return getUploadImagePath(AppContextHolder.getContext());
    }

    public static String getAvatarPath(Context context) {
        // Every call returns the same avatar.jpg path inside avatar_cache; a null context gives
        // "".
        if (context == null) return "";
        File files = context.getExternalFilesDir("avatar_cache");
        if (files == null) {
            files = new File(ANDROID_DATA_DIR + "/avatar_cache");
        }
        return files.getPath() + "/avatar.jpg";
    }

    public static String getAssetUri(String fileName){
        return "file:///android_asset/" + fileName;
    }
}
