package com.elrovio.camera.render.arkernel.feature;

/**
 * AR 内核的阴影功能项：随组件加载，由素材的 plist 配置驱动，没有自己的调节项。
 */
public class ShadeFeature extends Feature2 {
}
