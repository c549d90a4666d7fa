/*
 * Rotates the session's real bitmap in place around the given coordinates with a center cut. On
 * success it pushes the result to the session as a Rotate stack entry of edit type 1.
 */
package com.elrovio.beautymain.nativecontroller;

import com.renvozo.core.processor.ImageEditProcessor;
import com.renvozo.core.types.NDebug;

public class RotateProcessor extends BaseEditor {
	/**
	 * Shared across all instances and used only in the debug log.
	 */
	static int rotateCount = 0;

	public RotateProcessor() {
		session = PhotoEditSession.getInstance();
		targetBitmap = session.getRealBitmap();
		showBitmap = session.getShowBitmap();
	}

	public boolean rotate(float[] coord, float angle) {
		// A null coordinate array fails before the counter or the bitmap is touched.
		if (coord == null) {
			return false;
		}

		rotateCount++;
		NDebug.d("rroe", " rotateBitmap " + rotateCount);

		boolean process = ImageEditProcessor.rotateCenterCut(targetBitmap, coord, angle);

		if (process) {
			ImageStackModel stackModel = new ImageStackModel("Rotate");
			stackModel.setEditType(1);
			session.pushBitmapUpdate(targetBitmap, true, stackModel);
		}
		return process;
	}
}
