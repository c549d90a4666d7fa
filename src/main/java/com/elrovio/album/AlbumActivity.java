/*
 * Runs the photo album screen. The activity first checks storage permission through a permission
 * view model, then restores or creates the image list fragment and asks the bucket view model to
 * load images. Four activity-scoped view models report back through LiveData observers registered
 * in initViewModels, and those observers drive the fragment transactions (bucket selector, image
 * list, empty page, preview), the loading dialog and navigation. albumState, pendingBundle,
 * loadingDialog and the fragment fields are shared across these callbacks. A tapped image goes
 * through imageViewModel.selectImage, and its result is routed by fromType: a selfie entry opens
 * the preview fragment and a home entry opens the beauty editor.
 */
package com.elrovio.album;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.album.provider.BucketInfo;
import com.elrovio.album.provider.ImageInfo;
import com.elrovio.album.viewmodel.BucketViewModel;
import com.elrovio.album.viewmodel.ImageEditViewModel;
import com.elrovio.album.viewmodel.PermissionViewModel;
import com.elrovio.album.viewmodel.SelfieAlbumViewModel;
import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.CloseEvent;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.beautyplus.web.WebEntityRegistry;
import com.elrovio.camera.beauty.BlurRewardedVideoManager;
import com.elrovio.camera.beauty.SelfieConfirmActivity;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.materialmanager.RewardManager;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ActivityTransitionUtils;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.ProgressDialog;
import com.renvozo.flymedia.glx.utils.TimeUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.library.util.display.DensityUtils;

import java.io.File;
import java.util.List;

import app.camera.settings.CameraSettings;
import app.ui.widget.toast.ToastUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相册页面<br>
 *
 */
public class AlbumActivity extends BaseActivity implements View.OnClickListener, BucketFragment.BucketSelectListener, ImageAlbumFragment.ItemClickListener {

    /**
     * Bundle keys written by onSaveInstanceState and read back by restoreState; the bucket key
     * lets a recreated album reload the same directory.
     */
    private static final String ALBUM_STATE_KEY = "EXTRA_ALBUM_STATE";
    private static final String BUCKET_INFO_KEY = "BUCKET_INFO";
    private static final String TAG = "AlbumActivity";


    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_ENTER_WAY = "extra_enter_way";


    public static final int ENTER_WAY_DEFAULT = 0;
    public static final int ENTER_WAY_BEAUTY = 1;
    public static final int ENTER_WAY_SKY = 3;

    /**
     * Values of fromType, read from EXTRA_FROM with FROM_HOME as default. FROM_SELFIE changes the
     * back icon, loads camera and filter params and sends picked images to the preview;
     * onImageClicked opens the editor only for FROM_HOME.
     */
    public static final int FROM_HOME = 1;
    public static final int FROM_SELFIE = 2;
    public static final int FROM_EDIT = 7;

    /**
     * Passed both to ActivityCompat.requestPermissions and to the permission dialog;
     * onRequestPermissionsResult hands only this code to permissionViewModel and sends any other
     * code to super.
     */
    public static final int REQUEST_CODE_PERMISSION = 1;

    /**
     * 0 means the bucket selector is open (set in showBucketSelector), 1 means the image list is
     * shown with the selector closed (set in hideBucketSelector), and 3 means the empty page is
     * shown (set in showEmptyImages). It is saved under ALBUM_STATE_KEY, and restoreState reopens
     * the selector only for 0.
     */
    private int albumState = 1;//相册状态
    /**
     * Created lazily and attached synchronously in showBucketSelector, or re-found by its tag in
     * restoreState after recreation.
     */
    private BucketFragment bucketFragment = null;//相册选择fragment
    /**
     * Set only in restoreState, either found by tag or newly added to album_content; loadImageList
     * silently drops results while it is null.
     */
    private ImageAlbumFragment imageAlbumFragment = null;//图片列表fragment
    /**
     * Added on the first showEmptyImages call and only shown on later calls.
     */
    private ImageEmptyFragment emptyFragment;//空图片Fragment
    /**
     * Created once in showPreviewFragment and then hidden and re-shown, so its listener and camera
     * mode are set only on creation.
     */
    private AlbumPreviewFragment previewFragment;//预览Fragment
    /**
     * Read from the launching intent, registered with WebEntityRegistry in parseIntent and removed
     * again in onDestroy.
     */
    private WebEntity webEntity;
    /**
     * Shown at once by showBucketSelector but hidden 300 ms after hideBucketSelector; a click on
     * it unchecks the title, which closes the selector.
     */
    private FrameLayout selectorContainer;//相册选择器

    /**
     * Shared by showPleaseWaitDialog and showLoading, created on first use, dismissed by the
     * list-loaded and error paths, and set to null in onDestroy.
     */
    private Dialog loadingDialog;//弹窗
    private ImageButton backButton;//返回按钮
    private ImageView appWallView;//应用墙
    /**
     * Its checked state mirrors whether the selector is open; the listener forwards each change to
     * setSelectorOpen.
     */
    private CheckBox titleCheckBox;//相册标题,展示相册选择
    private LinearLayout bucketTipLayout;//提示图标

