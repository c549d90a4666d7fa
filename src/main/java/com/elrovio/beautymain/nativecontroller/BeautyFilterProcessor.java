/*
 * Renders one filter onto a thumbnail bitmap through a shared singleton and passes the rendered
 * bitmap to a caller's callback. init builds the BeautyEngine and a FilterRenderer sized to the
 * thumbnail. Once the renderer is ready, init gives it the thumbnail and face data as input.
 * applyFilter then works inside the renderer's readiness callback: it loads the filter's makeup
 * parameters and filter data into the engine, switches off the beauty and effect renders, and
 * requests one render whose output goes to the callback. release tears the renderer down and
 * clears the singleton, so init has to run again before further filters are applied.
 */
package com.elrovio.beautymain.nativecontroller;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.camera.beauty.BeautyEngine;
import com.elrovio.camera.beauty.FilterRenderer;
import com.elrovio.camera.beauty.ThumbnailHolder;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.util.AppConfigUtil;
import com.elrovio.beautymain.utils.TextureUtils;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.beautyplus.foodFilter.FoodStyleTransfer;
import com.renvozo.parse.FilterData;
import com.renvozo.parse.FilterDataHelper;
import com.renvozo.template.bean.Filter;

import java.util.HashMap;

public class BeautyFilterProcessor {
	public static final String TAG = "FilterTmpImageProcessor";

	private BeautyEngine beautyEngine;
	private FoodStyleTransfer foodTransfer;
	private FilterRenderer filterProcessor;
	private ThumbnailHolder imageSource;

	/**
	 * Created lazily by getInstance and cleared by release, after which getInstance returns a new
	 * object that has not been initialized.
	 */
	private static BeautyFilterProcessor instance;

	public static BeautyFilterProcessor getInstance() {
		if (instance == null) {
			instance = new BeautyFilterProcessor();
		}
		return instance;
	}

	private BeautyFilterProcessor() {
	}

	/**
	 * The source is stored on every call with a non-null source. The engine and renderer are built
	 * only while no renderer exists and the source has a bitmap, so later calls reuse a renderer
	 * sized from the earlier bitmap.
	 */
	public void init(ThumbnailHolder imageSource, final FaceData faceData) {
		if (imageSource == null) {
			return;
		}
		this.imageSource = imageSource;
		// 初始化滤镜处理
		if (filterProcessor == null && imageSource.getBitmap() != null) {
			beautyEngine = new BeautyEngine();
			filterProcessor = new FilterRenderer(this.imageSource.getBitmap().getWidth()
					, this.imageSource.getBitmap().getHeight(), beautyEngine);
			// Input is set only when the renderer reports ready, and a failure while setting it is
			// logged rather than rethrown.
			filterProcessor.runWhenReady(ready -> {
				if (!ready) {
					return;
				}
				Debug.info("jdoe", "init");
				try {
					// The field is read again here because release may null it before this
					// deferred callback runs.
					if (filterProcessor != null) {
						filterProcessor.setInput(this.imageSource.getBitmap(), faceData, false);
					}
				}  catch (Exception e) {
					Debug.printStackTrace(e);
					Debug.error("jdoe", e.getMessage());
				}
			});
		}

		if (foodTransfer == null) {
			foodTransfer = new FoodStyleTransfer();
		}
	}

	/**
	 * Clearing instance means the next getInstance starts from a fresh object with no renderer.
	 */
	public void release() {
		if (filterProcessor != null) {
			filterProcessor.release();
		}
		filterProcessor = null;
		if (foodTransfer != null) {
			foodTransfer.release();
		}
		beautyEngine = null;
		instance = null;
	}

	/**
	 * @param filterId 需要应用的滤镜
	 */
	public void applyFilter(int filterId, boolean blend, ResultCallback callback) {
		// 去除 0
		if (filterId == 0) {
			return;
		}
		if (imageSource == null) {
			return;
		}
		// 去除新滤镜
		if (BeautyFilterUtils.isNewFilterId(filterId)) {
			// Ids recognised as new filters get an immediate null result instead of a render.
			deliverResult(callback, null);
			return;
		}
		// If the renderer is not ready, the callback receives null.
		filterProcessor.runWhenReady(ready -> {
			if (ready) {
				if (beautyEngine == null) {
					deliverResult(callback, null);
					return;
				}
				Filter filter = NewBeautyFilterManager.Companion.getInstance().getFilter(filterId);
				if (null == filter) {
					return;
				}
				MakeupParam makeupParam = AppConfigUtil.parseMakeupParam(filter.getMaterialPath());
				// The parsed makeup goes under key 2. When parsing yields nothing, an empty map is
				// passed to setMakeup.
				HashMap<Integer, MakeupParam> makeupParams = new HashMap<>(4);
				if (makeupParam != null) {
					makeupParams.put(2, makeupParam);
				}
				beautyEngine.getMakeupRender().setMakeup(imageSource.getBitmap(), makeupParams);
				FilterData filterData = buildFilterData(filterId);
				beautyEngine.getFilterRender().setFilterData(filterData);
				// Only one of the two alphas is set to full per call, depending on blend.
				if (blend) {
					beautyEngine.getFilterRender().setBlendAlpha(1.0f);
				} else {
					beautyEngine.getFilterRender().setAlpha(1.0f);
				}
				// A mask is uploaded as a GL texture only when the filter's flag equals 1. The
				// body mask comes from the round bitmap and the hair mask from the blur bitmap.
				if (filter.getNeedBodyMask() == 1) {
					int bodyTexture = TextureUtils.loadTexture(imageSource.getRoundBitmap(), false);
					beautyEngine.getFilterRender().setBodyTexture(bodyTexture);
				}
				if (filter.getNeedHairMask() == 1) {
					int hairTexture = TextureUtils.loadTexture(imageSource.getBlurBitmap(), false);
					beautyEngine.getFilterRender().setHairTexture(hairTexture);
				}
				// The render output is not affected by the beauty or effect stages, only by the
				// makeup and filter stages set above.
				beautyEngine.getBeautyRender().setEnabled(false);
				beautyEngine.getEffectRender().setEnabled(false);
				filterProcessor.requestRender(bitmap -> {
					Debug.info("jdoe", "requestRender:" + filterId);
					deliverResult(callback, bitmap);
				});
			} else {
				deliverResult(callback, null);
			}
		});
	}

	public interface ResultCallback {
		void onResult(Bitmap bitmap);
	}

	/**
	 * Every result goes through here, including null for skipped cases, and nothing happens when
	 * callback is null.
	 */
	private void deliverResult(ResultCallback callback, Bitmap bitmap) {
		if (callback != null) {
			callback.onResult(bitmap);
		}
	}

	/**
	 * Looks the id up again and parses its material and config paths, with 0 as the last argument.
	 * Returns null for unknown ids.
	 */
	public FilterData buildFilterData(@NonNull int filterID) {
		Filter filter = NewBeautyFilterManager.Companion.getInstance().getFilter(filterID);
		if (filter != null) {
			return FilterDataHelper.parserFilterData(filter.getMaterialPath(), filter.getConfigPath(), filterID, 0);
		} else {
			return null;
		}
	}

	public boolean isReady() {
		// True only after init created the renderer and the renderer itself reports ready.
		return filterProcessor != null && filterProcessor.isReady();
	}
}
