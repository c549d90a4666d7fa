/*
 * Merges two undo histories into one order: whole-image results kept here as copies, and brush
 * strokes held by an OpenGLStack. mixSteps records each step's kind and mixCurrent counts how many
 * are in effect; nativeCurrent indexes the active image in nativeBitmaps, where index 0 is the
 * image on entry. Callers check isLastStepOpenGL or isNextStepOpenGL and call the matching GL or
 * native undo or redo, and each refuses a step of the other kind. After every move, redrawMask
 * rebuilds the stroke mask.
 */
package com.elrovio.beautymain.nativecontroller;

import com.elrovio.beautymain.tune.AbsBaseScrawlGroup;
import com.elrovio.beautymain.tune.OpenGLStack;
import com.renvozo.core.types.NativeBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 复合操作栈：native 步骤（整图结果）与 OpenGL 步骤（涂抹笔触）按操作顺序排在一起。
 * 撤销、重做按顺序走到上一步或下一步，各自交给 native 图像列表或 OpenGL 栈。
 * native 列表的第 0 项是进入功能时的图。
 */
public class MixImageStack {

    private final ArrayList<NativeBitmap> nativeBitmaps = new ArrayList<>();
    private final ArrayList<ImageStackModel> nativeModels = new ArrayList<>();
    /** 当前 native 图的下标，0 为原图 */
    private int nativeCurrent = 0;
    private final ArrayList<MixImageStackModel> mixSteps = new ArrayList<>();
    /** 已生效的步数 */
    private int mixCurrent = 0;
    private OpenGLStack openGLStack;

    public MixImageStack(NativeBitmap original) {
        nativeBitmaps.add(original == null ? NativeBitmap.createBitmap() : original.copy());
        // nativeModels is kept parallel to nativeBitmaps, so the entry image has a null
        // description.
        nativeModels.add(null);
    }

    public void setOpenGLStack(OpenGLStack openGLStack) {
        this.openGLStack = openGLStack;
    }

    /** 新的一步：丢弃两边可重做的部分 */
    private void clearRedo() {
        while (mixSteps.size() > mixCurrent) {
            mixSteps.remove(mixSteps.size() - 1);
        }
        while (nativeBitmaps.size() > nativeCurrent + 1) {
            // Native results past nativeCurrent belong to undone steps and are recycled together
            // with their descriptions.
            nativeBitmaps.remove(nativeBitmaps.size() - 1).recycle();
            nativeModels.remove(nativeModels.size() - 1);
        }
        if (openGLStack != null) {
            openGLStack.clearRedo();
        }
    }

    public void addNativeStep(NativeBitmap bitmap, ImageStackModel model) {
        clearRedo();
        // A copy is stored, so the caller keeps ownership of bitmap, which must not be null.
        nativeBitmaps.add(bitmap.copy());
        nativeModels.add(model);
        nativeCurrent = nativeBitmaps.size() - 1;
        mixSteps.add(new MixImageStackModel(false, model));
        mixCurrent = mixSteps.size();
    }

    public void addOpenGLStep(AbsBaseScrawlGroup.ScrawlMode mode) {
        clearRedo();
        if (openGLStack != null) {
            // Without an OpenGL stack the step is still recorded in mixSteps, but openGLUndo and
            // openGLRedo will refuse it.
            openGLStack.addStep(mode);
        }
        mixSteps.add(new MixImageStackModel(true, null));
        mixCurrent = mixSteps.size();
    }

    public boolean canUndo() {
        return mixCurrent > 0;
    }

    public boolean canRedo() {
        return mixCurrent < mixSteps.size();
    }

    public boolean isLastStepOpenGL() {
        return mixCurrent > 0 && mixSteps.get(mixCurrent - 1).isGLStep();
    }

    public boolean isNextStepOpenGL() {
        return mixCurrent < mixSteps.size() && mixSteps.get(mixCurrent).isGLStep();
    }

