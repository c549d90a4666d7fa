/*
 * Maps one row of the Room table AR_MATERIAL to a bean. Each field with ColumnInfo is a stored
 * column, and each Ignore field holds state that lives only in memory, such as the parsed
 * configuration, the purchase record, download progress and click position. Most stored flags are
 * ints, and the boolean helpers near the end turn them into answers by comparing them with fixed
 * codes, mostly 1. A few helpers read the in-memory objects instead, so they return defaults until
 * arMaterialInfo or arMaterialPaidInfo has been set.
 */
package com.renvozo.template.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.camera.makeup.MakeupHelper;
import com.elrovio.camera.xcamera.bean.ArMaterialInfo;
import com.renvozo.mtarruleparsesdk.RuleConfig;

/**
 * An AR sticker of the camera: its files, where it is shown (hot, new, featured) and its download state.
 * LOCK_CAMERA says which camera the sticker needs: 1 locks the front camera, 2 locks the back
 * camera, 3 switches to the front camera, 4 switches to the back camera, 0 leaves it free.
 */
@Entity(tableName = "AR_MATERIAL")
public class ArMaterial {

    /**
     * Boxed Long primary key stored as _id. It is not marked autoGenerate, so the id set here is
     * the one that gets written.
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private Long id;

    @ColumnInfo(name = "NUMBER")
    private int number;

    @ColumnInfo(name = "SORT")
    private int sort;

    /**
     * versionControl and minVersion are the two inputs of isVersionSupport; maxVersion is stored
     * and returned but takes no part in that check.
     */
    @ColumnInfo(name = "VERSION_CONTROL")
    private int versionControl;

    @ColumnInfo(name = "MIN_VERSION")
    private String minVersion;

    @ColumnInfo(name = "MAX_VERSION")
    private String maxVersion;

    @ColumnInfo(name = "FILE_URL")
    private String fileUrl;

    /**
     * The size is kept as text, so any arithmetic on it needs parsing first.
     */
    @ColumnInfo(name = "FILE_SIZE")
    private String fileSize;

    @ColumnInfo(name = "THUMBNAIL")
    private String thumbnail;

    @ColumnInfo(name = "PREVIEW_URL")
    private String previewUrl;

    /**
     * The hot, new and featured listings each pair a flag column with their own sort column
     * (hotSort, newSort, featuredSort); of these flags, only isNew is read here, by isRed.
     */
    @ColumnInfo(name = "IS_HOT")
    private int isHot;

    @ColumnInfo(name = "HOT_SORT")
    private int hotSort;

    /**
     * The time columns (hotEndTime, redTime, newEndTime, endTime, downloadTime, endUseTime,
     * collectionTime) are longs that this class only stores and returns; no helper here compares
     * them with the current time.
     */
    @ColumnInfo(name = "HOT_END_TIME")
    private long hotEndTime;

    @ColumnInfo(name = "INTERACTIVE")
    private int interactive;

    @ColumnInfo(name = "AUTO_DOWNLOAD")
    private int autoDownload;

    @ColumnInfo(name = "IS_NEW")
    private int isNew;

    @ColumnInfo(name = "NEW_SORT")
    private int newSort;

    @ColumnInfo(name = "RED_TIME")
    private long redTime;

    @ColumnInfo(name = "NEW_END_TIME")
    private long newEndTime;

    @ColumnInfo(name = "END_TIME")
    private long endTime;

    @ColumnInfo(name = "WEIGHT")
    private int weight;

    @ColumnInfo(name = "AFTER_WEIGHT")
    private int afterWeight;

    @ColumnInfo(name = "TITLE")
    private String title;

    /**
     * A value of 1 makes isBgm true; every other value reads as false.
     */
    @ColumnInfo(name = "BGM_FLAG")
    private int bgmFlag;

    @ColumnInfo(name = "DBG_ENABLE")
    private int dbgEnable;

    @ColumnInfo(name = "DBG_URL")
    private String dbgUrl;

    @ColumnInfo(name = "DBG_NUMBER")
    private String dbgNumber;

    @ColumnInfo(name = "IS_3D")
    private int is3D;

    @ColumnInfo(name = "FEATURED_SORT")
    private int featuredSort;

    @ColumnInfo(name = "IS_FEATURED")
    private int isFeatured;

    @ColumnInfo(name = "IS_COLLECTED")
    private int isCollected;

