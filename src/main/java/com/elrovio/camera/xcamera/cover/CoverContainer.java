package com.elrovio.camera.xcamera.cover;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.camera.mvp.SimpleFocusView;
import com.renvozo.library.camera.MTCameraLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机各 Cover 的容器：相机界面 init 后依次 addCover，build 时按加入顺序把每个 Cover 的布局
 * 加进容器、初始化视图与数据；预览区域变化时转给每个 Cover。
 */
public class CoverContainer extends android.widget.FrameLayout {

    public FragmentActivity mActivity;

    public MTCameraLayout mCameraLayout;

    public SimpleFocusView mFocusView;

    private final List<AbsCover<?>> covers = new ArrayList<>();

    public CoverContainer(Context context) {
        super(context);
    }

    public CoverContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverContainer init(FragmentActivity activity, MTCameraLayout cameraLayout, SimpleFocusView focusView) {
        mActivity = activity;
        mCameraLayout = cameraLayout;
        mFocusView = focusView;
        return this;
    }

    public CoverContainer addCover(AbsCover<?> cover) {
        covers.add(cover);
        return this;
    }

    /** Views of every cover first, then their data, so an observer may touch any cover's views. */
    public void build() {
        for (AbsCover<?> cover : covers) {
            cover.attach(this);
        }
        for (AbsCover<?> cover : covers) {
            cover.initData();
        }
    }

    public List<AbsCover<?>> getCovers() {
        return covers;
    }

    public void dispatchCoverSizeChange(Rect fullRect, Rect cameraViewPort) {
        for (AbsCover<?> cover : covers) {
            cover.onCoverSizeChange(fullRect, cameraViewPort);
        }
    }

    public void dispatchCameraVisibleSizeChange(Rect cameraViewPort, float fraction) {
        for (AbsCover<?> cover : covers) {
            cover.onCameraVisibleSizeChange(cameraViewPort, fraction);
        }
    }

    /** Offers a key event to the covers in order; true once one of them has handled it. */
    public boolean handleKeyEvent(KeyEvent event) {
        for (AbsCover<?> cover : covers) {
            if (cover.handleKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }
}
