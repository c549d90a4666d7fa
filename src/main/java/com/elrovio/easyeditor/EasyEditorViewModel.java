/*
 * Holds the simple editor's state and its results as LiveData. loadIntent decodes the picture on a
 * worker task, scaled so its longer side is 2048 or less, detects faces and posts the bitmap, the
 * faces and an empty key-point list per face. Edits are stored per face and per effect in
 * faceEffects; each editFace adds a Step to history, and undo and redo move historyIndex along it.
 * After each change postState posts which of undo and redo are possible and whether any face, or
 * the current face, differs from zero strength. The edit, undo, redo and postState calls use
 * setValue, so they must run on the main thread; the worker tasks use postValue.
 */
package com.elrovio.easyeditor;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.util.ImageSaver;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.easyeditor.adjust.RenderChain;
import com.elrovio.easyeditor.entity.EditEffectEnum;
import com.elrovio.easyeditor.entity.EditInfo;
import com.elrovio.easyeditor.entity.FaceEffectEnum;
import com.elrovio.easyeditor.entity.FaceEffectParam;
import com.elrovio.easyeditor.entity.FaceKeyPoints;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.types.FaceData;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 傻瓜编辑的数据：读入图片并检测人脸，记录每张脸上各效果的强度（可撤销/重做），一键美颜，保存结果。
 * Edit mode 0 edits one face at a time (face boxes, switch face); mode 1 is the whole-picture beauty mode.
 */
public class EasyEditorViewModel extends AndroidViewModel {