    public void openGLUndo() {
        // mixCurrent moves only when the OpenGL stack also undid a step, which keeps the two
        // histories in line.
        if (isLastStepOpenGL() && openGLStack != null && openGLStack.undo()) {
            mixCurrent--;
            redrawMask();
        }
    }

    public void openGLRedo() {
        if (isNextStepOpenGL() && openGLStack != null && openGLStack.redo()) {
            mixCurrent++;
            redrawMask();
        }
    }

    /** 蒙版只含最近一个 native 步骤之后的笔触（之前的已画进 native 结果） */
    private void redrawMask() {
        if (openGLStack == null) {
            return;
        }
        int count = 0;
        // Counts consecutive stroke steps back to the last native step. For steps [native, GL,
        // GL], mixCurrent 3 gives 2 and mixCurrent 1 gives 0, which is an empty mask.
        for (int i = mixCurrent - 1; i >= 0 && mixSteps.get(i).isGLStep(); i--) {
            count++;
        }
        openGLStack.redrawLast(count);
    }

    /** 回退最近的 native 步骤 */
    public boolean nativeUndo() {
        // Refuses when the step to undo is a stroke, because that belongs to openGLUndo.
        if (nativeCurrent == 0 || isLastStepOpenGL() || mixCurrent == 0) {
            return false;
        }
        nativeCurrent--;
        mixCurrent--;
        redrawMask();
        return true;
    }

    /** 回退最近的 native 步骤，并把回退后的图写入 out */
    public boolean nativeUndo(NativeBitmap out) {
        if (!nativeUndo()) {
            return false;
        }
        copyInto(nativeBitmaps.get(nativeCurrent), out);
        return true;
    }

    public boolean nativeRedo(NativeBitmap out) {
        // Also requires a stored image for the next native step, so nativeCurrent cannot run past
        // the list.
        if (mixCurrent >= mixSteps.size() || isNextStepOpenGL() || nativeCurrent + 1 >= nativeBitmaps.size()) {
            return false;
        }
        nativeCurrent++;
        mixCurrent++;
        redrawMask();
        copyInto(nativeBitmaps.get(nativeCurrent), out);
        return true;
    }

    private static void copyInto(NativeBitmap from, NativeBitmap to) {
        if (from == null || to == null) {
            return;
        }
        android.graphics.Bitmap image = from.getImage();
        to.setImage(image);
        if (image != null) {
            image.recycle();
        }
    }

    /** 最近一步 native 结果的副本 */
    public NativeBitmap getLastNativeBitmap() {
        // Returns a new copy on each call, and the caller recycles it.
        return nativeBitmaps.get(nativeCurrent).copy();
    }

    public boolean isNativeStackOri() {
        return nativeCurrent == 0;
    }

    public boolean isOpenGLStackOri() {
        return openGLStack == null || openGLStack.isOri();
    }

    public boolean isCurrentStepOri() {
        return mixCurrent == 0;
    }

    /** 已生效的各步 */
    public List<MixImageStackModel> getMixStepList() {
        // A copy of the part in effect, so undone steps are left out and callers cannot alter the
        // history.
        return new ArrayList<>(mixSteps.subList(0, mixCurrent));
    }

    /** 离开功能时释放原图与各步 native 结果的副本 */
    public void release() {
        // Every stored image is recycled, including those reachable only by redo.
        for (NativeBitmap bitmap : nativeBitmaps) {
            bitmap.recycle();
        }
    }

    /** 已生效的 native 步骤描述 */
    public List<ImageStackModel> getNativeAnalyticsStepQueue() {
        List<ImageStackModel> list = new ArrayList<>();
        // Starts at 1 to skip the entry image.
        for (int i = 1; i <= nativeCurrent; i++) {
            if (nativeModels.get(i) != null) {
                list.add(nativeModels.get(i));
            }
        }
        return list;
    }
}
