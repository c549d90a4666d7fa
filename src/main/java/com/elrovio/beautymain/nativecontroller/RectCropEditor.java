/*
 * Crops the session's current real bitmap to a rectangle in place and pushes the result as a
 * "Crop" step, re-detecting faces.
 */
package com.elrovio.beautymain.nativecontroller;

import android.graphics.RectF;

import com.renvozo.core.processor.ImageEditProcessor;

/**
 * <p>
 * 描述：矩形裁剪<br/>
 */
public class RectCropEditor extends BaseEditor {

    public RectCropEditor() {
        super();
        session = PhotoEditSession.getInstance();
        // Holds the session's own bitmap objects, not copies, so the cut changes the session image
        // directly.
        realBitmap = session.getRealBitmap();
        showBitmap = session.getShowBitmap();
    }

    public boolean cropRect(RectF rectF) {
        if (rectF == null) {
            return false;
        }
        boolean cut = ImageEditProcessor.cut(realBitmap, rectF);
        if (cut) {
            ImageStackModel model = new ImageStackModel("Crop");
            model.setEditType(0);
            // Passing back the same object keeps pushBitmapUpdate from recycling it.
            session.pushBitmapUpdate(realBitmap, true, model);
            return true;
        }
        return false;
    }

}
