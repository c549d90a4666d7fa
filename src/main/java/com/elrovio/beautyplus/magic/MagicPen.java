/*
 * Plain holder for one pen's settings, filled through setters: an id, a mode type, a thumbnail
 * resource, a material path and, for double-config pens, a second color material path. Identity
 * rests on the id alone.
 */
package com.elrovio.beautyplus.magic;

import android.text.TextUtils;

/**
 * 魔幻笔的一支笔：来自笔的 xml 配置（id、类型、缩略图、素材路径，双配置的笔另有颜色素材路径）。
 * 两支笔 id 相同即相等。
 */
public class MagicPen {

    private String id;
    private int type;
    private int thumbResId;
    private String materialPath;
    private boolean doubleConfig;
    private String colorMaterialPath;

    public MagicPen() {
    }

    public MagicPen(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** 笔所属的模式：0 动态笔，1 梦幻笔，2 颜色笔 */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    public void setThumbResId(int thumbResId) {
        this.thumbResId = thumbResId;
    }

    public String getMaterialPath() {
        return materialPath;
    }

    public void setMaterialPath(String materialPath) {
        this.materialPath = materialPath;
    }

    public boolean isDoubleConfig() {
        return doubleConfig;
    }

    public void setDoubleConfig(boolean doubleConfig) {
        this.doubleConfig = doubleConfig;
    }

    public String getColorMaterialPath() {
        return colorMaterialPath;
    }

    public void setColorMaterialPath(String colorMaterialPath) {
        this.colorMaterialPath = colorMaterialPath;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores every field but the id, so two pens with the same id but different
        // materials count as equal in lists and sets. TextUtils.equals also makes two null ids
        // equal.
        return obj instanceof MagicPen && TextUtils.equals(id, ((MagicPen) obj).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches equals treating null ids as equal.
        return id == null ? 0 : id.hashCode();
    }
}
