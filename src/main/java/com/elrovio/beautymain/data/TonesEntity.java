/*
 * Skin tone option whose id, colour and statistics id are fixed at construction; only the alpha
 * can change later, through setTonesAlpha, which stores any value without clamping it.
 */
package com.elrovio.beautymain.data;

/**
 * 肤色色调：编号、色块颜色、强度（0-100）与统计编号
 */
public class TonesEntity {

    private int tonesId;
    private int tonesColor;
    private int tonesAlpha;
    private String tonesStaticsId;

    public TonesEntity(int tonesId, int tonesColor, int tonesAlpha, String tonesStaticsId) {
        this.tonesId = tonesId;
        this.tonesColor = tonesColor;
        this.tonesAlpha = tonesAlpha;
        this.tonesStaticsId = tonesStaticsId;
    }

    public int getTonesId() {
        return tonesId;
    }

    public int getTonesColor() {
        return tonesColor;
    }

    public int getTonesAlpha() {
        return tonesAlpha;
    }

    public void setTonesAlpha(int tonesAlpha) {
        this.tonesAlpha = tonesAlpha;
    }

    public String getTonesStaticsId() {
        return tonesStaticsId;
    }
}
