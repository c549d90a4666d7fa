package com.elrovio.easyeditor.entity;

/**
 * 傻瓜编辑中作用于整张图片的效果类型（与作用于单张人脸的 {@link FaceEffectEnum} 相对）。
 * A filter covers the whole picture, so the editor shows no face box while one is applied.
 */
public enum EditEffectEnum {
    Filter
}
