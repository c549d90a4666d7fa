/*
 * Smooths wrinkles through the manual frame path only. processFrame runs the native wrinkle
 * smoothing on the target bitmap with the first Bitmap argument and a constant of 30.
 * processInBackground does nothing and returns false.
 */
package com.elrovio.beautymain.nativecontroller;

import android.graphics.Bitmap;

import com.renvozo.core.processor.WrinkleSmoothProcessor;

public class WrinkleRemoveProcessor
		extends BaseImageEffect<Float, Bitmap> {

	private final static String DIR_NAME = ".RemoveWrinkle";
	private static final int MAX_LEVEL = 5;

	public WrinkleRemoveProcessor() {
		super(DIR_NAME, MAX_LEVEL);
	}

	@Override
	protected boolean processFrame(Bitmap... params) {
		return WrinkleSmoothProcessor.wrinkleSmooth(
				targetBitmap, params[0], 30);
	}

	@Override
	protected boolean processInBackground(Float... params) {
		return false;
	}
}
