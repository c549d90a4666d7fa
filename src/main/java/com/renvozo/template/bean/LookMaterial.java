/*
 * Maps one look to a row of the Room table LOOK_MATERIAL and also carries per-session state that
 * the row does not hold. Room builds rows through the public no-argument constructor and the
 * setters. Code that makes a look by hand uses the thirteen-argument constructor, which Room skips
 * because of @Ignore. The int flags isInside, isDownloaded and isNew count as set only when they
 * equal 1. startedAt and endedAt are seconds, which the time checks scale to milliseconds before
 * comparing them with the clock.
 */
package com.renvozo.template.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A look (style) of the camera: a zip of effects downloaded from url into the look folder.
 */
@Entity(tableName = "LOOK_MATERIAL")
public final class LookMaterial {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    @ColumnInfo(name = "onlineId")
    private int onlineId;

    @ColumnInfo(name = "sort")
    private int sort;

    @ColumnInfo(name = "title")
    private String title;

    /**
     * Read by both isInside() and isDownload; a value of 1 makes the look count as downloaded even
     * when isDownloaded is 0.
     */
    @ColumnInfo(name = "isInside")
    private int isInside;

    @ColumnInfo(name = "url")
    private String url;

    @ColumnInfo(name = "packageSize")
    private long packageSize;

    @ColumnInfo(name = "icon")
    private String icon;

    @ColumnInfo(name = "uiColor")
    private String uiColor;

    @ColumnInfo(name = "downloadMode")
    private int downloadMode;

    @ColumnInfo(name = "sex")
    private int sex;

    @ColumnInfo(name = "materialMd5")
    private String materialMd5;

    @ColumnInfo(name = "isAvailable")
    private int isAvailable;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "isDownloaded")
    private int isDownloaded;

    /**
     * isNeedShowNew compares it with 1, so any other value, 2 included, shows no new mark.
     */
    @ColumnInfo(name = "isNew")
    private int isNew;

    /**
     * Seconds, multiplied by 1000 in isInUseTime; zero or a negative value means the window has no
     * start.
     */
    @ColumnInfo(name = "startedAt")
    private long startedAt;

    /**
     * Also seconds; zero or a negative value means no end, which makes isNeedShowTime false and
     * leaves isInUseTime open on that side.
     */
    @ColumnInfo(name = "endedAt")
    private long endedAt;

    /**
     * Room uses this constructor to build a row and then fills each column through the setters.
     */
    public LookMaterial() {
    }

    /** A look built in code (LookEffectParser's default look), in column order after the row id. */
    @Ignore
    public LookMaterial(int onlineId, int sort, String title, int isInside, String url, long packageSize, String icon,
                        String uiColor, int downloadMode, int sex, String materialMd5, int isAvailable, int status) {
        this.onlineId = onlineId;
        this.sort = sort;
        this.title = title;
        this.isInside = isInside;
        this.url = url;
        this.packageSize = packageSize;
        this.icon = icon;
        this.uiColor = uiColor;
        this.downloadMode = downloadMode;
        this.sex = sex;
        this.materialMd5 = materialMd5;
        this.isAvailable = isAvailable;
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOnlineId() {
        return onlineId;
    }

    public void setOnlineId(int onlineId) {
        this.onlineId = onlineId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsInside() {
        return isInside;
    }

    public void setIsInside(int isInside) {
        this.isInside = isInside;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(long packageSize) {
        this.packageSize = packageSize;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUiColor() {
        return uiColor;
    }

    public void setUiColor(String uiColor) {
        this.uiColor = uiColor;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMaterialMd5() {
        return materialMd5;
    }

    public void setMaterialMd5(String materialMd5) {
        this.materialMd5 = materialMd5;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public long getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    public long getEndedAt() {
        return endedAt;
    }

    public void setEndedAt(long endedAt) {
        this.endedAt = endedAt;
    }

    /** Download state of this session, not stored. */
    private transient boolean downloading;

    /**
     * Like downloading, this is held only for the session; it stays 0 until setDownloadProgress is
     * called.
     */
    private transient int downloadProgress;

    /** The built-in default look (not a downloaded one), not stored. */
    private transient boolean isDefaultLook;

    /** The parsed look (LookEffectParser.applyMaterial), not stored. */
    private transient MakeupState effectBean;

    /**
     * Returns the same raw int as getIsInside, not a boolean, so callers must compare it with 1
     * themselves.
     */
    public int isInside() {
        return isInside;
    }

    /** A look inside the app (the default look) needs no download. */
    public boolean isDownload() {
        // Example: isDownloaded 0 with isInside 1 gives true; both 0 gives false, and so does 2 in
        // either field.
        return isDownloaded == 1 || isInside == 1;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public boolean isNeedShowNew() {
        return isNew == 1;
    }

    /** A limited-time look (server end time, in seconds) that has not ended yet. */
    public boolean isNeedShowTime() {
        // endedAt 0 gives false at once; endedAt 5 becomes 5000 ms, which is long past, so that is
        // false too; the result is true only while the end still lies ahead.
        return endedAt > 0 && endedAt * 1000L > System.currentTimeMillis();
    }

    public MakeupState getEffectBean() {
        return effectBean;
    }

    public void setEffectBean(MakeupState effectBean) {
        this.effectBean = effectBean;
    }

    public boolean isDefaultLook() {
        return isDefaultLook;
    }

    public void setDefaultLook(boolean defaultLook) {
        isDefaultLook = defaultLook;
    }

    /** Within the server's usage window (seconds; 0 means no bound on that side). */
    public boolean isInUseTime() {
        long now = System.currentTimeMillis();
        // Both sides must hold: with startedAt 0 and endedAt 0 it is always true; the start is
        // inclusive (a start equal to now passes) and the end is exclusive.
        return (startedAt <= 0 || startedAt * 1000L <= now) && (endedAt <= 0 || endedAt * 1000L > now);
    }

    /** The id the statistics events report for this look. */
    public String getStatisticId() {
        // Example: onlineId 42 gives "42"; two rows with the same onlineId report the same id.
        return String.valueOf(onlineId);
    }
}
