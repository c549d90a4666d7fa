/*
 * Applies a two-step look to textureId. A lookup-table pass draws into framebuffer 1. A mix pass
 * then draws into framebuffer 0 from the original textureId, the lookup result in textures[1] and
 * an optional mask texture, weighted by a progress value. Every GL step is queued with
 * queueRunnable, and initFirstPass must have run before setStrength for textures[1] to hold the
 * lookup result.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.graphics.Bitmap;

import com.elrovio.beautymain.utils.TextureUtils;

public class DualPassTuneGroup extends ShaderTuneGroup {
    private ProgressMixChannelFilter secondPass;
    private LookupFilter firstPass;
    private static final int PASS_COUNT = 2;
    public static final int MODE_BLEND = 1;
    /**
     * GL id of the mask, which stays -1 until a task queued by loadMask creates one; release
     * deletes it.
     */
    private int maskTexture = -1;

    public DualPassTuneGroup(Context context) {
        super(context, PASS_COUNT);
        firstPass = new LookupFilter(context);
        secondPass = new ProgressMixChannelFilter(context);
        addChild(firstPass);
        addChild(secondPass);
    }

    private void applySecondPass() {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                bindFramebuffer(0);
                secondPass.draw(textureId, textures[1], maskTexture, defaultVertexBuffer, defaultTexCoordBuffer);
            }
        });
    }

    protected void applyFirstPass() {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                bindFramebuffer(1);
                firstPass.drawTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer);
            }
        });
    }

    @Override
    public void release() {
        super.release();

        TextureUtils.deleteTexture(maskTexture);
    }

    /**
     * Changes only the mix weight and queues the mix pass again; the lookup pass is not redone.
     */
    public void setStrength(float strength) {
        secondPass.setProgress(strength);
        applySecondPass();
    }

    public void initFirstPass(Context context, int lookupResId) {
        firstPass.loadLookupTexture(context, lookupResId);
        applyFirstPass();
    }

    /**
     * Null or recycled bitmaps are ignored. The old mask is deleted and the new one created inside
     * the queued task, so the bitmap is only read when that task runs.
     */
    public void loadMask(final Bitmap bitmap, final boolean preserve) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        queueRunnable(new Runnable() {
            @Override
            public void run() {
                maskTexture = TextureUtils.deleteTexture(maskTexture);
                maskTexture = TextureUtils.createTexture(bitmap, preserve);
            }
        });
    }
}
