/*
 * Carries ARCore face lists through the node pipeline. setFaces copies a list into a pooled
 * holder, and getData hands that holder out once. onProcess passes the holder's list to
 * AugmentedFacesListener observers when at least one reports face tracking enabled. releaseData
 * empties the list and returns the holder to the pool for reuse. setNodesServer must run before
 * onProcess, because the listener check reads the observer list from the stored server.
 */
package com.renvozo.library.ar.provider;

import androidx.annotation.Nullable;

import com.google.ar.core.AugmentedFace;
import com.renvozo.library.camera.nodes.BaseNodesProvider;
import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.ObjectPool;
import com.renvozo.library.renderarch.arch.data.frame.FrameData;
import com.renvozo.library.renderarch.arch.data.frame.RenderData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提供与人脸有关的数据
 */
public class AugmentedFacesProvider extends BaseNodesProvider {

    private static final String TAG = "AugmentedFacesProvider";
    /**
     * 节点管理器
     */
    private NodesServer nodesServer;
    /**
     * 当前人脸数据
     */
    private FacesData currentData;

    /**
     * 对象池，减少对象创建
     */
    private ObjectPool<FacesData> dataPool = new ObjectPool<>(4);

    /**
     * A null from acquire means no pooled holder is free, so a new FacesData is built.
     */
    private FacesData obtainData() {
        FacesData task = dataPool.acquire();
        if (task == null) {
            return new FacesData();
        } else {
            return task;
        }
    }

    /**
     * The list is cleared rather than replaced, so each pooled holder keeps and reuses one
     * ArrayList; null input is ignored.
     */
    private void releaseData2(Object o) {
        if (o == null) {
            return;
        }
        FacesData data = (FacesData) o;
        data.faces.clear();
        dataPool.release(data);
    }

    /**
     * 是否有监听
     *
     * @return true为有监听
     */
    private boolean hasListeners() {
        // Returns true as soon as any AugmentedFacesListener reports face tracking enabled.
        ArrayList<NodesObserver> listeners = getNodesServer().getObservers();
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof AugmentedFacesListener) {
                if (((AugmentedFacesListener) listeners.get(i)).isFaceTrackingEnabled()) {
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

    /**
     * Ownership of the holder passes out here; it returns to the pool only through releaseData.
     */
    @Override
    public Object getData(FrameData key, Map<String, Object> extra) {
        // Hands out the current object once; later calls return null until setFaces sets a new one.
        FacesData data = currentData;
        currentData = null;
        return data;
    }

    @Override
    public void setNodesServer(NodesServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    @Override
    public void releaseData(Object t) {
        releaseData2(t);
    }

    @Override
    public void onProcess(@Nullable Object o, RenderData inputStream) {
        // Null when getData found no new face list since the previous frame.
        if (o == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "detect data is null");
            }
            return;
        }
        // Listeners get the holder's own list, not a copy. Once the holder is released it is
        // cleared and may be refilled, so a kept reference changes too.
        FacesData data = (FacesData) o;
        //人脸回调
        if (hasListeners()) {
            ArrayList<NodesObserver> listeners = getNodesServer().getObservers();
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof AugmentedFacesListener) {
                    ((AugmentedFacesListener) listeners.get(i)).onFacesUpdated(data.faces);
                }
            }
        }
    }

    /**
     * 设置人脸数据信息
     *
     * @param faceList 人脸数组
     */
    public void setFaces(List<AugmentedFace> faceList) {
        // A holder that getData has not taken yet is replaced and not returned to the pool.
        currentData = obtainData();
        // The list is cleared before filling so the result does not depend on the holder having
        // been released. The face objects are copied by reference into the holder's own list, so
        // later changes to the caller's list do not reach listeners.
        currentData.faces.clear();
        currentData.faces.addAll(faceList);
    }

    @Override
    public String getName() {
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

    @Override
    public String getTagName() {
        return TAG;
    }

    public static class FacesData {
        /**
         * Created once per holder and reused across pool cycles.
         */
        private List<AugmentedFace> faces = new ArrayList<>();
    }
}