    private PermissionViewModel permissionViewModel;//权限ViewModel
    private BucketViewModel bucketViewModel;//图片列表ViewModel
    private ImageEditViewModel imageViewModel;//图片编辑ViewModel
    private SelfieAlbumViewModel previewViewModel;//预览ViewModel


    /**
     * Both params are read from the intent only when fromType is FROM_SELFIE and stay null
     * otherwise, so isSelfieMode is then false and the preview gets no camera mode.
     */
    private CameraParamsModel cameraParams;//相机参数
    private FilterParamsModel filterParams;//滤镜参数

    /**
     * Wall-clock start of the current gallery visit; recordGalleryStayTime reports the difference
     * in milliseconds.
     */
    private long galleryShowTime;//显示时间
    protected int fromType;
    /**
     * Saved state held while the permission request is pending; flushPendingBundle and
     * onWallStateChanged(true) restore from it and then clear it.
     */
    private Bundle pendingBundle = null; //缓存数据
    /**
     * Created with the activity on the main thread, so the delayed runnables it posts touch views
     * on that thread.
     */
    private Handler handler = new Handler();
    private long startTime = 0;//开始时间
    /**
     * Cleared while hideBucketSelector unchecks the title so setSelectorOpen ignores that callback
     * instead of calling clearBucketSelection and hideBucketSelector a second time.
     */
    private boolean checkListenerEnabled = true;//是否监听选择


    /**
     * Shown when the image view model reports a permission error; it also closes a visible loading
     * dialog.
     */
    private void showImageBadToast() {
        ToastUtil.showToast(R.string.image_bad);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is built once and shown only if the activity is not finishing and the dialog is
     * not already up; loadImageList or an error path dismisses it.
     */
    private void showPleaseWaitDialog() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog.createDialog(this, getString(R.string.toast_please_later), false, null,
                    null);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    private void showTipAnimation() {
        // The setting is cleared before the tip is shown, so the hint appears only once while that
        // setting stays false.
        if (CameraSettings.isShowAlbumTip(this)) {
            CameraSettings.setShowAlbumTip(this, false);
            bucketTipLayout.setVisibility(View.VISIBLE);
            // Moves the tip down by 20% of its own height and, with REVERSE and INFINITE, bobs
            // back every 500 ms until the runnable below stops it after 3000 ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.2f);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            translateAnimation.setRepeatCount(Animation.INFINITE);
            translateAnimation.setDuration(500);

            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    bucketTipLayout.clearAnimation();
                    bucketTipLayout.setVisibility(View.GONE);
                }
            }, 3000);

