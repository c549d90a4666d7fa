/*
 * Holds one makeup material both as a Room row in the MAKEUP_ENTITY table and as a Gson-parsed
 * record, plus in-memory UI state in the @Ignore fields (selection, intensity, flags, params and
 * sub-items). Identity rests on the id alone: equals, hashCode and onSortCompare look at nothing
 * else. onCompareLocal, matchesEntity and isContentEqual each compare a different set of fields
 * when lists are synced. resolveType() derives the type code from materialType and categoryId and
 * writes it into the type field, so getOrder() reflects whatever the last resolveType() or
 * setType() call left there.
 */
package com.elrovio.camera.makeup;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupWrapper;
import com.elrovio.util.common.CompareSortable;
import com.elrovio.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

@Entity(tableName = "MAKEUP_ENTITY")
public class MakeupEntity implements CompareSortable<MakeupEntity>, MakeupWrapper {

    /**
     * Preset ids are banded by type: getDisplayName subtracts resolveType() times this stride from
     * the id. For example, type 3 with id 3000005 gives "preset5".
     */
    public static final int PRESET_ID_STRIDE = 1000000;

    /**
     * Persisted together with downloaded; isUsable() is true when either is set, and
     * isNeedRemove() is true only when this is false.
     */
    @ColumnInfo(name = "is_internal")
    private boolean internal;
    @ColumnInfo(name = "is_downloaded")
    private boolean downloaded;

    /**
     * Read by the interface's isDownloaded(), not by the persisted downloaded column, which
     * isDownloaded2() returns.
     */
    @Ignore
    private boolean flagged;

    /**
     * Kept in memory only and starts at 100; setIntensity and setLevel both write it, and the copy
     * constructor does not carry it over.
     */
    @Ignore
    private int intensity = 100;

    /**
     * Read and written only through isSelected2/setSelected2; the interface setSelected(boolean)
     * writes dirty instead.
     */
    @Ignore
    private boolean selected;
    @Ignore
    private ArrayList<MakeupParam> makeupParams = new ArrayList<>();

    /**
     * Written by the interface setSelected(boolean) and read back by isVisible().
     */
    @Ignore
    private boolean dirty = false;

    @Ignore
    private int extraValue;
    /**
     * The copy constructor shares this reference, so a copy and its source see the same
     * SparseArray.
     */
    @Ignore
    private SparseArray<MakeupEntity> subItems;

    /**
     * Primary key, filled from the JSON key "number"; it is the only field equality and hashing
     * use.
     */
    @PrimaryKey
    @SerializedName("number")
    @ColumnInfo(name = "_id")
    private int id;

    /**
     * Being transient, Gson skips it when parsing, so after parsing it has to be set through
     * setType() or resolveType().
     */
    @ColumnInfo(name = "type")
    private transient int type;

    /**
     * Current strength; setAlpha and setStrength both write it, and onCompareLocal copies it from
     * the local entity.
     */
    @ColumnInfo(name = "alpha")
    private int alpha;

    /**
     * The strength the fragment's seek bar snaps to and marks, placed at defaultAlpha / 100 along
     * the bar.
     */
    @ColumnInfo(name = "default_alpha")
    @SerializedName("default_val")
    private int defaultAlpha;
    /**
     * Not persisted; switches getName() and getDisplayName() to their preset forms.
     */
    @Ignore
    private boolean preset;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    @ColumnInfo(name = "version_control")
    @SerializedName("version_control")
    private int versionControl;

    @ColumnInfo(name = "min_version")
    @SerializedName("min_version")
    private String minVersion;

    @ColumnInfo(name = "max_version")
    @SerializedName("max_version")
    private String maxVersion;

    @ColumnInfo(name = "red_end_time")
    @SerializedName("red_end_time")
    private long redEndTime;

    @ColumnInfo(name = "auto_download")
    @SerializedName("auto_download")
    private int autoDownload;

    @ColumnInfo(name = "sort")
    @SerializedName("sort")
    private int sortOrder;

    @ColumnInfo(name = "category_id")
    @SerializedName("category_id")
    private int categoryId;
    @ColumnInfo(name = "icon")
    @SerializedName("icon")
    private String icon;
    @ColumnInfo(name = "file")
    @SerializedName("file")
    private String file;

    @ColumnInfo(name = "apply_model")
    @SerializedName("apply_model")
    private int applyModel;

    @ColumnInfo(name = "material_type")
    @SerializedName("m_type")
    private int materialType;

    @ColumnInfo(name = "is_default")
    @SerializedName("default")
    private int isDefault;
    @ColumnInfo(name = "theme_color")
    @SerializedName("color_value")
    private String themeColor;
    @ColumnInfo(name = "suit_default_alpha")
    @SerializedName("makeup_default")
    private int suitDefaultAlpha;
    @ColumnInfo(name = "filter_default_alpha")
    @SerializedName("filter_default")
    private int filterDefaultAlpha;
    @ColumnInfo(name = "corner_marker")
    @SerializedName("corner_marker")
    private int cornerMarker;
    @ColumnInfo(name = "gender")
    @SerializedName("gender_rec")
    private int gender;