    /**
     * isDownload 1 makes isDownload() true, and isDownloading 1 makes isDownLoading() true; the
     * two columns are independent, and nothing here updates one from the other.
     */
    @ColumnInfo(name = "IS_DOWNLOAD")
    private int isDownload;

    @ColumnInfo(name = "IS_DOWNLOADING")
    private int isDownloading;

    @ColumnInfo(name = "DOWNLOAD_TIME")
    private long downloadTime;

    /**
     * Set to 1 to hide the red dot even while isNew is 1; see isRed.
     */
    @ColumnInfo(name = "IS_HIDE_RED")
    private int isHideRed;

    /**
     * A value of 6 marks a montage material for isMontageAr; the group a click came from is kept
     * apart in clickGroupNumber.
     */
    @ColumnInfo(name = "GROUP_NUMBER")
    private int groupNumber;

    /**
     * isBgDownload, is3DDownload, isDyeHairDownload, isHumanDownload, isAnimalDownload and the
     * other per-resource download columns are plain stored ints; no boolean helper in this class
     * reads them.
     */
    @ColumnInfo(name = "IS_BG_DOWNLOAD")
    private int isBgDownload;

    @ColumnInfo(name = "IS_BG_DOWNLOADING")
    private int isBgDownloading;

    @ColumnInfo(name = "IS_3D_DOWNLOAD")
    private int is3DDownload;

    @ColumnInfo(name = "IS_3D_DOWNLOADING")
    private int is3DDownloading;

    @ColumnInfo(name = "END_USE_TIME")
    private long endUseTime;

    @ColumnInfo(name = "IS_DYE_HAIR")
    private int isDyeHair;

    @ColumnInfo(name = "IS_DYE_HAIR_DOWNLOAD")
    private int isDyeHairDownload;

    @ColumnInfo(name = "IS_DYE_HAIR_DOWNLOADING")
    private int isDyeHairDownloading;

    @ColumnInfo(name = "COLLECTION_TIME")
    private long collectionTime;

    @ColumnInfo(name = "IS_HUMAN_POSTURE")
    private int isHumanPosture;

    @ColumnInfo(name = "IS_HUMAN_DOWNLOAD")
    private int isHumanDownload;

    @ColumnInfo(name = "IS_HUMAN_DOWNLOADING")
    private int isHumanDownloading;

    @ColumnInfo(name = "AR_ONLINE_TEXT")
    private String arOnlineText;

    /**
     * Read only by isNeedSwitching, which treats 0 and 1 alike as no switching.
     */
    @ColumnInfo(name = "IS_SWITCHING")
    private int isSwitching;

    /**
     * A value of 1 makes isPhysical() true; the boolean method and the int getter both read this
     * one field.
     */
    @ColumnInfo(name = "IS_PHYSICAL")
    private int isPhysical;

    /**
     * A value of 1 makes isTouchAr true.
     */
    @ColumnInfo(name = "IS_TOUCH")
    private int isTouch;

    @ColumnInfo(name = "REGION_HOT_SORT")
    private int regionHotSort;

    @ColumnInfo(name = "IS_ANIMAL_DOWNLOAD")
    private int isAnimalDownload;

    @ColumnInfo(name = "IS_PET")
    private int isPet;

    /**
     * Any non-empty text makes isNeedRedirect true; null and empty both mean no redirect.
     */
    @ColumnInfo(name = "REDIRECT_TO")
    private String redirectTo;

    @ColumnInfo(name = "ENABLE_TEXT")
    private int enableText;

    /**
     * isAfterShare feeds isShared and isShareLock feeds isNeedShare, each true only for 1; no
     * helper combines the two.
     */
    @ColumnInfo(name = "IS_AFTER_SHARE")
    private int isAfterShare;

    @ColumnInfo(name = "IS_SHARE_LOCK")
    private int isShareLock;

    @ColumnInfo(name = "IS_SKELETAL")
    private int isSkeletal;

    @ColumnInfo(name = "IS_SKELETON_DOWNLOAD")
    private int isSkeletonDownload;

    @ColumnInfo(name = "IS_FACE_3D_V2")
    private int isFace3DV2;

    @ColumnInfo(name = "IS_NECK_LOCK_POINT")
    private int isNeckLockPoint;

    @ColumnInfo(name = "IS_NECK_LOCK_DOWNLOAD")
    private int isNeckLockDownload;

    @ColumnInfo(name = "IS_FACE_3D_V2_DOWNLOAD")
    private int isFace3DV2Download;