            bucketTipLayout.startAnimation(translateAnimation);
        }
    }


    /**
     * Runs when the preview view model reports that loading finished; it turns on ads in the image
     * list if that fragment exists.
     */
    private void refreshImageAlbum() {
        if (imageAlbumFragment != null) {
            imageAlbumFragment.enableAd();
        }
    }

    /**
     * A true value restores the state parked in pendingBundle and clears it; in both cases the app
     * wall view gets its click listener again.
     */
    private void onWallStateChanged(boolean loading) {
        if (loading) {
            restoreState(pendingBundle);
            pendingBundle = null;
        }
        appWallView.setOnClickListener(this);
    }

    private void onStoragePermissionResult(boolean granted) {
        // A true result shows the settings dialog, whose callback finishes the activity; false
        // shows the permission dialog again with REQUEST_CODE_PERMISSION.
        if (granted) {
            CommonDialog.showSettingsDialog(this, dialog -> finish());
        } else {
            CommonDialog.showPermissionDialog(this, REQUEST_CODE_PERMISSION,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * 处理返回事件
     */
    private void handleBack() {
        // A visible preview is closed first, so back only leaves the album once the image list is
        // on top.
        if (previewFragment != null && previewFragment.isAdded() && !previewFragment.isHidden()) {
            hidePreviewFragment();
        } else {
            finish();
            // Only non-selfie entries go back to home; CLEAR_TOP with SINGLE_TOP brings an
            // existing home instance forward instead of stacking a new one, and rewards are
            // refreshed on the way out.
            if (!isFromSelfie()) {
                Intent intent = new Intent();
                intent.setClass(AlbumActivity.this, NewHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                RewardManager.getDefault().refresh(this);
                BlurRewardedVideoManager.getInstance().reset();
            }
            // Runs after finish on both the selfie and home paths, so the exit transition applies
            // either way.
            ActivityTransitionUtils.finishTransition(this);
        }
    }

    private String getStayTimeRange() {
        // Elapsed seconds are truncated to a whole number; for example 4.5 s gives 4, which
        // matches the "2-4s" range, and 9.9 s gives 9, which maps to "8-10s".
        long time = (long) ((TimeUtils.currentTimeMillis() - startTime) / 1000.0f);
        if (time > 0 && time <= 2) {
            return "0-2s";
        } else if (time > 2 && time <= 4) {
            return "2-4s";
        } else if (time > 4 && time <= 6) {
            return "4-6s";
        } else if (time > 6 && time <= 8) {
            return "6-8s";
        } else if (time > 8 && time <= 10) {
            return "8-10s";
        } else {
            return "10以上";
        }
    }

    /**
     * 隐藏预览容器
     */
    private void hidePreviewFragment() {
        if (previewFragment != null) {
            // The preview is hidden rather than removed, so showPreviewFragment can re-show the
            // same instance with a new source; commitAllowingStateLoss keeps this from throwing
            // after state is saved.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(previewFragment);
            ft.commitAllowingStateLoss();

            MtAnalyticsAgent.trackEvent("moviealbum_back_click");
        }
    }

    /**
     * 相册是否可见
     *
     * @param visible true：可见
     */
    private void onBucketVisibilityChanged(boolean visible) {
        // Only the hide case acts: the image list scrolls back to the top.
        if (!visible) {
            if (imageAlbumFragment != null) {
                imageAlbumFragment.scrollToTop();
            }
        }
    }

    /**
     * 删除预览页面
     */
    private void removePreviewFragment() {
        // Called from onCreate after super.onCreate, so a preview fragment the fragment manager
        // recreated under this tag is dropped while previewFragment is still null;
        // showPreviewFragment later builds a fresh one with its listener.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        AlbumPreviewFragment fragment = (AlbumPreviewFragment) getSupportFragmentManager()
                .findFragmentByTag("AlbumPreviewFragment");
        if (fragment != null && fragment.isAdded()) {
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 预览页面ViewModel监听
     */
    private void observePreviewViewModel() {
        // Each preview LiveData maps to one action: permission changes reload images, load
        // completion enables ads, album loading restores pending state, camera params open the
        // confirm page, the loading state closes the album and selfie data returns a result.
        previewViewModel.getPermissionState().observe(this, granted -> loadInitialImages());
        previewViewModel.getLoadFinished().observe(this, value -> refreshImageAlbum());
        previewViewModel.getAlbumLoading().observe(this, this::onWallStateChanged);
        //跳转确认页面
        previewViewModel.getCameraParams().observe(this, cameraParamsModel -> openSelfieConfirm(cameraParamsModel));
        previewViewModel.getLoadingState().observe(this, unused -> finish());
        //快速美颜返回图片
        previewViewModel.getSelfieData().observe(this, selfiePhotoData -> finishWithResult(selfiePhotoData));
        // Once the preview side is ready, a visible preview is refreshed and the bucket images are
        // reloaded.
        previewViewModel.getReadyState().observe(this, value -> {
            if (previewFragment != null && previewFragment.isAdded() && !previewFragment.isHidden()) {
                previewFragment.refresh();
            }
            bucketViewModel.reloadImages();
        });
    }

    /**
     * 监听图片选择结果
     */
    private void observeImageViewModel() {
        // These observers carry the outcomes of imageViewModel.selectImage: path, decode,
        // permission, size and storage errors, the accepted image and the loading flag.
        imageViewModel.getPathErrorLiveData().observe(this, path -> showImageBadAndDismiss());
        imageViewModel.getDecodeErrorLiveData().observe(this, path -> showDamagedImageError());
        imageViewModel.getPermissionErrorLiveData().observe(this, path -> showImageBadToast());
        imageViewModel.getResultLiveData().observe(this, imageInfo -> onImageSelected(imageInfo));
        imageViewModel.getSizeErrorLiveData().observe(this, this::showAspectRatioWarning);
        imageViewModel.getStorageErrorLiveData().observe(this, save -> onStorageTipResult(save));
        //是否正在加载
        imageViewModel.getLoadingLiveData().observe(this, loading -> showLoading(loading));
    }


    /**
     * Must run after bindViews because it changes the back button icon for selfie entries.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        webEntity = (WebEntity) intent.getSerializableExtra("KEY_WEB_ENTITY");
        if (webEntity != null) {
            WebEntityRegistry.getInstance().addEntity(webEntity);
        }
        fromType = intent.getIntExtra(EXTRA_FROM, FROM_HOME);
        String dataStr = intent.getDataString();
        if (dataStr != null) {
            // Takes the last path segment of the launch data; data ending in "/magic" gives
            // "magic", which resets fromType to FROM_HOME, while data ending in a separator gives
            // an empty string and changes nothing.
            String targetPage = dataStr.substring(dataStr.lastIndexOf(File.separator) + 1);
            if (!TextUtils.isEmpty(targetPage)) {
                if ("meiyan".equals(targetPage)
                        || "magic".equals(targetPage)) {
                    fromType = FROM_HOME;
                }
            }
        }
        if (fromType == FROM_SELFIE) {
            backButton.setImageResource(R.drawable.ic_top_back);
        }
    }

    /**
     * Bucket results arrive here: errors become toasts, an empty gallery shows the empty page, the
     * chosen bucket sets the title and reloads images, the bucket list sizes the selector, and the
     * image list fills the grid.
     */
    private void observeBucketViewModel() {
        bucketViewModel.getErrorLiveData().observe(this, stringId -> showErrorToast(stringId));
        bucketViewModel.getEmptyLiveData().observe(this, unused -> onBucketEmpty());
        bucketViewModel.getBucketLiveData().observe(this, bucketInfo -> onBucketSelected(bucketInfo));
        bucketViewModel.getBucketListLiveData().observe(this, bucketInfos -> updateSelectorHeight(bucketInfos));
        bucketViewModel.getVisibilityLiveData().observe(this, visible -> {
            onBucketVisibilityChanged(visible);
        });
        bucketViewModel.getImageListLiveData().observe(this, imageInfos -> loadImageList(imageInfos));
        // The emitted value is ignored, so every emission shows the wait dialog; loadImageList or
        // showEmptyImages dismisses it.
        bucketViewModel.getLoadingLiveData().observe(this, loading -> showPleaseWaitDialog());
    }

    private void setupPending() {

    }

    /**
     * Finds the views and sets their listeners; parseIntent and every later call expect these
     * fields to be non-null.
     */
    private void bindViews() {
        backButton = findViewById(R.id.ibtn_back);
        backButton.setOnClickListener(this);
        appWallView = findViewById(R.id.iv_album_app_wall);
        appWallView.setOnClickListener(this);
        titleCheckBox = findViewById(R.id.cb_album_title);
        titleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSelectorOpen(isChecked);
            }
        });
        selectorContainer = findViewById(R.id.album_selector);
        selectorContainer.setOnClickListener(this);
        bucketTipLayout = findViewById(R.id.ll_album_bucket_tip);
    }


    private boolean isFromSelfie() {
        return fromType == FROM_SELFIE;
    }

    /**
     * 图片列表为空
     */
    private void onBucketEmpty() {
        // Triggered by the bucket view model's empty signal.
        Debug.log(TAG, "loadBucketInfos infos.isEmpty()");
        showEmptyImages();
    }

    /**
     * 加载图片列表
     */
    private void loadInitialImages() {
        // Every image load in this class goes through here, from restoreState, showBucketSelector
        // and the preview's permission signal.
        bucketViewModel.loadImages();
    }

    /**
     * 记录显示时间
     */
    private void recordGalleryShow() {
        // Paired with recordGalleryStayTime; onResume and showBucketSelector start the timer, and
        // onPause and hideBucketSelector report it.
        galleryShowTime = System.currentTimeMillis();
        MtAnalyticsAgent.trackEvent("ad_album_gallery_show");
    }

    /**
     * 记录停留时间
     */
    private void recordGalleryStayTime() {
        MtAnalyticsAgent.trackEventKeyValue("ad_album_gallery_staytime", "time", "" + (System.currentTimeMillis() - galleryShowTime));
    }

    /**
     * 显示错误图片提示并关闭弹窗
     */
    private void showImageBadAndDismiss() {
        // Same toast-and-dismiss as showImageBadToast, used for path errors.
        ToastUtil.showToast(R.string.image_bad);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 恢复状态
     */
    private void flushPendingBundle() {
        // Restores whatever state was parked before the permission result and then drops it so it
        // is not restored twice.
        restoreState(pendingBundle);
        pendingBundle = null;
    }

    /**
     * 显示图片已损坏
     */
    private void showDamagedImageError() {
        // Runs only while the loading dialog is showing; otherwise the decode error is ignored
        // without any message.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.dismiss();
        // The message dialog is skipped when the activity is no longer valid for a window.
        if (!CommonDialog.isActivityInvalid(this)) {
            CommonDialog.showDialog(getString(R.string.toast_image_damaged_please_choose_again), getString(R.string.ok));
        }
    }

    /*=====================       相册操作     ========================*/
    /**
     * 关闭相册选择器
     *
     * @return true
     */
    public boolean hideBucketSelector() {
        // The container stays visible for 300 ms while bucketFragment hides, then is removed from
        // layout.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectorContainer.setVisibility(View.GONE);
            }
        }, 300);
        bucketFragment.hide();
        // The listener is muted around setChecked so unchecking here does not call setSelectorOpen
        // again.
        if (titleCheckBox.isChecked()) {
            checkListenerEnabled = false;
            titleCheckBox.setChecked(false);
            checkListenerEnabled = true;
        }
        albumState = 1;
        recordGalleryStayTime();
        return true;
    }


    /**
     * 显示图片为空的页面
     */
    public void showEmptyImages() {
        // Any loading dialog is closed first; albumState 3 then makes repeat calls return without
        // building another transaction.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (albumState == 3) {
            return;
        }
        // Adds the empty fragment on the first call and only shows it later, hiding the selector
        // and image list in the same commit.
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        if (emptyFragment == null) {
            ft2.add(R.id.album_content, emptyFragment = new ImageEmptyFragment(), "ImageEmptyFragment");
        } else {
            ft2.show(emptyFragment);
        }
        if (bucketFragment != null) {
            ft2.hide(bucketFragment);
        }
        if (imageAlbumFragment != null) {
            ft2.hide(imageAlbumFragment);
        }
        ft2.commitAllowingStateLoss();
        albumState = 3;
    }

    /**
     * 显示 相册选择 fragment
     * 点击相册title时调用
     */
    public void showBucketSelector() {
        // The slide-in animation applies to the adding transaction; commitNow attaches the
        // fragment before the container is shown and images are loaded.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.down_300_1, 0);
        if (bucketFragment == null) {
            ft.add(R.id.album_selector_content, bucketFragment = BucketFragment.newInstance(), "BucketFragment");
            ft.commitNowAllowingStateLoss();
        } else {
            bucketFragment.show();
        }
        selectorContainer.setVisibility(View.VISIBLE);
        // Images reload each time the selector opens, and albumState 0 makes back close the
        // selector instead of leaving.
        loadInitialImages();
        albumState = 0;
        recordGalleryShow();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 200 and 300 pass an OK result and its data on to this album's caller; for those
        // codes the album finishes whatever the result.
        if (requestCode == 200 || requestCode == 300) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks closer than 500 ms apart are dropped.
        if (ClickGuard.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.album_selector:
                // Unchecking the title goes through setSelectorOpen(false), which clears the
                // bucket selection and hides the selector.
                titleCheckBox.setChecked(false);
                break;
            case R.id.ibtn_back:
                handleBack();
                break;
            case R.id.iv_album_app_wall:
                onWallClicked();
                break;
            default:
                break;
        }
    }
    /**
     * Listener given to the preview fragment; it reaches the outer activity's view models and
     * camera params.
     */
    class PreviewCallback implements AlbumPreviewFragment.PreviewListener {

        private boolean isSelfieMode() {
            // Camera mode 0 means the picked image opens the beauty editor directly instead of
            // being submitted to the preview view model.
            return cameraParams != null && cameraParams.getCameraMode() == 0;
        }

        @Override
        public void onPreviewSelectionChanged(boolean selected) {
            if (bucketViewModel != null) {
                // A selected state calls loadImages and an unselected one calls reloadImages on
                // the bucket view model.
                if (selected) {
                    bucketViewModel.loadImages();
                } else {
                    bucketViewModel.reloadImages();
                }
            }
        }

        @Override
        public void onPreviewClosed() {
            AlbumActivity.this.finish();
        }

        @Override
        public void onPreviewImageChosen(ImageInfo imageInfo) {
            if (isSelfieMode()) {
                // Opens the editor with the image path and camera mode and flags it as coming from
                // album capture; the album itself stays open.
                Intent intent = new Intent(AlbumActivity.this, BeautyMainActivity.class);
                intent.putExtra("EXTRA_IS_FROM_ALBUM_SELECT", true);
                intent.putExtra("IS_FROM_CAPTURE", true);
                intent.putExtra("EXTRA_IMAGE_PATH", imageInfo.getImagePath());
                intent.putExtra("CAMERA_MODE", cameraParams.getCameraMode());
                AlbumActivity.this.startActivity(intent);
            } else {
                // Other modes hand the image and both param models to
                // previewViewModel.submitPhoto.
                if (imageInfo != null && previewViewModel != null) {
                    previewViewModel.submitPhoto(imageInfo, cameraParams, filterParams);
                }
            }
        }

        @Override
        public void onPreviewBack() {
            AlbumActivity.this.hidePreviewFragment();
        }
    }

    /**
     * 点击了应用墙
     */
    private void onWallClicked() {


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "AlbumActivity onCreate----------");
        // The order matters: bindViews fills the view fields that parseIntent uses, fromType must
        // be known before the params are read, and initViewModels starts the permission check that
        // restores state.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_main);
        bindViews();
        parseIntent();
        if (fromType == FROM_SELFIE) {
            cameraParams = (CameraParamsModel) getIntent().getSerializableExtra("EXTRA_CAMERA_PARAMS_MODEL");
            filterParams = (FilterParamsModel) getIntent().getSerializableExtra("EXTRA_FILTER_PARAMS_MODEL");
        }
        initViewModels(savedInstanceState);
        startTime = System.currentTimeMillis();
        // Runs after the view models are set up, so a recreated preview fragment is removed before
        // any new preview is built.
        removePreviewFragment();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "AlbumActivity onDestroy----------");
        // Unregisters the entity added in parseIntent; the dialog is dismissed here so its window
        // does not outlive the activity.
        if (webEntity != null) {
            WebEntityRegistry.getInstance().removeEntity(webEntity);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the selector open (albumState 0) only unchecks the title; otherwise it follows
        // handleBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (albumState == 0) {
                titleCheckBox.setChecked(false);
            } else {
                handleBack();
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes fromType to the preview view model on each pause; stay time is reported only when
        // the selector fragment was ever added.
        previewViewModel.resetPermissionFlag(fromType);
        if (bucketFragment != null && bucketFragment.isAdded()) {
            recordGalleryStayTime();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // The view model gets the activity and raw arrays and reports through its granted,
            // storage-result or pending LiveData.
            permissionViewModel.handlePermissionResult(AlbumActivity.this, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands the current albumState, fromType and camera params to the preview view model on
        // each resume.
        previewViewModel.onAlbumSelected(albumState, fromType, cameraParams);
        if (bucketFragment != null && bucketFragment.isAdded()) {
            recordGalleryShow();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is written only while a bucket is selected, since restoreState expects both the
        // album state and the bucket. Otherwise only the base state is saved.
        if (bucketViewModel == null || bucketViewModel.getBucketLiveData() == null
                || bucketViewModel.getBucketLiveData().getValue() == null) {
            return;
        }
        // Only written when a bucket value exists; restoreState reads the state with 1 as its
        // default.
        outState.putInt(ALBUM_STATE_KEY, albumState);
        outState.putSerializable(BUCKET_INFO_KEY, bucketViewModel.getBucketLiveData().getValue());
        Log.d(TAG, "onSaveInstanceState");
    }

    private void initViewModels(Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes all four models to this activity, so they survive
        // recreation while the observers below are registered again.
        permissionViewModel = ViewModelProviders.of(this).get(PermissionViewModel.class);
        bucketViewModel = ViewModelProviders.of(this).get(BucketViewModel.class);
        imageViewModel = ViewModelProviders.of(this).get(ImageEditViewModel.class);
        previewViewModel = ViewModelProviders.of(this).get(SelfieAlbumViewModel.class);
        // checkPermission runs inside this call, before the other observers exist; LiveData still
        // delivers the latest value to each observer once the activity is started.
        observePermissionModel(savedInstanceState);
        observeBucketViewModel();
        observeImageViewModel();
        observePreviewViewModel();
        setupPending();
    }


    /*==============================    监听事件     ==================================*/
    /**
     * 监听权限ViewModel
     *
     * @param savedInstanceState Bundle
     */
    private void observePermissionModel(Bundle savedInstanceState) {
        //是否授权读写权限
        permissionViewModel.getGrantedLiveData()
                .observe(this, granted -> requestStorageOrLoad(granted, savedInstanceState));
        //获取到权限请求结果
        permissionViewModel.getStorageResultLiveData().observe(this,
                granted -> onStoragePermissionResult(granted));
        // The emitted value is ignored; any emission restores the parked bundle.
        permissionViewModel.getPendingLiveData().observe(this, pending -> flushPendingBundle());
        //显示设置
        permissionViewModel.getSettingsLiveData().observe(this, unused -> {
            CommonDialog.showSettingsDialog(this);
        });
        //显示错误对话框
        permissionViewModel.getCameraErrorLiveData().observe(this, unused -> {
            CommonDialog.showCameraErrorAndHome(this);
        });
        //检查权限
        permissionViewModel.checkPermission();
    }


    /**
     * 显示图片
     *
     * @param images List<ImageInfo>图片信息列表
     */
    private void loadImageList(List<ImageInfo> images) {
        // A finishing activity ignores late results; otherwise the wait dialog is closed before
        // the list is handed over.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Debug.log(TAG, "loadImageInfos mImageFragment = " + (imageAlbumFragment == null));
        if (imageAlbumFragment != null) {
            imageAlbumFragment.setImages(images);
        }
        Debug.log(TAG, "loadImageInfos end");
    }


    /**
     * 图片选中处理
     *
     * @param item ImageInfo
     */
    private void onImageSelectedForSelfie(ImageInfo item) {
        // Selfie entries never open the editor straight away; they preview the image first.
        showPreviewFragment(item);
    }

    /**
     * 图片选中处理
     *
     * @param info ImageInfo
     */
    private void onImageSelected(ImageInfo info) {
        onImageClicked(info);
    }

    /**
     * 显示预览fragment
     * 打开拍照预览
     *
     * @param item ImageInfo
     */
    private void showPreviewFragment(@NonNull ImageInfo item) {
        // Needs a current bucket value, because the preview source is the bucket's directory id
        // plus the image path.
        FragmentTransaction fTranscation = getSupportFragmentManager().beginTransaction();
        // On first creation the listener, source and camera mode are set, and a stale fragment
        // with the same tag is removed before the new one is added.
        if (previewFragment == null) {
            previewFragment = new AlbumPreviewFragment();
            previewFragment.setPreviewListener(new PreviewCallback());
            //设置预览的相册目录和图片地址
            previewFragment.setSource(bucketViewModel.getBucketLiveData().getValue().getDirID(), item.getImagePath());
            if (cameraParams != null) {
                previewFragment.setCameraMode(cameraParams.getCameraMode());
            }
            AlbumPreviewFragment oldFragment = (AlbumPreviewFragment) getSupportFragmentManager().findFragmentByTag("AlbumPreviewFragment");
            if (oldFragment != null) {
                fTranscation.remove(oldFragment);
            }
            fTranscation.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
            fTranscation.add(R.id.fl_album_preview, previewFragment, "AlbumPreviewFragment");

        } else {
            // Later calls reuse the hidden instance, give it the new source and show it with the
            // same slide animation.
            fTranscation.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
            previewFragment.setSource(bucketViewModel.getBucketLiveData().getValue().getDirID(), item.getImagePath());
            fTranscation.show(previewFragment);
        }
        fTranscation.commitAllowingStateLoss();
    }

    /**
     * 打开/关闭 相册
     *
     * @param open true打开
     */
    public void setSelectorOpen(boolean open) {
        // Ignores calls made while hideBucketSelector is unchecking the title; closing also clears
        // the bucket selection before hiding.
        if (!checkListenerEnabled) {
            return;
        }
        if (open) {
            showBucketSelector();
        } else {
            bucketViewModel.clearBucketSelection();
            hideBucketSelector();
        }
    }

    /**
     * 展示错误信息
     *
     * @param stringId 提示信息的ID
     */
    private void showErrorToast(int stringId) {
        ToastUtil.showToast(stringId);
    }

    /**
     * 展示宽高比不合理信息
     *
     * @param imageInfo ImageInfo
     */
    private void showAspectRatioWarning(ImageInfo imageInfo) {
        // Size-error images get a confirm dialog; the OK button continues with the image anyway.
        String message = getString(R.string.toast_image_aspect_ratio_too_big);
        confirmAspectRatio(imageInfo, message);
    }

    /**
     * 返回结果信息
     *
     * @param data SelfiePhotoData
     */
    private void finishWithResult(SelfiePhotoData data) {
        // Reports RESULT_OK to the caller and closes the album.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 打开二次美颜
     *
     * @param item ImageInfo
     */
    private void openBeautyEditor(ImageInfo item) {
        // Builds the editor intent from the image URI, resolving it to a path through
        // AlbumProvider.
        Intent intent = new Intent(this, BeautyMainActivity.class);
        intent.putExtra("EXTRA_IMAGE_PATH",
                AlbumProvider.getPathFromUri(this, item.getImageUri()));
        // Each EXTRA_TO_* flag is copied from this activity's intent and then reset to false
        // there, so a second pick in the same album opens the editor without repeating that jump.
        intent.putExtra("EXTRA_TO_SCRAWL",
                getIntent().getBooleanExtra("EXTRA_TO_SCRAWL", false));
        getIntent().putExtra("EXTRA_TO_SCRAWL", false);
        intent.putExtra("EXTRA_TO_EDIT",
                getIntent().getBooleanExtra("EXTRA_TO_EDIT", false));
        getIntent().putExtra("EXTRA_TO_EDIT", false);
        intent.putExtra("EXTRA_TO_FILTER",
                getIntent().getBooleanExtra("EXTRA_TO_FILTER", false));
        getIntent().putExtra("EXTRA_TO_FILTER", false);
        intent.putExtra("EXTRA_TO_RELIGHT",
                getIntent().getBooleanExtra("EXTRA_TO_RELIGHT", false));
        getIntent().putExtra("EXTRA_TO_RELIGHT", false);
        intent.putExtra("EXTRA_TO_ENHANCE",
                getIntent().getBooleanExtra("EXTRA_TO_ENHANCE", false));
        getIntent().putExtra("EXTRA_TO_ENHANCE", false);
        intent.putExtra("EXTRA_SAVE_PIC_PATH_URI", item.getImageUri());
        // The home and share flags are copied but not reset, so they apply to every pick.
        intent.putExtra("EXTRA_FROM_HOME",
                getIntent().getBooleanExtra("EXTRA_FROM_HOME", false));
        intent.putExtra("EXTRA_FROM_SHARE",
                getIntent().getBooleanExtra("EXTRA_FROM_SHARE", false));
        intent.putExtra("EXTRA_TO_RESHAPE", false);
        Bundle bundle = new Bundle();
        WebEntity webEntity = this.webEntity;
        // The web entity is forwarded only when it reports no push.
        if (webEntity != null && !webEntity.isHasPush()) {
            bundle.putSerializable("KEY_WEB_ENTITY", this.webEntity);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onBucketClick(int position, BucketInfo bucket) {
        // Selects and stores the tapped bucket, then closes the selector; the bucket LiveData then
        // updates the title and reloads images.
        if (isFinishing()) {
            return;
        }
        //切换相册目录
        bucketViewModel.selectBucket(bucket);
        //更新相册目录
        bucketViewModel.setBucket(bucket);
        clearSelectorState();
        hideBucketSelector();
    }

    @Override
    public void onItemClick(ImageInfo info, int position) {
        // A statistics event is logged for selfie entries before the image is processed.
        if (fromType == FROM_SELFIE) {
            BannerStats.trackEvent(this, "selfie_to_album_quickbeautify");
        }
        processImage(info);
    }

    private void clearSelectorState() {

    }

    /**
     * 展示标题
     *
     * @param bucket BucketInfo
     */
    private void onBucketSelected(BucketInfo bucket) {
        // A null bucket skips the tip and title update but still reaches onBucketChanged.
        if (bucket != null) {
            showTipAnimation();
            if (titleCheckBox.getVisibility() != View.VISIBLE) {
                titleCheckBox.setVisibility(View.VISIBLE);
            }
            titleCheckBox.setText(bucket.getDirName());
        }
        onBucketChanged(bucket);
    }

    /**
     * 操作图片
     *
     * @param item ImageInfo
     */
    private void onImageClicked(ImageInfo item) {
        // Selfie entries open the preview, FROM_HOME opens the editor, and other fromType values
        // do nothing here.
        if (isFromSelfie()) {
            onImageSelectedForSelfie(item);
        } else {
            if (fromType == FROM_HOME) {
                openBeautyEditor(item);
            }
        }
    }

    public void onBucketChanged(BucketInfo bucket) {
        // Ignored while finishing; otherwise the bucket view model reloads its images.
        if (isFinishing()) {
            return;
        }
        bucketViewModel.reloadImages();
    }

    private void restoreState(Bundle savedInstanceState) {
        // With saved state the bucket is restored first, then the fragments the manager recreated
        // are re-found by tag, images reload, and the selector reopens only when the saved state
        // was 0.
        if (savedInstanceState != null) {
            int savedAlbumState = savedInstanceState.getInt(ALBUM_STATE_KEY, 1);
            //恢复选择目录信息
            BucketInfo savedBucket = (BucketInfo) savedInstanceState.getSerializable(BUCKET_INFO_KEY);
            if (savedBucket != null) {
                bucketViewModel.setBucket(savedBucket);
            }
            bucketFragment = (BucketFragment) getSupportFragmentManager()
                    .findFragmentByTag("BucketFragment");
            imageAlbumFragment = (ImageAlbumFragment) getSupportFragmentManager()
                    .findFragmentByTag("ImageAlbumFragment");
            emptyFragment = (ImageEmptyFragment) getSupportFragmentManager()
                    .findFragmentByTag("ImageEmptyFragment");
            onBucketChanged(savedBucket);
            //恢复相册状态
            if (savedAlbumState == 0) {
                showBucketSelector();
                loadInitialImages();
            }
        } else {
            // Without saved state the list fragment is reused if found by tag, otherwise created
            // and added, and the first load starts.
            if (imageAlbumFragment == null) {
                imageAlbumFragment = (ImageAlbumFragment) getSupportFragmentManager().findFragmentByTag("ImageAlbumFragment");
            }
            if (imageAlbumFragment == null) {
                imageAlbumFragment = ImageAlbumFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.album_content, imageAlbumFragment, "ImageAlbumFragment").commitAllowingStateLoss();
            }
            loadInitialImages();
        }

    }


    /**
     * 设置选择器高度
     *
     * @param bucketInfos 相册目录
     */
    private void updateSelectorHeight(List<BucketInfo> bucketInfos) {
        // The new list is also passed to the selector fragment when it exists.
        if (bucketFragment != null) {
            bucketFragment.setBuckets(bucketInfos);
        }

        final View bucketContainer = findViewById(R.id.album_selector_content);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bucketContainer.getLayoutParams();
        // The height is one 69 dp row per bucket, capped at 5.5 rows: 3 buckets give 207 dp, while
        // 8 give 379.5 dp, truncated to whole pixels, showing half of a sixth row; an empty list
        // gives height 0.
        float count = bucketInfos.size();
        if (count > 5) {
            count = 5.5f;
        }
        lp.height = (int) (count * DensityUtils.dp2px(this.getApplicationContext(), 69.0f));
        bucketContainer.setLayoutParams(lp);
    }

    /**
     * 请求权限
     *
     * @param granted        true,已授权读写权限
     * @param savedInstanceState savedInstanceState
     */
    private void requestStorageOrLoad(boolean granted, Bundle savedInstanceState) {
        // The bundle is parked first so a later grant can restore it through flushPendingBundle;
        // an existing grant restores right away.
        pendingBundle = savedInstanceState;
        if (granted) {
            restoreState(savedInstanceState);
        } else {
            //权限申请
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * 图片处理
     *
     * @param info ImageInfo
     */
    private void processImage(ImageInfo info) {
        // The view model gets fromType and reports back through the observers set in
        // observeImageViewModel.
        imageViewModel.selectImage(info, fromType);
    }

    /**
     * 观察者收到消息后,自动执行该方法,关闭自己
     *
     * @param e 关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(CloseEvent e) {
        // EventBus calls this on the main thread because of ThreadMode.MAIN, and the album closes
        // on any CloseEvent it receives.
        finish();
    }

    /**
     * 图片信息确认
     *
     * @param imageInfo ImageInfo
     * @param message   String
     */
    private void confirmAspectRatio(ImageInfo imageInfo, String message) {
        // OK goes straight to onImageClicked without another selectImage call; cancel only closes
        // the dialog.
        CommonDialog.showDialog(message, getString(R.string.ok), dialog -> {
            onImageClicked(imageInfo);
            dialog.dismiss();
        }, getString(R.string.cancel));
    }

    /**
     * 存储权限提示
     *
     * @param tip false时提示
     */
    private void onStorageTipResult(boolean tip) {
        // Only a false value shows the storage tip; true is ignored.
        if (!tip) {
            ToastUtil.showToast(R.string.storage_permission_tip);
        }
    }

    /**
     * 显示加载动画
     *
     * @param show true 显示加载动画
     */
    private void showLoading(boolean show) {
        // Shares the lazy dialog with showPleaseWaitDialog; nothing happens while finishing, and
        // it shows or dismisses without checking the current state.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog.createDialog(this, getString(R.string.toast_please_later), false, null,
                    null);
        }
        if (!isFinishing()) {
            if (show) {
                loadingDialog.show();

            } else {
                loadingDialog.dismiss();

            }
        }
    }

    /**
     * 打开确认页面
     */
    private void openSelfieConfirm(CameraParamsModel model) {
        // Reads capture flag, jump target and web entity from the cameraParams field, so it needs
        // the params set in onCreate for selfie entries.
        SelfieConfirmActivity.start(this, this.cameraParams.isCapture(),
                this.cameraParams.getOtherPageJump(), this.cameraParams.getWebEntity());
    }

}
