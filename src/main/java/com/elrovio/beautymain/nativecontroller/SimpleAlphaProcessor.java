/*
 * Commits a supplied alpha bitmap as an edit step. setBitmap stores the bitmap, setAlphaEnabled
 * sets the applied flag, and applyFrame makes the stored bitmap the target before the base commit.
 * Both processing hooks return false.
 */
package com.elrovio.beautymain.nativecontroller;

import com.elrovio.beautyplus.util.PathUtil;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.kit.file.MediaScanner;

import java.io.File;

public class SimpleAlphaProcessor extends BaseImageEffect<Float, Void> {

	private final static String DIR_NAME = ".SimpleAlpha";

	private static final int MAX_LEVEL = 5;
	private NativeBitmap alphaBitmap;

	public SimpleAlphaProcessor() {
		super(DIR_NAME, MAX_LEVEL);
	}

	public void setBitmap(NativeBitmap bitmap){
		alphaBitmap = bitmap;
	}

	public void setAlphaEnabled(boolean enabled){
		applied = enabled;
	}

	@Override
	public void clearCache() {
		// The filter temp directory is deleted recursively before the base cache is cleared.
		File dir = new File(PathUtil.getFilterTmpDir());
		MediaScanner.delete(dir, true);
		super.clearCache();
	}

	@Override
	public void applyFrame(boolean cleanOld, ImageStackModel stackModel) {
		// Swapping the target here means the base commit uses the bitmap passed to setBitmap.
		targetBitmap = alphaBitmap;
		super.applyFrame(cleanOld, stackModel);
	}

	@Override
	protected boolean processInBackground(Float... params) {
		return false;
	}

	@Override
	protected boolean processFrame(Void... params) {
		return false;
	}
}
