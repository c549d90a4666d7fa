/*
 * Rotates and/or cuts the session's own real bitmap in place, then pushes one "Crop" step through
 * the session with faces re-detected.
 */
package com.elrovio.beautymain.nativecontroller;

import android.graphics.RectF;

import com.renvozo.core.processor.ImageEditProcessor;

/**
 * <p>
 * 描述：旋转裁剪<br/>
 */
public class RotateCropEditor extends BaseEditor {

    public RotateCropEditor() {
        super();
        session = PhotoEditSession.getInstance();
        realBitmap = session.getRealBitmap();
        showBitmap = session.getShowBitmap();
    }

    public boolean cropRotate(RectF cropArea, float points[], float angle, boolean cut, boolean rotate) {

        // A step not requested counts as succeeded; rotation runs before the cut.
        boolean rotateResult = !rotate || ImageEditProcessor.rotateCenterCut(realBitmap, points, angle);

        // The cut is attempted even after a failed rotation; a null crop area fails only when cut
        // is requested.
        boolean cutResult = !cut || (cropArea != null && ImageEditProcessor.cut(realBitmap, cropArea));

        // Pushes only when at least one step was requested and every requested step
        // succeeded.
        if ((rotate || cut) && rotateResult && cutResult) {
            ImageStackModel model = new ImageStackModel("Crop");
            model.setEditType(0);
            session.pushBitmapUpdate(realBitmap, true, model);
            return true;
        }

        return false;
    }

}