    @ColumnInfo(name = "AR_CORE_TYPE")
    private int arCoreType;

    @ColumnInfo(name = "HASH_TAG")
    private String hashTag;

    /**
     * A negative value lets getRealMakeLevel pass the slider level through unchanged; any other
     * value is applied to the slider as a percentage.
     */
    @ColumnInfo(name = "MAKE_LEVEL")
    private int makeLevel;

    /**
     * Only stored and returned; getRealMakeLevel does not use it.
     */
    @ColumnInfo(name = "BEAUTY_LEVEL")
    private int beautyLevel;

    @ColumnInfo(name = "AR_HELP_TITLE")
    private String arHelpTitle;

    @ColumnInfo(name = "AR_HELP_RULE")
    private int arHelpRule;

    /**
     * A non-empty URL makes isNeedShowArGuide true.
     */
    @ColumnInfo(name = "AR_HELP_URL")
    private String arHelpUrl;

    @ColumnInfo(name = "AR_HELP_IS_DOWNLOAD")
    private int arHelpIsDownload;

    @ColumnInfo(name = "AR_HELP_TIP_TYPE")
    private int arHelpTipType;

    @ColumnInfo(name = "IP_COLOR_CODE")
    private String ipColorCode;

    @ColumnInfo(name = "LOCATIONS")
    private int locations;

    @ColumnInfo(name = "IS_HAND_POSE")
    private int isHandPose;

    @ColumnInfo(name = "IS_NEED_WATER_MARK")
    private int isNeedWaterMark;

    @ColumnInfo(name = "IP_STROE_ID")
    private int ipStroeId;

    /**
     * Values other than 1 to 4, including 0, make all four camera helpers false.
     */
    @ColumnInfo(name = "LOCK_CAMERA")
    private int lockCamera;

    @ColumnInfo(name = "AR_CORE_ICON")
    private String arCoreIcon;

    @ColumnInfo(name = "ALLOW_MODELS")
    private int allowModels;

    @ColumnInfo(name = "LIMIT_SPECIFIC_MODELS")
    private String limitSpecificModels;

    @ColumnInfo(name = "SHOW_AR_CORE_ICON")
    private int showArCoreIcon;

    /**
     * Parsed configuration that is not stored in the table; while it is null, getValidRatio
     * returns 0 and isFilterRenderBeforeAr returns true.
     */
    @Ignore
    private ArMaterialInfo arMaterialInfo;

    /** The purchase record of an in-app AR, or null for a material that is not sold. */
    @Ignore
    private ArMaterialPaidInfo arMaterialPaidInfo;

    /** 素材提示类型（关系迷素材为 1） */
    @Ignore
    private int arTipType;

    /** Download progress (0-100) of this session, not stored. */
    @Ignore
    private int downloadProgress;

    /** Which of the isSwitching variants ("ar", "ar2", "ar3") is applied; 0 is the first. */
    @Ignore
    private int currentArIndex;

    /** Set when the configuration names both filter variants (Filter1 and Filter2). */
    @Ignore
    private boolean changeMakeAndBeautyLevel;

    /** The group the material was clicked in (a material can be listed in several groups). */
    @Ignore
    private int clickGroupNumber;

    /** The material's position in the tab it was clicked in. */
    @Ignore
    private int clickPosition;

    /** Set once the AR video guide of this material has been offered in this session. */
    @Ignore
    private boolean hasCheckPopArVideoGuide;

    /**
     * No-argument constructor that Room can use to create a bean before filling in its columns.
     */
    public ArMaterial() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getVersionControl() {
        return versionControl;
    }