    /**
     * 0 edits one face at a time; 1 is the whole-picture mode.
     */
    @IntDef({0, 1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EditModeDef {
    }

    /** A panel shown in the edit bar; it may take the back key. */
    public interface Panel {
        boolean handleBackPressed();
    }

    /** Strength the one-tap beauty gives each face effect. */
    private static final float AUTO_STRENGTH = 0.5f;
    /**
     * Upper bound for the longer side of the decoded picture.
     */
    private static final int MAX_IMAGE_SIZE = 2048;

    /**
     * Posted after each change so the screen can enable or disable its undo and redo buttons.
     */
    public static class UndoRedoState {
        private final boolean canUndo;
        private final boolean canRedo;

        UndoRedoState(boolean canUndo, boolean canRedo) {
            this.canUndo = canUndo;
            this.canRedo = canRedo;
        }

        public boolean canUndo() {
            return canUndo;
        }

        public boolean canRedo() {
            return canRedo;
        }
    }

    /** Which faces differ from the loaded picture. */
    public static class FaceStatus {
        private final boolean anyChanged;
        private final boolean currentChanged;

        FaceStatus(boolean anyChanged, boolean currentChanged) {
            this.anyChanged = anyChanged;
            this.currentChanged = currentChanged;
        }

        /**
         * true gives the current face's state; false gives whether any face has changed.
         */
        public boolean isChanged(boolean currentFaceOnly) {
            return currentFaceOnly ? currentChanged : anyChanged;
        }
    }

    /** An effect on the whole picture (a filter). */
    public static class EffectInfo {
        private final EditEffectEnum effectType;

        public EffectInfo(EditEffectEnum effectType) {
            this.effectType = effectType;
        }

        public EditEffectEnum getEffectType() {
            return effectType;
        }
    }

    /** One step for the screen to show: a face edit, a whole-picture effect or a preset transform. */
    public static class EditEvent {
        private final int faceIndex;
        private final FaceEffectParam faceEdit;
        private final EffectInfo effectInfo;
        private final EditInfo presetInfo;

        public EditEvent(int faceIndex, FaceEffectParam faceEdit, EffectInfo effectInfo, EditInfo presetInfo) {
            this.faceIndex = faceIndex;
            this.faceEdit = faceEdit;
            this.effectInfo = effectInfo;
            this.presetInfo = presetInfo;
        }

        public int getFaceIndex() {
            return faceIndex;
        }

        public FaceEffectParam getFaceEdit() {
            return faceEdit;
        }

        public EffectInfo getEffectInfo() {
            return effectInfo;
        }

        public EditInfo getPresetInfo() {
            return presetInfo;
        }
    }

    /** One undoable change: face faceIndex's effect went from before to after. */
    private static class Step {
        final int faceIndex;
        final FaceEffectParam before;
        final FaceEffectParam after;

        Step(int faceIndex, FaceEffectParam before, FaceEffectParam after) {
            this.faceIndex = faceIndex;
            this.before = before;
            this.after = after;
        }
    }

    private final MutableLiveData<Bitmap> sourceBitmap = new MutableLiveData<>();
    private final MutableLiveData<FaceData> faceData = new MutableLiveData<>();
    private final MutableLiveData<List<FaceKeyPoints>> faceList = new MutableLiveData<>();
    private final MutableLiveData<Bitmap> renderBitmap = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> previewState = new MutableLiveData<>();
    private final MutableLiveData<String> finishEvent = new MutableLiveData<>();
    private final MutableLiveData<FaceStatus> faceStatus = new MutableLiveData<>();
    private final MutableLiveData<UndoRedoState> undoRedoState = new MutableLiveData<>();
    private final MutableLiveData<EditEvent> editEvents = new MutableLiveData<>();

    /** face index -> effect -> the effect as applied now. */
    private final Map<Integer, Map<FaceEffectEnum, FaceEffectParam>> faceEffects = new HashMap<>();
    /**
     * Steps below historyIndex are done; steps from historyIndex on can be redone.
     */
    private final List<Step> history = new ArrayList<>();
    private int historyIndex;
    private int editMode;
    /**
     * -1 until a face is chosen; no face has index -1, so that face never counts as changed.
     */
    private int currentFaceIndex = -1;
    private int activeEffectId = -1;
    private Panel activePanel;
    private String sourceTag;

    public EasyEditorViewModel(@NonNull Application application) {
        super(application);
    }

    /** Reads the picture named by the intent, then finds its faces; a picture that can't be read posts null. */
    public void loadIntent(Intent intent, RenderChain renderEngine) {
        // Read on the calling thread; only the decode and the face detection run on the worker
        // task.
        sourceTag = intent.getStringExtra(EasyEditorActivity.EXTRA_SOURCE_KEY);
        String path = intent.getStringExtra(EasyEditorActivity.IMAGE_PATH_KEY);
        loading.setValue(true);
        TaskExecutor.submit(new NamedTask("easyEditorLoad") {
            @Override
            public void execute() {
                Bitmap bitmap = decode(path);
                // Posted even when null, so observers learn that the picture could not be read.
                sourceBitmap.postValue(bitmap);
                if (bitmap != null) {
                    FaceData faces = FaceDetector.getInstance().detectFace(bitmap);
                    faceData.postValue(faces);
                    List<FaceKeyPoints> keyPoints = new ArrayList<>();
                    // One FaceKeyPoints per detected face, each with an empty point list and the
                    // decoded bitmap's size.
                    for (int i = 0; i < faces.getFaceCount(); i++) {
                        keyPoints.add(new FaceKeyPoints(new ArrayList<>(), bitmap.getWidth(), bitmap.getHeight()));
                    }
                    faceList.postValue(keyPoints);
                }
                // Posted on every path, so the loading state always ends.
                loading.postValue(false);
            }
        });
    }

    private static Bitmap decode(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read, and no pixels are loaded.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits: a 5000px side gives 5000 > 2048, then
        // 2500 > 2048, then 1250, so sample is 4; decodeFile returns null for a file it cannot
        // decode.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_IMAGE_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The user set effect param on face faceIndex: it becomes one undoable step. */
    public void editFace(int faceIndex, FaceEffectParam param) {
        // Read before the new value is stored, so the step records the state it replaces.
        FaceEffectParam before = getFaceEffect(faceIndex, param.getEffect());
        FaceEffectParam after = new FaceEffectParam(param);
        // A new edit drops the steps that could be redone: with 5 steps and historyIndex 3 after
        // two undos, steps 3 and 4 are removed, the new step is stored at index 3 and historyIndex
        // becomes 4.
        while (history.size() > historyIndex) {
            history.remove(history.size() - 1);
        }
        history.add(new Step(faceIndex, before, after));
        historyIndex = history.size();
        setFaceEffect(faceIndex, after);
        postState();
    }

    /** One-tap beauty: every face gets each face effect at the automatic strength; the screen shows the current face. */
    public void bindFaceController(FaceController faceController) {
        FaceEffectParam last = null;
        for (int face = 0; face < faceController.getFaceCount(); face++) {
            for (FaceEffectEnum effect : FaceEffectEnum.values()) {
                last = new FaceEffectParam(effect);
                last.setStrength(AUTO_STRENGTH);
                last.setEnabled(true);
                editFace(face, last);
            }
        }
        // last stays null when there are no faces or no effects, and then no event is posted.
        if (last != null) {
            int face = faceController.nextFaceIndex(currentFaceIndex);
            editEvents.setValue(new EditEvent(face, getFaceEffect(face, last.getEffect()), null, null));
        }
    }

    public void undo() {
        // At 0 there is nothing left to undo.
        if (historyIndex == 0) {
            return;
        }
        // Pre-decrement: the step just below historyIndex is undone and historyIndex ends on it,
        // so redo replays that same step.
        Step step = history.get(--historyIndex);
        setFaceEffect(step.faceIndex, step.before);
        postState();
        // The event names the step's face, which may not be the current face, so the screen can
        // show that face's restored value.
        editEvents.setValue(new EditEvent(step.faceIndex, step.before, null, null));
    }

    public void redo() {
        // Nothing left to redo once historyIndex is at the end of history.
        if (historyIndex >= history.size()) {
            return;
        }
        // Post-increment: the step at historyIndex is replayed and historyIndex moves past it.
        Step step = history.get(historyIndex++);
        setFaceEffect(step.faceIndex, step.after);
        postState();
        editEvents.setValue(new EditEvent(step.faceIndex, step.after, null, null));
    }

    /** The effect as applied now on a face; strength 0 when it was never set. */
    public FaceEffectParam getFaceEffect(int faceIndex, FaceEffectEnum effect) {
        Map<FaceEffectEnum, FaceEffectParam> effects = faceEffects.get(faceIndex);
        FaceEffectParam param = effects == null ? null : effects.get(effect);
        // A stored value is returned through new FaceEffectParam(param); a missing one through new
        // FaceEffectParam(effect).
        return param != null ? new FaceEffectParam(param) : new FaceEffectParam(effect);
    }

    private void setFaceEffect(int faceIndex, FaceEffectParam param) {
        // Creates the face's map on its first edit; a later value for the same effect replaces the
        // earlier one.
        Map<FaceEffectEnum, FaceEffectParam> effects = faceEffects.get(faceIndex);
        if (effects == null) {
            effects = new HashMap<>();
            faceEffects.put(faceIndex, effects);
        }
        effects.put(param.getEffect(), param);
    }

    private boolean isFaceChanged(int faceIndex) {
        Map<FaceEffectEnum, FaceEffectParam> effects = faceEffects.get(faceIndex);
        if (effects != null) {
            for (FaceEffectParam param : effects.values()) {
                // A face counts as changed when any of its effects has a strength other than 0, so
                // a face whose edits were all undone back to 0 counts as unchanged.
                if (param.getStrength() != 0f) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any face that has stored effects has a nonzero strength.
     */
    public boolean isModified() {
        for (Integer face : faceEffects.keySet()) {
            if (isFaceChanged(face)) {
                return true;
            }
        }
        return false;
    }

    private void postState() {
        undoRedoState.setValue(new UndoRedoState(historyIndex > 0, historyIndex < history.size()));
        // isFaceChanged(-1) is false while no face is chosen.
        faceStatus.setValue(new FaceStatus(isModified(), isFaceChanged(currentFaceIndex)));
    }

    /** Writes the result as a JPEG into the album and reports its path (null when it could not be written). */
    public void save(Bitmap result) {
        loading.setValue(true);
        TaskExecutor.submit(new NamedTask("easyEditorSave") {
            @Override
            public void execute() {
                String path = PathUtil.getSaveImagePath();
                // The file is added to the album only when the write succeeded; otherwise the
                // finish event carries null.
                if (ImageSaver.save(result, path, false)) {
                    AlbumProvider.insertImage(getApplication(), path);
                } else {
                    path = null;
                }
                // Loading is cleared before the finish event is posted.
                loading.postValue(false);
                finishEvent.postValue(path);
            }
        });
    }

    public MutableLiveData<Bitmap> getSourceBitmap() {
        return sourceBitmap;
    }

    public MutableLiveData<FaceData> getFaceData() {
        return faceData;
    }

    public MutableLiveData<List<FaceKeyPoints>> getFaceList() {
        return faceList;
    }

    public MutableLiveData<Bitmap> getRenderBitmap() {
        return renderBitmap;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getPreviewState() {
        return previewState;
    }

    public MutableLiveData<String> getFinishEvent() {
        return finishEvent;
    }

    public MutableLiveData<FaceStatus> getFaceStatus() {
        return faceStatus;
    }

    public MutableLiveData<UndoRedoState> getUndoRedoState() {
        return undoRedoState;
    }

    public MutableLiveData<EditEvent> getEditEvents() {
        return editEvents;
    }

    public Panel getActivePanel() {
        return activePanel;
    }

    public void setActivePanel(Panel activePanel) {
        this.activePanel = activePanel;
    }

    public int getCurrentFaceIndex() {
        return currentFaceIndex;
    }

    public void setCurrentFaceIndex(int currentFaceIndex) {
        this.currentFaceIndex = currentFaceIndex;
    }

    public int getActiveEffectId() {
        return activeEffectId;
    }

    public void setActiveEffectId(int activeEffectId) {
        this.activeEffectId = activeEffectId;
    }

    @EditModeDef
    public int getEditMode() {
        return editMode;
    }

    public void setEditMode(@EditModeDef int editMode) {
        this.editMode = editMode;
    }

    public String getSourceTag() {
        return sourceTag;
    }
}
