/*
 * Loads one photo into the shared PhotoEditSession singleton on a worker thread, or reuses the
 * live session when the activity is recreated. The photo is shown in an ImageView and also on the
 * GL surface once a GlRenderController exists. Menu taps and PanelCallback calls drive one tool
 * fragment at a time in the submodule container. openSubmodule hides the editor chrome,
 * closeSubmodule restores it, and refreshImage re-reads the session's bitmap and undo state.
 * Saving writes the file and album entry off the main thread, then passes the step records to the
 * view model; the share page opens when one of the save LiveData observed in onCreate emits.
 */
package com.elrovio.beautymain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.beauty.adjust.AcneFragment;
import app.beauty.adjust.AdjustFragment;
import app.beauty.adjust.AiEnhanceFragment;
import app.beauty.adjust.BeautifyCropFragment;
import app.beauty.adjust.BeautyArFragment;
import app.beauty.adjust.BeautyBaseFragment;
import app.beauty.adjust.BeautySubModuleTabFragment;
import app.beauty.adjust.ClarityFragment;
import app.beauty.adjust.CompensationFragment;
import app.beauty.adjust.ContouringFragment;
import app.beauty.adjust.DarkCircleFragment;
import app.beauty.adjust.DispersionFragment;
import app.beauty.adjust.EyesBrightenFragment;
import app.beauty.adjust.EyesEnlargeFragment;
import app.beauty.adjust.FillLightFragment;
import app.beauty.adjust.GlEditFragment;
import app.beauty.adjust.GaldaRixFragment;
import app.beauty.adjust.HeadScaleFragment;
import app.beauty.adjust.HighlightFragment;
import app.beauty.adjust.NarrowNoseFragment;
import app.beauty.adjust.PanelCallback;
import app.beauty.adjust.ParticleFragment;
import app.beauty.adjust.RelightFragment;
import app.beauty.adjust.RemoveWrinkleFragment;
import app.beauty.adjust.ReshapeFragment;
import app.beauty.adjust.RotateFragment;
import app.beauty.adjust.SimpleBeautyGlFragment;
import app.beauty.adjust.SingleSeekBarFragment;
import app.beauty.adjust.SlimFragment;
import app.beauty.adjust.SmoothFragment;
import app.beauty.adjust.SoftFocusFragment;
import app.beauty.adjust.TeethWhitenFragment;
import app.beauty.adjust.ToneFragment;
import app.beauty.adjust.VignetteFragment;
import app.beauty.frame.FrameFragment;
import app.beauty.makeup.suit.BeautyMakeupFragment;
import app.beauty.tune.GlRenderController;
import app.camera.settings.EffectInstallChecker;

import com.elrovio.beautymain.data.ArEditParams;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautymain.fragment.elimination.EliminationPenFragment;
import com.elrovio.beautymain.fragment.mosaic.MosaicFragment;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.viewmodel.BeautyMainViewModel;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.camera.ardata.ArDataHelper;
import com.elrovio.beautyplus.BaseShareFragment;
import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.beautyplus.movieblur.ShareFragment;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.types.NativeBitmap;

import java.util.ArrayList;
import java.util.Arrays;

import decoration.DecorationFragment;

/**
 * 美颜编辑页：载入 EXTRA_IMAGE_PATH 的照片到编辑会话，底部为“编辑/美颜”两组工具菜单，点按后在面板容器中打开工具。
 * 工具生效后的每一步由会话的编辑栈记录，可撤销、重做；保存时写入相册并打开分享页。
 * EXTRA_TO_* 与 KEY_WEB_ENTITY（meiyan?mode=…）可直接打开指定工具。
 */
