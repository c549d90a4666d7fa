/*
 * Holds the activity-wide framing state: the ratio, and a plain fill-light flag. setRatio() writes
 * the ratio into two LiveData objects: offsetLive, which CameraTopBarCover observes to move the
 * preview, and ratioChangeEvent for the panels. computeRect() turns a ratio into the preview
 * rectangle from the CameraLayoutConfig sizes. The other readers derive their answers from
 * getRatio().
 */
package com.elrovio.camera.xcamera.cover;

import android.graphics.Rect;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elrovio.camera.mvp.CameraLayoutConfig;
import com.renvozo.library.k.f.g_2;

/**
 * 相机界面（Activity 范围）共享的取景设置：画面比例与由它定出的预览区域、补光开关。
 * 比例：1 为 4:3，2 为 1:1，3 为全屏。
 */
public class CameraConfigViewModel extends ViewModel {

    public static final int RATIO_4_3 = 1;
    public static final int RATIO_1_1 = 2;
    public static final int RATIO_FULL = 3;

    /** 当前比例；预览区域随之移动 */
    private final MutableLiveData<Integer> offsetLive = new MutableLiveData<>(RATIO_4_3);
    /** 比例改变事件（起初为当前比例，面板据此选样式） */
    private final MutableLiveData<Integer> ratioChangeEvent = new MutableLiveData<>(RATIO_4_3);

    private boolean fillLightEnabled;

    public MutableLiveData<Integer> getOffsetLive() {
        return offsetLive;
    }

    public MutableLiveData<Integer> getRatioChangeEvent() {
        return ratioChangeEvent;
    }

    /**
     * offsetLive is set first. Because setValue dispatches synchronously, the preview observers
     * run before the ratio-change observers.
     */
    public void setRatio(int ratio) {
        offsetLive.setValue(ratio);
        ratioChangeEvent.setValue(ratio);
    }

    public int getRatio() {
        // A null value counts as 4:3.
        Integer ratio = offsetLive.getValue();
        return ratio == null ? RATIO_4_3 : ratio;
    }

    /**
     * 该比例下预览在屏幕上的区域：全屏铺满；1:1 在顶栏下方、边长为屏宽；4:3 从预览顶边起。
     */
    public void computeRect(int ratio, Rect rect) {
        // Example: ratio 2 with a top bar of 100 and a width of 1080 gives (0, 100, 1080, 1180).
        // Any value other than 2 or 3 takes the 4:3 branch.
        int width = g_2.m();
        switch (ratio) {
            case RATIO_FULL:
                rect.set(0, 0, width, CameraLayoutConfig.getScreenHeight());
                break;
            case RATIO_1_1:
                int top = CameraLayoutConfig.getTopBarHeight();
                rect.set(0, top, width, top + width);
                break;
            default:
                int offset = CameraLayoutConfig.getTopOffset();
                rect.set(0, offset, width, offset + CameraLayoutConfig.getPreviewHeight());
                break;
        }
    }

    public Rect getPreviewRect() {
        // A new Rect is returned on each call, so callers may change it freely.
        Rect rect = new Rect();
        computeRect(getRatio(), rect);
        return rect;
    }

    public boolean isFullScreen() {
        return getRatio() == RATIO_FULL;
    }

    /** 非全屏比例的预览贴在顶栏下方 */
    public boolean isTopAligned() {
        return !isFullScreen();
    }

    /** 全屏预览需要避开刘海 */
    public boolean isNotchAdapt() {
        return isFullScreen();
    }

    public boolean isFillLightEnabled() {
        return fillLightEnabled;
    }

    /**
     * This is a plain field, so no observer is notified. The top bar redraws its own icon after
     * changing it.
     */
    public void setFillLightEnabled(boolean enabled) {
        fillLightEnabled = enabled;
    }
}