    @Ignore
    public MakeupEntity() {
    }

    /**
     * Seeds both alpha and defaultAlpha with the given intensity; the intensity field itself stays
     * at its default of 100.
     */
    @Ignore
    public MakeupEntity(int id, int type, int intensity, boolean internal,
                        String name, int sortOrder) {
        this.id = id;
        this.type = type;
        alpha = intensity;
        defaultAlpha = intensity;
        this.internal = internal;
        this.name = name;
        this.sortOrder = sortOrder;
    }

    public MakeupEntity(int id, String name, int type, int alpha, int defaultAlpha, boolean internal,
                        int versionControl, String minVersion, String maxVersion, long redEndTime,
                        int autoDownload, int sortOrder, int categoryId, String icon, String file,
                        boolean downloaded, int applyModel, int materialType, int isDefault,
                        String themeColor, int suitDefaultAlpha, int filterDefaultAlpha,
                        int cornerMarker) {
        this.id = id;

        this.name = name;
        this.type = type;
        this.alpha = alpha;
        this.defaultAlpha = defaultAlpha;
        this.internal = internal;
        this.versionControl = versionControl;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.redEndTime = redEndTime;
        this.autoDownload = autoDownload;
        this.sortOrder = sortOrder;
        this.categoryId = categoryId;
        this.icon = icon;
        this.file = file;
        this.downloaded = downloaded;
        this.applyModel = applyModel;
        this.materialType = materialType;
        this.isDefault = isDefault;
        this.themeColor = themeColor;
        this.suitDefaultAlpha = suitDefaultAlpha;
        this.filterDefaultAlpha = filterDefaultAlpha;
        this.cornerMarker = cornerMarker;
    }

    /**
     * Sets only the id and marks the entity internal, so isUsable() is true and isNeedRemove() is
     * false.
     */
    @Ignore
    public MakeupEntity(int id) {
        this.id = id;
        internal = true;
    }


    /**
     * A null source returns early and leaves every field at its default. intensity, selected,
     * dirty and makeupParams are not copied, so the copy starts at intensity 100 with an empty
     * param list.
     */
    @Ignore
    public MakeupEntity(MakeupEntity entity) {
        if (entity == null) {
            return;
        }
        this.id = entity.getId();
        this.name = entity.getName2();
        // Calling resolveType() here also rewrites the source's own type field.
        this.type = entity.resolveType();
        this.alpha = entity.getAlpha();
        this.defaultAlpha = entity.getDefaultAlpha();
        this.internal = entity.internal;
        this.versionControl = entity.getVersionControl();
        this.minVersion = entity.getMinVersion();
        this.maxVersion = entity.getMaxVersion();
        this.redEndTime = entity.getRedEndTime();
        this.autoDownload = entity.getAutoDownload();
        this.sortOrder = entity.getSortOrder();
        this.categoryId = entity.getCategoryId();
        this.icon = entity.getIcon();
        this.file = entity.getFile();
        this.downloaded = entity.downloaded;
        this.applyModel = entity.getApplyModel();
        this.materialType = entity.getMaterialType();
        this.isDefault = entity.getIsDefault();
        this.themeColor = entity.getThemeColor();
        this.suitDefaultAlpha = entity.getSuitDefaultAlpha();
        this.filterDefaultAlpha = entity.getFilterDefaultAlpha();
        this.cornerMarker = entity.getCornerMarker();
        this.flagged = entity.flagged;
        this.extraValue = entity.getExtraValue();
        this.suitDefaultAlpha = entity.suitDefaultAlpha;
        // The SparseArray is shared, not cloned.
        this.subItems = entity.subItems;
        this.preset = entity.preset;
        this.gender = entity.gender;
    }

    public int getGender() {
        return gender;
    }

