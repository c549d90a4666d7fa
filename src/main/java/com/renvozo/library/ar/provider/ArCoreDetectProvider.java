/*
 * Carries the latest pose and intrinsics arrays from setDetectResult through the node pipeline.
 * getData hands the result out once. onProcess then passes it to ArCoreDetectListener observers,
 * provided at least one of them reports hasDetection. Result holders come from a small pool and go
 * back to it through releaseData, which drops their array references first. setNodesServer must
 * run before onProcess, because the listener checks read the observer list from the stored server.
 */
package com.renvozo.library.ar.provider;

import androidx.annotation.Nullable;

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
 * 提供ARCore检测数据
 */
public class ArCoreDetectProvider extends BaseNodesProvider {

    private static final String TAG = "ArCoreDetectProvider";

    /**
     * 节点管理器
     */
    private NodesServer nodesServer;
    /**
     * 当前检测数据
     */
    private DetectData currentData;

    /**
     * 对象池，减少对象创建
     */
    private ObjectPool<DetectData> dataPool = new ObjectPool<>(4);

    /**
     * A null from acquire means no pooled holder is free, so a new DetectData is built.
     */
    private DetectData obtainData() {
        DetectData task = dataPool.acquire();
        if (task == null) {
            return new DetectData();
        } else {
            return task;
        }
    }

    /**
     * Clearing the references keeps a pooled holder from keeping old arrays alive or passing them
     * on when it is reused; null input is ignored.
     */
    private void recycleData(Object o) {
        if (o == null) {
            return;
        }
        DetectData data = (DetectData) o;
        data.pose = null;
        data.intrinsics = null;
        dataPool.release(data);
    }

    /**
     * 是否有监听
     *
     * @return true为有监听
     */
    private boolean hasDetectListener() {
        // The observer list is read again on each call, so it reflects listeners added or removed
        // since the last frame.
        ArrayList<NodesObserver> listeners = getNodesServer().getObservers();
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof ArCoreDetectListener) {
                if (((ArCoreDetectListener) listeners.get(i)).hasDetection()) {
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
        // Hands out the current object once; later calls return null until setDetectResult sets a new one.
        DetectData data = currentData;
        currentData = null;
        return data;
    }

    @Override
    public void setNodesServer(NodesServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    @Override
    public void releaseData(Object t) {
        recycleData(t);
    }

    @Override
    public void onProcess(@Nullable Object o, RenderData inputStream) {
        // Null when getData found no new result since the previous frame, for example when
        // setDetectResult was not called in between.
        if (o == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "detect data is null");
            }
            return;
        }
        DetectData data = (DetectData) o;
        // The check only gates delivery: once any listener wants data, every ArCoreDetectListener
        // gets the callback, including those whose hasDetection is false.
        if (hasDetectListener()) {
            ArrayList<NodesObserver> listeners = getNodesServer().getObservers();
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof ArCoreDetectListener) {
                    ((ArCoreDetectListener) listeners.get(i)).onPoseDetected(data.pose, data.intrinsics);
                }
            }
        }
    }

    /**
     * 设置检测数据
     */
    public void setDetectResult(float[] pose, float[] intrinsics) {
        // A result that getData has not taken yet is replaced here and not returned to the pool.
        // Both arrays are stored by reference, not copied.
        currentData = obtainData();
        this.currentData.pose = pose;
        this.currentData.intrinsics = intrinsics;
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

    /**
     * The fields are private and are read only by the enclosing provider, which passes them to
     * listeners.
     */
    public static class DetectData {
        private float[] pose;
        private float[] intrinsics;
    }
}
