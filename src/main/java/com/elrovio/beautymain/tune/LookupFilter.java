/*
 * Draws an original texture through a lookup shader that samples a second texture picked by an
 * index. loadLookupTexture queues a draw task that replaces the lookup texture with the one at the
 * skin_lookup path for that index. drawTexture records the original id and draws. release deletes
 * the lookup texture along with the shader.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import com.elrovio.beautymain.utils.TextureUtils;

import java.nio.FloatBuffer;

public class LookupFilter extends GlShaderFilter {

    private int originalTextureLocation;
    private int originalTexture;

    private int lookupTextureLocation;
    private int lookupTexture;

    public LookupFilter(Context context) {
        super(context, "common_v", "lookup_f");

    }


    @Override
    public void release() {
        super.release();
        // Only the lookup texture is owned here; the original texture comes from the caller and is
        // left alone.
        TextureUtils.deleteTexture(lookupTexture);
    }

    @Override
    protected void bindInputTextures() {
        super.bindInputTextures();

        // 绑定原图
        if (originalTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, originalTexture);
            GLES20.glUniform1i(originalTextureLocation, 0);
        }

        // 绑定lookup 图
        if (lookupTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lookupTexture);
            GLES20.glUniform1i(lookupTextureLocation, 1);
        }

    }


    @Override
    protected void onInit() {
        super.onInit();

        // Done after super.onInit so program is set; a missing name gives -1, which GL ignores on
        // upload.
        originalTextureLocation = GLES20.glGetUniformLocation(program, "originalTexture");
        lookupTextureLocation = GLES20.glGetUniformLocation(program, "lookupTexture");

    }


    @Override
    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureCoordinateBuffer) {

        this.originalTexture = textureId;

        drawWithBuffers(vertexBuffer, textureCoordinateBuffer);

    }

    public void loadLookupTexture(final Context context, final int lookupIndex) {

        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // The previous lookup texture is deleted first, so switching indices does not keep
                // old ones.
                lookupTexture = TextureUtils.deleteTexture(lookupTexture);

                // For lookupIndex 3 the asset path is skin_lookup/3.
                lookupTexture = TextureUtils.loadTexture(context, "skin_lookup/" + lookupIndex);
            }
        });


    }
}
