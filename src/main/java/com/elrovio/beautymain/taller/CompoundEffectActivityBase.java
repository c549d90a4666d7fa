/*
 * Base for compound-effect screens. onCreate makes the TallerProcessor. onPostCreate gets the
 * preview from the subclass and waits until it has a nonzero size. loadBitmap then scales the
 * image the processor shows to fit the preview and passes it to onBitmapReady. onDestroy releases
 * the processor unless it is already released.
 */
package com.elrovio.beautymain.taller;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautymain.nativecontroller.TallerProcessor;
import com.elrovio.beautyplus.BaseActivity;
import com.renvozo.core.types.NativeBitmap;

/**
 * 组合效果页的基类：持有编辑会话当前图的处理器，在预览排版完成后把当前图缩放到预览可用的区域
 * （宽度不超出，上下各留出最小留白），作为 sourceBitmap 交给 onBitmapReady。
 */
public abstract class CompoundEffectActivityBase extends BaseActivity implements CompoundEffectPreview.OnContrastListener {

    protected CompoundEffectPreview effectPreview;
    protected TallerProcessor processor;
    protected Bitmap sourceBitmap;

    /** 找到并配置预览控件；在 setContentView 之后调用 */
    @NonNull
    public abstract CompoundEffectPreview createEffectPreview();

    /** 预览已排版、缩放好的图已就绪 */
    protected abstract void onBitmapReady(Bitmap bitmap);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processor = new TallerProcessor();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done in onPostCreate so the subclass's onCreate has already set the content view.
        effectPreview = createEffectPreview();
        effectPreview.setOnContrastListener(this);
        if (effectPreview.getWidth() > 0 && effectPreview.getHeight() > 0) {
            loadBitmap();
            return;
        }
        effectPreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (effectPreview.getWidth() > 0 && effectPreview.getHeight() > 0) {
                    // Removed once the size is known, so loadBitmap runs a single time.
                    effectPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadBitmap();
                }
            }
        });
    }

    private void loadBitmap() {
        NativeBitmap show = processor == null ? null : processor.getShowBitmap();
        Bitmap image = show == null ? null : show.getImage();
        if (image == null || image.isRecycled()) {
            // Nothing is delivered when the processor has no usable image, and onBitmapReady is
            // then not called.
            return;
        }
        int maxWidth = effectPreview.getWidth();
        int maxHeight = effectPreview.getHeight() - 2 * effectPreview.getMinimalVerticalPadding();
        if (maxWidth <= 0 || maxHeight <= 0) {
            return;
        }
        // Fits the image in both directions. Example: a 1080 by 1600 preview with padding 100
        // leaves 1080 by 1400; a 3000 by 4000 image gets min(0.36, 0.35) = 0.35 and becomes 1050
        // by 1400.
        float scale = Math.min(maxWidth / (float) image.getWidth(), maxHeight / (float) image.getHeight());
        int width = Math.max(1, Math.round(image.getWidth() * scale));
        int height = Math.max(1, Math.round(image.getHeight() * scale));
        sourceBitmap = Bitmap.createScaledBitmap(image, width, height, true);
        onBitmapReady(sourceBitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (processor != null && !processor.isReleased()) {
            processor.release(true);
        }
    }
}
