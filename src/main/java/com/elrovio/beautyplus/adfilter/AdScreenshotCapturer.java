/*
 * Draws a view into a bitmap, uploads it, and remembers the ad id that the upload reply returns.
 * captureAd uploads only while no id is held, so it sends one screenshot until reset clears the
 * id. captureAndReport always uploads and then asks for the status of the id it gets back.
 * requestAdStatus sends whatever id is held at that moment, which is null before any upload has
 * succeeded.
 */
package com.elrovio.beautyplus.adfilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.elrovio.beautyplus.ad.usecase.AdScreenshotUpload;
import com.elrovio.beautyplus.ad.usecase.AdStatusRequest;
import com.elrovio.beautyplus.base.presenter.UseCase;
import com.elrovio.beautyplus.base.presenter.UseCaseHandler;
import com.renvozo.library.util.Debug.Debug;

public class AdScreenshotCapturer {
    /**
     * Volatile, so an id written by an upload callback on any thread is visible to later reads.
     */
    private volatile String adId = null;

    private boolean hasSize(View target) {
        // Bitmap.createBitmap throws on a zero width or height, so a null view or one not yet laid
        // out is skipped.
        return target != null && target.getHeight() > 0 && target.getWidth() > 0;
    }

    public void requestAdStatus() {
        final AdStatusRequest.AdStatusParam param = new AdStatusRequest.AdStatusParam(adId);
        UseCaseHandler.getInstance().execute(new AdStatusRequest(), param, new UseCase.UseCaseCallback<AdStatusRequest.AdStatusResult>() {
            @Override
            public void onSuccess(AdStatusRequest.AdStatusResult response) {

            }

            @Override
            public void onError(Integer errorCode) {

            }
        });
    }

    public void captureAd(View target) {
        // 只上传一次
        if (TextUtils.isEmpty(adId) && hasSize(target)) {
            Debug.b("AdCapture", "截取广告");
            // RGB_565 uses two bytes per pixel and no alpha, so a 1080x600 view becomes 1,296,000
            // bytes.
            Bitmap bitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.RGB_565);
            target.draw(new Canvas(bitmap));
            AdScreenshotUpload.AdScreenshotParam param = new AdScreenshotUpload.AdScreenshotParam(bitmap);
            UseCaseHandler.getInstance().execute(new AdScreenshotUpload(), param, new UseCase.UseCaseCallback<AdScreenshotUpload.AdScreenshotResult>() {
                @Override
                public void onSuccess(AdScreenshotUpload.AdScreenshotResult response) {
                    Debug.b("AdCapture", "截取图片成功");
                    // From now on captureAd does nothing until reset is called.
                    adId = response.getAdId();
                }

                @Override
                public void onError(Integer errorCode) {
                    Debug.b("AdCapture", "截取图片失败");
                }
            });
        }
    }

    public void captureAndReport(View target) {
        if (!hasSize(target)) {
            return;
        }
        Debug.b("AdCapture", "截取广告");
        Bitmap bitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.RGB_565);
        target.draw(new Canvas(bitmap));
        AdScreenshotUpload.AdScreenshotParam param = new AdScreenshotUpload.AdScreenshotParam(bitmap);
        UseCaseHandler.getInstance().execute(new AdScreenshotUpload(), param, new UseCase.UseCaseCallback<AdScreenshotUpload.AdScreenshotResult>() {
            @Override
            public void onSuccess(AdScreenshotUpload.AdScreenshotResult response) {
                Debug.b("AdCapture", "截取图片成功");
                // Overwrites any earlier id, so a later requestAdStatus uses this one.
                adId = response.getAdId();
                final AdStatusRequest.AdStatusParam param = new AdStatusRequest.AdStatusParam(adId);
                UseCaseHandler.getInstance().execute(new AdStatusRequest(), param, new UseCase.UseCaseCallback<AdStatusRequest.AdStatusResult>() {
                    @Override
                    public void onSuccess(AdStatusRequest.AdStatusResult response) {

                    }

                    @Override
                    public void onError(Integer errorCode) {

                    }
                });
            }

            @Override
            public void onError(Integer errorCode) {
                Debug.b("AdCapture", "截取图片失败");
            }
        });
    }

    public void reset() {
        // Lets the next captureAd upload again.
        this.adId = null;
    }

}
