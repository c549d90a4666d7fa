/*
 * A mutable holder that travels with one photo. createSelfieData fills a few fields from the
 * camera and filter models, and the flow that follows fills the rest through setters. Fields start
 * at Java defaults (false, 0, null), except flashMode, which starts at FLASH_MODE_OFF. Every
 * setter stores the given reference or value as it is, with no check, copy or link to another
 * field, so related fields can disagree. Getters hand back the stored objects themselves. No
 * method is synchronized, so an instance shared between threads needs outside coordination.
 */
package com.elrovio.camera.fastcapture;

/**
 * 一次拍照（或相册选图）的数据：从相机/相册传到确认页、保存与统计。
 */
public class SelfiePhotoData {
    /** 拍照时的画幅比例 */
    public int mTakePictureRatio;

    /** GaldaRix 效果强度（0~100） */
    public int galdaRixProgress;

    /**
     * createSelfieData sets this from its fromAlbum argument. Otherwise it stays false until
     * setmFromAlbum runs.
     */
    private boolean mFromAlbum;
    /**
     * The four path strings are independent. None is derived from or checked against another, and
     * a null or empty one stays as it was given.
     */
    private String mSavePath;
    private String mSaveOriginalPath;
    /**
     * createSelfieData stores its path here for captured photos as well as album picks, so this
     * field is set even when mFromAlbum is false.
     */
    private String mAlbumPhotoPath;
    private String backUpPath;
    /**
     * createSelfieData copies this from CameraParamsModel.isCapture().
     */
    private boolean mCapture;
    private boolean mIsFullScreen;
    private boolean mNeedSaveOriginal;
    private boolean mIsDark;
    private boolean mIsBlur;
    /**
     * The boolean flags are set one by one and never cross-checked. For example, mIsAr,
     * useArFilter and lastClickAr can hold any mix of values.
     */
    private boolean mIsAr;
    private boolean useLookPresetFilter;
    private boolean useArFilter;
    private boolean needBodyLiftEffect;
    private boolean front;
    private boolean arVideoReward;
    private boolean arGiphy;
    private boolean arCore;
    private boolean styleMode;
    private boolean arNeedWaterMark;
    private boolean lastClickAr;
    private int screenOrientation;
    /**
     * Kept apart from filter. createSelfieData fills both from FilterParamsModel, but setFilter
     * does not change filterId, and setFilterId does not change filter.
     */
    private int filterId;
    private int filterGroup;
    private int arEntityGroupNumber;
    /**
     * RenderParams reads this through getmBeautyLevel only when it is constructed. A later
     * setmBeautyLevel does not reach a RenderParams that was already built.
     */
    private int mBeautyLevel;
    private int mImageMaxSize;
    /**
     * faceCount, mArFaceCount, maleCount and femaleCount are four separate counts. Nothing here
     * keeps one in step with another, such as making male plus female equal faceCount.
     */
    private int faceCount;
    private int mArFaceCount;
    /**
     * The material appears three ways, as this int id, the long arMaterialLongId and the
     * arMaterial object. Each has its own setter, and none updates the others.
     */
    private int mArMaterialId;
    private int arMaterialGroup;
    private int bottomBarState;
    private int arClickGroup;
    /**
     * Width and height are 0 until set. Nothing here reads them from the bitmaps below.
     */
    private int width;
    private int height;
    private long arMaterialLongId;
    /**
     * Null until setSaveUri runs. The save paths above do not fill it.
     */
    private android.net.Uri saveUri;
    /**
     * The three bitmaps are held by reference only. This class neither copies nor recycles them,
     * so they stay reachable for as long as this object does, and whoever made them decides when
     * they are freed.
     */
    private android.graphics.Bitmap glEffectBitmap;
    private android.graphics.Bitmap glOriBitmap;
    private android.graphics.Bitmap screenShotBitmap;
    /**
     * Two face results of different types, each set on its own. Setting one leaves the other
     * unchanged.
     */
    private com.renvozo.core.types.FaceData faceData;
    private com.renvozo.face.ext.MTFaceData mtFaceData;
    private com.renvozo.template.bean.Filter filter;

    public boolean ismFromAlbum() {
        return mFromAlbum;
    }

    public void setmFromAlbum(boolean fromAlbum) {
        mFromAlbum = fromAlbum;
    }

    public String getmSavePath() {
        return mSavePath;
    }

    public void setmSavePath(String mSavePath) {
        this.mSavePath = mSavePath;
    }

