/*
 * Shows a processed image blended with its original. setEffectBitmap uploads an unprocessed
 * texture and a processed texture from one bitmap, or reuses a pair cached by effect id.
 * renderEffect mixes the pair by intensity into framebuffer slot 1, runs the result through the
 * optional blur and beautify renderers between slots 1 and 2, and draws it into slot 0. All GL
 * work runs in queued runnables, and queueRender repeats the mix with the current textures, for
 * example after setIntensity.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.SparseArray;

import com.elrovio.beautymain.utils.TextureUtils;
import com.elrovio.camera.fastcapture.effect.FastCaptureRenderer;
import com.renvozo.library.k.e.a_2;
import com.renvozo.library.util.Debug.Debug;

public class RenderTuneFilter extends MakeupTuneGroup {

    public interface RenderListener {
        void onLoadStart();

        void onRendered();
    }

    /**
     * Holds the texture ids for one effect id; release deletes them and sets both to 0.
     */
    class TexturePair {
        int oriTexture = 0;
        int effectTexture = 0;

        public TexturePair(int ori, int effect) {
            this.oriTexture = ori;
            this.effectTexture = effect;
        }

        @Override
        public String toString() {
            return oriTexture + "::" + effectTexture;
        }
    }

    private float intensity = 1.0f;
    private int effectTexture;
    private int originalTexture;
    private ProgressMixFilter toneFilter;
    private Runnable renderTask = new Runnable() {

        @Override
        public void run() {
            renderEffect();
        }
    };

    /**
     * Keyed by effectId. A cached id skips bitmap processing on later calls until release.
     */
    private SparseArray<TexturePair> textureCache = new SparseArray<>();
    private FastCaptureRenderer captureHelper;
    private int effectId;
    private RenderListener listener;

    public RenderTuneFilter(Context context) {
        super(context);
        toneFilter = new ProgressMixFilter(context);
        captureHelper = new FastCaptureRenderer();
        addChild(toneFilter);
    }

    private void renderEffect() {
        // Does nothing until both textures exist, for example before the first successful
        // setEffectBitmap or after a failed upload.
        if (effectTexture == 0 || originalTexture == 0) {
            return;
        }

        bindFramebuffer(1);

        toneFilter.setProgress(intensity);
        toneFilter.draw(originalTexture, effectTexture, defaultVertexBuffer, defaultTexCoordBuffer);

        resetViewport();
        int texture = textures[1];

        // Each optional pass picks its argument order by whether the current result is
        // textures[1]. The texture it returns feeds the next step.
        if (blurRender != null) {
            if (texture == textures[1]) {
                texture = blurRender.renderToTexture(frameBuffers[1], textures[1], frameBuffers[2], textures[2], textureWidth, textureHeight);
            } else {
                texture = blurRender.renderToTexture(frameBuffers[2], textures[2], frameBuffers[1], textures[1], textureWidth, textureHeight);
            }
        }

        if (beautifyRender != null) {
            if (texture == textures[1]) {
                texture = beautifyRender.renderToTexture(frameBuffers[1], textures[1], frameBuffers[2], textures[2], textureWidth, textureHeight);
            } else {
                texture = beautifyRender.renderToTexture(frameBuffers[2], textures[2], frameBuffers[1], textures[1], textureWidth, textureHeight);
            }
        }

        bindFramebuffer(0);
        shaderRender.drawWithMatrix(texture, defaultVertexBuffer, defaultTexCoordBuffer, true);
        resetViewport();

        // Called after every completed render, including cache hits.
        if (listener != null) {
            listener.onRendered();
        }
    }

    public void queueRender() {
        // The same renderTask instance is queued every time, and it reads intensity and the
        // textures only when it runs.
        queueRunnable(renderTask);
    }

    @Override
    public void release() {
        super.release();

        // Textures are deleted per pair and zeroed, but the cache entries themselves stay in
        // place.
        if (textureCache != null && textureCache.size() > 0) {
            for (int i = 0; i < textureCache.size(); i++) {
                TexturePair texture = textureCache.valueAt(i);

                if (texture != null) {
                    if (texture.oriTexture != 0) {
                        GLES20.glDeleteTextures(1, new int[]{texture.oriTexture}, 0);
                        texture.oriTexture = 0;
                    }

                    if (texture.effectTexture != 0) {
                        GLES20.glDeleteTextures(1, new int[]{texture.effectTexture}, 0);
                        texture.effectTexture = 0;
                    }
                }
            }
        }

    }

    @Override
    protected void drawOriginal() {
        resetViewport();
        // Sets the clear colour to 0.95294 on all four channels (243 of 255) before the superclass
        // draws the original.
        GLES20.glClearColor(0.95294f, 0.95294f, 0.95294f, 0.95294f);
        super.drawOriginal();
    }

    /**
     * Does not redraw; the value is used on the next renderEffect.
     */
    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    /**
     * @param effectId     effectId的唯一性一定要有
     */
    public void setEffectBitmap(final Bitmap effectBmp, final int effectId, final int formatTarget) {
        // If this check on effectBmp fails, nothing is queued and onLoadStart is not sent.
        if (!a_2.f(effectBmp)) {
            return;
        }

        if (listener != null) {
            listener.onLoadStart();
        }

        queueRunnable(new Runnable() {

            @Override
            public void run() {

                // effectId is recorded before any upload, so it changes even if the upload then
                // fails.
                RenderTuneFilter.this.effectId = effectId;
                TexturePair texturePair = textureCache.get(RenderTuneFilter.this.effectId);
                if (texturePair != null) {
                    // A cached id reuses its textures without touching effectBmp, so a different
                    // bitmap passed under an id already in the cache is not shown.
                    effectTexture = texturePair.effectTexture;
                    originalTexture = texturePair.oriTexture;
                } else {
                    captureHelper.prepare(effectBmp, effectId, false, formatTarget);

                    // One upload happens before captureHelper.process runs on the same bitmap and
                    // the other after it, so this order decides which texture holds the
                    // unprocessed image and which the processed one.
                    originalTexture = TextureUtils.loadTexture(effectBmp, false);

                    captureHelper.process(effectBmp);
                    captureHelper.release();
                    effectTexture = TextureUtils.loadTexture(effectBmp, true);
                    Debug.b("TuneRender", "texture= ori=" + originalTexture);
                    Debug.b("TuneRender", "texture effec=" + effectTexture);

                    // If either upload returned 0, both are deleted, the fields stay at 0 and
                    // nothing is cached or rendered, so a later queueRender also does nothing.
                    if (effectTexture == 0 || originalTexture == 0) {
                        if (effectTexture != 0) {
                            GLES20.glDeleteTextures(1, new int[]{effectTexture}, 0);
                            effectTexture = 0;
                        }
                        if (originalTexture != 0) {
                            GLES20.glDeleteTextures(1, new int[]{originalTexture}, 0);
                            originalTexture = 0;
                        }
                        return;
                    }

                    textureCache.put(effectId, new TexturePair(originalTexture, effectTexture));
                }

                renderEffect();

            }
        });

    }

    public void setListener(RenderListener listener) {
        this.listener = listener;
    }
}
