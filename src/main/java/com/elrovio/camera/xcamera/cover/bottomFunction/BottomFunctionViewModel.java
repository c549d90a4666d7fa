/*
 * Holds the state of the camera's bottom panel as LiveData: the current function, its visibility,
 * key events, interception and the computed layout. The constructor fills in padding and left
 * margin before calling updateLayout, which derives the panel geometry from the window height and
 * the screen size, then publishes it. setFunction remembers the last AR-type function so that
 * restoreFunction can bring it back.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction;

import android.app.Application;
import android.os.Build;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.mvp.CameraLayoutConfig;
import com.elrovio.util.ThreadUtil;
import com.renvozo.library.k.d.b_2;
import com.renvozo.library.k.f.g_2;

public class BottomFunctionViewModel extends AndroidViewModel {


    /**
     * Geometry of the bottom panel; the static fields are read once, when the class is first
     * loaded, and the instance fields are rewritten by each updateLayout call.
     */
    public static class BottomLayout {
        public static final int minFragmentHeight ;
        public static final int MIN_HEIGHT ;
        public static final int screenHeight;
        public int bottomHeight;
        public int contentWidth;
        public int contentHeight;
        public int leftMargin;
        public int bottomPadding;
        public int anchorY;
        public int windowHeight;
        public int trailingWidth;
        public int offsetX;
        public int positionY;
        public int footerY;
        public int labelTop;

        static {
            MIN_HEIGHT = (int) b_2.d(R.dimen.camera_bottom_min_height);
            minFragmentHeight =(int) b_2.d(R.dimen.camera_bottom_fragment_min_height);
            screenHeight = g_2.m();
        }


    }

    private MutableLiveData<Integer> heightLive = new MutableLiveData<>();

    //底部功能类型
    private MutableLiveData<BottomFunction> functionLive = new MutableLiveData<>();

    private MutableLiveData<Integer> positionLive = new MutableLiveData<>();

    private MutableLiveData<Boolean> visibleLive = new MutableLiveData<>();

    //AR面板顶部区域显隐
    private MutableLiveData<Boolean> topVisibility = new MutableLiveData<>();

    private MutableLiveData<KeyEvent> keyEventLive = new MutableLiveData<>();

    private MutableLiveData<Boolean> interceptLive = new MutableLiveData<>();

    private MutableLiveData<BottomLayout> layoutLive = new MutableLiveData<>();

    /**
     * Last AR-type function chosen, restored by restoreFunction; it starts as AR.
     */
    private BottomFunction savedFunction = BottomFunction.AR;
    /**
     * Function that was current just before the latest setFunction call, or null if none was set.
     */
    public BottomFunction previousFunction = null;
    private BottomLayout layout;


    private boolean intercepting=false;

    public BottomFunctionViewModel(@NonNull Application application) {
        super(application);
        layout = new BottomLayout();
        // Padding and margin must be computed before updateLayout, which reads both. The
        // constructor calls setValue, so it must run on the main thread.
        computeBottomHeight();
        computeBottomOffset();
        updateLayout(g_2.l());
    }

    //计算底部左侧偏移量
    private void computeBottomOffset() {
        int screenHeight = g_2.m();
        if (g_2.p()) {
            layout.leftMargin = g_2.b(40);
        } else {
            //其他平均40的偏移量因为不同手机高度不一致所以动态计算
            layout.leftMargin = g_2.b(40) + ((screenHeight * 4 / 3) - screenHeight - g_2.b(44) - g_2.b(40)) / 2;
        }
    }

    //计算底部内边距
    private void computeBottomHeight() {
        if (g_2.t()) {
            layout.bottomPadding = g_2.b(110);
        } else if (g_2.p()) {
            layout.bottomPadding = g_2.b(97);
        } else {
            layout.bottomPadding = g_2.b(62.5f);
        }
    }

    public boolean isCurrentFunction(BottomFunction function){
        return getFunctionLive().getValue()==function;
    }

    public void setIntercepting(boolean intercepting){
        this.intercepting = intercepting;
        getInterceptLive().setValue(intercepting);
    }

    public int getBottomHeight(){
        if(layout!=null){
            return layout.bottomHeight;
        }
        return 0;
    }


    public MutableLiveData<BottomFunction> getFunctionLive() {
        return functionLive;
    }

    public BottomLayout getLayout() {
        return layout;
    }

    public void updateLayout(int windowHeight) {
        CameraLayoutConfig.setWindowHeight(windowHeight);
        layout.windowHeight = windowHeight;
        //bottom区域高度&bottomFragment高度
        int bottomHeight = (int) Math.max(windowHeight - g_2.m() * 4 / 3f, BottomLayout.MIN_HEIGHT);//底部至少显示最小高度
        if (g_2.t()) {
            // Subtracted after the clamp, so on these devices the height can drop below
            // MIN_HEIGHT.
            bottomHeight = bottomHeight - (int) b_2.d(R.dimen.camera_top_1_1_padding);
        }
        layout.bottomHeight = bottomHeight;
        // Also written to static CameraLayoutConfig fields, which other screens read.
        CameraLayoutConfig.bottomBarHeight = bottomHeight;

        int footerHeight = g_2.b(17);
        int footerWidth = g_2.b(70);
        int displayHeight = (bottomHeight - footerWidth - footerHeight) / 2;
        // Tall panels place the anchor from the window or bottom height; shorter ones use a fixed
        // b(190) offset.
        if (bottomHeight >= BottomLayout.minFragmentHeight) {
            if (g_2.t()) {
                layout.anchorY = windowHeight - g_2.m() - layout.bottomPadding + layout.leftMargin;
            } else if (g_2.p()) {
                layout.anchorY = windowHeight - g_2.m() - layout.bottomPadding + layout.leftMargin;
                if ("Redmi 6A".contentEquals(Build.MODEL)) {
                    layout.anchorY = layout.anchorY + g_2.b(13);
                }
            } else {
                layout.anchorY = g_2.b(40) + bottomHeight + layout.leftMargin;
            }
            // All three branches give the same value.
            if (g_2.t()) {
                layout.trailingWidth = bottomHeight - displayHeight - footerWidth;
            } else if (g_2.p()) {
                layout.trailingWidth = bottomHeight - displayHeight - footerWidth;
            } else {
                layout.trailingWidth = bottomHeight - displayHeight - footerWidth;
            }
            int labelOffset = layout.anchorY - g_2.b(105) - footerWidth - g_2.b(40);
            layout.offsetX = bottomHeight - labelOffset / 2 - g_2.b(40) - (displayHeight + g_2.b(16));
            // Writes the label offset into CameraLayoutConfig as well as this layout.
            CameraLayoutConfig.bottomLabelOffset = (labelOffset + g_2.b(40)) / 2 - g_2.b(12);
        } else {
            layout.anchorY = g_2.b(190) + layout.leftMargin;
            layout.trailingWidth = bottomHeight - displayHeight - footerWidth;
            int labelAndSpace = layout.anchorY - g_2.b(105) - g_2.b(72) - g_2.b(40);
            layout.offsetX = bottomHeight - labelAndSpace / 2 - g_2.b(40) - (displayHeight + g_2.b(16));
            CameraLayoutConfig.bottomLabelOffset = (labelAndSpace + g_2.b(40)) / 2 - g_2.b(12);
        }

        layout.contentWidth = windowHeight - g_2.m() - layout.bottomPadding;
        layout.contentHeight = bottomHeight;
        layout.positionY = layout.anchorY - g_2.b(40);
        layout.labelTop = layout.positionY - g_2.b(50) - ((layout.bottomHeight + g_2.b(17)) / 2 - layout.offsetX + g_2.b(20));
        layout.footerY = layout.positionY - g_2.b(90) - layout.labelTop;
        // Publishes the same layout object each time, changed in place, so observers all see one
        // shared instance.
        getLayoutLive().setValue(layout);
        getPositionLive().setValue(layout.positionY);
    }



    public MutableLiveData<Integer> getPositionLive() {
        return positionLive;
    }

    public MutableLiveData<Boolean> getInterceptLive() {
        return interceptLive;
    }

    public MutableLiveData<KeyEvent> getKeyEventLive() {
        return keyEventLive;
    }

    public MutableLiveData<Integer> getHeightLive() {
        return heightLive;
    }

    public MutableLiveData<Boolean> getVisibleLive() {
        return visibleLive;
    }

    public MutableLiveData<Boolean> getTopVisibility() {
        return topVisibility;
    }


    public boolean hasCurrentFunction() {
        return getFunctionLive().getValue() != null;
    }


    public boolean isGiphyFunction() {
        return isCurrentFunction(BottomFunction.AR_GIPHY);
    }


    public boolean isAnyArFunction() {
        return isArFunction() || isSearchFunction() || isGiphyFunction();
    }

    public boolean isSearchFunction() {
        return isCurrentFunction(BottomFunction.AR_SEARCH);
    }

    public boolean isIntercepting(){
        return intercepting;
    }

    public boolean isArFunction() {
        return isCurrentFunction(BottomFunction.AR);
    }

    public boolean isMontageFunction() {
        return  isCurrentFunction(BottomFunction.MONTAGE_ADJUST)||isCurrentFunction(BottomFunction.MONTAGE_DRESS);
    }

    public void restoreFunction(){
        // Guards against a null saved function, which setFunction itself never stores.
        if(savedFunction==null){
            savedFunction = BottomFunction.AR;
        }
        setFunction(savedFunction);
    }


    /**
     * updateLayout writes into the given object, so a null here makes it throw; getBottomHeight
     * returns 0 instead.
     */
    public void setLayout(BottomLayout layout) {
        this.layout = layout;
    }

    public void setFunction(BottomFunction function) {
        // A null function is still published and clears the current function, but it does not
        // change the saved one.
        if(function!=null) {
            //只记录AR类功能，用于恢复
            switch (function) {
                case AR:
                case AR_SEARCH:
                case AR_GIPHY:
                    savedFunction = function;
                    break;
                default:
                    break;
            }
        }
        // Read before the update; after a postValue the LiveData may still hold the old value for
        // a while.
        previousFunction = getFunctionLive().getValue();
        // LiveData.setValue must run on the main thread; postValue applies the change later from
        // any thread.
        if (ThreadUtil.isMainThread()) {
            getFunctionLive().setValue(function);
        } else {
            getFunctionLive().postValue(function);
        }
    }

    public MutableLiveData<BottomLayout> getLayoutLive() {
        return layoutLive;
    }
}
