/*
 * Drives a filter renderer inside the render-proxy chain. Main-thread setters record the filter
 * and its alpha, and once the renderer exists they queue the work through queueEvent. init creates
 * the renderer and applies any filter set before it existed. applyFilter parses the filter's
 * material and config into FilterData, gives it to the renderer, switches the face, body and hair
 * detections to match what the data needs, and sends the data's dark style to the beauty proxy.
 * Each renderFrame feeds the latest detection results to the renderer before drawing.
 */
package com.elrovio.camera.arkernel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.elrovio.camera.detection.results.CameraFrameInfo;
import com.elrovio.camera.detection.results.FaceOrientationMetrics;
import com.elrovio.camera.detection.results.FaceTrackResult;
import com.elrovio.camera.detection.results.FrameMetrics;
import com.renvozo.library.io.util.CloseUtils;
import com.renvozo.core.MTFilterType;
import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.parse.FilterData;
import com.renvozo.parse.FilterDataHelper;
import com.renvozo.template.bean.Filter;

import java.io.File;
import java.io.InputStream;

/**
 * 滤镜多线程渲染代理
 *
 */
public class FilterRendererProxy extends BaseRenderProxy {
private static final String TAG = "FilterRendererProxy";
private static final int MAX_ALPHA = 100;

/**
 * Null until init succeeds, and every use checks for null, so a failed construction leaves frames
 * passing through.
 */
private com.renvozo.render.b_2 renderer;

/**
 * A single holder reused for every frame: applyFaceData fills it and passes the same object to the
 * renderer.
 */
private MTFilterFaceDataJNI faceData;

private BeautyRenderProxy2 beautyProxy;

private Filter filter;
/**
 * Percent value. A negative value, as set by setFilterWithDefaultAlpha, makes applyFilter skip
 * setting alpha.
 */
private int alpha = 100;

public FilterRendererProxy(BeautyRenderProxy2 beautyProxy) {
super();
this.beautyProxy = beautyProxy;
faceData = new MTFilterFaceDataJNI();
}

/**
 * 设置滤镜的透明度
 * @param alpha [0, 100]
 */
@MainThread
public void setFilterAlpha(int alpha) {
// Out-of-range values are logged and dropped, and the stored alpha is kept. An in-range value such
// as 60 reaches the renderer as 0.6.
if (alpha < 0 || alpha > 100) {
Debug.f(TAG, "set filter alpha out of range !");
return;
}
this.alpha = alpha;
if (renderer != null) {
queueEvent(() -> renderer.c(alpha / 100f));
}
}
@MainThread
public void setFilterIntensity(@IntRange(from = 0, to = 100) int intensity) {
// Unlike setFilterAlpha there is no range check here. This is the same renderer call that
// applyFilter uses for filters whose getNeedNewMode() is 1.
this.alpha = intensity;
if (renderer != null) {
queueEvent(() -> renderer.a(intensity / 100f));
}
}

public Filter getFilter() {
return filter;
}

@MainThread
public void setFilterWithDefaultAlpha(Filter filter) {
// -1 makes applyFilter skip setting alpha, so the filter is applied without an explicit alpha.
setFilter(filter, -1);
}

@MainThread
public void setFilter(Filter filter, int alpha) {
this.alpha = alpha;
this.filter = filter;
// Before init the filter is only stored; init applies it later with the stored alpha.
if (renderer == null) {
return;
}
// The task reads this.alpha when it runs, so an alpha change made before then wins over the
// argument.
queueEvent(() -> applyFilter(filter, this.alpha));
}

/**
 * 按百分比缩放当前滤镜透明度
 * @param scale 百分比
 */
@MainThread
public void scaleFilterAlpha(int scale) {
if (scale < 0) {
return;
}
// The stored alpha becomes the scale percent itself, while the renderer's current value is
// multiplied: a current 0.8 with scale 50 becomes 0.4.
this.alpha = scale;
if (renderer != null) {
queueEvent(() -> {
float alpha = renderer.c();
renderer.c(alpha * (scale / 100f));
});
}
}

@Override
public int renderFrame(int srcFrameBuffer, int dstFrameBuffer, int srcTexture, int dstTexture,
                       int width, int height, boolean isMainMTProc) {
if (renderer == null) {
return srcTexture;
}
// The four detection results are applied before rendering. Each apply step skips a result that is
// missing or invalid, so the renderer keeps its previous values for that frame.
applyCameraParams(getDetectionResult(CameraFrameInfo.class));
applyFaceData(getDetectionResult(FaceTrackResult.class));
applyBodyMask(getDetectionResult(FrameMetrics.class));
applyHairMask(getDetectionResult(FaceOrientationMetrics.class));
return renderer.renderToTexture(srcFrameBuffer, srcTexture, dstFrameBuffer, dstTexture, width, height);
}

@Override
public void init() {
// A construction failure is logged and swallowed; renderer stays null and renderFrame passes
// frames through.
try {
renderer = new com.renvozo.render.b_2();
} catch (Throwable e) {
Debug.c(e);
}
// Applies a filter that setFilter stored before the renderer existed.
applyFilter(filter, alpha);
}

@WorkerThread
private void applyFilter(Filter filter, int alpha) {
if (renderer == null) {
return;
}
if(filter != null) {
    Debug.b("FilterLog", "filter--->" + filter.getGroupId());
    Debug.b("FilterLog", "filterid--->" + filter.getFilterId());
    Debug.b("FilterLog", "filter path--->" + filter.getMaterialPath());
    Debug.b("FilterLog", "filter config--->" + filter.getConfigPath());
    Debug.b("FilterLog", "filter alpha--->" + filter.getFilterDefaultAlpha());
}
//应用滤镜
if (filter == null || filter.getFilterId() == 0 || filter.getGroupId() == 5025) {
renderer.setFilterData(null);
setDetectionRequired(false, FaceTrackResult.class);
setDetectionRequired(false, FrameMetrics.class);
setDetectionRequired(false, FaceOrientationMetrics.class);
if (beautyProxy != null) {
beautyProxy.applyStyle(null);
}
} else {
// With a missing config this returns early, so the previous filter data, detections and style stay
// in place.
if (!hasValidConfig(filter)) {
return;
}
FilterData data = FilterDataHelper.parserFilterData(filter.getMaterialPath(), filter.getConfigPath(),
filter.getFilterId(), 0);
renderer.setFilterData(data);
// Each detection is switched on only when the parsed data asks for it, and switched off otherwise.
setDetectionRequired(data.isNeedFaceData(), FaceTrackResult.class);
setDetectionRequired(data.isNeedBodyMask(), FrameMetrics.class);
setDetectionRequired(data.isNeedHairMask(), FaceOrientationMetrics.class);
if (beautyProxy != null) {
beautyProxy.applyStyle(data.getDarkStyle());
}
// A negative alpha skips this step. New-mode filters take the value through a different renderer
// call than the rest.
if (alpha >= 0) {
    if(filter.getNeedNewMode() == 1) {
        //兼容新模式
        renderer.a(alpha / 100f);
    } else {
        renderer.c(alpha / 100f);
    }
    }
}

}

/**
 * Returns false only when a non-empty config path is found neither as an asset nor as a readable
 * file. No filter, id 0, an empty path or a missing application context all count as valid.
 */
private boolean hasValidConfig(Filter filter) {
    if(filter == null || filter.getFilterId() == 0){
        return true;
    }
    if(TextUtils.isEmpty(filter.getConfigPath())){
        return true;
    }
    Context context = BaseApplication.getApplication();
    if(context == null){
        return true;
    }
    boolean assetsExists = false;
    InputStream inputStream = null;
    try {
        // The path is tried as an asset first. An open failure is ignored and falls through to the
        // file check, and the stream is closed either way.
        inputStream = context.getAssets().open(filter.getConfigPath());
        assetsExists = inputStream != null;
    } catch (Exception e) {
        // filter not found in assets
    } finally {
        CloseUtils.closeQuietly(inputStream);
    }
    if(assetsExists){
        return true;
    }
    File file = new File(filter.getConfigPath());
    boolean fileExists = file.exists() && file.canRead();
    if(fileExists){
        return true;
    }
    CameraLog.e("FilterRendererProxy", "Failed to apply filter due to config file missing.");
    return false;
}

private void applyCameraParams(CameraFrameInfo cameraParams) {
    if (!CameraFrameInfo.isValid(cameraParams)) {
        return;
    }
    if (renderer != null) {
        renderer.setOrientation(cameraParams.getFrameWidth());
        renderer.setDisPlayView(cameraParams.getBounds());
        // Defaults to 16:9. An anchor of exactly (1,1) selects 1:1 and (4,3) selects 4:3; any
        // other anchor, or none, keeps 16:9.
        MTFilterType.MTFilterScaleType scaleType = MTFilterType.MTFilterScaleType.Filter_Scale_16_9;
        if (cameraParams.getAnchor() != null) {
        if ((cameraParams.getAnchor().x == 1 && cameraParams.getAnchor().y == 1)) {
        scaleType = MTFilterType.MTFilterScaleType.Filter_Scale_1_1;
        } else if ((cameraParams.getAnchor().x == 4 && cameraParams.getAnchor().y == 3)) {
        scaleType = MTFilterType.MTFilterScaleType.Filter_Scale_4_3;
        }
        }
        renderer.setFilterScaleType(scaleType);
    }
}

private void applyFaceData(FaceTrackResult faceData) {
    if (renderer == null || faceData == null) {
        return;
    }
    // Copies the tracking result into the reused holder before it is handed to the renderer.
    faceData.applyToFilterData(this.faceData);
    renderer.setFaceData(this.faceData);
}

private void applyBodyMask(FrameMetrics frameMetrics) {
    if (renderer == null || frameMetrics == null) {
        return;
    }
    renderer.setBodyTexture(frameMetrics.getWidth());
}

private void applyHairMask(FaceOrientationMetrics hairMetrics) {
    if (renderer == null || hairMetrics == null) {
        return;
    }
    renderer.setHairTexture(hairMetrics.getDepth());
}

public BeautyRenderProxy2 getBeautyProxy() {
    return beautyProxy;
}

@Override
public void release() {
}
}
