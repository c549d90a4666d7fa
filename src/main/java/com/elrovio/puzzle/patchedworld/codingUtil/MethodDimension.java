/*
 * Marks a method with the one image dimension it computes; CLASS retention keeps it out of runtime
 * reflection.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注一个方法计算的图像维度，仅作源码说明。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodDimension {
    String dimension();
}
