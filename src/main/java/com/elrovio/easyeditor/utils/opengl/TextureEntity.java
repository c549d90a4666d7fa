/*
 * Plain mutable holder pairing a GL texture name with its pixel width and height.
 */
package com.elrovio.easyeditor.utils.opengl;

/**
 * 一张 GL 纹理及其尺寸（不带帧缓冲）。
 */
public class TextureEntity {
    public int textureId;
    public int width;
    public int height;

    public TextureEntity(int textureId, int width, int height) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
    }
}
