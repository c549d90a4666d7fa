/*
 * EffectController cycles these in declaration order, so reordering the constants changes the tap
 * sequence.
 */
package com.elrovio.easyeditor.entity;

/**
 * 一键美颜中作用于单张人脸的效果，id 用于组成效果参数的 key（见 {@link FaceEffectParam#getKey()}）。
 */
public enum FaceEffectEnum {
    SMOOTH(1),
    WHITEN(2),
    SLIM_FACE(3),
    ENLARGE_EYE(4),
    EYEBROW(5),
    TEETH(6);

    private final int id;

    FaceEffectEnum(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
