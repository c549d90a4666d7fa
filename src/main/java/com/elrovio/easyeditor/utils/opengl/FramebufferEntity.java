/*
 * Describes one GL framebuffer and its color texture as plain ids and size. The helpers compare
 * sizes and aspect ratios and reallocate when needed, and release deletes the GL objects, so it
 * must run on a thread with the GL context current. In debuggable builds finalize logs entities
 * that were never released.
 */
package com.elrovio.easyeditor.utils.opengl;

import android.opengl.GLES20;

import com.elrovio.util.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;

public class FramebufferEntity {
    public int framebufferId;
    public int textureId;
    public int width;
    public int height;


    public FramebufferEntity(int textureId, int framebufferId, int width, int height) {
        this.textureId = textureId;
        this.framebufferId = framebufferId;
        this.width = width;
        this.height = height;
    }

    /**
     * Ignores framebufferId, so an entity that has only a texture still counts as valid.
     */
    public boolean isValid() {
        return textureId != 0 && width > 0 && height > 0;
    }

    /**
     * Ids are zeroed after deletion, so a second call returns at once. The default framebuffer 0
     * is bound again afterwards.
     */
    public void release() {
        if (framebufferId == 0 && textureId == 0) {
            return;
        }

        if (framebufferId != 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
            GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
            framebufferId = 0;
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        } else {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Only logs; no GL objects are freed here.
        if (DeviceUtils.isDebuggable() && (textureId != 0 || framebufferId != 0)) {
            Debug.d("FBOEntity", "FBOEntity没有释放，会导致GL内存泄漏：" + framebufferId + "," + textureId);

        }
    }

    public boolean hasSameSize(FramebufferEntity o) {
        if (o == null) {
            return false;
        }
        return width == o.width && height == o.height;
    }

    /**
     * Returns old unchanged when the size already matches. Otherwise old is released, so callers
     * must switch to the returned object.
     */
    public static FramebufferEntity ensureSize(FramebufferEntity old, int width, int height) {
        FramebufferEntity result = old;
        if (old == null || old.width != width || old.height != height) {
            if (old != null) {
                old.release();
            }
            result = FramebufferFactory.create(width, height);
        }
        return result;
    }

    public boolean hasSameAspectRatio(FramebufferEntity entity) {
        if (entity == null || entity.height == 0 || height == 0) {
            return false;
        }
        // Ratios within 0.01 count as equal: 1080x1080 (1.0) and 1000x1010 (about 0.9901) differ
        // by about 0.0099, which gives true.
        return Math.abs((float) width / height - (float) entity.width / entity.height) < 0.01f;
    }
}
