package com.renvozo.template.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.beautyplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of AR materials. NUMBER is the server id the materials point at.
 */
@Entity(tableName = "AR_MATERIAL_GROUP")
public class ArMaterialGroup {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "NUMBER")
    public int number;

    @ColumnInfo(name = "VERSION_CONTROL")
    public int versionControl;

    @ColumnInfo(name = "MIN_VERSION")
    public String minVersion;

    @ColumnInfo(name = "MAX_VERSION")
    public String maxVersion;

    @ColumnInfo(name = "END_TIME")
    public long endTime;

    @ColumnInfo(name = "ICON")
    public String icon;

    @ColumnInfo(name = "TITLE")
    public String title;

    @ColumnInfo(name = "SORT")
    public int sort;

    @ColumnInfo(name = "GROUP_RED")
    public int groupRed;

    @ColumnInfo(name = "ONLINE_AT")
    public int onlineAt;

    @ColumnInfo(name = "SEQUENCE")
    public String sequence;

    @ColumnInfo(name = "IS_RED")
    public int isRed;

    @ColumnInfo(name = "IS_IP")
    public int isIp;

    @ColumnInfo(name = "AD_SLOT_ID")
    public String adSlotId;

    @ColumnInfo(name = "IP_LOGO")
    public String ipLogo;

    @ColumnInfo(name = "LITERAL_ICON")
    public int literalIcon;

    @ColumnInfo(name = "LITERAL")
    public String literal;

    public ArMaterialGroup() {
    }

    @Ignore
    public ArMaterialGroup(Long id, int number, int versionControl, String minVersion, String maxVersion, long endTime, String icon, String title, int sort, int groupRed, int onlineAt, String sequence, int isRed, int isIp, String adSlotId, String ipLogo) {
        this.id = id;
        this.number = number;
        this.versionControl = versionControl;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.endTime = endTime;
        this.icon = icon;
        this.title = title;
        this.sort = sort;
        this.groupRed = groupRed;
        this.onlineAt = onlineAt;
        this.sequence = sequence;
        this.isRed = isRed;
        this.isIp = isIp;
        this.adSlotId = adSlotId;
        this.ipLogo = ipLogo;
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

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getGroupRed() {
        return groupRed;
    }

    public void setGroupRed(int groupRed) {
        this.groupRed = groupRed;
    }

    public int getOnlineAt() {
        return onlineAt;
    }

    public void setOnlineAt(int onlineAt) {
        this.onlineAt = onlineAt;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public int getIsRed() {
        return isRed;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public int getIsIp() {
        return isIp;
    }

    public void setIsIp(int isIp) {
        this.isIp = isIp;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public String getIpLogo() {
        return ipLogo;
    }

    public void setIpLogo(String ipLogo) {
        this.ipLogo = ipLogo;
    }

    public int getLiteralIcon() {
        return literalIcon;
    }

    public void setLiteralIcon(int literalIcon) {
        this.literalIcon = literalIcon;
    }

    public String getLiteral() {
        return literal;
    }

    public void setLiteral(String literal) {
        this.literal = literal;
    }

    /** The group's materials, filled by ArGroupManager when it loads the group; not stored. */
    @Ignore
    private List<ArMaterial> materials = new ArrayList<>();

    public List<ArMaterial> getMaterials() {
        return materials;
    }

    public void setMaterials(List<ArMaterial> materials) {
        this.materials = materials == null ? new ArrayList<>() : materials;
    }

    /**
     * The panel a tab opens: the fixed groups keep their number as type (1 hot, 2 new, 3 my
     * materials, 6 montage); every server category is -2.
     */
    public int getGroupType() {
        return number == 1 || number == 2 || number == 3 || number == 6 ? number : -2;
    }

    /** The fixed tabs (hot, new, my materials, montage) are extra groups beside the server categories. */
    public boolean isExtralGroup() {
        return getGroupType() != -2;
    }

    /** Set from the AR classify-text A/B test: categories marked for it show their literal text. */
    public static boolean isTest;

    /** A category shows its icon unless the classify-text test is on and it is marked to show its text. */
    public boolean isShowIcon() {
        return !isTest || literalIcon != 1;
    }

    /** The tab label of a fixed group (a string), or the montage tab's image (a drawable). */
    public int getGroupIconResource() {
        switch (number) {
            case 1:
                return R.string.ar_group_hot;
            case 2:
                return R.string.ar_group_new;
            case 3:
                return R.string.ar_group_my;
            default:
                return R.drawable.montage_jump_ic;
        }
    }

    /** The statistics position of a material in this tab: group number and 1-based index. */
    public String getGroupAnalyPosition(int position) {
        return number + "_" + (position + 1);
    }
}
