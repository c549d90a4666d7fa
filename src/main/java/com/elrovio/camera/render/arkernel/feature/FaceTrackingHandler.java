package com.elrovio.camera.render.arkernel.feature;

/**
 * AR 内核的手势/人脸跟踪功能项：开关由相机（镜像、手势素材）控制。
 */
public class FaceTrackingHandler extends Feature2 {
}
