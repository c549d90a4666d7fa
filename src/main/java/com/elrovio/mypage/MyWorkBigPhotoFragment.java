/*
 * Shows one photo in the album's big-photo view and sends it to the beauty editor when the edit
 * button is tapped. The photo is the one set through setImageInfo, or else the item at position in
 * the shared SystemAlbumLiveData images list. Drawing is done by a PhotoPreviewPage created with
 * the view, so setImageInfo before onViewCreated only stores the photo, and onViewCreated draws
 * it. The setters also carry capture settings on to the AlbumJumpController used for the jump.
 */
package com.elrovio.mypage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.elrovio.cloudalbum.bean.CAImageInfo;

import java.util.List;

/**
 * 相册大图：显示选中的照片（未指定时显示相册中第 position 张），编辑按钮把照片交给编辑页。
 */
public class MyWorkBigPhotoFragment extends Fragment {

    /**
     * Collects the capture origin and the camera and filter models from the setters; it performs
     * the jump to the editor.
     */
    private final AlbumJumpController jumpController = new AlbumJumpController();
    private CAImageInfo imageInfo;
    /**
     * Index into the shared images list, used only while imageInfo is null.
     */
    private int position;
    private int cameraMode = -1;
    private boolean fromCamera;
    /** 1: pick for crop, 2: crop event preview; 0: normal. */
    private int from;
    /**
     * A GIF hides the edit button and also blocks the edit tap.
     */
    private boolean gif;
    private PhotoPreviewPage page;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public void setFromCamera(boolean fromCamera) {
        this.fromCamera = fromCamera;
        // Also passed on to the jump controller, which uses it when jumping to the editor.
        jumpController.setFromCapture(fromCamera);
    }

    public void setCameraParams(CameraParamsModel cameraParams, FilterParamsModel filterParams) {
        jumpController.setModels(cameraParams, filterParams);
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }

    /** The photo to show; PhotoPreviewHelper sets it when a grid item is opened. */
    public void setImageInfo(CAImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        // Without a view there is no page yet; the stored photo is drawn later by onViewCreated.
        if (getView() != null) {
            showImage(getView());
        }
    }

    /** Back is not consumed here: the album closes the preview or the screen. */
    public boolean handleBack() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_work_big_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_big_photo_edit).setOnClickListener(v -> {
            CAImageInfo info = currentImage();
            if (info != null && getActivity() != null && !gif) {
                // The album activity's own fromType takes precedence; from is used only when the
                // fragment sits in another activity.
                int fromType = getActivity() instanceof MyPageAlbumActivity
                        ? ((MyPageAlbumActivity) getActivity()).getFromType() : from;
                jumpController.jumpToBeautyMain(getActivity(), info, fromType);
            }
        });
        // The page must exist before showImage runs, since showImage draws through it.
        page = new PhotoPreviewPage(view);
        showImage(view);
    }

    @Override
    public void onDestroyView() {
        // Marks the page's holder as destroyed; the holder is the one given to the
        // FaceDetectTarget loads started for this view.
        page.destroy();
        super.onDestroyView();
    }

    private void showImage(View view) {
        CAImageInfo info = currentImage();
        // The edit button's visibility is reset on every draw, so changing gif takes effect on the
        // next showImage.
        view.findViewById(R.id.btn_big_photo_edit).setVisibility(gif ? View.GONE : View.VISIBLE);
        if (info != null) {
            page.show(this, info);
        }
    }

    private CAImageInfo currentImage() {
        if (imageInfo != null) {
            return imageInfo;
        }
        List<CAImageInfo> images = SystemAlbumLiveData.getInstance().getImagesLiveData().getValue();
        // Out-of-range or missing list yields null and nothing is drawn: position 5 with 3 images
        // shows nothing.
        if (images != null && position >= 0 && position < images.size()) {
            return images.get(position);
        }
        return null;
    }
}
