package com.elrovio.camera.mvp.view;

/**
 * AR 效果的展示约定：素材加载请求完成后通过 ArPresenterListener 通知界面；ArPresenterView 是相机界面一侧，
 * GifDeleteTouchHandler 通过它拖动、删除 GIF 贴纸并移动删除按钮。
 */
public interface ArPresenter {

    interface ArPresenterView {

        /** GIF 贴纸拖进/移出删除区 */
        void setInDeleteArea(boolean inDeleteArea);

        boolean isDraggingGif();

        void deleteSelectedGif();

        void setPinchZoomEnabled(boolean enabled);

        android.graphics.Rect getDeleteButtonRect();

        void updateDeleteButtonRect(android.graphics.Rect rect);

        void onArTouch(android.view.MotionEvent event);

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
