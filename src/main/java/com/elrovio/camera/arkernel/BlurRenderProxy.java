package com.elrovio.camera.arkernel;

/**
 * 背景虚化环节：放进管线时先要一次复位（CameraFeatureHub.addModule）；没有虚化效果时原样返回输入纹理。
 */
public class BlurRenderProxy extends BaseRenderProxy {
}
