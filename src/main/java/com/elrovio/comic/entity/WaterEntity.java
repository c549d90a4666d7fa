/*
 * Holds an immutable watermark choice: its id and drawable resource. It is Serializable, so it can
 * be put into an Intent or a Bundle.
 */
package com.elrovio.comic.entity;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * 一种照片水印：编号与水印图。图为 0 的是"无水印"。
 */
public class WaterEntity implements Serializable {

    private final int id;
    @DrawableRes
    private final int drawableRes;

    public WaterEntity(int id, @DrawableRes int drawableRes) {
        this.id = id;
        this.drawableRes = drawableRes;
    }

    public int getId() {
        return id;
    }

    @DrawableRes
    public int getDrawableRes() {
        return drawableRes;
    }
}
