/*
 * Drives head-scale tuning across several faces, remembering a level for each face and drawing
 * them on the GL surface. setLevel stores the new level for the selected face. Unless a render is
 * running and no refresh of the selected face was asked for, it then redraws the other faces at
 * their stored levels and draws the selected face at the new level. Last, it requests a GL render.
 * isChanged reports a change whenever the last level set is non-zero.
 */
package com.elrovio.beautymain.nativecontroller;

import android.content.Context;
import android.util.SparseIntArray;

import app.beauty.tune.TuneBaseController;

import com.elrovio.beautymain.data.FaceDataManager;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.HeadScaleFilter;
import com.elrovio.beautymain.widget.UpShowView;

public class FaceTuneController extends TuneBaseController {
	private HeadScaleFilter tuneParams;
	/**
	 * Keyed by face index. A face never set reads as 0 in setLevel and as -1 through getFaceLevel.
	 */
	private SparseIntArray faceLevels = new SparseIntArray();
	private int currentLevel;

	public FaceTuneController(Context context, MTGLSurfaceView glSurfaceView, UpShowView upShowView) {
		super(context, new HeadScaleFilter(context), glSurfaceView, upShowView);
		// The cast always holds, since the constructor passes a HeadScaleFilter as the base
		// class's tuneGroup.
		tuneParams = (HeadScaleFilter) tuneGroup;
	}

	public void setLevel(int progress, boolean refreshSelectedFace) {
		currentLevel = progress;
		// The level is recorded before the rendering check, so it is kept even when this call
		// draws nothing.
		faceLevels.put(getNativeController().getSelectedFaceIndex(), progress);
		FaceDataManager faceDataManager = getNativeController().getFaceDataManager();
		if (tuneParams.isRendering() && !refreshSelectedFace) {
			return;
		}
		if (faceDataManager != null) {
			tuneParams.redraw();
			// Faces at level 0 are skipped. With three faces, face 1 selected and levels {0:3,
			// 2:0}, only face 0 is drawn here, and face 1 is drawn below.
			for (int i = 0; i < getNativeController().getFaceData().getFaceCount(); i++) {
				if (i == getNativeController().getSelectedFaceIndex()) {
					continue;
				}
				int level = faceLevels.get(i);
				if (level > 0) {
					tuneParams.drawHeadScale(level
							, getNativeController().getFaceData(), faceDataManager.getFaceIndex(i));
				}
			}
		}
		// Without a face data manager, the selected face is drawn with face index 0.
		tuneParams.drawHeadScaleAt(progress
				, getNativeController().getFaceData()
				, faceDataManager != null ? faceDataManager.getFaceIndex(getNativeController().getSelectedFaceIndex()) : 0);
		glSurfaceView.requestRender();
	}

	@Override
	public boolean isChanged() {
		changed = currentLevel != 0;
		return super.isChanged();
	}

	public int getLevel() {
		return currentLevel;
	}

	public boolean hasFaceSelected() {
		if (getNativeController() != null) {
			// Reports the native controller's needs-refresh flag, and false when there is no
			// native controller.
			return getNativeController().isNeedsRefresh();
		}
		return false;
	}

	public void checkFaces() {
		FaceDataManager faceDataManager = getNativeController().getFaceDataManager();
		if (faceDataManager != null && faceDataManager.getFaceCount() > 1) {
		}
	}

	public int getFaceLevel(int index) {
		return faceLevels.get(index, -1);
	}
}
