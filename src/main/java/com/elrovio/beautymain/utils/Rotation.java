/*
 * The four quarter-turn rotations that TextureRotationUtils maps to coordinate tables.
 */
package com.elrovio.beautymain.utils;

/**
 * 纹理旋转角度
 */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
