/*
 * Null-tolerant helpers: a NativeBitmap is recycled only if not already recycled, and FaceData is
 * cleared only when present.
 */
package com.elrovio.camera.face;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

public class RecycleUtils {

	public static void recycleBitmap(NativeBitmap bitmap){
		if(bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
		}
	}

	public static void clearFaceData(FaceData faceData){
		if(faceData != null){
			faceData.clear();
		}
	}
}
