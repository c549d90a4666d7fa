package com.renvozo.library.ar.camera;

import androidx.annotation.NonNull;

import com.renvozo.library.ar.session.ArSessionListener;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.observer.core.NodesLifecycleObserver;

/**
 * 给效果使用的监听相机生命周期和相机相关状态的接口。
 * <p>此接口在{@link com.renvozo.library.ar.session.ArSessionListener} 的基础上，增加了预览尺寸有关的回调。
 */
public interface ArCameraListener extends ArSessionListener, NodesLifecycleObserver {

    /**
     * 预览尺寸回调
     *
     * @param realPreviewSize 真实使用的预览尺寸。
     */
    void onPreviewSize(@NonNull MTCamera.PreviewSize realPreviewSize);

    /**
     * 预设的尺寸和相机实际的尺寸回调
     *
     * @param previewSize 预览尺寸。
     * @param realSize    相机真实的尺寸。
     */
    void onPreviewSizes(@NonNull MTCamera.PreviewSize previewSize, @NonNull MTCamera.PreviewSize realSize);


}