    public int getIntensity() {
        return intensity;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * A materialType of 2 wins over the category. Otherwise categoryId 1 to 7 each map to a fixed
     * code; for example, categoryId 3 gives 7. Any other categoryId leaves type unchanged, so a
     * value from setType() or the database survives. Every path stores its result in the type
     * field.
     */
    public int resolveType() {
        if (materialType == 2) {
            type = 2;
            return type;
        }
        switch (categoryId) {
            case 1:
                type = 3;
                break;
            case 2:
                type = 4;
                break;
            case 3:
                type = 7;
                break;
            case 4:
                type = 10;
                break;
            case 5:
                type = 14;
                break;
            case 6:
                type = 122;
                break;
            case 7:
                type = 11;
                break;
            default:
                break;
        }
        return type;
    }

    public int getMaterialType() {
        return materialType;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getName2() {
        return name;
    }

    public long getRedEndTime() {
        return redEndTime;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getDisplayName() {
        // Non-presets return the id as text, such as "42". Presets return "preset" plus the id's
        // offset within its type band.
        return preset ? "preset" + (id - (resolveType() * PRESET_ID_STRIDE)) : getId() + "";
    }

    public int getSuitDefaultAlpha() {
        return suitDefaultAlpha;
    }

    public SparseArray<MakeupEntity> getSubItems() {
        return subItems;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public int getVersionControl() {
        return versionControl;
    }

    public boolean isSelected2() {
        return selected;
    }

    public boolean isDownloaded2() {
        return downloaded;
    }


    public boolean isInternal() {
        return internal;
    }

    public boolean isPreset() {
        return preset;
    }

    public void setRedEndTime(long redEndTime) {
        this.redEndTime = redEndTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Reports the in-memory flagged value set by setFlagged.
     */
    @Override
    public boolean isDownloaded() {
        return flagged;
    }

    public void setDefaultAlpha(int defaultAlpha) {
        this.defaultAlpha = defaultAlpha;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also compares only the id.
        return 0 + getId();
    }

    public void setExtraValue(int extraValue) {
        this.extraValue = extraValue;
    }

    @Override
    public boolean isNeedRemove() {
        return !internal;
    }

    public void setFilterDefaultAlpha(int filterDefaultAlpha) {
        this.filterDefaultAlpha = filterDefaultAlpha;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDefault(int aDefault) {
        isDefault = aDefault;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setVersionControl(int versionControl) {
        this.versionControl = versionControl;
    }

    public int getAutoDownload() {
        return autoDownload;
    }

    public void reset() {

    }

    /**
     * Returns the stored type without deriving it again, so it is current only after resolveType()
     * or setType() has run.
     */
    @Override
    public int getOrder() {
        return type;
    }

    @Override
    public String toString() {
        return "MakeupEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCornerMarker() {
        return cornerMarker;
    }

    public int getDefaultAlpha() {
        return defaultAlpha;
    }

    public String getFile() {
        return file;
    }


    public int getExtraValue() {
        return extraValue;
    }

    public int getFilterDefaultAlpha() {
        return filterDefaultAlpha;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setSelected2(boolean selected) {
        this.selected = selected;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setCornerMarker(int cornerMarker) {
        this.cornerMarker = cornerMarker;
    }

    public void setSuitDefaultAlpha(int suitDefaultAlpha) {
        this.suitDefaultAlpha = suitDefaultAlpha;
    }

    public int getApplyModel() {
        return applyModel;
    }

    @Override
    public int getGroupId() {
        return defaultAlpha;
    }

    @Override
    public boolean isNew() {
        return preset;
    }

    @Override
    public int getMaterialId() {
        return sortOrder;
    }

    @Override
    public int getStrength() {
        return id;
    }

    @Nullable
    @Override
    public String getPath() {
        return icon;
    }

    @Override
    public int getSortIndex() {
        return alpha;
    }

    @Override
    public boolean isVisible() {
        return dirty;
    }

    @Nullable
    @Override
    public String getCoverUrl() {
        return name;
    }

    @Override
    public boolean isUsable() {
        // A material can be applied when its archive is downloaded or when it is built in.
        return downloaded || internal;
    }

    public void setSubItems(SparseArray<MakeupEntity> subItems) {
        this.subItems = subItems;
    }

    @Override
    public String getName() {
        // Unlike getDisplayName(), a preset returns "Preset" with no number.
        return preset ? "Preset" : getId() + "";
    }

    /** The folder a downloaded material is unpacked into: the camera makeup folder, by id. */
    public String getFilePath() {
        // Needs AppContextHolder to hold a context. For example, id 42 gives the makeup folder
        // followed by the separator and 42.
        return PathUtil.getCameraMakeupDir(AppContextHolder.getContext()) + File.separator + id;
    }

    /**
     * The material's archive name (the last part of its file URL), kept in getFilePath() once the
     * archive is unpacked, so its presence tells that the files are ready.
     */
    public String getFileName() {
        // With no file URL there is no archive name.
        if (file == null) {
            return null;
        }
        // Keeps the text after the last slash and drops any query. For example, "a/b/pack.zip?v=2"
        // gives "pack.zip". A string without a slash is used whole, and one without "?" is kept as
        // is.
        int slash = file.lastIndexOf('/');
        String name = slash >= 0 ? file.substring(slash + 1) : file;
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setApplyModel(int applyModel) {
        this.applyModel = applyModel;
    }

    public void setAutoDownload(int autoDownload) {
        this.autoDownload = autoDownload;
    }

    public void setPreset(boolean preset) {
        this.preset = preset;
    }

    /**
     * 单个素材item的内容是否相同
     */
    public boolean matchesEntity(MakeupEntity entity) {
        if (entity == null) {
            return false;
        }
        // Compares the type code, id and current alpha only. Both sides' type fields are rewritten
        // by resolveType() as a side effect.
        return resolveType() == entity.resolveType() && id == entity.id && alpha == entity.alpha;
    }

    @Override
    public boolean onCompareLocal(@NonNull MakeupEntity make) {
        // This entity first takes the local-only state (internal, downloaded, flagged and alpha)
        // from make, and then compares the remaining fields.
        internal = make.internal;
        downloaded = make.downloaded;
        flagged = make.flagged;
        alpha = make.getAlpha();
        // The non-short-circuit & evaluates every comparison; the int fields are boxed for
        // Objects.equals.
        final boolean contentMatch = Objects.equals(this.name, make.name)
                & Objects.equals(this.categoryId, make.categoryId)
                & Objects.equals(this.versionControl, make.versionControl)
                & Objects.equals(this.minVersion, make.minVersion)
                & Objects.equals(this.maxVersion, make.maxVersion)
                & Objects.equals(this.sortOrder, make.sortOrder)
                & Objects.equals(this.icon, make.icon)
                & Objects.equals(this.autoDownload, make.autoDownload)
                & Objects.equals(this.defaultAlpha, make.defaultAlpha)
                & Objects.equals(this.redEndTime, make.redEndTime)
                & Objects.equals(this.applyModel, make.applyModel)
                & Objects.equals(this.suitDefaultAlpha, make.suitDefaultAlpha)
                & Objects.equals(this.filterDefaultAlpha, make.filterDefaultAlpha)
                & Objects.equals(this.isDefault, make.isDefault)
                & Objects.equals(this.cornerMarker, make.cornerMarker)
                & Objects.equals(this.themeColor, make.themeColor)
                & Objects.equals(this.gender, make.gender);
        final boolean fileMatch = Objects.equals(file, make.file);
        // A different file URL marks this entity as not downloaded, whatever make reported.
        if (!fileMatch) {
            downloaded = false;
        }
        // Returns true only when the file and every listed field match. alpha, id and type take no
        // part in the comparison.
        return fileMatch && contentMatch;
    }

    @Override
    public int onSortCompare(@NonNull MakeupEntity target) {
        // Sorts by ascending id; equal ids give 0. For example, ids 5 and 9 give -1, and 9 and 5
        // give 1.
        if (equals(target)) {
            return 0;
        }
        return id < target.id ? -1 : 1;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entities with the same id are equal whatever their other fields hold; objects of
        // other types fall back to Object.equals.
        if (obj instanceof MakeupEntity) {
            return ((MakeupEntity) obj).getId() == id;
        }
        return super.equals(obj);
    }

    @Override
    public boolean isEnabled() {
        // Only an autoDownload value of exactly 1 counts; 0 or any other value does not.
        return autoDownload == 1;
    }

    @Override
    public int getType() {
        return intensity;
    }

    @Override
    public void setSelected(boolean selected) {
        this.dirty = selected;
    }

    public boolean isContentEqual(@NonNull MakeupEntity makeupEntity) {
        // Strings are compared through StringUtils.equalsSafe. This checks fewer fields than
        // onCompareLocal: theme color, suit and filter default alphas, corner marker, isDefault
        // and gender are left out. It changes no state except the type fields that resolveType()
        // writes.
        return StringUtils.equalsSafe(this.name, makeupEntity.getName2())
                && resolveType() == makeupEntity.resolveType()
                && this.defaultAlpha == makeupEntity.getDefaultAlpha()
                && this.versionControl == makeupEntity.versionControl
                && StringUtils.equalsSafe(this.minVersion, makeupEntity.getMinVersion())
                && StringUtils.equalsSafe(this.maxVersion, makeupEntity.getMaxVersion())
                && this.redEndTime == makeupEntity.redEndTime
                && this.autoDownload == makeupEntity.autoDownload
                && this.sortOrder == makeupEntity.sortOrder
                && this.categoryId == makeupEntity.categoryId
                && StringUtils.equalsSafe(this.icon, makeupEntity.getIcon())
                && StringUtils.equalsSafe(this.file, makeupEntity.file)
                && this.applyModel == makeupEntity.applyModel;
    }

    public void setStrength(int strength) {
        // Writes the same field as setAlpha.
        this.alpha = strength;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @NotNull
    @Override
    public ArrayList<MakeupParam> getParams() {
        // Returns the live list, not a copy.
        return makeupParams;
    }

    @Override
    public boolean isSelected() {
        return internal;
    }

    @Override
    public void setLevel(int level) {
        this.intensity = level;
    }
}
