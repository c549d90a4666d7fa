/*
 * Runs the photo gallery screen, which lists device images by folder and, depending on intent
 * extras, acts as a plain gallery, a picker that returns a path or a face index, a puzzle image
 * collector, a share-link selector, or a launcher into editors. onCreate reads the extras into
 * flags such as fromType, cropEvent, replacePuzzle, needHd, aiEditMode and albumRouter. It then
 * runs updateViews, initViewModel, initViews and EventBus registration in that order, because
 * initViews reads those flags and the view model. LiveData from MyPageAlbumModel fills the
 * AlbumAdapter and the folder toggle, and adapter taps reach onItemClick, which branches on the
 * same flags. Results go back through setResult and finish, and onBackPressed unwinds the preview,
 * menus and selection modes in a fixed priority.
 */
package com.elrovio.mypage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.BeautyPrefs;
import app.camera.settings.SettingPrefs;
import app.ui.widget.toast.ToastUtil;
import core.app.prefs.TipPrefs;
import core.app.ui.menu.MenuPopupWindow;

import com.elrovio.advertisiting.g.AdStatistics;
import com.elrovio.aieditor.AiEditorModeInfo;
import com.elrovio.aieditor.AiEditorProcessActivity;
import com.elrovio.album.BucketFragment;
import com.elrovio.album.provider.BucketInfo;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.ad.RemoveAdListener;
import com.elrovio.beautyplus.databinding.AlbumPickerLayout;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.beautyplus.web.CropPhotoActivity;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.camera.ar.FaceSelectDialog;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.ImageEditLauncher;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.elrovio.camera.mvp.helper.ViewVisibilityHelper;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.easyeditor.EasyEditorActivity;
import com.elrovio.materialmanager.MaterialManager;
import com.elrovio.mypage.gallery.AlbumAdapter;
import com.elrovio.mypage.gallery.ImageChecker;
import com.elrovio.mypage.gallery.PhotoPreviewHelper;
import com.elrovio.mypage.puzzle.PuzzlePanelHelper;
import com.elrovio.puzzle.patchedworld.event.ImageReplaceEvent;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ActivityTransitionUtils;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.NetworkUtils;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.dialog.BaseDialogFragment;
import com.elrovio.widget.dialog.ShareLinkDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.core.types.FaceData;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BucketSelectListener so the folder list reports taps through onBucketClick, and
 * RemoveAdListener so the remove-ad dialog can call back into onSubscribe and onAdRemoved.
 */
public class MyPageAlbumActivity extends BaseActivity implements BucketFragment.BucketSelectListener, RemoveAdListener {
    public static final String KEY_IS_NEED_HD = "IS_NEED_HD";
    /**
     * Read into fromType with a default of -1, which equals none of the FROM_ values, so a missing
     * extra takes the plain gallery paths everywhere.
     */
    public static final String KEY_EXTRA_FROM = "EXTRA_FROM";//来源
    public static final String KEY_IS_CROP_EVENT = "IS_CROP_EVENT";
    public static final String KEY_REPLACE_PUZZLE = "KEY_REPLACE_PUZZLE";
    /**
     * FROM_PICK_MODE and FROM_MOVIE_ALBUM count as coming from the camera in isSelfieOrMovie, and
     * together with FROM_MONTAGE_TYPE and FROM_HELP_CENTER they open straight into the big photo
     * preview in onCreate.
     */
    public static final int FROM_PICK_MODE = 1;
    public static final int FROM_MOVIE_ALBUM = 18;
    /**
     * Default for shareLinkWhich when KEY_WHICH_FOR_SHARE_LINK is absent; the value is handed both
     * to the view model and to ShareLinkDialog.
     */
    public static final int WHICH_SHARE_DEFAULT = 4;
    public static final int FROM_MONTAGE_LIMIT = 6;
    public static final int FROM_SELFIE_GRID = 39;
    public static final int FROM_GROUP_PHOTO = 3;
    public static final int FROM_MONTAGE_TYPE = 5;
    public static final String KEY_RETURN_IMG_PATH = "RETURN_IMG_PATH";
    /**
     * Holds the zero-based face index chosen in FaceSelectDialog, or 0 when detection finds
     * exactly one face.
     */
    public static final String KEY_RETURN_FACE_INDEX = "RETURN_FACE_INDEX";//用户选择第几张脸
    public static final String KEY_HELP_END_ANCHOR_PATH = "HELP_END_ANCHOR_PATH";
    public static final String KEY_WHICH_FOR_SHARE_LINK = "WHICH_FOR_SHARE_LINK";
    public static final int SHARE_LINK_FIRST = 1;
    public static final int SHARE_LINK_SECOND = 2;
    public static final int SHARE_LINK_THIRD = 3;
    public static final int SHARE_LINK_FOURTH = 4;
    /**
     * MODE_NORMAL and MODE_PUZZLE are the values of pickMode; they are separate from the integer
     * modes of AlbumAdapter, which enterPuzzleMode and setSelectMode change on their own.
     */
    private static final int MODE_NORMAL = 1;
    private static final int MODE_PUZZLE = 2;
    public static final int FROM_HELP_CENTER = 9;
    /**
     * onActivityResult treats this code and 300 the same way, forwarding an OK result and
     * finishing.
     */
    private static final int REQUEST_CODE_EDIT = 200;
    public static final String KEY_HAS_PUZZLE = "HAS_PUZZLE";
    public static final String KEY_EXTRA_ALBUM_ROUTER = "EXTRA_ALBUM_ROUTER";

    /**
     * Serializable so it can travel as the KEY_EXTRA_ALBUM_ROUTER extra; a non-null router turns
     * on easy-editor mode, and onItemClick passes it the online URL returned by
     * ImageChecker.checkImageForEdit rather than the local path.
     */
    public interface AlbumRouter extends Serializable {
        void onSelectImage(Activity albumActivity, String imagePath, String source, WebEntity webEntity);
    }

    private AlbumPickerLayout binding;
    /**
     * Created with the activity; isFragmentVisible, onResume, playTipAnimation and onBackPressed
     * read its added and hidden state to tell whether the big photo covers the grid.
     */
    private MyWorkBigPhotoFragment photoFragment = new MyWorkBigPhotoFragment();
    private PhotoPreviewHelper albumHelper;
    private AlbumResultHelper resultHelper;
    private PuzzlePanelHelper puzzleHelper;
    private MyPageAlbumModel viewModel;
    private AlbumAdManager adManager;
    /**
     * Switched only through setPickMode, which also updates the puzzle entry, more button, title
     * and back icon for the new mode.
     */
    private int pickMode = MODE_NORMAL;
    /**
     * Lets only the first non-empty folder load start the folder tip, and only when there is no
     * puzzle entry.
     */
    private boolean firstLoad = true;
    private AlbumAdapter adapter;
    private int fromType;
    /**
     * Any positive EXTRA_AI_EDIT_MODE value makes isAiEditMode true; the number is also passed on
     * to AiEditorProcessActivity and analytics.
     */
    private int aiEditMode;
    private ImageChecker.PermissionHelper loadHelper;
    private boolean cropEvent;
    /**
     * When set, onCreate enters share-link selection at once and onBackPressed finishes instead of
     * leaving that mode.
     */
    private boolean needHd;
    private MenuPopupWindow moreMenu;
    private AlbumRouter albumRouter;
    private int cameraMode;
    private boolean replacePuzzle = false;
    private TranslateAnimation slideOutAnimation;
    private TranslateAnimation slideInAnimation;
    /**
     * True while puzzleEntry's left margin has been shifted by slideOutBucket; only slideInBucket
     * puts the margin back, so the two must stay paired.
     */
    private boolean bucketSlidOut = false;
    private Dialog shareDialog;

