package com.elrovio.camera.mvp.view;

/**
 * AR 效果的展示约定：素材加载请求完成后通过 ArPresenterListener 通知界面。
 */
public interface ArPresenter {

    interface ArPresenterView {

        interface ArPresenterListener {
            /** 素材加载完成，按风格程度调整各部分强度 */
            default void applyStyleDegree() {
            }

            /** 当前选中的素材序号变化 */
            default void onIndexChanged(int index) {
            }
        }
    }
}
