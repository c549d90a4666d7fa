/*
 * Adds a progress mix stage to the scrawl group. The input and textures[1] are mixed by a progress
 * value into framebuffer 0. setProgress and requestDraw queue that mix. finishBlend chooses
 * between the preview mix, the plain input and the normal blend finish.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

public abstract class ProgressMixTuneGroup extends BlendScrawlGroup {

    private ProgressMixFilter progressMixFilter;
    private boolean showNativeResult;


    public ProgressMixTuneGroup(Context context, int fbCount, int maxw, int maxh) {
        super(context, fbCount, maxw, maxh);

        progressMixFilter = new ProgressMixFilter(context);

        addChild(progressMixFilter);
    }


    /** 刷新效果 */
    private void refreshProgressMix() {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {

                // The mix is always written to framebuffer 0, mixing the input with textures[1].
                bindFramebuffer(0);

                progressMixFilter.draw(textureId, textures[1], defaultVertexBuffer, defaultTexCoordBuffer);
            }
        });
    }


    /** 显示涂抹混合的结果 */
    public void showGLResult() {
        // Only the flag changes; the view switches at the next finishBlend.
        showNativeResult = false;
    }

    /** 显示输入纹理（最近一步 native 结果） */
    public void showNativeResult() {
        showNativeResult = true;
    }

    /** 按当前进度重画混合结果 */
    public void requestDraw() {
        refreshProgressMix();
    }

    @Override
    protected void finishBlend() {
        // Preview has priority: while previewMode is set, showNativeResult is ignored.
        if (previewMode) {
            // 预览：原图与全强度效果图按进度混合
            bindFramebuffer(0);
            progressMixFilter.draw(textureId, textures[1], defaultVertexBuffer, defaultTexCoordBuffer);
            drawOutput();
        } else if (showNativeResult) {
            drawDefault();
        } else {
            // With neither flag set, the scrawl result from the base finish is shown.
            super.finishBlend();
        }
    }

    /**
     * 设置原图与效果图的混合进度
     */
    public void setProgress(float progress) {
        progressMixFilter.setProgress(progress);
        // 刷新效果
        refreshProgressMix();
    }


}
