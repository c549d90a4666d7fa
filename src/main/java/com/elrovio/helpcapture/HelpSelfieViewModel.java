package com.elrovio.helpcapture;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * 帮拍页面（HelpSelfieActivity 及其确认页）共享的状态：确认页的返回与继续事件，以及按手机方向旋转
 * 提示文字的工具方法。
 */
public class HelpSelfieViewModel extends AndroidViewModel {

    /** What the confirm page shows: the captured photo, its anchors and the device orientation. */
    public interface ConfirmDataProvider {
        Bitmap getBitmap();

        List<PointF> getAnchorPoints();

        /** Device orientation in degrees: 0, 90, 180 or 270. */
        int getDegree();
    }

    private final MutableLiveData<Boolean> backEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> continueEvent = new MutableLiveData<>();

    public HelpSelfieViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getBackEvent() {
        return backEvent;
    }

    public MutableLiveData<Boolean> getContinueEvent() {
        return continueEvent;
    }

    /**
     * Turns a view so that it reads upright when the phone is held at degree.
     */
    public void rotateView(View view, int degree) {
        view.setRotation((360 - degree) % 360);
    }

    /**
     * Turns a view to rotation around a point given in its parent's coordinates (e.g. the centre
     * of the photo), so that it follows the photo's edge when the phone is held at degree.
     */
    public void rotateWithPivot(View view, float pivotX, float pivotY, float rotation, int degree, boolean animate) {
        view.setPivotX(pivotX - view.getLeft());
        view.setPivotY(pivotY - view.getTop());
        float target = degree == 0 ? 0f : rotation % 360;
        if (animate) {
            view.animate().rotation(target).setDuration(200).start();
        } else {
            view.setRotation(target);
        }
    }
}
