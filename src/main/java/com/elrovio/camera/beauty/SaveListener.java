/*
 * Holds only the Callback interface that ArHelper.shareWithSaveResult reports through; the class
 * itself cannot be instantiated.
 */
package com.elrovio.camera.beauty;

/**
 * 保存后分享提示（AR 素材话题）的结果回调。每个回调都有空的默认实现，调用方只覆写关心的结果。
 */
public final class SaveListener {

    private SaveListener() {
    }

    public interface Callback {
        /** 用户去分享（离开本页打开其它应用） */
        default void onLeave() {
        }

        /** 提示流程结束 */
        default void onComplete() {
        }

        /** 用户取消 */
        default void onCancel() {
        }

        /** 无法提示（如文件或素材不可用） */
        default void onFailed() {
        }

        /** 提示框消失 */
        default void onDismissed() {
        }
    }
}
