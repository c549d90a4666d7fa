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

            /** 素材的定位/天气文字层已就绪，可以写入地点或天气 */
            default void onLocationReady() {
            }

            /** 素材文字层允许的最大字数 */
            default void setTextLimit(int limit) {
            }
        }
    }
}
