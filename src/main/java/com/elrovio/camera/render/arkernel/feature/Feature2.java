package com.elrovio.camera.render.arkernel.feature;

import android.view.MotionEvent;

import com.elrovio.camera.arkernel.MakeupRenderer;
import com.elrovio.camera.param.MakeupParam;
import com.renvozo.library.renderarch.arch.data.frame.PreviewFrameData;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个 AR 内核功能项：挂在 MakeupRenderer 上，跟着它的启动/释放、组件加载、触摸、预览帧和每帧渲染走。
 * 子类只覆写用得到的环节；关着（setEnabled(false)）的功项不处理。
 */
public abstract class Feature2 {
    private MakeupRenderer renderer;
    private volatile boolean enabled = true;

    public void attach(MakeupRenderer renderer) {
        this.renderer = renderer;
    }

    protected MakeupRenderer getRenderer() {
        return renderer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onStart() {
    }

    public void onRelease() {
    }

    /** The parts about to be loaded (worker thread). */
    public void onLoadParams(HashMap<Integer, MakeupParam> params) {
    }

    /** Sets this feature's state on the loaded parts (GL thread); true when it changed any. */
    public boolean applyParts(Map<Integer, ARKernelPlistDataInterfaceJNI> plists, MakeupRenderer.LoadRequest request) {
        return false;
    }

    /** The parts are loaded and applied (GL thread). */
    public void onPartsLoaded(Map<Integer, ARKernelPlistDataInterfaceJNI> plists, MakeupRenderer.LoadRequest request) {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void onPreviewFrame(PreviewFrameData frameData) {
    }

    public void beforeRender(int width, int height, boolean shouldOutputCrop) {
    }
}
