/*
 * Checks on each touch whether a dragged GIF is over the delete rectangle from CameraParamsModel,
 * and deletes it when the finger lifts, updating the GIF count, pinch-zoom and Giphy flags.
 * Entering the area starts MoveToDeleteTask and leaving it starts MoveBackTask. Each task runs on
 * a single-thread scheduler every 20 ms and passes the button rectangle to updateDeleteButtonRect.
 * The shared animationStep counter and the flags deleteStarted, moveCompleted, returnCompleted and
 * animating make move-in and move-back alternate. Each finish method shuts its scheduler down, so
 * the next animation builds a new one.
 */
package com.elrovio.beautyplus.armaterial;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.view.ArPresenter;
import com.elrovio.camera.mvp.view.ArTouchContract;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Handles dragging a GIF onto the delete area and animates the delete button
 * between its own bounds and the delete area in ten steps.
 */
public class GifDeleteTouchHandler {
    private boolean deleteStarted = false;
    private boolean moveCompleted = false;
    private boolean returnCompleted = false;
    private boolean animating;
    private boolean idle = true;
    private ScheduledThreadPoolExecutor executor;

    private ArPresenter.ArPresenterView cameraCallback;
    private CameraParamsModel cameraParams;
    private Rect originalRect;

    private MoveToDeleteTask moveToDeleteTask;
    private MoveBackTask moveBackTask;
    private int animationStep = 0;
    private int deltaLeft;
    private int deltaTop;
    private int deltaRight;
    private int deltaBottom;

    public GifDeleteTouchHandler(ArPresenter.ArPresenterView cameraCallback, CameraParamsModel cameraParams) {
        this.cameraCallback = cameraCallback;
        this.cameraParams = cameraParams;
    }

    /**
     * Refused while an animation runs, after a move-in has finished, or once one has started;
     * processGifDeleteTouch calls this on every event inside the area, so a refused request is
     * tried again on the next event.
     */
    public synchronized void startMoveToDelete() {
        if ((animating || moveCompleted) || deleteStarted) return;
        prepareAnimation(true);
        deleteStarted = true;
        animating = true;
        cameraCallback.setInDeleteArea(true);
        idle = false;
        // The first tick runs at once; ten moving ticks plus one finishing tick make the move last
        // about 200 ms.
        executor.scheduleAtFixedRate(moveToDeleteTask, 0, 20, TimeUnit.MILLISECONDS);
    }

    public synchronized void startMoveBack() {
        // A move-back needs an earlier move-in, because it starts from originalRect and the step
        // offsets computed for that move-in.
        if ((animating || returnCompleted) || !deleteStarted) return;
        prepareAnimation(false);
        animating = true;
        idle = false;
        executor.scheduleAtFixedRate(moveBackTask, 0, 20, TimeUnit.MILLISECONDS);
    }

