/*
 * Marks a type with the image dimensions it takes part in; CLASS retention records it in class
 * files but hides it from runtime reflection.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注一个类参与的图像维度（如 "image_hue"、"content"），仅作源码说明。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ImageDimensions {
    String[] dimensions();
}
