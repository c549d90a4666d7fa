package com.elrovio.camera.mvp.view;

/**
 * 贴纸删除区的触摸约定：GifDeleteTouchHandler 每次触摸后告诉界面删除区的状态。
 */
public interface ArTouchContract {

    interface Callback {
        /**
         * @param dragging     a GIF is still being dragged (the bin stays shown)
         * @param inDeleteArea the touch is inside the bin
         */
        void onDeleteAreaChanged(boolean dragging, boolean inDeleteArea);
    }
}
