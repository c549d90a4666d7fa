/*
 * Holds the state of one face or body beauty item: display name, beauty type, default and current
 * progress, icon resource, selection, source type, and enabled and prompt flags. BeautyFaceAdapter
 * stores the type as each row's tag and flips the selected flag when the selection moves. It also
 * compares progress against a neutral value to decide whether to show the change tip. As a
 * Serializable class, its instances can be written out with all of these fields.
 */
package com.elrovio.beautyplus.data;

import com.elrovio.camera.BeautyDefaults;

import java.io.Serializable;

/**
 * 美型数据实体
 */

public class BeautyFaceBodyEntity implements Serializable {

    /**
     * Values meant for setSourceType; the field starts at 0, the face value.
     */
    public static final int SOURCE_TYPE_BEAUTY_FACE = 0;
    public static final int SOURCE_TYPE_BEAUTY_BODY = 1;
    private boolean isEnable = true;
    private String beautyEntityName;
    @BeautyDefaults.BeautyTypeAnnotation
    private int beautyEntityType;
    private int defaultProgress;
    /**
     * BeautyFaceAdapter treats types 1, 10, 11 and 12 as unchanged at 50 and every other type as
     * unchanged at 0.
     */
    private int progress;
    private int drawableResId;
    /**
     * Written by BeautyFaceAdapter when the selection moves; applySelectionByType can set it on
     * several entries that share a type.
     */
    private boolean isSelected;
    @SourceTypeAnnotation
    private int sourceType;
    private boolean mShowPrompt = true;

    public String getBeautyName() {
        return beautyEntityName;
    }

    public int getBeautyType() {
        return beautyEntityType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setBeautyName(String beautyEntityName) {
        this.beautyEntityName = beautyEntityName;
    }

    public void setBeautyType(@BeautyDefaults.BeautyTypeAnnotation int beautyEntityType) {
        this.beautyEntityType = beautyEntityType;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public int getDefaultProgress() {
        return defaultProgress;
    }

    public void setDefaultProgress(int defaultProgress) {
        this.defaultProgress = defaultProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }


    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(@SourceTypeAnnotation int sourceType) {
        this.sourceType = sourceType;
    }

    private @interface SourceTypeAnnotation {
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }


    public boolean isShowPrompt() {
        return mShowPrompt;
    }

    public void setShowPrompt(boolean showPrompt) {
        mShowPrompt = showPrompt;
    }
}