    public String getmSaveOriginalPath() {
        return mSaveOriginalPath;
    }

    public void setmSaveOriginalPath(String mSaveOriginalPath) {
        this.mSaveOriginalPath = mSaveOriginalPath;
    }

    public String getmAlbumPhotoPath() {
        return mAlbumPhotoPath;
    }

    public void setmAlbumPhotoPath(String mAlbumPhotoPath) {
        this.mAlbumPhotoPath = mAlbumPhotoPath;
    }

    public String getBackUpPath() {
        return backUpPath;
    }

    public void setBackUpPath(String backUpPath) {
        this.backUpPath = backUpPath;
    }

    public boolean ismCapture() {
        return mCapture;
    }

    public void setmCapture(boolean mCapture) {
        this.mCapture = mCapture;
    }

    public boolean ismIsFullScreen() {
        return mIsFullScreen;
    }

    public void setmIsFullScreen(boolean mIsFullScreen) {
        this.mIsFullScreen = mIsFullScreen;
    }

    public boolean ismNeedSaveOriginal() {
        return mNeedSaveOriginal;
    }

    public void setmNeedSaveOriginal(boolean mNeedSaveOriginal) {
        this.mNeedSaveOriginal = mNeedSaveOriginal;
    }

    public boolean ismIsDark() {
        return mIsDark;
    }

    public void setmIsDark(boolean mIsDark) {
        this.mIsDark = mIsDark;
    }

    public boolean ismIsBlur() {
        return mIsBlur;
    }

    public void setmIsBlur(boolean mIsBlur) {
        this.mIsBlur = mIsBlur;
    }

    public boolean ismIsAr() {
        return mIsAr;
    }

    public void setmIsAr(boolean mIsAr) {
        this.mIsAr = mIsAr;
    }

    public boolean isUseLookPresetFilter() {
        return useLookPresetFilter;
    }

    public void setUseLookPresetFilter(boolean useLookPresetFilter) {
        this.useLookPresetFilter = useLookPresetFilter;
    }

    public boolean isUseArFilter() {
        return useArFilter;
    }

    public void setUseArFilter(boolean useArFilter) {
        this.useArFilter = useArFilter;
    }

    public boolean isNeedBodyLiftEffect() {
        return needBodyLiftEffect;
    }

    public void setNeedBodyLiftEffect(boolean needBodyLiftEffect) {
        this.needBodyLiftEffect = needBodyLiftEffect;
    }

