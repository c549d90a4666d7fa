/*
 * Shows a single-face picker when an image has several detected faces. mapFaceRects converts face
 * rects from image pixels to view coordinates and marks the manager's selected face. The
 * controller binds that map to the picker view. Tapping a face records selectedIndex, calls the
 * select callback, updates every entry's selected flag, and dismisses. The dismiss listener then
 * gets true for a selection or false for the close button, plus the last index.
 */
package app.beauty.adjust;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.context.AppContextHolder;

import com.elrovio.beautymain.data.FaceDataManager;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.LayoutMultiFaceBinding;
import com.elrovio.makeup.widget.MakeupFaceData;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;
import com.elrovio.util.common.BasePreferences;
import com.elrovio.util.common.ViewHolderCallback;
import com.renvozo.library.util.display.DensityUtils;

import java.util.List;

public class MakeupFaceController {
    private SparseArray<MakeupFaceData> faceData;
    private FaceSelectShowTask showTask;
    private FaceSelectCallback selectedListener;
    private ViewHolderCallback<Boolean, Integer> dismissListener;
    private LayoutMultiFaceBinding binding;
    /**
     * Stays -1 until a face is tapped, and that value is passed to the dismiss listener if the
     * picker is closed first.
     */
    private int selectedIndex = -1;

    public MakeupFaceController(View view, SparseArray<MakeupFaceData> faceMap) {
        faceData = faceMap;
        binding = DataBindingUtil.bind(view);
        binding.faceSelectView.setOnMultipleFaceSelectListener(new FaceSelectListener());
        showTask = new FaceSelectShowTask();
        binding.closeButton.setOnClickListener(v -> dismiss(false));
    }

    public void scheduleShow() {
        // The task is marked pending and then run at once, so showing happens synchronously here.
        showTask.markPending();
        if (showTask != null && showTask.isPending()) {
            showTask.run();
        }
    }

    // Places the view above the operator menu and the bottom bar.
    private void adjustBottomMargin(View view) {
        if (view == null) {
            return;
        }
        // The stored height defaults to -1. Zero or the unset default takes the resource
        // dimensions.
        float menuHeight = BasePreferences.getValue(
                AppContextHolder.getContext(),
                "BeautyMainActivity",
                "SHAREPREFERENCE_KEY_OPERATOR_MENU_HEIGHT", -1);
        float hintHeight;
        float actionBarHeight;
        if (menuHeight <= 0) {
            hintHeight = AppContextHolder.getContext().getResources().getDimension(
                    R.dimen.beauty_operator_bar_height);
            actionBarHeight = AppContextHolder.getContext().getResources().getDimension(
                    R.dimen.beauty_bottom_bar_height);
        } else {
            // E.g. a stored 300 px at 3x density gives a hint of 324 and a bar of 150; the total
            // 474 minus 135 (45 dp) makes a 339 px margin.
            hintHeight = menuHeight + DensityUtils.dp2px(8f);
            actionBarHeight = DensityUtils.dp2px(50f);
        }
        float totalHeight = hintHeight + actionBarHeight;
        float bottomOffset = totalHeight - DensityUtils.dp2px(45f);
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin =
                (int) bottomOffset;
    }

