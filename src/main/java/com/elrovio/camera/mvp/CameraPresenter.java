package com.elrovio.camera.mvp;

/**
 * 相机界面与确认页之间的状态。
 */
public class CameraPresenter {

    /** 拍照时用了 AR 素材、确认页尚未提示过 AR 小贴士时为 true；确认页提示后清除 */
    public static boolean pendingArTip;
}