    private boolean initialized = false;
    /**
     * Only gates analytics events such as album_impression and album_page_more.
     */
    private boolean fromHome = false;//来自首页标记
    /**
     * Computed in onCreate, then cleared by updateViews and by the crop path in initViews; every
     * later show of puzzleEntry checks it.
     */
    private boolean hasPuzzle = false;//是否有美拼入口
    private AlbumJumpController beautyHelper = new AlbumJumpController();
    /**
     * Stays null until the first non-empty folder load, and toggleBucketList does nothing while it
     * is null.
     */
    private List<BucketInfo> bucketList;
    private BucketFragment bucketFragment;
    /**
     * True during the 300 ms exit animation of the folder list, so a second close in that window
     * is refused.
     */
    private boolean bucketAnimating;
    private int lastCameraMode = -1;
    /**
     * Set by recordAdShow and subtracted in recordAdStayTime to report how long the folder list
     * stayed open.
     */
    private long adStartTime;
    private FaceSelectDialog faceDialog;
    private MenuPopupWindow gridMenu;
    private MenuPopupWindow sortMenu;
    private String helpEndAnchorPath;

    private WebEntity webEntity = null;
    private int shareLinkWhich = WHICH_SHARE_DEFAULT;

    /**
     * ClickGuard drops a rapid second tap so only one confirm dialog appears. On confirm, a
     * progress indicator is shown and the adapter's current selection goes to the view model; the
     * progress is dismissed later in onPhotoRemoved when the delete count event arrives.
     */
    private void showDeleteDialog() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        new CommonDialog.CommonBuilder().setMessage(getString(R.string.are_you_sure_delete_photo)).setNegativeText(getString(R.string.cancel)).setPositiveText(getString(R.string.dialog_confirm))
                .setCancelable2(true).setPositiveListener(dialog -> {
            NetworkUtils.showProgress(MyPageAlbumActivity.this);
            viewModel.deleteImages(adapter.getSelected(false), false);
            dialog.dismiss();
        }).setNegativeListener(BaseDialogFragment::dismiss).create().showInActivity();
    }

    /**
     * Called from onCreate before initViews, so clearing hasPuzzle here keeps initViews from ever
     * showing the puzzle entry in pending-startup or editor modes. toggleBucketList calls it again
     * after closing the list, which hides the title that branch has just made visible.
     */
    private void updateViews() {
        if (SettingPrefs.isPendingStartup() || isAiEditMode() || isEasyEditorMode()) {
            if (isAiEditMode() || isEasyEditorMode()) {
                binding.adContainer.setVisibility(View.GONE);
            }

            hasPuzzle = false;
            binding.titleLayout.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.backButton.setVisibility(View.GONE);
        }
    }

    /**
     * The menu is built once and reused. Its four rows map to sort values 0 to 3, so tapping the
     * second row stores and applies 1, and any other position falls back to 0; the full
     * notifyDataSetChanged is needed because the sort type regroups all rows.
     */
    private void showSortMenu() {
        if (sortMenu == null) {
            sortMenu = new MenuPopupWindow(this);
            sortMenu.setItems(
                    new String[]{
                            getString(R.string.layout_day),
                            getString(R.string.layout_month),
                            getString(R.string.layout_year),
                            getString(R.string.no_preference)});
            sortMenu.setOnItemClickListener(position -> {
                int sort = 0;
                switch (position) {
                    case 1:
                        sort = 1;
                        break;
                    case 2:
                        sort = 2;
                        break;
                    case 3:
                        sort = 3;
                        break;
                }
                AlbumConfig.saveSortType(MyPageAlbumActivity.this, sort);
                adapter.setSortType(sort);
                adapter.notifyDataSetChanged();
                sortMenu.dismiss();
            });
        }
        sortMenu.showAt(binding.moreButton);
    }

    private void showGridMenu() {
        if (gridMenu == null) {
            gridMenu = new MenuPopupWindow(this);
            gridMenu.setItems(
                    new String[]{
                            getString(R.string.x_grids, "3"),
                            getString(R.string.x_grids, "4"),
                            getString(R.string.x_grids, "5")});
            gridMenu.setOnItemClickListener(position -> {
                // Rows map to column counts by adding 3, so the first row gives 3 columns and the
                // third gives 5; the count is saved through AlbumConfig as well as applied.
                int grid = position + 3;
                adapter.setSpanCount(grid);
                AlbumConfig.saveSpanCount(this, grid);
                gridMenu.dismiss();
                MtAnalyticsAgent.trackEventKeyValue("album_page_grid_choose", "Gid", "" + grid);
            });
        }
        gridMenu.showAt(binding.moreButton);
    }

    /**
     * setPickMode runs first to hide the entry and more button, and initPuzzleHelper must run
     * before puzzleHelper.show since it inflates the panel. The adapter goes to mode 2 with at
     * most 9 selections, and the ad is made INVISIBLE, keeping its space, rather than GONE.
     */
    private void enterPuzzleMode() {
        setPickMode(MODE_PUZZLE);
        initPuzzleHelper();
        if (adapter != null) {
            adapter.changeMode(2, true);
            adapter.setMaxSelectCount(9);
        }
        MtAnalyticsAgent.trackEvent("puzzle_choose_imp");
        puzzleHelper.show(this);
        playTipAnimation();
        binding.adContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the puzzle guide only when there is a puzzle entry and the preference is still unset;
     * the preference is written as soon as it is shown, so the guide appears at most once even if
     * never tapped.
     */
    private void showGuide() {
        if (hasPuzzle) {
            if (!BeautyPrefs.isShowAlbumPuzzle(this)) {
                binding.puzzleGuide.setVisibility(View.VISIBLE);
                binding.puzzleGuideArrow.setVisibility(View.VISIBLE);
                binding.puzzleGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.puzzleGuide.setVisibility(View.GONE);
                        binding.puzzleGuideArrow.setVisibility(View.GONE);
                    }
                });
                BeautyPrefs.setShowAlbumPuzzle(this, true);
            }
        }
    }

    /**
     * Does nothing in limited regions. The dialog is built on first use and reused afterwards; the
     * second check covers the case where creation yields no dialog.
     */
    private void showShareDialog() {
        if (DeviceUtils.isLimitedRegion()) {
            return;
        }
        viewModel.onRemoveAdClick(binding.adContentView);
        if (shareDialog == null) {
            shareDialog = NetworkUtils.createRemoveAdDialog(MyPageAlbumActivity.this, this);
        }
        if (shareDialog != null)
            shareDialog.show();
    }

    /**
     * Runs only when the big photo is not covering the grid and the tip preference is still on;
     * clearing the preference first keeps it to one showing. The tip bounces by 20 percent of its
     * own height for 500 ms each way forever, and the delayed task stops it after 3000 ms, about
     * three round trips. Returns true only when the tip started.
     */
    private boolean playTipAnimation() {
        if (photoFragment == null
                || !photoFragment.isAdded()
                || photoFragment.isHidden()) {
            if (TipPrefs.isShowBucketTip(this)) {
                TipPrefs.setShowBucketTip(this, false);
                binding.bucketTip.setVisibility(View.VISIBLE);
                TranslateAnimation animation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.2F
                );
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setDuration(500);
                ThreadUtil.postDelayed(() -> {
                    binding.bucketTip.clearAnimation();
                    binding.bucketTip.setVisibility(View.GONE);
                }, 3000);
                binding.bucketTip.startAnimation(animation);
                return true;
            }
        }
        return false;
    }

    private void slideOutBucket() {
        // Skips when already slid out, when the icon has not been laid out yet (right edge 0),
        // when the entry is hidden, or in replace or no-puzzle mode.
        if (bucketSlidOut || binding.puzzleEntryIcon.getRight() == 0 || binding.puzzleEntry.getVisibility() != View.VISIBLE || replacePuzzle || !hasPuzzle) {
            return;
        }
        bucketSlidOut = true;
        if (slideOutAnimation == null) {
            // The animation is built once, so its distance is the icon's right edge at the first
            // drag; for example a right edge of 120 px moves the entry 120 px to the left.
            slideOutAnimation = new TranslateAnimation(0, -binding.puzzleEntryIcon.getRight(), 0, 0);
            slideOutAnimation.setDuration(200);
            // fillAfter holds the shifted position until onAnimationEnd moves the margin for real;
            // clearing the animation there keeps the view from jumping back.
            slideOutAnimation.setFillAfter(true);
            slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    RatioRelativeLayout.LayoutParams lp = (RatioRelativeLayout.LayoutParams) binding.puzzleEntry.getLayoutParams();
                    // Makes the shift permanent in layout; with leftMargin 16 and a right edge of
                    // 120 the margin becomes -104.
                    lp.leftMargin += -binding.puzzleEntryIcon.getRight();
                    binding.puzzleEntry.setLayoutParams(lp);
                    binding.puzzleEntry.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        binding.puzzleEntry.startAnimation(slideOutAnimation);

    }

    private void slideInBucket() {
        // Waits while the slide-out animation is still attached, since its end handler has not
        // shifted the margin yet and undoing it now would double-count.
        if (!bucketSlidOut || binding.puzzleEntry.getAnimation() == slideOutAnimation || binding.puzzleEntryIcon.getRight() == 0 || binding.puzzleEntry.getVisibility() != View.VISIBLE) {
            return;
        }
        RatioRelativeLayout.LayoutParams lp = (RatioRelativeLayout.LayoutParams) binding.puzzleEntry.getLayoutParams();
        // Undoes the shift from slideOutBucket, so -104 returns to 16 in the earlier example,
        // before animating.
        lp.leftMargin -= -binding.puzzleEntryIcon.getRight();
        binding.puzzleEntry.setLayoutParams(lp);
        if (slideInAnimation == null) {
            // Starting from minus the icon's right edge and ending at 0 makes the entry appear to
            // move back from where it sat, although the margin has already been restored.
            slideInAnimation = new TranslateAnimation(-binding.puzzleEntryIcon.getRight(), 0, 0, 0);
            slideInAnimation.setDuration(200);
        }
        binding.puzzleEntry.startAnimation(slideInAnimation);
        bucketSlidOut = false;
    }

    private void initViews() {
        adapter = new AlbumAdapter(this);
        // Items can be edited only outside pick, movie and puzzle-replace flows; initViews turns
        // this off again for editor modes further down.
        adapter.setEditable(
                fromType != FROM_PICK_MODE &&
                        fromType != FROM_MOVIE_ALBUM && !replacePuzzle);
        binding.recyclerView.setAdapter(adapter);
        // This fixed EXTRA_SOURCE value is the same one onCreate uses to route picks to
        // EasyEditorActivity.
        if ("桌面快捷方式".equals(getIntent().getStringExtra("EXTRA_SOURCE"))) {
            binding.recyclerView.addItemDecoration(new GalleryShortcutDecoration(this));
        }
        // Only the start of a drag hides the puzzle entry, not flings. The idle state brings it back.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    slideOutBucket();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    slideInBucket();
                }
            }
        });

        binding.fastScroller.setRecyclerView(binding.recyclerView);
        binding.backButton.setOnClickListener(view -> onBackPressed());
        binding.closeButton.setOnClickListener(view -> onBackPressed());
        binding.selectAllButton.setOnClickListener(view -> adapter.selectAll());
        // Tapping the mask unchecks the toggle, and that change runs toggleBucketList(false) to
        // close the list.
        binding.bucketMask.setOnClickListener(view -> binding.bucketToggle.setChecked(false));
        binding.bucketToggle.setOnCheckedChangeListener((buttonView, isChecked) -> toggleBucketList(isChecked));
        binding.moreButton.setOnClickListener(view -> showMoreMenu());

        binding.deleteButton.setOnClickListener(view -> showDeleteDialog());
        binding.removeAdButton.setOnClickListener(view -> showShareDialog());
        binding.shareLinkBar.setOnClickListener(view -> shareSelected());//转链分享

        // The entry is shown only when not replacing a puzzle image, when the big photo is not
        // showing, and when hasPuzzle survived updateViews.
        if (!replacePuzzle && !isFragmentVisible()) {
            if (hasPuzzle) {//合影&美拍 没有这个美拼入口。
                binding.puzzleEntry.setVisibility(View.VISIBLE);
                binding.puzzleEntry.setOnClickListener(view -> {
                    if (binding.puzzleGuide.getVisibility() == View.VISIBLE) {
                        binding.puzzleGuide.setVisibility(View.GONE);
                        binding.puzzleGuideArrow.setVisibility(View.GONE);
                    }
                    enterPuzzleMode();
                    MtAnalyticsAgent.trackEvent("album_puzzle_clk");
                });

            }

        }
        adapter.setOnItemClickListener((type, position, info, view) -> MyPageAlbumActivity.this.onItemClick(type, position, info, view));
        // The callback starts all album observation, so nothing loads until the helper invokes it
        // after request below.
        loadHelper = new ImageChecker.PermissionHelper(this, () -> {
            viewModel.getImageList().observe(MyPageAlbumActivity.this, data -> {
                // Help-center launches filter each list by helpEndAnchorPath; every other source
                // shows the list unchanged.
                List<CAImageInfo> images = fromType == FROM_HELP_CENTER ? viewModel.filterByAnchor(data, helpEndAnchorPath) : data;
                adapter.setData(images);
            });
            if (replacePuzzle) {
                // Puzzle replacement starts from the folder state held in SystemAlbumLiveData, so
                // the same folder opens again.
                viewModel.setSelection(SystemAlbumLiveData.getInstance().getBucketStateLiveData().getValue());
            }
            viewModel.getBucketList().observe(getLifecycleOwner(), list -> MyPageAlbumActivity.this.onBucketsLoaded(list));
            viewModel.getCurrentSelection().observe(MyPageAlbumActivity.this, selection -> MyPageAlbumActivity.this.onBucketSelected(selection));
        });
        // Passes true in AI and easy-editor modes.
        loadHelper.request(isAiEditMode() || isEasyEditorMode());
        // Must exist before onCreate calls albumHelper.showPhotoFragment after initViews returns.
        albumHelper = new PhotoPreviewHelper(this, binding, photoFragment);

        // isShowAd is true here, so adManager is always built in this class; null checks elsewhere
        // cover overrides returning false.
        if (isShowAd()) adManager = new AlbumAdManager(this, binding.adContainer, binding.adContentView, new AlbumAdListener());

        showGuide();
        // showGuide has already run above with the old hasPuzzle, so the crop path hides the guide
        // and arrow explicitly as well as the entry.
        if (cropEvent) {
            hasPuzzle = false;
            binding.puzzleGuide.setVisibility(View.GONE);
            binding.puzzleGuideArrow.setVisibility(View.GONE);
            binding.puzzleEntry.setVisibility(View.GONE);
            binding.backButton.setVisibility(View.GONE);
            binding.moreButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
        } else if (fromType == FROM_PICK_MODE || fromType == FROM_GROUP_PHOTO || fromType == FROM_MOVIE_ALBUM || fromType == FROM_MONTAGE_LIMIT) {
            binding.backButton.setVisibility(View.GONE);
            binding.moreButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.puzzleEntry.setVisibility(View.GONE);
        }

        if (isAiEditMode() || isEasyEditorMode()) {
            adapter.setEditable(false);
            binding.moreButton.setVisibility(View.GONE);
        }

        if (fromType == FROM_GROUP_PHOTO) {
            ToastUtil.showToast(getString(R.string.montage_choose_face_photo));
        }
        // Read last; onItemClick and openAiEditor use it later.
        webEntity = (WebEntity) getIntent().getSerializableExtra("KEY_WEB_ENTITY");
    }

    /**
     * Inflates the panel stub at most once. Removing an image from the panel unselects it in the
     * adapter, keeping both selections in step.
     */
    private void initPuzzleHelper() {
        if (puzzleHelper == null) {
            View panelView = ViewVisibilityHelper.inflate(binding.puzzlePanelStub);
            puzzleHelper = new PuzzlePanelHelper(this, panelView);
            puzzleHelper.setOnRemoveListener(info -> {
                if (adapter != null) {
                    adapter.unselect(info);
                }
            });
        }
    }

    /**
     * ViewModelProviders keeps the same model across configuration changes. The observers refresh
     * a single item, react to deletes, follow folder changes, and return a picked path with
     * RESULT_OK before finishing. The lambdas reach adapter, which initViews creates just after,
     * so they rely on no event arriving before then.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(MyPageAlbumModel.class);
        viewModel.getItemChangeEvent().observe(MyPageAlbumActivity.this, integer -> adapter.refreshItem(integer.intValue()));
        viewModel.getDeleteCountEvent().observe(MyPageAlbumActivity.this, this::onPhotoRemoved);
        viewModel.getBucketChangeEvent().observe(MyPageAlbumActivity.this, this::onBucketSelected);
        viewModel.getResultPathEvent().observe(this, s -> {
            Intent intent = new Intent();
            intent.putExtra(KEY_RETURN_IMG_PATH, s);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        // Registering the model as a lifecycle observer lets it react to this activity's lifecycle
        // events.
        getLifecycle().addObserver(viewModel);
    }

    private boolean isAiEditMode() {
        return aiEditMode > 0;
    }

    private boolean isSelfieOrMovie() {
        return fromType == FROM_PICK_MODE || fromType == FROM_MOVIE_ALBUM;
    }

    private boolean isFromHelp() {
        return fromType == FROM_HELP_CENTER;
    }

    private void recordAdShow() {
        adStartTime = System.currentTimeMillis();
        MtAnalyticsAgent.trackEvent("ad_album_gallery_show");
    }

    /**
     * Reports the open time in milliseconds as text; opened at 10000 and closed at 25000 gives
     * "15000".
     */
    private void recordAdStayTime() {
        MtAnalyticsAgent.trackEventKeyValue("ad_album_gallery_staytime",
                "time", "" + (System.currentTimeMillis() - adStartTime));
    }

    private boolean isEasyEditorMode() {
        return albumRouter != null;
    }

    /**
     * 判断大图Fragment是否可见
     */
    private boolean isFragmentVisible() {
        return photoFragment != null && photoFragment.isVisible();
    }


    /**
     * Built once. Limited regions get three rows (grid, by date, delete) and others four (grid, by
     * date, HD share, delete), so delete is at position 2 or 3. Position 0 opens the grid menu,
     * position 2 outside limited regions starts share-link selection, and position 1 falls through
     * to the sort menu.
     */
    private void showMoreMenu() {
        if (moreMenu == null) {
            moreMenu = new MenuPopupWindow(this);
            if (DeviceUtils.isLimitedRegion()) {
                moreMenu.setItemRes(new int[]{
                        R.string.layout_grid,
                        R.string.layout_by_date,
                        R.string.cloud_album_delete});
            } else {
                moreMenu.setItemRes(new int[]{
                        R.string.layout_grid,
                        R.string.layout_by_date,
                        R.string.hd_share,
                        R.string.cloud_album_delete});
            }
            moreMenu.setOnItemClickListener(position -> {
                if (position == 3 || position == 2 && DeviceUtils.isLimitedRegion()) {
                    moreMenu.dismiss();
                    setSelectMode(true);
                    MtAnalyticsAgent.trackEvent("album_page_del");
                } else if (position == 0) {
                    moreMenu.dismiss();
                    showGridMenu();
                    MtAnalyticsAgent.trackEvent("album_page_grid");
                } else if (position == 2) {
                    moreMenu.dismiss();
                    enterDeleteMode();
                    viewModel.prepareShareLink();
                    MtAnalyticsAgent.trackEvent("album_page_del");
                } else {
                    moreMenu.dismiss();
                    showSortMenu();
                }
            });
            moreMenu.setOnMenuDismissListener(() -> {});
        }
        // With no photos only the grid row stays enabled; the enable state is refreshed on every
        // opening because the count changes.
        if (adapter.getItemCount() == 0) {
            moreMenu.disableItem(1);
            moreMenu.disableItem(2);
            moreMenu.disableItem(3);
        } else {
            moreMenu.enableItem(1);
            moreMenu.enableItem(2);
            moreMenu.enableItem(3);
        }
        moreMenu.showAt(binding.moreButton);
        if (fromHome) {
            MtAnalyticsAgent.trackEvent("album_page_more");
        }
    }

    /**
     * Puts the adapter in mode 1 capped at 15 selections, hides select-all and the ad, and listens
     * through onShareSelectChanged; unlike setSelectMode it drives the share bar, not the delete
     * button.
     */
    private void enterDeleteMode() {
        adapter.setMode(1);
        adapter.setMaxSelectCount(15);
        binding.selectAllButton.setVisibility(View.GONE);
        binding.adContainer.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.VISIBLE);
        binding.titleLayout.setVisibility(View.GONE);
        adapter.getSelectState().observe(this, state -> MyPageAlbumActivity.this.onShareSelectChanged(state));
        viewModel.setShareLinkWhich(shareLinkWhich);
        binding.puzzleEntry.setVisibility(View.GONE);
    }

    /**
     * On Wi-Fi the selected paths go straight to the share dialog, and nothing happens if none are
     * selected. Without any network a network error dialog appears; otherwise a confirm dialog
     * warns about not being on Wi-Fi and shares the selection once accepted.
     */
    private void shareSelected() {
        boolean isWifConN = NetUtil.isWifiConnected(getApplication());
        if (isWifConN) {
            ArrayList<String> selected = new ArrayList<>();
            List<CAImageInfo> caImageInfos = adapter.getSelected(false);
            if (caImageInfos != null && caImageInfos.size() > 0) {
                for (CAImageInfo cloudAlbumImageBean : adapter.getSelected(false)) {
                    selected.add(cloudAlbumImageBean.getImagePath());
                }
                showShareLink(selected);
            }
            return;
        }
        boolean isNetConn = com.renvozo.library.util.net.DeviceUtils.isNetworkAvailable(getApplicationContext());
        if (!isNetConn) {
            CommonDialog.showNetworkError(MyPageAlbumActivity.this);
        } else if (com.renvozo.library.util.net.DeviceUtils.isNetworkAvailable(getApplicationContext())) {
            CommonDialog.showDialog(null, getString(R.string.no_wifi_use_local), getString(R.string.ok), dialogFragment -> {
                ArrayList<String> selected = new ArrayList<>();
                for (CAImageInfo cloudAlbumImageBean : adapter.getSelected(false)) {
                    selected.add(cloudAlbumImageBean.getImagePath());
                }
                showShareLink(selected);
                dialogFragment.dismiss();
            }, getString(R.string.cancel), null, true, null);
        }
    }

    /**
     * Forwards the original mode extra, the local path and the web entity; this screen stays open
     * underneath.
     */
    private void openAiEditor(String path) {
        Intent intent = new Intent(MyPageAlbumActivity.this, AiEditorProcessActivity.class);
        intent.putExtra("EXTRA_AI_EDIT_MODE", getIntent().getIntExtra("EXTRA_AI_EDIT_MODE", 0));
        intent.putExtra("EXTRA_AI_EDIT_IMAGE_PATH", path);
        intent.putExtra("KEY_WEB_ENTITY", webEntity);
        startActivity(intent);

    }

    private void dismissFaceDialog() {
        if (faceDialog != null) faceDialog.dismiss();
    }

    /**
     * Reverses enterPuzzleMode: adapter mode 0 with no selection cap, the panel hidden, and the ad
     * area visible only if adManager reports it is showing. initPuzzleHelper runs first so
     * puzzleHelper is never null at hide.
     */
    private void exitPickMode() {
        setPickMode(MODE_NORMAL);
        initPuzzleHelper();
        if (adapter != null) {
            adapter.changeMode(0, true);
            adapter.setMaxSelectCount(Integer.MAX_VALUE);
        }
        puzzleHelper.hide(this);
        binding.adContainer.setVisibility(adManager != null && adManager.isShowing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGoFunctionReset() {
        GoFunctionUtils.reset();
    }

    /**
     * Reloads the ad after the preview closes and restores the puzzle entry under the same replace
     * and hasPuzzle rules as elsewhere.
     */
    public void closeBigPhoto() {
        if (fromHome && pickMode != MODE_PUZZLE) {
            MtAnalyticsAgent.trackEvent("album_impression");
        }
        albumHelper.hidePhoto();
        if (adManager != null) {
            adManager.loadAd(true);
        }

        binding.puzzleEntry.setVisibility(!replacePuzzle && hasPuzzle ? View.VISIBLE : View.GONE);
    }

    public int getFromType() {
        return fromType;
    }

    public String getHelpAnchorPath() {
        return helpEndAnchorPath;
    }

    public boolean isFromHome() {
        return fromHome;
    }

    public void registerEventBus() {
        // Needed for onPuzzleReplace; onDestroy unregisters, and EventBus rejects a second
        // register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result with data is forwarded to the caller. In pending startup a non-OK result
        // keeps the gallery open so another photo can be chosen; otherwise the screen finishes.
        if (requestCode == REQUEST_CODE_EDIT || requestCode == 300) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                setResult(RESULT_OK, data);
            }
            if (SettingPrefs.isPendingStartup() && resultCode != RESULT_OK) {
                return;
            }
            finish();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 306) {
            String saveUri = data.getExtras().getString("saveUri");
            Intent intent = new Intent();
            intent.putExtra("saveUri", saveUri);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // These flows finish on back at once, logging the AI feature name when in AI edit mode.
        if (needHd || replacePuzzle || SettingPrefs.isPendingStartup() || isAiEditMode()
                || isEasyEditorMode() || fromType == FROM_HELP_CENTER) {
            if (isAiEditMode()) {
                MtAnalyticsAgent.trackEventKeyValue("ai_editor_photo_sel", "miniapp_feature",
                        AiEditorModeInfo.getFeatureName(aiEditMode));
            }
            finish();
            return;
        }
        // When the big photo is showing it gets the back press first; if it does not consume it,
        // camera-style sources finish and others return to the grid.
        if (photoFragment != null && photoFragment.isAdded() && !photoFragment.isHidden()) {
            if (fromType == FROM_PICK_MODE) {
                if (ABTestUtil.isAbForceOff()) {
                    // cameraMode 4 is reported as "style", every other value as "shoot".
                    MtAnalyticsAgent.trackEventKeyValue("selfiealbum_back_click", "mode_s", cameraMode == 4 ? "style" : "shoot");
                } else {
                    MtAnalyticsAgent.trackEvent("selfiealbum_back_click");
                }
            } else if (fromType == FROM_MONTAGE_TYPE) {
                MtAnalyticsAgent.trackEvent("group_photo_back_click");
            } else if (fromType == FROM_MOVIE_ALBUM) {
                MtAnalyticsAgent.trackEvent("moviealbum_back_click");
            }

            if (fromType == FROM_PICK_MODE || fromType == FROM_MONTAGE_TYPE || fromType == FROM_MOVIE_ALBUM) {
                if (!photoFragment.handleBack()) {
                    finish();
                    ActivityTransitionUtils.overrideExitTransition(MyPageAlbumActivity.this);
                }
            } else {
                if (!photoFragment.handleBack()) {
                    closeBigPhoto();
                }
            }

        } else if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
        } else if (adapter.getMode() == 2 || adapter.getMode() == 1) {
            if (pickMode == MODE_PUZZLE) {
                exitPickMode();
            } else {
                setSelectMode(false);
            }
        } else if (fromType == FROM_PICK_MODE || fromType == FROM_MOVIE_ALBUM || fromType == FROM_GROUP_PHOTO
                || fromType == FROM_MONTAGE_LIMIT || cropEvent) {
            finish();
            ActivityTransitionUtils.overrideExitTransition(MyPageAlbumActivity.this);
        } else {
            MtAnalyticsAgent.trackEvent("album_page_back");
            GoFunctionUtils.openHome(this);
            ActivityTransitionUtils.overrideExitTransition(MyPageAlbumActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_page_album);

        aiEditMode = getIntent().getIntExtra("EXTRA_AI_EDIT_MODE", 0);
        fromHome = getIntent().getBooleanExtra("EXTRA_FROM_HOME", false);

        fromType = getIntent().getIntExtra(KEY_EXTRA_FROM, -1);
        cropEvent = getIntent().getBooleanExtra(KEY_IS_CROP_EVENT, false);
        replacePuzzle = getIntent().getBooleanExtra(KEY_REPLACE_PUZZLE, false);
        needHd = getIntent().getBooleanExtra(KEY_IS_NEED_HD, false);
        shareLinkWhich = getIntent().getIntExtra(KEY_WHICH_FOR_SHARE_LINK, WHICH_SHARE_DEFAULT);

        // fromType 2 is excluded alongside the picker sources; the extra below can only turn the
        // entry on, never off.
        hasPuzzle = !(fromType == 2 || fromType == FROM_PICK_MODE || fromType == FROM_MOVIE_ALBUM || fromType == FROM_GROUP_PHOTO || fromType == FROM_MONTAGE_TYPE);
        hasPuzzle = hasPuzzle || getIntent().getBooleanExtra(KEY_HAS_PUZZLE, false);
        albumRouter = (AlbumRouter) getIntent().getSerializableExtra(KEY_EXTRA_ALBUM_ROUTER);
        // The shortcut source always routes picks to EasyEditorActivity, overriding any router
        // extra.
        if ("桌面快捷方式".equals(getIntent().getStringExtra("EXTRA_SOURCE"))) {
            albumRouter = EasyEditorActivity::startFromAlbum;
        }
        helpEndAnchorPath = getIntent().getStringExtra(KEY_HELP_END_ANCHOR_PATH);
        cameraMode = getIntent().getIntExtra("EXTRA_CAMERA_MODE", -1);
        // Order matters: updateViews adjusts hasPuzzle before initViews reads it, and
        // initViewModel must run before initViews uses viewModel.
        updateViews();
        initViewModel();
        initViews();
        registerEventBus();
        // needHd opens directly in share-link selection and skips the preview setup below.
        if (needHd) {
            enterDeleteMode();
        } else {
            if (fromType == FROM_PICK_MODE || fromType == FROM_MOVIE_ALBUM || fromType == FROM_MONTAGE_TYPE || fromType == FROM_HELP_CENTER) {
                if (photoFragment == null) {
                    photoFragment = new MyWorkBigPhotoFragment();
                }
                // These sources open on the first preview item with the grid hidden.
                photoFragment.setPosition(0);
                photoFragment.setCameraMode(cameraMode);
                albumHelper.showPhotoFragment();
                binding.recyclerView.setVisibility(View.GONE);
                binding.puzzleEntry.setVisibility(View.GONE);

            }
            if (photoFragment != null) {
                photoFragment.setFromCamera(isSelfieOrMovie());
                // Camera and filter params are attached only for camera sources on devices that
                // support them.
                if (DeviceUtils.isSupportCameraParams() && isSelfieOrMovie()) {
                    Intent intent = getIntent();
                    photoFragment.setCameraParams((CameraParamsModel) intent.getSerializableExtra("EXTRA_CAMERA_PARAMS_MODEL"), (FilterParamsModel) intent.getSerializableExtra("EXTRA_FILTER_PARAMS_MODEL"));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the ad before unregistering from EventBus.
        if (adManager != null) {
            adManager.hideAd();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the helper start loading through its callback once the permission result arrives.
        loadHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ad loading and impression events happen only while the grid is visible, never in adapter
        // mode 1 or editor modes.
        if (photoFragment == null
                || !photoFragment.isAdded()
                || photoFragment.isHidden()) {
            if (adManager != null && adapter.getMode() != 1 && !isAiEditMode() && !isEasyEditorMode()) {
                adManager.loadAd(true);
            }
            if (pickMode == MODE_PUZZLE) {
                MtAnalyticsAgent.trackEvent("puzzle_choose_imp");
            }
            if (isEasyEditorMode()) {
                MtAnalyticsAgent.trackEventKeyValue("easyeditor_album_impression",
                        "is_shotcut", "桌面快捷方式".equals(getIntent().getStringExtra("EXTRA_SOURCE")) ?
                                "yes" : "no");
            }
        }
        // Runs on every resume, whatever the preview state.
        MaterialManager.getInstance().update();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop so an open folder list keeps its timing across leaving and returning
        // to the screen.
        if (bucketFragment != null && bucketFragment.isAdded()) {
            recordAdShow();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bucketFragment != null && bucketFragment.isAdded()) {
            recordAdStayTime();
        }
    }

    /**
     * Does nothing until folders have loaded. The fragment captures bucketList when created, and
     * it is dropped after each close so the next open uses the current list.
     */
    private void toggleBucketList(boolean isChecked) {
        if (bucketList == null) {
            return;
        }
        if (bucketFragment == null) {
            bucketFragment = new BucketFragment();
            bucketFragment.setRetainInstance(false);
            bucketFragment.setBuckets(bucketList);
        }
        // Opening hides the title, shows the mask and adds the list with the down animation.
        if (isChecked && !bucketFragment.isAdded()) {
            binding.titleLayout.setVisibility(View.GONE);
            binding.bucketMask.setVisibility(View.VISIBLE);
            recordAdShow();
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.down_300_1, 0).add(binding.bucketContainer.getId(), bucketFragment, "BucketFragment").commitNowAllowingStateLoss();
        } else if (!isChecked && bucketFragment.isAdded()) {
            // A close during the exit animation re-checks the toggle so it matches the list still
            // on screen.
            if (bucketAnimating) {
                binding.bucketToggle.setChecked(true);
                return;
            }
            // The title returns only in adapter mode 0; selection modes keep it hidden.
            if (adapter.getMode() == 0) {
                binding.titleLayout.setVisibility(View.VISIBLE);
            }
            recordAdStayTime();
            bucketAnimating = true;
            bucketFragment.playExitAnimation();
            // The removal waits 300 ms for the exit animation, then clears the flag, the fragment
            // and the mask.
            ThreadUtil.postDelayed(() -> {
                bucketAnimating = false;
                getSupportFragmentManager().beginTransaction().remove(bucketFragment).commitNowAllowingStateLoss();
                bucketFragment = null;
                binding.bucketMask.setVisibility(View.GONE);
            }, 300L);
        } else if (isChecked) {
            binding.bucketToggle.setChecked(false);
        }
        updateViews();
    }

    /**
     * Entering puts the adapter in mode 1 with select-all and drives the delete button via
     * onDeleteSelectChanged. Leaving restores the normal chrome and padding and removes every
     * select-state observer this activity holds, including one added by enterDeleteMode.
     */
    private void setSelectMode(boolean enter) {
        if (enter) {
            adapter.setMode(1);
            binding.selectAllButton.setVisibility(View.VISIBLE);
            binding.adContainer.setVisibility(View.GONE);
            binding.backButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.GONE);
            adapter.getSelectState().observe(this, state -> MyPageAlbumActivity.this.onDeleteSelectChanged(state));
            binding.puzzleEntry.setVisibility(View.GONE);
        } else {
            adapter.setMode(0);
            binding.selectAllButton.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.GONE);
            binding.adContainer.setVisibility(View.VISIBLE);
            binding.backButton.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.VISIBLE);
            binding.shareLinkBar.setVisibility(View.GONE);
            binding.recyclerView.setPadding(0, 0, 0, 0);
            ViewUtils.setMarginBottom(binding.fastScroller, 0);
            adapter.getSelectState().removeObservers(this);
            binding.puzzleEntry.setVisibility(hasPuzzle && !isFragmentVisible() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the chosen image itself under KEY_PUZZLE_REPLACE_URL with RESULT_OK and finishes.
     */
    public void returnReplaceImage(CAImageInfo cameraListImageInfo) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        intent.putExtra("KEY_PUZZLE_REPLACE_URL", cameraListImageInfo);
        finish();
    }

    /**
     * Reuses a dialog already attached under SHARE_LINK, building a new one with the paths and
     * shareLinkWhich only when none exists; nothing is shown while finishing.
     */
    private void showShareLink(ArrayList<String> selected) {
        ShareLinkDialog dialog = (ShareLinkDialog) getSupportFragmentManager()
                .findFragmentByTag("SHARE_LINK");

        if (dialog == null) {
            dialog = new ShareLinkDialog.Builder()
                    .setImages(selected)
                    .setWhich(shareLinkWhich)
                    .build();
        }

        if (!isFinishing()) dialog.show(getSupportFragmentManager(), "SHARE_LINK");
    }


    private void onBucketsLoaded(List<BucketInfo> buckets) {
        // An empty or null list hides the folder toggle and puzzle entry, shows the empty view and
        // clears the grid.
        if (buckets == null || buckets.isEmpty()) {
            binding.bucketToggle.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.puzzleEntry.setVisibility(View.GONE);
            adapter.setData(null);

        } else {
            binding.emptyView.setVisibility(View.GONE);
            // Re-applies the current pickMode so the entry and buttons match now that photos
            // exist.
            setPickMode(pickMode);
            bucketList = buckets;
            // The list shows up to five full rows, and 5.5 rows when there are more so a cut row
            // shows it scrolls. At 69 dp = 207 px, 3 folders give 621 px and 8 give 1138.5,
            // rounded to 1139.
            float num = buckets.size() > 5 ? 5.5f : (float) buckets.size();
            int size = DensityUtils.dip2px(this, 69.0f);
            ViewUtils.setHeight(binding.bucketContainer, Math.round(num * size));
            if (firstLoad && !hasPuzzle) {
                playTipAnimation();
            }
            firstLoad = false;
        }
    }

    /**
     * A missing selection or folder hides the toggle. Otherwise the label and grid update, and the
     * grid jumps to the top when setData returns true.
     */
    private void onBucketSelected(AlbumSelection selection) {
        if (selection == null || selection.bucket == null) {
            binding.bucketToggle.setVisibility(View.GONE);
        } else {
            binding.bucketToggle.setText(selection.bucket.getDirName());
            binding.bucketToggle.setEnabled(true);
            binding.bucketToggle.setVisibility(View.VISIBLE);
            if (adapter.setData(selection.images)) {
                binding.recyclerView.scrollToPosition(0);
            }
            if (fromHome && pickMode != MODE_PUZZLE) {
                MtAnalyticsAgent.trackEvent("album_impression");
            }
        }
    }

    /**
     * MODE_NORMAL shows the entry, more button and title only outside replace, group-photo, crop,
     * editor and pending-startup cases; MODE_PUZZLE hides the entry and more button and switches
     * to the plain back icon.
     */
    private void setPickMode(int pickMode) {
        this.pickMode = pickMode;
        switch (pickMode) {
            case MODE_NORMAL:
                binding.puzzleEntry.setVisibility(!replacePuzzle && hasPuzzle && !isFragmentVisible() ? View.VISIBLE : View.GONE);
                binding.moreButton.setVisibility(!replacePuzzle && fromType != FROM_GROUP_PHOTO && !cropEvent && !isAiEditMode() && !SettingPrefs.isPendingStartup() ? View.VISIBLE : View.GONE);
                binding.titleLayout.setVisibility(!replacePuzzle && fromType != FROM_GROUP_PHOTO && !cropEvent && !isEasyEditorMode() && !SettingPrefs.isPendingStartup() ? View.VISIBLE : View.GONE);
                binding.backButton.setImageResource(replacePuzzle ? R.drawable.icon_back : R.drawable.camera_back_ic_normal_1_1_in_b);
                break;
            case MODE_PUZZLE:
                binding.puzzleEntry.setVisibility(View.GONE);
                binding.moreButton.setVisibility(View.GONE);
                binding.backButton.setImageResource(R.drawable.icon_back);
                break;
        }
    }

    /**
     * With no photos select-all is dimmed and disabled. Otherwise it shows the checked icon only
     * when every photo is selected, and while anything is selected the grid and fast scroller get
     * 50 dp of bottom room and the delete button shows the count, e.g. "Delete (3)".
     */
    private void onDeleteSelectChanged(AlbumAdapter.SelectState state) {
        if (state == null) {
            return;
        }
        int selDataSize = state.getTotalCount();
        if (selDataSize == 0) {
            binding.selectAllButton.setAlpha(0.5f);
            binding.selectAllButton.setClickable(false);
            binding.selectAllButton.setImageResource(R.drawable.my_work_select_all);

        } else {
            binding.selectAllButton.setAlpha(1.0f);
            binding.selectAllButton.setClickable(true);
            if (state.getSelectCount() == state.getTotalCount()) {
                binding.selectAllButton.setImageResource(R.drawable.my_work_select_all_check);
            } else {
                binding.selectAllButton.setImageResource(R.drawable.my_work_select_all);
            }

            binding.recyclerView.setPadding(0, 0,
                    0, state.getSelectCount() > 0 ? DensityUtils.dp2px(50.0f) : 0);
            ViewUtils.setMarginBottom(binding.fastScroller,
                    state.getSelectCount() > 0 ? DensityUtils.dp2px(50.0f) : 0);

            binding.deleteButton.setVisibility(state.getSelectCount() > 0 ? View.VISIBLE : View.GONE);
            binding.deleteButton.setText(getString(R.string.cloud_album_delete) + " (" + state.getSelectCount() + ")");
        }

    }

    /**
     * Shows the share bar with its count only while something is selected, with 70 dp of bottom
     * padding then and none otherwise.
     */
    private void onShareSelectChanged(AlbumAdapter.SelectState state) {
        if (state == null) {
            return;
        }
        binding.shareLinkBar.setVisibility(state.getSelectCount() > 0 ? View.VISIBLE : View.GONE);//转链分享

        binding.shareCountText.setText(getString(R.string.hd_share) + " (" + state.getSelectCount() + ")");

        binding.recyclerView.setPadding(0, 0,
                0, state.getSelectCount() > 0 ? DensityUtils.dp2px(70.0f) : 0
        );
    }

    @Override
    public void onSubscribe(String platform) {
        SubscribeActivity.start(this, platform);
    }

    @Override
    public void onAdRemoved() {
        // Hides the ad, tells the view model, and confirms with a tip.
        if (adManager != null) {
            adManager.hideAd();
        }
        viewModel.removeAd();
        ToastUtil.showTipRes(R.string.alert_auto_reply);
    }

    /**
     * Branches are tried in order: editor modes, montage with a web entity, puzzle replace, puzzle
     * mode, face pick, then type 0 opens the preview and type 2 goes to crop or the beauty editor.
     * Each earlier branch returns, so later ones never see those cases.
     */
    private void onItemClick(@AlbumAdapter.EnterType int type, int albumAdapterPosition, CAImageInfo info, View view) {
        if (isAiEditMode() || isEasyEditorMode()) {
            if (info.isGif()) {
                ToastUtil.showTip(getString(R.string.this_is_gif));
            } else {
                // Only result code 0 continues. Easy editor receives the online URL, while AI edit
                // receives the local path.
                ImageChecker.checkImageForEdit(this, info.getImagePath(), (code, onlineUrl) -> {
                    if (code == 0) {
                        if (isEasyEditorMode()) {
                            albumRouter.onSelectImage(this, onlineUrl,
                                    getIntent().getStringExtra("EXTRA_SOURCE"),
                                    (WebEntity) getIntent().getSerializableExtra("KEY_WEB_ENTITY"));
                        } else if (isAiEditMode()) {
                            MtAnalyticsAgent.trackEventKeyValue("ai_editor_photo_sel", "miniapp_feature",
                                    AiEditorModeInfo.getFeatureName(aiEditMode));
                            openAiEditor(info.getImagePath());
                        }
                    }
                });
            }

            return;
        }
        if (fromType == FROM_MONTAGE_LIMIT && webEntity != null) {
            if (info.isGif()) {
                ToastUtil.showToast(getString(R.string.this_is_gif));
                return;
            } else if (webEntity.isNeedFaceDetect() || "IDPhoto".equals(webEntity.getMode())) {
                ImageChecker.detectFace(this, info.getImagePath(), (code, path, detectedData, width, height) -> {
                    if (code == 0) {
                        if (detectedData == null || detectedData.getFaceCount() == 0) {//没有检测到脸
                            ToastUtil.showToast(getString(R.string.montage_upload_photo_failed_tip));
                            return;
                        }
                        if (detectedData.getFaceCount() > 1 && "IDPhoto".equals(webEntity.getMode())) {
                            ToastUtil.showToast(getString(R.string.montage_too_many_face));
                            return;
                        }
                        if (!TextUtils.isEmpty(webEntity.getCropValue())) {
                            Intent intent = new Intent(this, CropPhotoActivity.class);
                            intent.putExtra("KEY_WEB_ENTITY", webEntity);
                            intent.putExtra(CropPhotoActivity.Companion.getImageExtraKey(), info);
                            startActivityForResult(intent, 306);
                        } else {
                            // The editor gets a fresh save path from PathUtil as its output file
                            // and the picked image as input.
                            String imagePath = PathUtil.getSaveImagePath();
                            ImageEditLauncher.launch(this, Uri.fromFile(new File(imagePath)), null, info.getImagePath());
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(webEntity.getCropValue())) {
                Intent intent = new Intent(this, CropPhotoActivity.class);
                intent.putExtra("KEY_WEB_ENTITY", webEntity);
                intent.putExtra(CropPhotoActivity.Companion.getImageExtraKey(), info);
                startActivityForResult(intent, 306);
            } else {
                String imagePath = PathUtil.getSaveImagePath();
                ImageEditLauncher.launch(this, Uri.fromFile(new File(imagePath)), null, info.getImagePath());
            }
            return;
        }
        if (replacePuzzle) {
            // Only a passing check returns the image; a failing one leaves the gallery open.
            ImageChecker.checkImage(this, info.getImagePath(), new ImageChecker.CheckCallback() {
                @Override
                public void onResult(int code, String path) {
                    if (code == 0) {
                        returnReplaceImage(info);
                    }
                }
            });
            return;
        }

        // Puzzle additions need both puzzle mode and an inflated helper, and each image is checked
        // before the panel receives it.
        if (pickMode == MODE_PUZZLE && puzzleHelper != null) {
            ImageChecker.checkImage(this, info.getImagePath(), new ImageChecker.CheckCallback() {
                @Override
                public void onResult(int code, String path) {
                    if (code == 0) {
                        puzzleHelper.addImage(MyPageAlbumActivity.this, info);
                    }
                }
            });
            return;
        }

        // Group-photo and montage-limit sources treat type 2 as a face pick instead of an edit.
        if ((fromType == FROM_GROUP_PHOTO || fromType == FROM_MONTAGE_LIMIT) && type == 2) {
            onPickImage(info);
            return;
        }


        if (type == 0) {
            // Group-photo and crop flows refuse GIFs before opening the preview.
            if (((fromType == FROM_GROUP_PHOTO) &&
                    info.isGif()) || (cropEvent && info.isGif())) {
                ToastUtil.showToastRes(R.string.not_supprot_gif);
                return;
            }

            if (fromHome) {
                MtAnalyticsAgent.trackEvent("album_clk_amplify");
            }

            // Rebuilds the preview fragment with the same camera setup as onCreate if it has been
            // cleared.
            if (photoFragment == null) {
                photoFragment = new MyWorkBigPhotoFragment();
                photoFragment.setFromCamera(isSelfieOrMovie());
                if (DeviceUtils.isSupportCameraParams()) {
                    Intent intent = getIntent();
                    photoFragment.setCameraParams((CameraParamsModel) intent.getSerializableExtra("EXTRA_CAMERA_PARAMS_MODEL"), (FilterParamsModel) intent.getSerializableExtra("EXTRA_FILTER_PARAMS_MODEL"));
                }
            }

            // Crop previews mark the fragment with setFrom(2); the type-2 crop path below uses
            // setFrom(1).
            if (cropEvent) {
                photoFragment.setFrom(2);
            }
            photoFragment.setGif(info.isGif());
            photoFragment.setPosition(albumAdapterPosition);
            albumHelper.openPhoto(view, info);
            binding.puzzleEntry.setVisibility(View.GONE);
            if (adManager != null) {
                adManager.hideAd();
            }

        } else if (type == 2) {
            if (cropEvent) {
                ImageChecker.checkImageForEdit(this, info.getImagePath(), (code, onlineUrl) -> {
                    if (code == 0) {
                        // Both sides must be at least 150 px, so 149 by 800 is rejected with the
                        // too-small message.
                        if (info.getWidth() >= 150 && info.getHeight() >= 150) {
                            if (photoFragment == null) {
                                // Reuses an attached fragment found by tag before building a new
                                // one.
                                photoFragment = getSupportFragmentManager().findFragmentByTag("MyWorkBigPhotoFragment") == null ? new MyWorkBigPhotoFragment() : (MyWorkBigPhotoFragment) getSupportFragmentManager().findFragmentByTag("MyWorkBigPhotoFragment");
                            }
                            photoFragment.setFrom(1);
                            photoFragment.setGif(info.isGif());
                            photoFragment.setPosition(albumAdapterPosition);
                            albumHelper.openPhoto(view, info);

                        } else {
                            ToastUtil.showToastRes(R.string.pic_to_small);
                        }
                    }
                });

            } else {

                // Progress is dismissed first in the callback whatever the result, so a failed
                // check does not leave it showing.
                NetworkUtils.showProgress(MyPageAlbumActivity.this);
                ImageChecker.checkImageForEdit(this, info.getImagePath(), (code, onlineUrl) -> {
                    NetworkUtils.dismissProgress(MyPageAlbumActivity.this);
                    if (code == 0) {
                        beautyHelper.jumpToBeautyMain(this, info, getFromType());
                        if (fromHome) {
                            MtAnalyticsAgent.trackEvent("album_clk_beauty");
                        } else if (fromType == FROM_PICK_MODE) {
                            if (ABTestUtil.isAbForceOff()) {
                                MtAnalyticsAgent.trackEventKeyValue("selfiealbum_edit_click", "mode_s", cameraMode == 4 ? "style" : "shoot");
                            } else {
                                MtAnalyticsAgent.trackEvent("selfiealbum_edit_click");
                            }
                        } else if (fromType == FROM_MOVIE_ALBUM) {
                            MtAnalyticsAgent.trackEvent("moviealbum_edit_click");
                        }
                    }
                });
            }

        }
    }

    /**
     * Runs when the delete count event arrives; it closes the progress from showDeleteDialog,
     * reports the count and leaves selection mode.
     */
    private void onPhotoRemoved(Integer delSize) {
        NetworkUtils.dismissProgress(this);
        ToastUtil.showToast(getString(R.string.x_photo_remove, "" + delSize));
        setSelectMode(false);
    }

    @Override
    public void onBucketClick(int index, BucketInfo bucketInfo) {
        // Closes the list through the toggle and sets the label at once; the view model's change
        // event then refreshes the grid through onBucketSelected.
        if (bucketInfo != null) {
            binding.bucketToggle.setChecked(false);
            binding.bucketToggle.setText(bucketInfo.getDirName());
            viewModel.selectBucket(bucketInfo);
        }
    }

    /**
     * Returns true here; initViews builds the ad manager only when it does.
     */
    protected boolean isShowAd() {
        return true;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPuzzleReplace(ImageReplaceEvent event) {
        // Replace events are applied only in puzzle mode with the panel inflated.
        if (puzzleHelper != null && pickMode == MODE_PUZZLE && event != null) {
            puzzleHelper.replaceImage(event.getSource(), event.getTarget());
        }
    }

    /**
     * Face counts are checked before the result code: none fails, more than five is too many, two
     * to five opens the chooser, and exactly one returns index 0 when the code is 0. For example,
     * 3 faces open FaceSelectDialog.
     */
    public void onPickImage(CAImageInfo info) {
        if (info == null) {
            return;
        }
        if (info.isGif()) {
            ToastUtil.showToastRes(R.string.not_supprot_gif);
            return;
        }
        NetworkUtils.showProgress(MyPageAlbumActivity.this);
        ImageChecker.detectFace(this, info.getImagePath(), (code, path, detectedData, width, height) -> {
            NetworkUtils.dismissProgress(MyPageAlbumActivity.this);
            int faceCount = detectedData != null ? detectedData.getFaceCount() : 0;
            if (faceCount < 1) {
                ToastUtil.showToast(getString(R.string.montage_photo_detect_failed));
                return;
            }
            if (faceCount > 5) {
                ToastUtil.showToast(getString(R.string.montage_too_many_face));
                return;
            }
            if (faceCount > 1) {
                showFaceSelectDialog(info.getImagePath(), detectedData, width, height);
                return;
            }

            if (code == 0) {
                returnFaceImage(info.getImagePath(), 0);
            }
        });

    }


    /**
     * Does nothing while finishing or while the dialog is already showing. The dialog is created
     * once, and its listener is set for each photo shown.
     */
    private void showFaceSelectDialog(String path, FaceData detectedData, int width, int height) {
        if (isFinishing()) {
            return;
        }
        if (faceDialog == null) {
            faceDialog = new FaceSelectDialog(this);
        }
        if (faceDialog.isShowing()) {
            return;
        }
        // The listener is set again for each photo so a choice returns the current path; onConfirm
        // does nothing.
        faceDialog.setListener(new FaceSelectDialog.FaceSelectListener() {
            @Override
            public void onFaceSelected(int index) {
                returnFaceImage(path, index);
            }

            @Override
            public void onConfirm() {

            }
        });
        faceDialog.setImageSource(path, detectedData);
        faceDialog.setImageSize(width, height);
        faceDialog.show();
    }

    /**
     * Refuses without network, showing a toast and keeping the screen open; otherwise returns the
     * path and face index with RESULT_OK and finishes.
     */
    private void returnFaceImage(String path, int faceIndex) {
        if (!com.renvozo.library.util.net.DeviceUtils.isNetworkAvailable(this)) {
            ToastUtil.showToast(getString(R.string.montage_internet_error));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_RETURN_IMG_PATH, path);
        intent.putExtra(KEY_RETURN_FACE_INDEX, faceIndex);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Passed only to the AlbumAdManager built in initViews, so adManager is set whenever these
     * callbacks run. Showing an ad makes the container visible, and clicks are both handled by the
     * manager and logged.
     */
    class AlbumAdListener extends OnAdListener {
        @Override
        public void onAddThirdPartyNativeAdView(AdData data, View adView) {
            adManager.addNativeAdView(data, adView);
        }

        @Override
        public void onClick(AdData data) {
            adManager.onAdClick(data);
            AdStatistics.logAdEventWithUrl("ad_album_banner_click", data);
        }

        @Override
        public void onShowed(AdData data) {
            AdStatistics.logAdEventWithExtra("ad_album_banner_show", data, null, null);
            binding.adContainer.setVisibility(View.VISIBLE);
        }
    }

}