    public void setSelectedListener(FaceSelectCallback selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setDismissListener(ViewHolderCallback<Boolean, Integer> dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The post flag is forwarded as-is: true after a face is picked, false from the close button.
     */
    public void dismiss(boolean post) {
        binding.container.setVisibility(View.GONE);
        binding.faceSelectView.reset();
        if (dismissListener != null) {
            dismissListener.onCall(post, selectedIndex);
        }
    }

    public boolean isShowing() {
        return binding.container.getVisibility() == View.VISIBLE;
    }

    // Maps the face rects from image coordinates into the view, where the image is fit and centered.
    public static SparseArray<MakeupFaceData> mapFaceRects(FaceDataManager faceDataManager, int viewWidth, int viewHeight) {
        if (faceDataManager == null) {
            return null;
        }
        List<Rect> rectList = faceDataManager.getFaceRects();
        // Returns null for no faces or a single face, so the picker is given data only when there
        // are at least two.
        if (rectList == null || rectList.size() <= 1) {
            return null;
        }
        float imageRatio = (faceDataManager.getImageWidth() * 1.0F) / faceDataManager.getImageHeight();
        float viewRatio = (viewWidth * 1.0F) / viewHeight;

        int imageWidth;
        int imageHeight;
        float scale;
        // E.g. a 4000x3000 image in a 1080x1920 view: viewRatio 0.5625 is below 1.333, so the
        // width fills it, the scale is 0.27, the height is 810 and translateY is 555.
        if (viewRatio >= imageRatio) {
            imageHeight = viewHeight;
            scale = (viewHeight * 1.0F) / faceDataManager.getImageHeight();
            imageWidth = (int) (imageRatio * viewHeight);
        } else {
            imageWidth = viewWidth;
            scale = (viewWidth * 1.0F) / faceDataManager.getImageWidth();
            imageHeight = (int) (viewWidth / imageRatio);
        }
        float translateX = (viewWidth - imageWidth) / 2F;
        float translateY = (viewHeight - imageHeight) / 2F;
        Matrix transform = new Matrix();
        transform.setScale(scale, scale);
        // The translate is applied after scaling, so the offsets are in view pixels and center the
        // fitted image.
        transform.postTranslate(translateX, translateY);
        int selectedIndex = faceDataManager.getSelectedIndex();
        SparseArray<MakeupFaceData> faceDataList = new SparseArray<>(rectList.size());
        for (int i = 0; i < rectList.size(); i++) {
            RectF faceRect = new RectF(rectList.get(i));
            transform.mapRect(faceRect);
            MakeupFaceData faceData = faceDataList.get(i);
            if (faceData == null) {
                faceData = new MakeupFaceData(faceRect);
                faceData.setIndex(i);
                faceData.setIsSelected(false);
            } else {
                faceData.setFaceRect(faceRect);
            }
            // Only the face at the manager's selected index is marked selected; with index -1 none
            // is.
            faceData.setIsSelected(i == selectedIndex);
            faceDataList.put(i, faceData);
        }
        return faceDataList;
    }

    private class FaceSelectListener implements MakeupMultipleFaceSelectView.MultipleFaceSelectListener {
        @Override
        public void onMultipleFacesSelected(int[] currentSelectedFaces) {
        }

        @Override
        public void onFaceSelected(int selectedFace, boolean isCancel) {
            // Recorded for cancels too, so the dismiss listener gets the last touched index.
            selectedIndex = selectedFace;
            if (isCancel) {
                binding.hintText.setVisibility(View.GONE);
            } else {
                if (selectedListener != null) {
                    selectedListener.onFaceSelected(selectedFace);
                }
                if (faceData != null) {
                    // Walks the shared map by key, so every entry's selected flag matches the tap.
                    for (int i = 0; i < faceData.size(); i++) {
                        int index = faceData.keyAt(i);
                        faceData.valueAt(i).setIsSelected(index == selectedFace);
                    }
                }
                dismiss(true);
            }
        }
    }

    private class FaceSelectShowTask implements Runnable {
        private boolean pending = false;

        public boolean isPending() {
            return pending;
        }

        public void markPending() {
            pending = true;
        }

        @Override
        public void run() {
            // The margin is set before the container becomes visible, so the first layout uses it.
            adjustBottomMargin(binding.hintText);
            binding.faceSelectView.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.VISIBLE);
            binding.faceSelectView.setNeedShowBlingAnimation(true);
            // Single-face mode with the OK control shown only once a face is selected.
            binding.faceSelectView.setIsSelectSingleFace(true);
            binding.faceSelectView.setNormalRectColor(0xFFFFFFFF);
            binding.faceSelectView.setSelectedRectColor(0xFFFB5986);
            binding.faceSelectView.setShowOkOnlySelected(true);
            binding.faceSelectView.setFaceDataSource(faceData);
            binding.faceSelectView.invalidate();
            pending = false;
        }
    }

    public interface FaceSelectCallback {
        void onFaceSelected(int index);
    }
}