public class BeautyMainActivity extends BaseActivity implements
        BeautySubModuleTabFragment.OnBeautyTabMenuClickListener, PanelCallback {

    /**
     * Intent extra holding the photo path. It is read only when onCreate finds no live session to
     * restore.
     */
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    private static final String TAG_MENU = "BeautySubModuleTabFragment";
    /**
     * The one tag for the tool fragment: openSubmodule replaces under it and closeSubmodule and
     * onBackPressed rely on it, so at most one tool is open.
     */
    private static final String TAG_SUBMODULE = "BeautySubmodule";

    /**
     * The entries handed to the tab fragment for the edit tab. Adding an entry here also needs a
     * matching menu callback below.
     */
    private static final ArrayList<BeautySubModuleEnum> EDIT_MODULES = new ArrayList<>(Arrays.asList(
            BeautySubModuleEnum.Crop, BeautySubModuleEnum.Rotate, BeautySubModuleEnum.Frames,
            BeautySubModuleEnum.Brightness, BeautySubModuleEnum.Contrast, BeautySubModuleEnum.Clarity,
            BeautySubModuleEnum.Saturation, BeautySubModuleEnum.ColorTemp, BeautySubModuleEnum.Vignette,
            BeautySubModuleEnum.FillLight, BeautySubModuleEnum.Highlight, BeautySubModuleEnum.Shadow,
            BeautySubModuleEnum.Fade, BeautySubModuleEnum.Decorate, BeautySubModuleEnum.ArSticker,
            BeautySubModuleEnum.Particle, BeautySubModuleEnum.Disperse, BeautySubModuleEnum.Remover,
            BeautySubModuleEnum.Mosaic));

    /**
     * The entries handed to the tab fragment for the beauty tab.
     */
    private static final ArrayList<BeautySubModuleEnum> BEAUTY_MODULES = new ArrayList<>(Arrays.asList(
            BeautySubModuleEnum.OneKeyBeauty, BeautySubModuleEnum.AiPortrait, BeautySubModuleEnum.EnhanceFace,
            BeautySubModuleEnum.SkinPolish, BeautySubModuleEnum.SkinTone, BeautySubModuleEnum.SkinSpots,
            BeautySubModuleEnum.DarkCircles, BeautySubModuleEnum.RemoveWrinkles, BeautySubModuleEnum.BodyBeauty,
            BeautySubModuleEnum.FaceReshape, BeautySubModuleEnum.Stereo3D, BeautySubModuleEnum.SlimNose,
            BeautySubModuleEnum.EyeEnlarge, BeautySubModuleEnum.BrightenEyes, BeautySubModuleEnum.WhitenTeeth,
            BeautySubModuleEnum.Makeup, BeautySubModuleEnum.Relight, BeautySubModuleEnum.HeadScale,
            BeautySubModuleEnum.Taller, BeautySubModuleEnum.Magic));

    /**
     * The process-wide session. It is disposed only when the activity finishes, so a recreated
     * activity can pick it up again.
     */
    private PhotoEditSession session;
    /**
     * Null until a photo is loaded or restored; refreshImage checks for this before pushing a
     * bitmap to it.
     */
    private GlRenderController glRenderController;
    private BeautyMainViewModel viewModel;
    private ImageView photoView;
    private MTGLSurfaceView glSurfaceView;
    private View submoduleContainer;
    private View bottomLayout;
    private View topBar;
    private View undoButton;
    private View redoButton;
    private TextView editTab;
    private TextView beautyTab;
    /**
     * Passed on to the view model with each save.
     */
    private boolean fromCapture;
    /**
     * Set only after a successful save. While it is null, showShare reports the save as failed.
     */
    private String savedPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_main);
        photoView = findViewById(R.id.iv_beauty_main_photo);
        glSurfaceView = findViewById(R.id.gl_beauty_main);
        submoduleContainer = findViewById(R.id.fl_beauty_main_submodule);
        bottomLayout = findViewById(R.id.ll_beauty_main_bottom);
        topBar = findViewById(R.id.ll_beauty_main_top_bar);
        undoButton = findViewById(R.id.btn_beauty_main_undo);
        redoButton = findViewById(R.id.btn_beauty_main_redo);
        editTab = findViewById(R.id.tv_beauty_main_tab_edit);
        beautyTab = findViewById(R.id.tv_beauty_main_tab_beauty);
        findViewById(R.id.btn_beauty_main_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_beauty_main_save).setOnClickListener(v -> save());
        undoButton.setOnClickListener(v -> {
            // Undo changes the session's bitmap and stacks; refreshImage shows the bitmap and
            // re-enables the undo and redo buttons from the new state.
            session.undo();
            refreshImage();
        });
        redoButton.setOnClickListener(v -> {
            session.redo();
            refreshImage();
        });
        editTab.setOnClickListener(v -> showMenu(false));
        beautyTab.setOnClickListener(v -> showMenu(true));

        fromCapture = getIntent().getBooleanExtra("IS_FROM_CAPTURE", false);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(BeautyMainViewModel.class);
        // All three save results open the share page; only the AR result adds hashtags derived
        // from the session's step records.
        viewModel.getPlainSaveLiveData().observe(this, result -> showShare(null));
        viewModel.getEffectSaveLiveData().observe(this, result -> showShare(null));
        viewModel.getArSaveLiveData().observe(this, result -> showShare(viewModel.findHashTags(session.getStepRecords())));

        // The beauty tab is selected unless EXTRA_TO_EDIT is set, which also opens the adjust tool
        // once the photo loads.
        showMenu(getIntent().getBooleanExtra("EXTRA_TO_EDIT", false) ? false : true);
        // The session is reused only if there is saved state and the singleton still holds an
        // unrecycled bitmap. Otherwise the photo is reloaded from the intent path, which clears
        // any old session.
        NativeBitmap restored = savedInstanceState != null ? PhotoEditSession.getInstance().getShowBitmap() : null;
        if (restored != null && !restored.isRecycled()) {
            // Recreated activity: keep the edit session (edits and undo history) that is still in memory
            session = PhotoEditSession.getInstance();
            // This path does not call openRequestedTool, so a recreated editor does not reopen the
            // requested tool.
            glRenderController = new GlRenderController(this, glSurfaceView);
            refreshImage();
        } else {
            loadPhoto(getIntent().getStringExtra(EXTRA_IMAGE_PATH));
        }
        // The AR tool lists the AR data that Home's Selfie tap loads: an editor opened first loads it the same way.
        if (!EffectInstallChecker.isArConfigInstalled(this) || !EffectInstallChecker.isArMaterialInstalled(this)) {
            new ArDataHelper(this).loadData();
        }
    }

    private void loadPhoto(final String path) {
        // Clearing before getInstance gives a fresh session, so edits and history from an earlier
        // editor are dropped.
        PhotoEditSession.clearInstance();
        session = PhotoEditSession.getInstance();
        findViewById(R.id.pb_beauty_main_loading).setVisibility(View.VISIBLE);
        TaskExecutor.execute(new NamedTask("BeautyMain-load") {
            @Override
            public void execute() {
                final boolean loaded = session.loadImage(path, null);
                // loadImage runs on the worker thread; the UI work that follows has to return to
                // the main thread.
                ThreadUtil.runOnMainThread(() -> onPhotoLoaded(loaded));
            }
        });
    }

    private void onPhotoLoaded(boolean loaded) {
        // The activity may have finished while the image loaded, so its views are not touched.
        if (isFinishing()) {
            return;
        }
        findViewById(R.id.pb_beauty_main_loading).setVisibility(View.GONE);
        if (!loaded) {
            // A failed load ends the editor after a short toast.
            android.widget.Toast.makeText(this, R.string.beauty_load_image_failed, android.widget.Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The GL controller is created only after the bitmap exists, so refreshImage can hand it
        // the bitmap right away.
        glRenderController = new GlRenderController(this, glSurfaceView);
        refreshImage();
        openRequestedTool();
    }

    /** EXTRA_TO_* 与网页入口直接打开的工具 */
    private void openRequestedTool() {
        Intent intent = getIntent();
        // At most one EXTRA_TO_* flag takes effect, checked in this order. Example: with both
        // EXTRA_TO_RELIGHT and EXTRA_TO_RESHAPE set, only relight opens.
        if (intent.getBooleanExtra("EXTRA_TO_EDIT", false)) {
            openSubmodule(AdjustFragment.newInstance(glView()));
        } else if (intent.getBooleanExtra("EXTRA_TO_RELIGHT", false)) {
            onRelight();
        } else if (intent.getBooleanExtra("EXTRA_TO_ENHANCE", false)) {
            onEnhanceFace();
        } else if (intent.getBooleanExtra("EXTRA_TO_RESHAPE", false)) {
            onFaceReshape();
        } else if (intent.getBooleanExtra("EXTRA_TO_SCRAWL", false)) {
            onSkinPolish();
        }
        // A web entry is handled after the flags. Because openSubmodule replaces the tool, a
        // matching mode wins: EXTRA_TO_RELIGHT with mode "disperse" ends in the dispersion tool.
        WebEntity entity = (WebEntity) intent.getSerializableExtra("KEY_WEB_ENTITY");
        if (entity == null || entity.getMode() == null) {
            return;
        }
        switch (entity.getMode()) {
            case "ai_beauty":
                onAiPortrait();
                break;
            case "disperse":
                onDisperse();
                break;
            case "remover":
                onRemover();
                break;
            case "boken_lens":
                openSubmodule(SoftFocusFragment.newInstance());
                break;
            // Unknown modes open nothing.
            default:
                break;
        }
    }

    private void showMenu(boolean beauty) {
        editTab.setSelected(!beauty);
        beautyTab.setSelected(beauty);
        // A new menu fragment replaces the old one on every tab change. The last argument is true
        // only for the edit tab.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_beauty_main_menu,
                        BeautySubModuleTabFragment.newInstance(beauty ? BEAUTY_MODULES : EDIT_MODULES, beauty ? "beauty" : "edit", !beauty),
                        TAG_MENU)
                .commitAllowingStateLoss();
    }

    private void refreshImage() {
        NativeBitmap show = session.getShowBitmap();
        // A null or recycled bitmap leaves the current image in place, but the undo and redo
        // buttons are still updated.
        if (show != null && !show.isRecycled()) {
            photoView.setImageBitmap(show.getImage());
            if (glRenderController != null) {
                glRenderController.setBitmap(show);
            }
        }
        undoButton.setEnabled(session.canUndo());
        redoButton.setEnabled(session.canRedo());
    }

    private void openSubmodule(Fragment fragment) {
        // glView() also makes the surface visible, so any GL tool shows on top of it.
        if (fragment instanceof GlEditFragment) {
            ((GlEditFragment) fragment).setGlSurfaceView(glView());
        }
        if (fragment instanceof GlEditFragment || fragment instanceof SoftFocusFragment) {
            // GL 调节类工具与柔焦（其代码直接使用对比按钮）显示滑杆数值提示与对比按钮
            Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
            args.putBoolean(BeautyBaseFragment.ARG_SEEKBAR_TIPS, true);
            args.putBoolean(BeautyBaseFragment.ARG_CONTRAST_VIEW, true);
            fragment.setArguments(args);
        }
        submoduleContainer.setVisibility(View.VISIBLE);
        // 工具占满窗口：编辑器的顶栏与菜单在工具打开期间隐藏（照片保持原位）
        topBar.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the layout, so the photo does not move while a tool is
        // open.
        bottomLayout.setVisibility(View.INVISIBLE);
        // Replace removes any tool already open, keeping only one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_beauty_main_submodule, fragment, TAG_SUBMODULE)
                .commitAllowingStateLoss();
    }

    private void closeSubmodule() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_SUBMODULE);
        if (fragment != null) {
            // Runs only if a tool is present, so closing twice is harmless.
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        submoduleContainer.setVisibility(View.GONE);
        // 隐藏但保留尺寸：工具（如 AR）打开时按它的大小布置预览
        glSurfaceView.setVisibility(View.INVISIBLE);
        topBar.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        // The photo and undo state are re-read after every tool closes, whether it was applied or
        // cancelled.
        refreshImage();
    }

    /**
     * Every GL tool opener calls this, so the surface is visible before its fragment is built.
     */
    private MTGLSurfaceView glView() {
        glSurfaceView.setVisibility(View.VISIBLE);
        return glSurfaceView;
    }

    /** 保存到相册（应用的保存目录），之后打开分享页 */
    private void save() {
        // The target path is taken on the main thread before the background task starts.
        final String path = PathUtil.getSaveImagePath();
        TaskExecutor.execute(new NamedTask("BeautyMain-save") {
            @Override
            public void execute() {
                // The album insert runs only if the session saved the file; a null insert result
                // also counts as failure.
                final boolean saved = session.saveWithRecords(path)
                        && AlbumProvider.insertImage(BeautyMainActivity.this, path) != null;
                ThreadUtil.runOnMainThread(() -> onSaved(saved, path));
            }
        });
    }

    private void onSaved(boolean saved, String path) {
        // On failure savedPath keeps its old value and no share page is opened.
        if (!saved) {
            android.widget.Toast.makeText(this, R.string.beauty_main_save_failed, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        savedPath = path;
        // The share page is not opened here; it opens from the save LiveData observers set up in
        // onCreate.
        viewModel.onSaveEdit(session.getStepRecords(), false, fromCapture);
    }

    private void showShare(@Nullable String hashTag) {
        Bundle args = new Bundle();
        args.putInt(BaseShareFragment.EXTRA_SHARE_PIC_FROM, BaseShareFragment.FROM_BEAUTY_MAIN);
        // The image is already saved, so the share page is told not to save it again.
        args.putBoolean(BaseShareFragment.EXTRA_NEED_SAVE_PIC, false);
        args.putString(BaseShareFragment.EXTRA_SAVE_PIC_PATH, savedPath);
        args.putBoolean(BaseShareFragment.EXTRA_SAVE_PIC_SUCCESSFUL, savedPath != null);
        args.putBoolean(BaseShareFragment.EXTRA_IS_FROM_ALBUM, getIntent().getBooleanExtra("EXTRA_IS_FROM_ALBUM_SELECT", false));
        args.putString(BaseShareFragment.EXTRA_AR_HASH_TAG, hashTag);
        // The share container is shown before its fragment is added; nothing here hides it again.
        findViewById(R.id.fl_beauty_main_share).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_beauty_main_share, ShareFragment.newInstance(args), BaseShareFragment.BASE_SHARE_FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open tool first, and leaves the editor only when no tool is open.
        if (submoduleContainer.getVisibility() == View.VISIBLE) {
            closeSubmodule();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // During a configuration change the activity is not finishing, so the session is kept for
        // the restore path in onCreate.
        if (isFinishing() && session != null) {
            session.dispose();
        }
        super.onDestroy();
    }

    // ---------------------------- PanelCallback ----------------------------

    // setProgress(int) of PanelCallback is Activity's own (final) method.

    @Override
    public void onShow() {
        // GONE, unlike the INVISIBLE in openSubmodule; closeSubmodule makes the menu visible again
        // either way.
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHide() {
        // A tool that hides itself goes through the same close path as back.
        closeSubmodule();
    }

    @Override
    public void onReset() {
        // Re-reads the session so the photo and undo buttons reflect the tool's reset.
        refreshImage();
    }

    @Override
    public void onNotify() {
        refreshImage();
    }

    @Override
    public void onSubmoduleShown() {
    }

    @Override
    public void onSubmoduleHiding() {
    }

    @Override
    public void onSubmoduleApply() {
        // Apply and cancel both just close the tool; which edits remain is up to the tool and the
        // session, and the close then shows the result.
        closeSubmodule();
    }

    @Override
    public void onSubmoduleCancel() {
        closeSubmodule();
    }

    /** 工具的帮助按钮：事件号即 BeautyHelpActivity 的帮助类型 */
    @Override
    public void onSubmoduleEvent(int event) {
        // The tool's event number is passed unchanged as the help type.
        Intent intent = new Intent(this, BeautyHelpActivity.class);
        intent.putExtra(BeautyHelpActivity.HELP_TYPE_EXTRA_KEY, event);
        startActivity(intent);
    }

    // ---------------------------- 菜单 ----------------------------

    @Override
    public void onMenuClickBase() {
    }

    @Override
    public void onCrop() {
        openSubmodule(new BeautifyCropFragment());
    }

    @Override
    public void onRotate() {
        openSubmodule(new RotateFragment());
    }

    @Override
    public void onModule2() {
        openSubmodule(new FrameFragment());
    }

    @Override
    public void onBrightness() {
        // Brightness, contrast and saturation share one fragment and differ only in the index 0, 1
        // or 2.
        openSubmodule(SingleSeekBarFragment.newInstance(glView(), 0));
    }

    @Override
    public void onContrast() {
        openSubmodule(SingleSeekBarFragment.newInstance(glView(), 1));
    }

    @Override
    public void onSaturation() {
        openSubmodule(SingleSeekBarFragment.newInstance(glView(), 2));
    }

    @Override
    public void onClarity() {
        openSubmodule(ClarityFragment.newInstance(glView()));
    }

    @Override
    public void onColorTemp() {
        // The colour temperature, shadow and lip colour callbacks share this fragment with indexes
        // 0, 1 and 2.
        openSubmodule(CompensationFragment.newInstance(glView(), 0));
    }

    @Override
    public void onShadow() {
        openSubmodule(CompensationFragment.newInstance(glView(), 1));
    }

    @Override
    public void onLipColor() {
        openSubmodule(CompensationFragment.newInstance(glView(), 2));
    }

    @Override
    public void onVignette() {
        openSubmodule(new VignetteFragment());
    }

    @Override
    public void onSmartFill() {
        openSubmodule(new FillLightFragment());
    }

    @Override
    public void onHighlightRecover() {
        openSubmodule(HighlightFragment.newInstance(glView()));
    }

    @Override
    public void onDecorate() {
        openSubmodule(DecorationFragment.newInstance());
    }

    @Override
    public void onModule44(String value) {
        // No material is preselected and the first group is shown.
        ArEditParams params = new ArEditParams(null, 0);
        // The photo view's current size is passed, which is why closeSubmodule keeps the GL
        // surface INVISIBLE and not GONE.
        openSubmodule(BeautyArFragment.newInstance(glView(), photoView.getWidth(), photoView.getHeight(), params));
    }

    @Override
    public void onModule46(String value) {
        openSubmodule(ParticleFragment.newInstance(glView()));
    }

    @Override
    public void onDisperse() {
        openSubmodule(DispersionFragment.newInstance(glView()));
    }

    @Override
    public void onRemover() {
        openSubmodule(new EliminationPenFragment());
    }

    @Override
    public void onOneKeyBeauty() {
        // The one-key beauty tool runs on the GL surface.
        openSubmodule(SimpleBeautyGlFragment.newInstance(glView()));
    }

    @Override
    public void onAiPortrait() {
        // Opens without the GL surface; it is not a GlEditFragment, so no slider tips are added.
        openSubmodule(new GaldaRixFragment());
    }

    @Override
    public void onEnhanceFace() {
        openSubmodule(new AiEnhanceFragment());
    }

    @Override
    public void onSkinPolish() {
        openSubmodule(new SmoothFragment());
    }

    @Override
    public void onSkinTone() {
        openSubmodule(ToneFragment.newInstance(glView()));
    }

    @Override
    public void onSkinSpots() {
        openSubmodule(new AcneFragment());
    }

    @Override
    public void onDarkCircles() {
        openSubmodule(new DarkCircleFragment());
    }

    @Override
    public void onRemoveWrinkles() {
        openSubmodule(new RemoveWrinkleFragment());
    }

    @Override
    public void onBodyBeauty() {
        openSubmodule(new SlimFragment());
    }

    @Override
    public void onFaceReshape() {
        openSubmodule(ReshapeFragment.newInstance(glView()));
    }

    @Override
    public void onStereo3D() {
        openSubmodule(new ContouringFragment());
    }

    @Override
    public void onSlimNose() {
        openSubmodule(new NarrowNoseFragment());
    }

    @Override
    public void onEyeEnlarge() {
        openSubmodule(new EyesEnlargeFragment());
    }

    @Override
    public void onBrightenEyes() {
        openSubmodule(EyesBrightenFragment.newInstance(glView()));
    }

    @Override
    public void onWhitenTeeth() {
        openSubmodule(TeethWhitenFragment.newInstance(glView()));
    }

    @Override
    public void onModule33() {
        openSubmodule(BeautyMakeupFragment.newInstance(glView()));
    }

    @Override
    public void onRelight() {
        openSubmodule(RelightFragment.newInstance(glView()));
    }

    @Override
    public void onModule49() {
        openSubmodule(HeadScaleFragment.newInstance(glView()));
    }

    @Override
    public void onEnhance() {
        // Taller and magic open their own activities instead of a panel, so no PanelCallback
        // reaches this editor for them.
        startActivity(new Intent(this, TallerActivity.class));
    }

    @Override
    public void onModule43() {
        startActivity(new Intent(this, MagicActivity.class));
    }

    @Override
    public void onModule41() {
        // The mosaic tool opens in the panel without the GL surface.
        openSubmodule(MosaicFragment.newInstance());
    }
}
