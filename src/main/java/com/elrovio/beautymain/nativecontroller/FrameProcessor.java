/*
 * Commits an externally supplied frame bitmap as an edit step. setBitmap stores the bitmap and
 * marks the effect applied. applyFrame then makes it the target before the base class commits.
 * Both processing hooks do nothing and return false.
 */
package com.elrovio.beautymain.nativecontroller;

import com.renvozo.core.types.NativeBitmap;

public class FrameProcessor extends BaseImageEffect<Void, Void> {

	private static final String DIR_NAME = ".FrameProcessor";
	private static final String TAG_NAME = "FrameProcessor";
	private static final int MAX_LEVEL = 5;
	private NativeBitmap pendingBitmap;

	public FrameProcessor() {
		super(DIR_NAME, MAX_LEVEL);
	}

	public void setBitmap(NativeBitmap bitmap) {
		applied = true;
		this.pendingBitmap = bitmap;
	}

	@Override
	public boolean process(Void... params) {
		return super.process(params);
	}

	@Override
	public void applyFrame(boolean cleanOld, ImageStackModel stackModel) {
		// The pending bitmap replaces the target before the base commit, so what gets committed is
		// the bitmap given to setBitmap.
		targetBitmap = pendingBitmap;
		super.applyFrame(cleanOld, stackModel);
	}

	@Override
	protected boolean processInBackground(Void... params) {
		return false;
	}

	@Override
	protected boolean processFrame(Void... params) {
		return false;
	}
}