    public void setVersionControl(int versionControl) {
        this.versionControl = versionControl;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getHotSort() {
        return hotSort;
    }

    public void setHotSort(int hotSort) {
        this.hotSort = hotSort;
    }

    public long getHotEndTime() {
        return hotEndTime;
    }

    public void setHotEndTime(long hotEndTime) {
        this.hotEndTime = hotEndTime;
    }

    public int getInteractive() {
        return interactive;
    }

    public void setInteractive(int interactive) {
        this.interactive = interactive;
    }

    public int getAutoDownload() {
        return autoDownload;
    }

    public void setAutoDownload(int autoDownload) {
        this.autoDownload = autoDownload;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getNewSort() {
        return newSort;
    }

    public void setNewSort(int newSort) {
        this.newSort = newSort;
    }

    public long getRedTime() {
        return redTime;
    }

    public void setRedTime(long redTime) {
        this.redTime = redTime;
    }

    public long getNewEndTime() {
        return newEndTime;
    }

    public void setNewEndTime(long newEndTime) {
        this.newEndTime = newEndTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getAfterWeight() {
        return afterWeight;
    }

    public void setAfterWeight(int afterWeight) {
        this.afterWeight = afterWeight;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBgmFlag() {
        return bgmFlag;
    }

    public void setBgmFlag(int bgmFlag) {
        this.bgmFlag = bgmFlag;
    }

    public void setArTipType(int arTipType) {
        this.arTipType = arTipType;
    }

    public int getDbgEnable() {
        return dbgEnable;
    }

    public void setDbgEnable(int dbgEnable) {
        this.dbgEnable = dbgEnable;
    }

    public String getDbgUrl() {
        return dbgUrl;
    }

    public void setDbgUrl(String dbgUrl) {
        this.dbgUrl = dbgUrl;
    }

    public String getDbgNumber() {
        return dbgNumber;
    }

    public void setDbgNumber(String dbgNumber) {
        this.dbgNumber = dbgNumber;
    }

    public int getIs3D() {
        return is3D;
    }

    public void setIs3D(int is3D) {
        this.is3D = is3D;
    }

    public int getFeaturedSort() {
        return featuredSort;
    }

    public void setFeaturedSort(int featuredSort) {
        this.featuredSort = featuredSort;
    }

    public int getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(int isFeatured) {
        this.isFeatured = isFeatured;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public int getIsDownloading() {
        return isDownloading;
    }

    public void setIsDownloading(int isDownloading) {
        this.isDownloading = isDownloading;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getIsHideRed() {
        return isHideRed;
    }

    public void setIsHideRed(int isHideRed) {
        this.isHideRed = isHideRed;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public int getIsBgDownload() {
        return isBgDownload;
    }

    public void setIsBgDownload(int isBgDownload) {
        this.isBgDownload = isBgDownload;
    }

    public int getIsBgDownloading() {
        return isBgDownloading;
    }

    public void setIsBgDownloading(int isBgDownloading) {
        this.isBgDownloading = isBgDownloading;
    }

    public int getIs3DDownload() {
        return is3DDownload;
    }

    public void setIs3DDownload(int is3DDownload) {
        this.is3DDownload = is3DDownload;
    }

    public int getIs3DDownloading() {
        return is3DDownloading;
    }

    public void setIs3DDownloading(int is3DDownloading) {
        this.is3DDownloading = is3DDownloading;
    }

    public long getEndUseTime() {
        return endUseTime;
    }

    public void setEndUseTime(long endUseTime) {
        this.endUseTime = endUseTime;
    }

    public int getIsDyeHair() {
        return isDyeHair;
    }

    public void setIsDyeHair(int isDyeHair) {
        this.isDyeHair = isDyeHair;
    }

    public int getIsDyeHairDownload() {
        return isDyeHairDownload;
    }

    public void setIsDyeHairDownload(int isDyeHairDownload) {
        this.isDyeHairDownload = isDyeHairDownload;
    }

    public int getIsDyeHairDownloading() {
        return isDyeHairDownloading;
    }

    public void setIsDyeHairDownloading(int isDyeHairDownloading) {
        this.isDyeHairDownloading = isDyeHairDownloading;
    }

    public long getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(long collectionTime) {
        this.collectionTime = collectionTime;
    }

    public int getIsHumanPosture() {
        return isHumanPosture;
    }

    public void setIsHumanPosture(int isHumanPosture) {
        this.isHumanPosture = isHumanPosture;
    }

    public int getIsHumanDownload() {
        return isHumanDownload;
    }

    public void setIsHumanDownload(int isHumanDownload) {
        this.isHumanDownload = isHumanDownload;
    }

    public int getIsHumanDownloading() {
        return isHumanDownloading;
    }

    public void setIsHumanDownloading(int isHumanDownloading) {
        this.isHumanDownloading = isHumanDownloading;
    }

    public String getArOnlineText() {
        return arOnlineText;
    }

    public void setArOnlineText(String arOnlineText) {
        this.arOnlineText = arOnlineText;
    }

    public int getIsSwitching() {
        return isSwitching;
    }

    public void setIsSwitching(int isSwitching) {
        this.isSwitching = isSwitching;
    }

    public int getIsPhysical() {
        return isPhysical;
    }

    public void setIsPhysical(int isPhysical) {
        this.isPhysical = isPhysical;
    }

    public int getIsTouch() {
        return isTouch;
    }

    public void setIsTouch(int isTouch) {
        this.isTouch = isTouch;
    }

    public int getRegionHotSort() {
        return regionHotSort;
    }

    public void setRegionHotSort(int regionHotSort) {
        this.regionHotSort = regionHotSort;
    }

    public int getIsAnimalDownload() {
        return isAnimalDownload;
    }

    public void setIsAnimalDownload(int isAnimalDownload) {
        this.isAnimalDownload = isAnimalDownload;
    }

    public int getIsPet() {
        return isPet;
    }

    public void setIsPet(int isPet) {
        this.isPet = isPet;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    public int getEnableText() {
        return enableText;
    }

    public void setEnableText(int enableText) {
        this.enableText = enableText;
    }

    public int getIsAfterShare() {
        return isAfterShare;
    }

    public void setIsAfterShare(int isAfterShare) {
        this.isAfterShare = isAfterShare;
    }

    public int getIsShareLock() {
        return isShareLock;
    }

    public void setIsShareLock(int isShareLock) {
        this.isShareLock = isShareLock;
    }

    public int getIsSkeletal() {
        return isSkeletal;
    }

    public void setIsSkeletal(int isSkeletal) {
        this.isSkeletal = isSkeletal;
    }

    public int getIsSkeletonDownload() {
        return isSkeletonDownload;
    }

    public void setIsSkeletonDownload(int isSkeletonDownload) {
        this.isSkeletonDownload = isSkeletonDownload;
    }

    public int getIsFace3DV2() {
        return isFace3DV2;
    }

    public void setIsFace3DV2(int isFace3DV2) {
        this.isFace3DV2 = isFace3DV2;
    }

    public int getIsNeckLockPoint() {
        return isNeckLockPoint;
    }

    public void setIsNeckLockPoint(int isNeckLockPoint) {
        this.isNeckLockPoint = isNeckLockPoint;
    }

    public int getIsNeckLockDownload() {
        return isNeckLockDownload;
    }

    public void setIsNeckLockDownload(int isNeckLockDownload) {
        this.isNeckLockDownload = isNeckLockDownload;
    }

    public int getIsFace3DV2Download() {
        return isFace3DV2Download;
    }

    public void setIsFace3DV2Download(int isFace3DV2Download) {
        this.isFace3DV2Download = isFace3DV2Download;
    }

    public int getArCoreType() {
        return arCoreType;
    }

    public void setArCoreType(int arCoreType) {
        this.arCoreType = arCoreType;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public int getMakeLevel() {
        return makeLevel;
    }

    public void setMakeLevel(int makeLevel) {
        this.makeLevel = makeLevel;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public String getArHelpTitle() {
        return arHelpTitle;
    }

    public void setArHelpTitle(String arHelpTitle) {
        this.arHelpTitle = arHelpTitle;
    }

    public int getArHelpRule() {
        return arHelpRule;
    }

    public void setArHelpRule(int arHelpRule) {
        this.arHelpRule = arHelpRule;
    }

    public String getArHelpUrl() {
        return arHelpUrl;
    }

    public void setArHelpUrl(String arHelpUrl) {
        this.arHelpUrl = arHelpUrl;
    }

    public int getArHelpIsDownload() {
        return arHelpIsDownload;
    }

    public void setArHelpIsDownload(int arHelpIsDownload) {
        this.arHelpIsDownload = arHelpIsDownload;
    }

    public int getArHelpTipType() {
        return arHelpTipType;
    }

    public void setArHelpTipType(int arHelpTipType) {
        this.arHelpTipType = arHelpTipType;
    }

    public String getIpColorCode() {
        return ipColorCode;
    }

    public void setIpColorCode(String ipColorCode) {
        this.ipColorCode = ipColorCode;
    }

    public int getLocations() {
        return locations;
    }

    public void setLocations(int locations) {
        this.locations = locations;
    }

    public int getIsHandPose() {
        return isHandPose;
    }

    public void setIsHandPose(int isHandPose) {
        this.isHandPose = isHandPose;
    }

    public int getIsNeedWaterMark() {
        return isNeedWaterMark;
    }

    public void setIsNeedWaterMark(int isNeedWaterMark) {
        this.isNeedWaterMark = isNeedWaterMark;
    }

    public int getIpStroeId() {
        return ipStroeId;
    }

    public void setIpStroeId(int ipStroeId) {
        this.ipStroeId = ipStroeId;
    }

    public int getLockCamera() {
        return lockCamera;
    }

    public void setLockCamera(int lockCamera) {
        this.lockCamera = lockCamera;
    }

    public String getArCoreIcon() {
        return arCoreIcon;
    }

    public void setArCoreIcon(String arCoreIcon) {
        this.arCoreIcon = arCoreIcon;
    }

    public int getAllowModels() {
        return allowModels;
    }

    public void setAllowModels(int allowModels) {
        this.allowModels = allowModels;
    }

    public String getLimitSpecificModels() {
        return limitSpecificModels;
    }

    public void setLimitSpecificModels(String limitSpecificModels) {
        this.limitSpecificModels = limitSpecificModels;
    }

    public int getShowArCoreIcon() {
        return showArCoreIcon;
    }

    public void setShowArCoreIcon(int showArCoreIcon) {
        this.showArCoreIcon = showArCoreIcon;
    }

    /**
     * Each of the four camera helpers tests a different single value, so at most one of them is
     * true; for example, lockCamera 3 makes only isForceFrontCamera true.
     */
    public boolean isLockFrontCamera() {
        return lockCamera == 1;
    }

    public boolean isLockBackCamera() {
        return lockCamera == 2;
    }

    public boolean isForceFrontCamera() {
        return lockCamera == 3;
    }

    public boolean isForceBackCamera() {
        return lockCamera == 4;
    }

    public ArMaterialInfo getArMaterialInfo() {
        return arMaterialInfo;
    }

    /**
     * Both getValidRatio and isFilterRenderBeforeAr read this object on every call, so setting it
     * changes their answers at once.
     */
    public void setArMaterialInfo(ArMaterialInfo arMaterialInfo) {
        this.arMaterialInfo = arMaterialInfo;
    }

    public ArMaterialPaidInfo getArMaterialPaidInfo() {
        return arMaterialPaidInfo;
    }

    /**
     * Setting or clearing the record changes isInAppPurchaseAr, isNeedPay, isNoRealPay and
     * getArMaterialPaidInfoNumber together.
     */
    public void setArMaterialPaidInfo(ArMaterialPaidInfo arMaterialPaidInfo) {
        this.arMaterialPaidInfo = arMaterialPaidInfo;
    }

    /** The number of the material's purchase record, or -1 when it is not sold. */
    public int getArMaterialPaidInfoNumber() {
        // Example: with no record the result is -1; with a record numbered 12 it is 12.
        return arMaterialPaidInfo == null ? -1 : arMaterialPaidInfo.getNumber();
    }

    /** A sold material counts as in-app purchase AR. */
    public boolean isInAppPurchaseAr() {
        // The record's presence alone decides; its paid state is not consulted, so a material that
        // has been paid for still counts.
        return arMaterialPaidInfo != null;
    }

    /** A sold material stays locked until its purchase record is marked paid (2). */
    public boolean isNeedPay() {
        // Example: isPaid 2 gives false, isPaid 0 or 1 gives true, and no record gives false, so a
        // material that is not sold never needs payment.
        return arMaterialPaidInfo != null && arMaterialPaidInfo.getIsPaid() != 2;
    }

    public boolean isNoRealPay() {
        // Always gives the same answer as isNeedPay.
        return isNeedPay();
    }

    public boolean isDownload() {
        // Only the value 1 counts; 0, 2 and negative values all read as not downloaded.
        return isDownload == 1;
    }

    public boolean isDownLoading() {
        // Only 1 counts, and the value comes from isDownloading independently of isDownload.
        return isDownloading == 1;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        // Any int is accepted; the 0-100 range is not enforced here.
        this.downloadProgress = downloadProgress;
    }

    public boolean isBgm() {
        return bgmFlag == 1;
    }

    public boolean isPhysical() {
        return isPhysical == 1;
    }

    /** Montage (face-swap) materials live in group 6. */
    public boolean isMontageAr() {
        // Reads the stored groupNumber, not clickGroupNumber, so the answer does not depend on
        // where the material was clicked.
        return groupNumber == 6;
    }

    /** The red dot shows on a new material until it is first used. */
    public boolean isRed() {
        // Example: isNew 1 with isHideRed 0 gives true; setting isHideRed to 1, or isNew to 0,
        // gives false.
        return isNew == 1 && isHideRed != 1;
    }

    public boolean isNeedShare() {
        return isShareLock == 1;
    }

    public boolean isShared() {
        return isAfterShare == 1;
    }

    public boolean isNeedRedirect() {
        // Null and the empty string both give false; any other text, even a single space, gives
        // true.
        return redirectTo != null && !redirectTo.isEmpty();
    }

    /** isSwitching holds how many variants the material cycles through on a second tap. */
    public boolean isNeedSwitching() {
        // Example: 3 gives true, while 1, 0 and any negative value give false.
        return isSwitching > 1;
    }

    public int getCurrentArIndex() {
        return currentArIndex;
    }

    /**
     * Stores any int; nothing here bounds it by isSwitching.
     */
    public void setCurrentArIndex(int currentArIndex) {
        this.currentArIndex = currentArIndex;
    }

    public boolean getChangeMakeAndBeautyLevel() {
        return changeMakeAndBeautyLevel;
    }

    public void setChangeMakeAndBeautyLevel(boolean changeMakeAndBeautyLevel) {
        // Kept only in memory, so a bean freshly loaded from the table starts with false.
        this.changeMakeAndBeautyLevel = changeMakeAndBeautyLevel;
    }

    public int getClickGroupNumber() {
        return clickGroupNumber;
    }

    public void setClickGroupNumber(int clickGroupNumber) {
        // Independent of the stored groupNumber, which this setter leaves unchanged.
        this.clickGroupNumber = clickGroupNumber;
    }

    /**
     * The makeup level to render for a slider level: the material's own makeup level (0-100)
     * scales it; a material without one (-1) takes the slider level as it is.
     */
    public int getRealMakeLevel(int level) {
        // Example: slider 80 with makeLevel 50 gives 80 * 50 / 100 = 40, and slider 33 gives 1650
        // / 100 = 16 because integer division truncates. makeLevel -1 returns the slider level
        // unchanged. Multiplying before dividing keeps precision, since 33 / 100 * 50 would be 0.
        return makeLevel < 0 ? level : level * makeLevel / 100;
    }

    /**
     * The shooting ratios the material allows, as RuleConfig.RATIO_* bits; 0 (also before its
     * configuration is parsed) allows every ratio.
     */
    public int getValidRatio() {
        // The configuration's value is passed through as it stands, with no masking.
        return arMaterialInfo == null ? 0 : arMaterialInfo.getValidRatio();
    }

    /**
     * The filter renders before the AR effect unless one of the material's rules moves it
     * (isChangeFilterZorder 1).
     */
    public boolean isFilterRenderBeforeAr() {
        // The configuration or its rule list may be null; either case falls through to true.
        if (arMaterialInfo != null && arMaterialInfo.b() != null) {
            for (RuleConfig rule : arMaterialInfo.b()) {
                // Null rules are skipped, and the first rule with changeFilterZorder 1 ends the
                // scan, so later rules do not matter.
                if (rule != null && rule.changeFilterZorder == 1) {
                    return false;
                }
            }
        }
        // Reached when there is no configuration, no rule list, or no rule set to 1; for example,
        // rules with changeFilterZorder 0 and 2 give true.
        return true;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    /** A material with a help video offers it as a guide. */
    public boolean isNeedShowArGuide() {
        // A null or empty arHelpUrl gives false; arHelpIsDownload is not consulted.
        return arHelpUrl != null && !arHelpUrl.isEmpty();
    }

    public boolean isHasCheckPopArVideoGuide() {
        return hasCheckPopArVideoGuide;
    }

    public void setHasCheckPopArVideoGuide(boolean hasCheckPopArVideoGuide) {
        // Kept only in memory, so a bean freshly loaded from the table starts with false.
        this.hasCheckPopArVideoGuide = hasCheckPopArVideoGuide;
    }

    public boolean isTouchAr() {
        // Only the value 1 counts.
        return isTouch == 1;
    }

    /** Whether this app version may use the material (its version control and minimum version). */
    public boolean isVersionSupport() {
        // MakeupHelper.isVersionAvailable decides from these two values alone; no other field of
        // the bean changes the answer.
        return MakeupHelper.isVersionAvailable(versionControl, minVersion);
    }

    public boolean isVersionNoSupport() {
        // Plain negation of isVersionSupport.
        return !isVersionSupport();
    }
}
