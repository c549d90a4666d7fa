package com.elrovio.camera.render.arkernel.feature;

/**
 * AR 内核的混合（妆容叠加）功能项：随组件加载，由素材的 plist 配置驱动，没有自己的调节项。
 */
public class BlendFeature extends Feature2 {
}
