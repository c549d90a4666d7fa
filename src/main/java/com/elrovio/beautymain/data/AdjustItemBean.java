/*
 * Holds one adjust entry: its type, icon resource, name resource and a mutable progress. The icon
 * is either an icon-font string or a drawable. When not told which, isIconFont works this out from
 * the resource type of the icon id.
 */
package com.elrovio.beautymain.data;

import com.renvozo.library.application.BaseApplication;

/**
 * 调节页的一项（亮度、对比度……）：类型、图标（图标字体的字符串或图片）、名称与当前进度
 */
public class AdjustItemBean {

    public enum AdjustTypeEnum {
        Type_Light, Type_Contrast, Type_Sharpen, Type_Saturation, Type_Temperature, Type_Dark,
        Type_FillLight, Type_HightLight, Type_Shadow, Type_Fade
    }

    private final AdjustTypeEnum type;
    private final int iconRes;
    private final int nameRes;
    private int progress;
    /**
     * Null when the four-argument constructor was used; isIconFont then resolves the kind from the
     * resource itself.
     */
    private Boolean iconFont;

    /**
     * @param iconRes 图标：R.string（图标字体字符）或 R.drawable
     */
    public AdjustItemBean(AdjustTypeEnum type, int iconRes, int nameRes, int progress) {
        this.type = type;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.progress = progress;
    }

    /**
     * @param iconFont 图标是否为图标字体（false：iconRes 为 R.drawable）
     */
    public AdjustItemBean(AdjustTypeEnum type, int iconRes, int nameRes, int progress, boolean iconFont) {
        this(type, iconRes, nameRes, progress);
        this.iconFont = iconFont;
    }

    public AdjustTypeEnum getType() {
        return type;
    }

    public boolean isIconFont() {
        if (iconFont != null) {
            return iconFont;
        }
        // Example: an id from R.string gives type name "string" and returns true; an R.drawable id
        // gives "drawable" and returns false. This is looked up on every call.
        return "string".equals(BaseApplication.getApplication().getResources().getResourceTypeName(iconRes));
    }

    public int getIconFontRes() {
        // Returns the same id as getIconRes; callers pick one based on isIconFont.
        return iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /** 统计用的名称 */
    public String getStatKey() {
        // Resolved with the current locale, so the key follows the app's language.
        return BaseApplication.getApplication().getString(nameRes);
    }
}
