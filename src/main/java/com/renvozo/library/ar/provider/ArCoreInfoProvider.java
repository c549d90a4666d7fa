/*
 * Wraps each ARCore update passed to onArFrame in a pooled InfoData that points at one shared
 * CameraInfo and one shared FrameInfo. getData hands that holder out once, and onProcess passes
 * both objects to ArCoreInfoListener observers when at least one has pending updates.
 * ArCoreInfoHitTestProvider reads the same holder from the extra map under getTag. Because the two
 * info objects are reused for every frame, a later onArFrame changes what earlier holders point
 * at. Holders go back to the pool through releaseData.
 */
package com.renvozo.library.ar.provider;

import androidx.annotation.Nullable;

import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.renvozo.library.camera.nodes.BaseNodesProvider;
import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.ObjectPool;
import com.renvozo.library.renderarch.arch.data.frame.FrameData;
import com.renvozo.library.renderarch.arch.data.frame.RenderData;

import java.util.ArrayList;
import java.util.Map;

/**
 * 提供ARCore的帧信息和相机信息
 */
public class ArCoreInfoProvider extends BaseNodesProvider {

    private static final String TAG = "ArCoreInfoProvider";
    /**
     * 节点管理器
     */
    private NodesServer nodesServer;
    /**
     * 当前帧信息
     */
    private InfoData currentData;

    /**
     * These two instances are updated in place by every onArFrame, so anything read from them
     * after a later frame reflects that newer frame.
     */
    private ArCoreInfoListener.CameraInfo cameraInfo = new ArCoreInfoListener.CameraInfo();
    private ArCoreInfoListener.FrameInfo frameInfo = new ArCoreInfoListener.FrameInfo();

    /**
     * 对象池，减少对象创建
     */
    private ObjectPool<InfoData> dataPool = new ObjectPool<>(4);

    /**
     * A null from acquire means no pooled holder is free, so a new InfoData is built.
     */
    private InfoData obtainData() {
        InfoData task = dataPool.acquire();
        if (task == null) {
            return new InfoData();
        } else {
            return task;
        }
    }

    /**
     * This is the key other providers use to find this provider's data in the extra map.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Only the holder's references are cleared. The shared CameraInfo and FrameInfo are left
     * alone, so releasing a holder does not release the frame's point cloud.
     */
    private void releaseData2(Object o) {
        if (o == null) {
            return;
        }
        InfoData data = (InfoData) o;
        data.frameInfo = null;
        data.cameraInfo = null;
        dataPool.release(data);
    }

    /**
     * 是否有监听
     *
     * @return true为有监听
     */
    private boolean hasListeners() {
        ArrayList<NodesObserver> listeners = getNodesServer().getObservers();
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof ArCoreInfoListener) {
                if (((ArCoreInfoListener) listeners.get(i)).hasPendingUpdates()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public Object getData(FrameData key, Map<String, Object> extra) {
        // Hands out the current object once; later calls return null until onArFrame sets a new one.
        InfoData data = currentData;
        currentData = null;
        return data;
    }

    /**
     * setFrame acquires the new frame's point cloud and releases the previous one. A holder that
     * getData has not taken yet is replaced and not returned to the pool.
     */
    public void onArFrame(com.google.ar.core.Session session, Camera camera, Frame frame) {
        currentData = obtainData();
        cameraInfo.setCamera(camera);
        frameInfo.setFrame(session, frame);
        currentData.cameraInfo = cameraInfo;
        currentData.frameInfo = frameInfo;
    }

    @Override
    public void setNodesServer(NodesServer nodesServer) {
        // Unlike the other providers here, this one also passes the server to the base class.
        super.setNodesServer(nodesServer);
        this.nodesServer = nodesServer;
    }

    @Override
    public void releaseData(Object t) {
        releaseData2(t);
    }

    @Override
    public void onProcess(@Nullable Object o, RenderData inputStream) {
        // Null when getData found no new frame since the previous one.
        if (o == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "detect data is null");
            }
            return;
        }
        InfoData data = (InfoData) o;
        // The check only gates delivery: once any listener has pending updates, every
        // ArCoreInfoListener gets the frame, including those that reported none.
        if (hasListeners()) {
            ArrayList<NodesObserver> listeners = getNodesServer().getObservers();
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof ArCoreInfoListener) {
                    ((ArCoreInfoListener) listeners.get(i)).onFrameUpdate(data.frameInfo, data.cameraInfo);
                }
            }
        }
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    public static class InfoData {
        /**
         * The current cameraInfo; null once the data has been released.
         */
        private ArCoreInfoListener.CameraInfo cameraInfo;
        /**
         * The current frameInfo; null once the data has been released.
         */
        private ArCoreInfoListener.FrameInfo frameInfo;

        public ArCoreInfoListener.CameraInfo getCameraInfo() {
            return cameraInfo;
        }

        public ArCoreInfoListener.FrameInfo getFrameInfo() {
            return frameInfo;
        }
    }
}
