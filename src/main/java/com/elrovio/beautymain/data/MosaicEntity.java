/*
 * Room entity for one mosaic pen material. The persisted columns describe the material: id,
 * product, pay flag, visibility, sort order, download url and flag, name, availability, checksum
 * and paid icon. The @Ignore fields carry runtime-only state such as download state and progress,
 * a thumbnail resource, resolved file paths and the mosaic type. These runtime fields are back at
 * their defaults whenever Room builds a row from the table.
 */
package com.elrovio.beautymain.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.renvozo.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;

/**
 * 马赛克笔素材：内置素材来自 xml，在线素材存于 MOSAIC_LOCAL_ENTITY 表
 */
@Entity(tableName = "MOSAIC_LOCAL_ENTITY")
public class MosaicEntity {

    /**
     * Primary key and non-null. setId replaces a null argument with an empty string, so Room never
     * receives a null key.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "mosaic_id")
    private String id = "";

    /**
     * Filled from the JSON goods_id; MosaicFragment passes it as the in-app purchase id when a pen
     * has to be unlocked.
     */
    @ColumnInfo(name = "goods_id")
    private String productId;

    /** 1: 付费素材 */
    @ColumnInfo(name = "is_paid")
    private int payType;

    /** 1: 在线可见 */
    @ColumnInfo(name = "status")
    private int visible = 1;

    /**
     * Not stored. toEntity sets it to 1, and rows read back from Room keep the field default of 1.
     */
    @Ignore
    private int online = 1;

    @ColumnInfo(name = "sort")
    private int sort;

    /**
     * Stored in the file column and filled by toEntity from the JSON zip_url.
     */
    @ColumnInfo(name = "file")
    private String downloadUrl;

    /**
     * Filled by toEntity from the JSON thumb_url.
     */
    @ColumnInfo(name = "mosaic_thumbnail")
    private String thumbUrl;

    /** 1: 已下载 */
    @ColumnInfo(name = "download_type")
    private int downloadType;

    @ColumnInfo(name = "mosaic_name")
    private String mosaicName;

    /**
     * Defaults to 1, and toEntity never sets it, so rows created from JSON items keep 1.
     */
    @ColumnInfo(name = "is_available")
    private int isAvailable = 1;

    /**
     * toEntity does not set this, so rows created from JSON items hold null here until some other
     * code writes it.
     */
    @ColumnInfo(name = "material_md5")
    private String materialMd5;

    @ColumnInfo(name = "paid_icon")
    private String paidIcon;

    /** 0 内置, 1 已就绪, 2 下载中, 3 需要下载 */
    @Ignore
    private int downloadState;
    @Ignore
    private int progress;
    @Ignore
    private int thumbResId;
    @Ignore
    private String configPath;
    @Ignore
    private String materialPath;
    @Ignore
    private String maskPath;
    @Ignore
    private MtPenGLSurfaceView.MosaicType mosaicType;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Replacing null keeps the @NonNull contract of the primary key.
        this.id = id == null ? "" : id;
    }

    /** 素材 id 即主键 */
    public String getMaterialId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * getDownloaded and setDownloaded read and write the same downloadType field as
     * getDownloadType and setDownloadType.
     */
    public int getDownloaded() {
        return downloadType;
    }

    public void setDownloaded(int downloaded) {
        this.downloadType = downloaded;
    }

    public boolean isDownloaded() {
        // Only the value 1 counts as downloaded; 0 and any other value return false.
        return downloadType == 1;
    }

    public int getDownloadState() {
        // Kept separate from the stored download flag. MosaicFragment.usePen treats state 0, or
        // the id "0", as the case that passes true to the pen view.
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    public void setThumbResId(int thumbResId) {
        this.thumbResId = thumbResId;
    }

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }

    public String getMaterialPath() {
        return materialPath;
    }

    public void setMaterialPath(String materialPath) {
        this.materialPath = materialPath;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public MtPenGLSurfaceView.MosaicType getMosaicType() {
        return mosaicType;
    }

    public void setMosaicType(MtPenGLSurfaceView.MosaicType mosaicType) {
        this.mosaicType = mosaicType;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public String getMosaicName() {
        return mosaicName;
    }

    public void setMosaicName(String mosaicName) {
        this.mosaicName = mosaicName;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getMaterialMd5() {
        return materialMd5;
    }

    public void setMaterialMd5(String materialMd5) {
        this.materialMd5 = materialMd5;
    }

    public String getPaidIcon() {
        return paidIcon;
    }

    public void setPaidIcon(String paidIcon) {
        this.paidIcon = paidIcon;
    }
}
