/*
 * Extends the makeup controller so a listener learns when makeup is visibly active. After each
 * makeup change, isChanged is recomputed and the listener is told only when that state flips. Any
 * param with non-zero alpha counts as visible, but suit-only params count only while the entry
 * under key 2 has non-zero alpha. Export also sends the material params built from the stored
 * makeup sets to analytics and to the image model.
 */
package app.beauty.tune;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupHelper;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.common.ValueCallback;
import com.renvozo.template.bean.Filter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeupController2 extends MakeupController {
    private HashMap<Integer, MakeupParam> makeupMap;
    /**
     * Last state sent to the listener; refreshActive compares against it, so each change fires
     * once.
     */
    private boolean lastActive;
    /**
     * True when a face other than the one just edited still shows makeup, which keeps isChanged
     * true even if the current face is bare.
     */
    private boolean hasSuitMakeup;
    private ValueCallback<Boolean> activeListener;
    private List<SparseArray<MakeupEntity>> makeupSets;

    public MakeupController2(Context context, MTGLSurfaceView glSurfaceView, Rect faceRect, UpShowView showView) {
        super(context, glSurfaceView, faceRect, showView);
    }

    private void refreshActive() {
        boolean active = isChanged();
        if (active != lastActive) {
            lastActive = active;
            if (activeListener != null) {
                activeListener.onValue(active);
            }
        }
    }

    @Override
    public boolean isChanged() {
        return super.isChanged() || hasSuitMakeup;
    }

    public void setActiveListener(ValueCallback<Boolean> listener) {
        activeListener = listener;
        // The listener gets the current state at once so it starts from a known state.
        if (activeListener != null) {
            activeListener.onValue(lastActive);
        }
    }

    // region makeup

    public void setMakeupSets(List<SparseArray<MakeupEntity>> requestMakeupResults) {
        this.makeupSets = requestMakeupResults;
    }

    public void applyMakeup(int faceIndex, SparseArray<HashMap<Integer, MakeupParam>> makeupArray) {
        if (makeupController != null) {
            // The chosen face's data is set on the makeup controller before the array is applied.
            makeupController.setFaceData(getNativeController().getFaceDataManager().getFaceData(faceIndex));
            makeupController.applyMakeupArray(faceIndex, getNativeController().getFaceDataManager(), makeupArray);
            glSurfaceView.requestRender();
            // Other faces are checked too, so clearing makeup on one face does not mark the edit
            // inactive while others still have some.
            hasSuitMakeup = hasOtherMakeup(faceIndex, makeupArray);
            refreshActive();
        }
    }

    public void buildMaskData() {
        if (makeupController != null) {
            // Takes the data of all faces, unlike applyMakeup, which sets a single face.
            makeupController.setFaceData(getNativeController().getFaceDataManager().getAllFaceData());
            makeupController.queueTuneRender();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        refreshActive();
    }

    @Override
    public void applyMakeupMap(HashMap<Integer, MakeupParam> makeupMap, Filter filter) {
        super.applyMakeupMap(makeupMap, filter);
        this.makeupMap = makeupMap;
        hasParams = hasVisibleMakeup(makeupMap);
        refreshActive();
    }

    @Override
    public void setMakeupValue(int makeupIndex, int progress) {
        super.setMakeupValue(makeupIndex, progress);
        if (makeupMap != null) {
            // hasParams and the active state are refreshed inside a runnable on the makeup
            // controller's queue, not at once on this thread.
            makeupController.queueRunnable(() -> {
                hasParams = hasVisibleMakeup(makeupMap);
                refreshActive();
            });
        }
    }

    @Override
    public void exportBitmap(boolean success, ImageStackModel model) {
        super.exportBitmap(success, model);
        Map<String, String> map = MakeupHelper.buildMaterialParams(makeupSets);
        MakeupHelper.clearMaterialRecords(2);
        // An empty map sends no analytics event, but the model still receives the map.
        if (!map.isEmpty()) {
            MtAnalyticsAgent.trackEventWithParams("beauty_makeup_material_yes", map);
        }

        if (model != null) {
            model.setMakeupEffects(map);
        }
    }

    public void setMakeupVisible(boolean visible) {
        makeupController.setMirrored(visible);
    }

    private boolean hasVisibleMakeup(HashMap<Integer, MakeupParam> makeupMap) {
        if (makeupMap == null) {
            return false;
        }

        // Defaults to 1, so without a key-2 entry the suit-only params still count.
        float globalAlpha = 1f;
        MakeupParam param = makeupMap.get(2);
        if (param != null) {
            globalAlpha = param.getAlpha();
        }
        for (Map.Entry<Integer, MakeupParam> makeupParamEntry : makeupMap.entrySet()) {
            MakeupParam value = makeupParamEntry.getValue();
            // For example, global alpha 0 with a suit-only param at alpha 0.5 does not count,
            // while a non-suit param at 0.5 does; an alpha of exactly 0 never counts.
            if (value.getAlpha() != 0 && (globalAlpha != 0 || !value.isSuitSingleConfig())) {
                return true;
            }
        }
        return false;
    }

    private boolean hasOtherMakeup(int selectedIndex, SparseArray<HashMap<Integer, MakeupParam>> makeupArray) {
        if (makeupArray == null || makeupArray.size() == 0) {
            return false;
        }

        for (int i = 0; i < makeupArray.size(); i++) {
            // The selected face is skipped. For example, keys 0 and 1 with visible makeup only on
            // 1 and selectedIndex 0 gives true.
            if (makeupArray.keyAt(i) != selectedIndex && hasVisibleMakeup(makeupArray.valueAt(i))) {
                return true;
            }
        }
        return false;
    }

    // endregion
}