    public boolean isFront() {
        return front;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public boolean isArVideoReward() {
        return arVideoReward;
    }

    public void setArVideoReward(boolean arVideoReward) {
        this.arVideoReward = arVideoReward;
    }

    public boolean isArGiphy() {
        return arGiphy;
    }

    public void setArGiphy(boolean arGiphy) {
        this.arGiphy = arGiphy;
    }

    public boolean isArCore() {
        return arCore;
    }

    public void setArCore(boolean arCore) {
        this.arCore = arCore;
    }

    public boolean isStyleMode() {
        return styleMode;
    }

    public void setStyleMode(boolean styleMode) {
        this.styleMode = styleMode;
    }

    public boolean isArNeedWaterMark() {
        return arNeedWaterMark;
    }

    public void setArNeedWaterMark(boolean arNeedWaterMark) {
        this.arNeedWaterMark = arNeedWaterMark;
    }

    public boolean isLastClickAr() {
        return lastClickAr;
    }

    public void setLastClickAr(boolean lastClickAr) {
        this.lastClickAr = lastClickAr;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public int getFilterGroup() {
        return filterGroup;
    }

    public void setFilterGroup(int filterGroup) {
        this.filterGroup = filterGroup;
    }

    public int getArEntityGroupNumber() {
        return arEntityGroupNumber;
    }

    public void setArEntityGroupNumber(int arEntityGroupNumber) {
        this.arEntityGroupNumber = arEntityGroupNumber;
    }

    public int getmBeautyLevel() {
        return mBeautyLevel;
    }

    public void setmBeautyLevel(int mBeautyLevel) {
        this.mBeautyLevel = mBeautyLevel;
    }

    public int getmImageMaxSize() {
        return mImageMaxSize;
    }

    public void setmImageMaxSize(int mImageMaxSize) {
        this.mImageMaxSize = mImageMaxSize;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public int getmArFaceCount() {
        return mArFaceCount;
    }

    public void setmArFaceCount(int mArFaceCount) {
        this.mArFaceCount = mArFaceCount;
    }

    public int getmArMaterialId() {
        return mArMaterialId;
    }

    public void setmArMaterialId(int mArMaterialId) {
        this.mArMaterialId = mArMaterialId;
    }

    public int getArMaterialGroup() {
        return arMaterialGroup;
    }

    public void setArMaterialGroup(int arMaterialGroup) {
        this.arMaterialGroup = arMaterialGroup;
    }

    public int getBottomBarState() {
        return bottomBarState;
    }

    public void setBottomBarState(int bottomBarState) {
        this.bottomBarState = bottomBarState;
    }

    public int getArClickGroup() {
        return arClickGroup;
    }

    public void setArClickGroup(int arClickGroup) {
        this.arClickGroup = arClickGroup;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getArMaterialLongId() {
        return arMaterialLongId;
    }

    public void setArMaterialLongId(long arMaterialLongId) {
        this.arMaterialLongId = arMaterialLongId;
    }

    public android.net.Uri getSaveUri() {
        return saveUri;
    }

    public void setSaveUri(android.net.Uri saveUri) {
        this.saveUri = saveUri;
    }

    public android.graphics.Bitmap getGlEffectBitmap() {
        return glEffectBitmap;
    }

    public void setGlEffectBitmap(android.graphics.Bitmap glEffectBitmap) {
        this.glEffectBitmap = glEffectBitmap;
    }

    public android.graphics.Bitmap getGlOriBitmap() {
        return glOriBitmap;
    }

    public void setGlOriBitmap(android.graphics.Bitmap glOriBitmap) {
        this.glOriBitmap = glOriBitmap;
    }

    public android.graphics.Bitmap getScreenShotBitmap() {
        return screenShotBitmap;
    }

    public void setScreenShotBitmap(android.graphics.Bitmap screenShotBitmap) {
        this.screenShotBitmap = screenShotBitmap;
    }

    public com.renvozo.core.types.FaceData getFaceData() {
        return faceData;
    }

    public void setFaceData(com.renvozo.core.types.FaceData faceData) {
        this.faceData = faceData;
    }

    public com.renvozo.face.ext.MTFaceData getMtFaceData() {
        return mtFaceData;
    }

    public void setMtFaceData(com.renvozo.face.ext.MTFaceData mtFaceData) {
        this.mtFaceData = mtFaceData;
    }

    /**
     * RenderParams copies this reference when it is constructed, so a later setFilter does not
     * change the filter an existing RenderParams reports.
     */
    public com.renvozo.template.bean.Filter getFilter() {
        return filter;
    }

    public void setFilter(com.renvozo.template.bean.Filter filter) {
        this.filter = filter;
    }

    /**
     * createSelfieData does not set this, so it stays null until setStatisticBean runs.
     */
    private com.elrovio.statistics.SelfieStatisticBean statisticBean;

    /** The statistics snapshot taken when the photo was picked (album) or shot. */
    public com.elrovio.statistics.SelfieStatisticBean getStatisticBean() {
        return statisticBean;
    }

    public void setStatisticBean(com.elrovio.statistics.SelfieStatisticBean statisticBean) {
        this.statisticBean = statisticBean;
    }

    /** The data of one photo taken with (or picked from the album for) the camera's current params and filter. */
    public static SelfiePhotoData createSelfieData(String path, com.elrovio.camera.mvp.CameraParamsModel params,
            com.elrovio.camera.mvp.FilterParamsModel filterParams, boolean fromAlbum) {
        // A fresh object. Only nine values are written below, and every other field keeps its
        // default.
        SelfiePhotoData data = new SelfiePhotoData();
        // params and filterParams are dereferenced without a null check, so a null for either
        // throws NullPointerException here or a few lines below.
        data.setmAlbumPhotoPath(path);
        data.setmFromAlbum(fromAlbum);
        data.setmCapture(params.isCapture());
        data.setFaceCount(params.getFaceCount());
        // This is written straight to the public field, because no setter exists for the ratio.
        data.mTakePictureRatio = params.getPictureRatio();
        data.setFilterId(filterParams.getmFilterId());
        // The filter id and the filter object come from separate getters, so they match only as
        // far as FilterParamsModel keeps them matched.
        data.setFilter(filterParams.getFilter());
        data.setmArMaterialId(filterParams.getArMaterialId());
        data.setLastClickAr(filterParams.isLastClickAr());
        return data;
    }

    /**
     * These four objects, and the fields after them, are never filled by createSelfieData. They
     * stay null or 0 until their setters run.
     */
    private com.elrovio.beautyplus.web.WebEntity mWebEntity;
    private com.elrovio.comic.entity.WaterEntity waterEntity;
    private com.elrovio.camera.lookwheel.StyleInfo styleInfo;
    private com.renvozo.template.bean.LookMaterial lookMaterial;
    /** Faces found at capture, as fractions (0..1) of the photo's width and height. */
    private java.util.ArrayList<android.graphics.RectF> faceRect;
    /**
     * An int stored as given, with no range check in the setter.
     */
    private int clarityAlpha;
    /** Makeup strengths, one per makeup part (14). */
    private int[] mkingAlpha;
    private java.util.HashMap<Integer, com.elrovio.camera.param.MakeupParam> makeupParamMap;
    private com.renvozo.template.bean.Filter movieFilter;

    public com.elrovio.beautyplus.web.WebEntity getmWebEntity() {
        return mWebEntity;
    }

    public void setmWebEntity(com.elrovio.beautyplus.web.WebEntity mWebEntity) {
        this.mWebEntity = mWebEntity;
    }

    public com.elrovio.comic.entity.WaterEntity getWaterEntity() {
        return waterEntity;
    }

    public void setWaterEntity(com.elrovio.comic.entity.WaterEntity waterEntity) {
        this.waterEntity = waterEntity;
    }

    public com.elrovio.camera.lookwheel.StyleInfo getStyleInfo() {
        return styleInfo;
    }

    public void setStyleInfo(com.elrovio.camera.lookwheel.StyleInfo styleInfo) {
        this.styleInfo = styleInfo;
    }

    public com.renvozo.template.bean.LookMaterial getLookMaterial() {
        return lookMaterial;
    }

    public void setLookMaterial(com.renvozo.template.bean.LookMaterial lookMaterial) {
        this.lookMaterial = lookMaterial;
    }

    /**
     * Returns the stored list itself. Adding to it or changing a RectF through it changes this
     * object's data.
     */
    public java.util.ArrayList<android.graphics.RectF> getFaceRect() {
        return faceRect;
    }

    /**
     * Stores the caller's list without copying it, so later edits the caller makes to that list
     * show here.
     */
    public void setFaceRect(java.util.ArrayList<android.graphics.RectF> faceRect) {
        this.faceRect = faceRect;
    }

    public int getClarityAlpha() {
        return clarityAlpha;
    }

    public void setClarityAlpha(int clarityAlpha) {
        this.clarityAlpha = clarityAlpha;
    }

    /**
     * Returns the stored array, not a copy. RenderParams keeps the same array, so writing into it
     * after a RenderParams was built changes what that RenderParams reports.
     */
    public int[] getMkingAlpha() {
        return mkingAlpha;
    }

    /**
     * The array's length is not checked against the number of makeup parts, and null is accepted.
     */
    public void setMkingAlpha(int[] mkingAlpha) {
        this.mkingAlpha = mkingAlpha;
    }

    /**
     * The map is held by reference. HashMap allows null values and a null key, and nothing here
     * restricts them.
     */
    public java.util.HashMap<Integer, com.elrovio.camera.param.MakeupParam> getMakeupParamMap() {
        return makeupParamMap;
    }

    public void setMakeupParamMap(java.util.HashMap<Integer, com.elrovio.camera.param.MakeupParam> makeupParamMap) {
        this.makeupParamMap = makeupParamMap;
    }

    /**
     * A filter separate from filter. Setting one leaves the other unchanged.
     */
    public com.renvozo.template.bean.Filter getMovieFilter() {
        return movieFilter;
    }

    public void setMovieFilter(com.renvozo.template.bean.Filter movieFilter) {
        this.movieFilter = movieFilter;
    }

    /**
     * The crop string is kept as given and never parsed or checked here.
     */
    private String cropValue;
    /**
     * Null unless setLookEffectBean is called.
     */
    private com.renvozo.template.bean.MakeupState lookEffectBean;

    /** The crop ratio ("w:h") a web caller asked for, handed back with the saved picture. */
    public String getCropValue() {
        return cropValue;
    }

    public void setCropValue(String cropValue) {
        this.cropValue = cropValue;
    }

    /** The look (style) effect applied to the shot, if any. */
    public com.renvozo.template.bean.MakeupState getLookEffectBean() {
        return lookEffectBean;
    }

    public void setLookEffectBean(com.renvozo.template.bean.MakeupState lookEffectBean) {
        this.lookEffectBean = lookEffectBean;
    }

    /** The makeup applied at capture, by makeup type (BpCameraViewModel.applyMakeupEntity). */
    private android.util.SparseArray<com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupWrapper> makeupWrappers;
    /** The makeup colour (style) applied at capture, by makeup type. */
    private android.util.SparseArray<com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial> makeupStyleMaterials;
    /**
     * The list is held by reference and can be null, empty or shared with its caller.
     */
    private java.util.List<com.elrovio.beautyplus.data.BeautyFaceBodyEntity> beautyEntities;
    private com.renvozo.template.bean.ArMaterial arMaterial;
    /** Male and female faces found at capture. */
    private int maleCount;
    private int femaleCount;
    /** The exposure slider's value at capture (0: not moved). */
    private int exportValue;
    /** 0: no delay, 1: 3 s, 2: 6 s. */
    private int delayMode;
    /** 0: shutter button, 1: volume key, 2: touch on the preview. */
    private int takePictureBtn;
    /**
     * false until setFastCapture runs. createSelfieData does not set it.
     */
    private boolean fastCapture;
    /** The front camera's screen fill light was on. */
    private boolean fillLight;
    /** The rear camera's flash mode (Camera.Parameters.FLASH_MODE_*). */
    private String flashMode = android.hardware.Camera.Parameters.FLASH_MODE_OFF;

    /**
     * Returns the stored SparseArray, not a copy. It is null until setMakeupWrappers runs.
     */
    public android.util.SparseArray<com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupWrapper> getMakeupWrappers() {
        return makeupWrappers;
    }

    public void setMakeupWrappers(android.util.SparseArray<com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupWrapper> makeupWrappers) {
        this.makeupWrappers = makeupWrappers;
    }

    /**
     * The colour styles are kept in their own SparseArray. Nothing checks that its keys match
     * those in makeupWrappers.
     */
    public android.util.SparseArray<com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial> getMakeupStyleMaterials() {
        return makeupStyleMaterials;
    }

    public void setMakeupStyleMaterials(android.util.SparseArray<com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial> makeupStyleMaterials) {
        this.makeupStyleMaterials = makeupStyleMaterials;
    }

    public java.util.List<com.elrovio.beautyplus.data.BeautyFaceBodyEntity> getBeautyEntities() {
        return beautyEntities;
    }

    public void setBeautyEntities(java.util.List<com.elrovio.beautyplus.data.BeautyFaceBodyEntity> beautyEntities) {
        this.beautyEntities = beautyEntities;
    }

    public com.renvozo.template.bean.ArMaterial getArMaterial() {
        return arMaterial;
    }

    public void setArMaterial(com.renvozo.template.bean.ArMaterial arMaterial) {
        this.arMaterial = arMaterial;
    }

    /**
     * The count is stored as given, and a negative value is not rejected.
     */
    public int getMaleCount() {
        return maleCount;
    }

    public void setMaleCount(int maleCount) {
        this.maleCount = maleCount;
    }

    public int getFemaleCount() {
        return femaleCount;
    }

    public void setFemaleCount(int femaleCount) {
        this.femaleCount = femaleCount;
    }

    /**
     * Returned exactly as stored, with no scaling.
     */
    public int getExportValue() {
        return exportValue;
    }

    public void setExportValue(int exportValue) {
        this.exportValue = exportValue;
    }

    /**
     * setDelayMode does not check the 0..2 range, so any int it was given comes back here.
     */
    public int getDelayMode() {
        return delayMode;
    }

    public void setDelayMode(int delayMode) {
        this.delayMode = delayMode;
    }

    /**
     * setTakePictureBtn does not check the 0..2 range either, so any int it was given comes back
     * here.
     */
    public int getTakePictureBtn() {
        return takePictureBtn;
    }

    public void setTakePictureBtn(int takePictureBtn) {
        this.takePictureBtn = takePictureBtn;
    }

    public boolean isFastCapture() {
        return fastCapture;
    }

    public void setFastCapture(boolean fastCapture) {
        this.fastCapture = fastCapture;
    }

    /**
     * false until setFillLight runs. Nothing here relates it to flashMode.
     */
    public boolean isFillLight() {
        return fillLight;
    }

    public void setFillLight(boolean fillLight) {
        this.fillLight = fillLight;
    }

    /**
     * Returns FLASH_MODE_OFF until setFlashMode is called. setFlashMode accepts any string,
     * including null, and this then returns it unchanged.
     */
    public String getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
    }
}
