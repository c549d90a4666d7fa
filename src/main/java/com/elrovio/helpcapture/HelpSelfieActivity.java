/*
 * Camera page for a photo taken by someone else. Tapping the action text captures a frame. Its
 * bitmap and rotation are kept, anchors are detected, and the results go back to the UI thread,
 * which shows one confirm fragment. The fragment reads the photo, anchors and rotation through
 * this activity as its ConfirmDataProvider. Back removes the fragment for a retake. Continue saves
 * the photo in the background, adds it to the album if the save succeeds, then finishes.
 */
package com.elrovio.helpcapture;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.autocamera.SimpleCameraActivity;
import com.elrovio.autocamera.SimpleCameraViewModel;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.HelpSelfieBinding;
import com.elrovio.beautyplus.util.ImageSaver;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮拍（HandoverMode）：把手机交给别人拍。拍下后检测构图锚点，在确认页（HelpSelfieConfirmFragment）上显示；
 * 返回重拍，继续则把照片存入相册并关闭。
 */
public class HelpSelfieActivity extends SimpleCameraActivity<HelpSelfieBinding, HelpSelfieActivity.HelpSelfieCameraViewModel>
        implements HelpSelfieViewModel.ConfirmDataProvider {

    /**
     * The same tag is used to add, find and remove the fragment, so at most one confirm page
     * exists.
     */
    private static final String CONFIRM_TAG = "HelpSelfieConfirmFragment";

    private HelpSelfieViewModel helpViewModel;
    /**
     * Data of the latest captured frame, replaced on each new frame and served to the confirm
     * page.
     */
    private Bitmap photo;
    private int degree;
    /**
     * This same list instance is handed out by getAnchorPoints and refilled in place.
     */
    private final List<PointF> anchorPoints = new ArrayList<>();

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_help_selfie;
    }

    @Override
    protected boolean isNeedVideoFunc() {
        return false;
    }

    @Override
    protected boolean isCanResumeCamera() {
        return true;
    }

    @Override
    protected int getCameraLayoutId() {
        return R.id.camera_layout;
    }

    @Override
    protected int getFocusViewId() {
        return R.id.focus_view;
    }

    @Override
    protected void registerListenerAndObserver() {
        helpViewModel = ViewModelProviders.of(this).get(HelpSelfieViewModel.class);
        binding.actionText.setOnClickListener(v -> viewModel.capturePhoto(false, 0));
        viewModel.getFrameLiveData().observe(this, frame -> {
            // Frames without a bitmap are ignored and the previous photo stays.
            if (frame == null || frame.getBitmap() == null) {
                return;
            }
            photo = frame.getBitmap();
            degree = frame.getRotation();
            // The result goes through runOnUiThread, so the list and the fragment transaction
            // change on the main thread whatever thread calls back.
            viewModel.anchorManager.detectAnchor(photo, points -> runOnUiThread(() -> {
                anchorPoints.clear();
                // Null points leave the list empty, and the confirm page still shows.
                if (points != null) {
                    anchorPoints.addAll(points);
                }
                showConfirm();
            }));
        });
        // Back on the confirm page: retake.
        helpViewModel.getBackEvent().observe(this, back -> {
            // Only the fragment is removed; the old photo stays until the next frame replaces it.
            HelpSelfieConfirmFragment confirm = (HelpSelfieConfirmFragment) getSupportFragmentManager().findFragmentByTag(CONFIRM_TAG);
            if (confirm != null) {
                // commitAllowingStateLoss avoids throwing when the activity's state is already
                // saved.
                getSupportFragmentManager().beginTransaction().remove(confirm).commitAllowingStateLoss();
            }
        });
        // Continue: the photo goes into the album and the page closes.
        helpViewModel.getContinueEvent().observe(this, next -> savePhotoAndFinish());
    }

    private void showConfirm() {
        // Guards against stacking fragments when several detection results arrive, or showing one
        // while closing.
        if (isFinishing() || getSupportFragmentManager().findFragmentByTag(CONFIRM_TAG) != null) {
            return;
        }
        HelpSelfieConfirmFragment confirm = new HelpSelfieConfirmFragment();
        confirm.setListener(this);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, confirm, CONFIRM_TAG).commitAllowingStateLoss();
    }

    private void savePhotoAndFinish() {
        // Copied into finals so that a frame arriving during the save cannot change which bitmap
        // and path are used.
        final Bitmap bitmap = photo;
        final String path = PathUtil.getSaveImagePath();
        TaskExecutor.submit(new NamedTask("helpSelfieSave") {
            @Override
            public void execute() {
                // The album entry is added only when the save succeeds; the page closes either
                // way.
                if (ImageSaver.save(bitmap, path, false)) {
                    AlbumProvider.insertImage(getApplicationContext(), path);
                }
                runOnUiThread(HelpSelfieActivity.this::finish);
            }
        });
    }

    @Override
    public Bitmap getBitmap() {
        return photo;
    }

    @Override
    public List<PointF> getAnchorPoints() {
        return anchorPoints;
    }

    @Override
    public int getDegree() {
        return degree;
    }

    /** The help-selfie camera: its anchor manager is one of the camera's detection nodes, so it gets each preview frame (and its size). */
    public static class HelpSelfieCameraViewModel extends SimpleCameraViewModel {

        /**
         * The same instance is passed to the camera builder and used by the activity to detect
         * anchors.
         */
        final HelpSelfieAnchorManager anchorManager = new HelpSelfieAnchorManager();

        public HelpSelfieCameraViewModel(@NonNull Application application) {
            super(application);
        }

        @Override
        protected void configureCamera(MTCamera.e_2 builder) {
            builder.a(anchorManager);
        }
    }
}