    private void processGifDeleteTouch(MotionEvent event, ArTouchContract.Callback callback) {
        Rect gifDeleteRect = cameraParams.getGifDeleteRect();
        if (gifDeleteRect == null) {
            callback.onDeleteAreaChanged(false, false);
            return;
        }
        // The bounds are exclusive, so a touch exactly on an edge counts as outside the delete
        // area.
        if (event.getRawX() > gifDeleteRect.left && event.getRawX() < gifDeleteRect.right &&
                event.getRawY() > gifDeleteRect.top && event.getRawY() < gifDeleteRect.bottom &&
                cameraCallback.isDraggingGif()) {
            startMoveToDelete();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                cameraCallback.deleteSelectedGif();

                // With one GIF left the count becomes 0, both Giphy flags turn false, and on
                // camera id 0 pinch zoom is turned back on.
                int gifInCamera = cameraParams.getGifNumberInCamera() - 1;
                cameraParams.setGifNumberInCamera(gifInCamera);
                boolean gifl = gifInCamera >= 1;
                cameraParams.setHasArGiphyPicture(gifl);
                cameraParams.setLastIsGiphy(gifl);
                if (gifInCamera == 0 && cameraParams.getCameraId() == 0) {
                    cameraParams.setPinchZoomEnabled(true);
                    cameraCallback.setPinchZoomEnabled(true);
                }
                callback.onDeleteAreaChanged(false, true);
            } else {
                callback.onDeleteAreaChanged(true, true);
            }
        } else {
            // The delete area stays shown only while a GIF is still being dragged and the finger
            // has not lifted.
            boolean hidden = cameraCallback.isDraggingGif() && event.getAction() != MotionEvent.ACTION_UP;
            callback.onDeleteAreaChanged(hidden, false);
            startMoveBack();
        }
    }

    private void prepareAnimation(boolean toDelete) {
        if (executor == null) {
            executor = new ScheduledThreadPoolExecutor(1);
        }
        if (toDelete) {
            if (moveToDeleteTask == null) {
                moveToDeleteTask = new MoveToDeleteTask();
                // Read once per move-in; a finished move-in nulls the task, so the next move-in
                // reads the button position again.
                originalRect = cameraCallback.getDeleteButtonRect();

                Rect deleteRect = cameraParams.getGifDeleteRect();
                // Integer division truncates: a 105 px gap gives a step of 10, so after ten steps
                // the button stops 5 px short, while the move-back subtracts the same steps and
                // lands exactly on originalRect.
                deltaLeft = (deleteRect.left - originalRect.left) / 10;
                deltaTop = (deleteRect.top - originalRect.top) / 10;
                deltaRight = (deleteRect.right - originalRect.right) / 10;
                deltaBottom = (deleteRect.bottom - originalRect.bottom) / 10;
            }
        } else {
            if (moveBackTask == null) {
                moveBackTask = new MoveBackTask();
            }
        }
    }

    public void onTouchEvent(MotionEvent event, ArTouchContract.Callback callback) {
        processGifDeleteTouch(event, callback);

        // After delete handling, the event is always passed on to the camera view, whether or not
        // it hit the delete area.
        cameraCallback.onArTouch(event);

        if (!cameraParams.isPinchZoomEnabled()) {
            return;
        }
        // On camera id 0, any touch other than a lift turns pinch zoom off in both the params and
        // the view while it is on.
        if (cameraParams.getCameraId() == 0 && event.getAction() != MotionEvent.ACTION_UP) {
            cameraParams.setPinchZoomEnabled(false);
            cameraCallback.setPinchZoomEnabled(false);
        }
    }

    /**
     * Synchronized because it runs on the scheduler thread while the start methods run on the
     * caller's thread.
     */
    private synchronized void finishMoveToDelete(Rect rect) {
        if (executor == null) return;
        executor.remove(moveToDeleteTask);
        executor.shutdown();
        executor = null;
        moveToDeleteTask = null;
        // Clearing returnCompleted and setting moveCompleted means only a move-back can start
        // next.
        returnCompleted = false;
        animating = false;
        moveCompleted = true;
        idle = true;
        animationStep = 0;
    }

    private synchronized void finishMoveBack(Rect rect) {
        if (executor == null) return;
        cameraCallback.setInDeleteArea(false);
        executor.remove(moveBackTask);
        executor.shutdown();
        executor = null;
        moveBackTask = null;
        // Clearing deleteStarted and moveCompleted lets a new move-in start next.
        deleteStarted = false;
        moveCompleted = false;
        animating = false;
        returnCompleted = true;
        idle = true;
        animationStep = 0;
    }

    class MoveToDeleteTask implements Runnable {
        private Rect rect;

        @Override
        public void run() {
            // Runs 1 to 10 move the rectangle by one step each; the eleventh run finishes and
            // cancels the task.
            if (animationStep >= 10) {
                finishMoveToDelete(rect);
                return;
            }
            animationStep++;

            if (rect == null) {
                rect = new Rect(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
            }

            rect.set((rect.left + deltaLeft), (rect.top + deltaTop), (rect.right + deltaRight), (rect.bottom + deltaBottom));
            cameraCallback.updateDeleteButtonRect(rect);
        }
    }

    class MoveBackTask implements Runnable {
        private Rect rect;

        @Override
        public void run() {
            if (animationStep >= 10) {
                finishMoveBack(rect);
                return;
            }
            animationStep++;

            if (rect == null) {
                // The move-back starts where the move-in ended and subtracts the same step offsets.
                rect = new Rect(originalRect.left + 10 * deltaLeft, originalRect.top + 10 * deltaTop,
                        originalRect.right + 10 * deltaRight, originalRect.bottom + 10 * deltaBottom);
            }

            rect.set((rect.left - deltaLeft), (rect.top - deltaTop), (rect.right - deltaRight), (rect.bottom - deltaBottom));
            cameraCallback.updateDeleteButtonRect(rect);
        }
    }
}
