/*
 * Marks a field with the image dimensions it belongs to; CLASS retention keeps it in class files
 * but out of runtime reflection.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注一个字段所属的图像维度，仅作源码说明。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface FieldDimensions {
    String[] dimensions();
}
