package com.elrovio.easyeditor.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注随人脸点版本变化的方法（其结果依赖所用的人脸关键点版本），仅作源码说明。
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface VersionUtils {
}
