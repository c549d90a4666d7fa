/*
 * Hosts the image editor page. onCreate builds a GL-backed ImageRenderer, wires the gesture,
 * undo/redo, compare and mode buttons, then subscribes to EasyEditorViewModel live data, which
 * loads the image from the launch intent and pushes source bitmaps, face data, render bitmaps and
 * edit events back here. Edit events go to EffectController, often after
 * EasyEditorGestureController animates the view matrix onto a face, and every matrix change is
 * mirrored into the renderer, FaceController and overlay view so they stay aligned. In this
 * activity the edit mode (0 or 1) is set only through toggleBeautyMode. Result and share fragments
 * are tracked in fields that back handling checks first.
 */
package com.elrovio.easyeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.TransitionManager;

import app.camera.settings.SettingPrefs;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.autocamera.ShortcutDialog;
import com.elrovio.autocamera.ShortcutErrorDialog;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.BaseShareFragment;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.databinding.ActivityEasyEditorBinding;
import com.elrovio.beautyplus.movieblur.ShareFragment;
import com.elrovio.beautyplus.score.ScoreDialogManager;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.camera.beauty.ThumbnailHolder;
import com.elrovio.easyeditor.adjust.ImageRenderer;
import com.elrovio.easyeditor.entity.EditEffectEnum;
import com.elrovio.easyeditor.widget.EasyEditorGestureController;
import com.elrovio.helpcapture.HelpSelfieConfig;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.ProcessTimer;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.CommonDialogListener;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.shortcut.core.ShortcutCreator;

import java.util.HashMap;
import java.util.Map;

/**
 * 傻瓜编辑
 *
 */

public class EasyEditorActivity extends BaseActivity implements BaseShareFragment.ImageSaveAndShareCallback {
    /**
     * Extra key under which start and startWithEntity put the image path; the whole intent is
     * later handed to viewModel.loadIntent.
     */
    public final static String IMAGE_PATH_KEY = "IMAGE_PATH";
    /**
     * Extra key for the launch source; isAdExempt and showShareFragment compare its value with the
     * same fixed tag string.
     */
    public final static String EXTRA_SOURCE_KEY = "EXTRA_SOURCE";

    /**
     * Static counter bumped by the auto-edit button and capped at 3; being static it outlives a
     * single activity instance within the process.
     */
    public static int editHintCount;

    private ActivityEasyEditorBinding binding;
    private EasyEditorViewModel viewModel;
    private FaceController faceController;
    /**
     * Created in onCreate from the GL surface's thread executor; if construction throws, the page
     * finishes before any view or observer is wired.
     */
    private ImageRenderer processor;
    private EffectController effectController;
    /**
     * True until the first face-ready callback, which uses it to zoom onto face 0 exactly once.
     */
    private boolean firstLoad = true;

    private EasyEditorGestureController gestureController;
    /**
     * Non-null only between openResultFragment and resetToEditor; while set, onBackPressed hands
     * back to it.
     */
    private ResultFragment resultFragment;
    private BaseShareFragment shareFragment;
    /**
     * Created at the end of observeViewModel, reset in onResume and read in onPause, so each pause
     * reports the time since the last resume.
     */
    private ProcessTimer usageTimer;

    /**
     * Launches the editor without a WebEntity; path and source travel as the two extras above.
     */
    public static void start(Activity activity, String path, String source) {
        Intent intent = new Intent(activity, EasyEditorActivity.class);
        intent.putExtra(IMAGE_PATH_KEY, path);
        intent.putExtra(EXTRA_SOURCE_KEY, source);
        activity.startActivity(intent);
    }

    /**
     * 带 WebEntity 的傻瓜编辑入口
     */
    public static void startWithEntity(Activity activity, String path, String source, WebEntity webEntity) {
        // Same extras as start plus the WebEntity under the literal key KEY_WEB_ENTITY.
        Intent intent = new Intent(activity, EasyEditorActivity.class);
        intent.putExtra(IMAGE_PATH_KEY, path);
        intent.putExtra(EXTRA_SOURCE_KEY, source);
        intent.putExtra("KEY_WEB_ENTITY", webEntity);
        activity.startActivity(intent);
    }

    /** The album router's pick (MyPageAlbumActivity.AlbumRouter): the same entry as startWithEntity. */
    public static void startFromAlbum(Activity activity, String path, String source, WebEntity webEntity) {
        startWithEntity(activity, path, source, webEntity);
    }

    /** The mini-app router's pick: the same entry as startWithEntity. */
    public static void startEditor(Activity activity, String path, String source, WebEntity webEntity) {
        startWithEntity(activity, path, source, webEntity);
    }

    /**
     * Exempt only when the source extra equals the fixed tag; equals is called on the literal, so
     * a missing source gives false rather than an exception.
     */
    @Override
    protected boolean isAdExempt() {
        return "桌面快捷方式".equals(getIntent().getStringExtra(EXTRA_SOURCE_KEY));
    }

    @Override
    public void finish() {
        // The flag is reset after the base finish, so every exit that calls finish, including a
        // renderer or source-load failure, sets it to 0.
        super.finish();
        SettingPrefs.setHasImageEdit(this, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_easy_editor);
        viewModel = ViewModelProviders.of(this).get(EasyEditorViewModel.class);
        // Any Throwable, errors included, closes the page and returns before initViews, so none of
        // the listeners below are installed without a renderer.
        try {
            processor = new ImageRenderer(binding.glSurfaceView.getGLThreadExecutor());
        } catch (Throwable throwable) {
            //  渲染器创建失败时关闭页面
            finish();
            return;
        }
        // Order matters: initViews needs processor, observeViewModel creates effectController and
        // faceController that the earlier lambdas use, and initFaceCallbacks registers on
        // faceController, which must already exist.
        initViews();
        observeViewModel();
        initFaceCallbacks();
    }

    @Override
    public void onBackPressed() {
        // Back is consumed by the first layer that claims it: the active panel, then an added
        // share fragment, then the result fragment; only if none does is the page left.
        if (viewModel.getActivePanel() != null && viewModel.getActivePanel().handleBackPressed()) {
            return;
        }
        if (shareFragment != null && shareFragment.isAdded()) {
            shareFragment.dismiss();
            return;
        }
        if (resultFragment != null) {
            resultFragment.handleBack();
            return;
        }

        binding.faceBoxView.hideFaceBox();
        // One exit sequence shared by the confirm dialog's exit button and the unmodified path, so
        // both log the event and reset the flag the same way.
        Runnable exitAction = () -> {
            super.onBackPressed();
            AnalyticsAgent.trackEvent("easyeditor_back");
            SettingPrefs.setHasImageEdit(this, 0);
        };
        // A confirm dialog is shown only when the view model reports modifications; cancelling
        // leaves the page open.
        if (viewModel.isModified()) {
            CommonDialog.showDialog(getString(R.string.alert_dialog_img_edit_back_title), getString(R.string.exit), dialog -> {
                exitAction.run();
                dialog.dismiss();
            }, getString(R.string.cancel));
        } else {
            exitAction.run();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        binding.glSurfaceView.setRenderer(processor);
        gestureController = new EasyEditorGestureController();
        // Each view-matrix change is fanned out to the renderer, FaceController and overlay so
        // face hit-testing and the overlay match the rendered image.
        gestureController.setTransformListener(matrix -> {
            processor.setTransformMatrix(matrix);
            faceController.syncMatrix(matrix);
            binding.overlayView.updateMatrix(matrix);
        });
        gestureController.setGestureListener(new EditorGestureListener());
        binding.glSurfaceView.setOnTouchListener(gestureController);

        //  撤销/重做
        binding.redoButton.setOnClickListener(c -> {
            // Taps that ClickGuard reports as within the 150L window are dropped, so rapid taps do
            // not step several undo/redo entries.
            if (ClickGuard.isFastClick(150L)) {
                return;
            }
            binding.faceBoxView.hideFaceBox();
            viewModel.redo();
        });
        binding.undoButton.setOnClickListener(c -> {
            if (ClickGuard.isFastClick(150L)) {
                return;
            }
            binding.faceBoxView.hideFaceBox();
            viewModel.undo();
        });
        // Both start disabled; the undo/redo state observer in initFaceCallbacks enables them.
        ViewUtils.setViewEnabled(binding.redoButton, false);
        ViewUtils.setViewEnabled(binding.undoButton, false);

        //  关闭整个页面
        binding.closeButton.setOnClickListener(c -> onBackPressed());

        //  查看原图
        binding.compareButton.setOnTouchListener((v, event) -> {
            // While pressed the renderer shows the original; UP or CANCEL restores the edited
            // view, so a cancelled touch cannot leave the original showing. Only the release is
            // logged.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.5f);
                processor.setShowOriginal(true);
                binding.faceBoxView.hideFaceBox();
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
                processor.setShowOriginal(false);
                binding.faceBoxView.hideFaceBox();
                AnalyticsAgent.trackEvent("easyeditor_compare");
            }
            // Returning true keeps this button receiving the rest of the touch sequence, which the
            // UP branch relies on.
            return true;
        });
        // Stays disabled until the face-status observer reports a changed status.
        ViewUtils.setViewEnabled(binding.compareButton, false);

        //  设置脸部操作 Marker 点的偏移位置
        int faceBarHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(208f);
        binding.markerView.setOffset(DensityUtils.getScreenWidth() / 2f, faceBarHeight);
        binding.autoEditButton.setOnClickListener(v -> {
            binding.faceBoxView.hideFaceBox();
            viewModel.bindFaceController(faceController);
            // Saturates at 3: further taps leave it at 3.
            if (editHintCount < 3) {
                editHintCount++;
            }
        });

        //  切换微调模式和美颜模式
        binding.modeSwitchButton.setOnClickListener(c -> {

            // Switching needs at least one detected face; otherwise a toast is shown and the mode
            // is left as is.
            if (faceController.getFaceCount() < 1) {
                ToastUtil.show(R.string.need_face);
                return;
            }
            // toggleBeautyMode returns the new mode; 0 means the page just entered the per-face
            // mode, so the view animates to a face and applies its effect with state -1, the same
            // state the face-touch listener uses on release.
            if (toggleBeautyMode() == 0) {
                // Unlike the face-switch button, which passes the current index + 1, this passes
                // the current index itself.
                int faceIndex = faceController.nextFaceIndex(viewModel.getCurrentFaceIndex());
                Matrix matrix = faceController.getFaceMatrix(faceIndex);
                gestureController.animateTo(matrix, null);
                effectController.applyFaceEffect(faceIndex, -1);
                binding.faceBoxView.showFaceBox();
                AnalyticsAgent.trackEventKeyValue("easyeditor_switch_mode", "模块", "美颜");

            } else {
                // Entering mode 1 drops the gesture face callback and clears the applied effect.
                binding.faceBoxView.hideFaceBox();
                gestureController.setFaceCallback(null);
                effectController.applyEffect(null);
                AnalyticsAgent.trackEventKeyValue("easyeditor_switch_mode", "模块", "编辑");
            }
        });
    }

    /**
     * Creates both controllers, starts loading through the view model and subscribes to its live
     * data, all observers bound to this activity's lifecycle.
     */
    protected void observeViewModel() {
        effectController = new EffectController(this);
        faceController = new FaceController();
        // Observers are registered after this call; LiveData delivers the latest value to each
        // once the activity is at least started.
        viewModel.loadIntent(getIntent(), processor.getRenderEngine());

        //  原图
        viewModel.getSourceBitmap().observe(this, bitmap -> {
            // A null source bitmap means loading failed, so the page closes instead of rendering
            // nothing.
            if (bitmap == null) {
                //  原图加载失败
                finish();
                return;
            }

            //  设置初始图片
            processor.setSourceBitmap(bitmap);
            // The bitmap's size goes to FaceController and the same bitmap seeds the overlay view.
            faceController.setImageSize(bitmap.getWidth(), bitmap.getHeight());
            binding.overlayView.setSrcBitmap(bitmap);
        });

        //  渲染区域回调
        processor.setOnRenderSizeChangedListener((width, height, cube) -> {

            gestureController.updateTransform(width, height, cube);
            processor.setTransformMatrix(gestureController.getMatrix());

            faceController.setViewSize(width, height);
            faceController.syncMatrix(gestureController.getMatrix());

            binding.overlayView.setAdjustCube(cube);

            ThreadUtil.runOnMainThread(() -> {
                adjustFaceBar(height, cube);
                binding.overlayView.setMatrix(gestureController.getMatrix(), true);
                effectController.refreshEffect();
            });
        });
        //  脸部位置信息
        binding.faceBoxView.setFaceController(faceController);
        viewModel.getFaceData().observe(this, faceData -> {
            if (faceData == null) {
                return;
            }
            faceController.setFaceData(faceData);
            // With zero faces the effect is also cleared.
            if (faceData.getFaceCount() == 0) {
                // With zero faces the page goes to mode 1, toggling only when it is not already
                // there.
                if (viewModel.getEditMode() == 0) {
                    toggleBeautyMode();
                }
                effectController.applyEffect(null);
            }
            if (faceData.getFaceCount() > 1) {
                // With several faces, the multi-face tip is hidden after 5000L ms with a
                // transition started on the face-switch button.
                ThreadUtil.runOnMainThreadDelay(() -> {
                    binding.multiFaceTip.setVisibility(View.GONE);
                    TransitionManager.beginDelayedTransition(binding.faceSwitchButton);
                }, 5000L);
            }
        });

        viewModel.getFaceList().observe(this, list -> faceController.setFaceList(list));

        //  渲染图片
        viewModel.getRenderBitmap().observe(this, bitmap -> {
            // Each new render bitmap goes to the renderer through setPendingBitmap.
            processor.setPendingBitmap(bitmap);
        });

        //  显示隐藏蒙层
        viewModel.getLoading().observe(this, loading -> {
            if (loading) {
                showWaitingDialog();
            } else {
                dismissWaitingDialog();
            }
        });

        //  render面孔预览数据
        viewModel.getPreviewState().observe(this, state -> {
            // Preview state goes to FaceController; the preview bitmap is then read inside a
            // queued render-engine event and, when non-null, posted to the main thread for the
            // overlay. A null bitmap leaves the overlay unchanged.
            faceController.setPreviewState(state);
            processor.getRenderEngine().queueEvent(() -> {

                Bitmap b = processor.getRenderEngine().getPreviewBitmap();
                if (b != null) {
                    ThreadUtil.runOnMainThread(() -> binding.overlayView.setSrcBitmap(b));
                }
            });
        });

        //  显示完成页面
        viewModel.getFinishEvent().observe(this, path -> {
            // The saved path goes straight to the share fragment with needSavePic false and
            // success true; face boxes are disabled first.
            SettingPrefs.setHasImageEdit(this, 0);
            binding.faceBoxView.disable();
            showShareFragment(false, path, true, null);
        });
        //  面孔状态发生变化
        viewModel.getFaceStatus().observe(this, faceStatus -> {
            // The flag is 2 when the view model reports modifications and 0 otherwise; compare is
            // enabled only for a non-null status whose isChanged(false) is true.
            SettingPrefs.setHasImageEdit(this, viewModel.isModified() ? 2 : 0);
            ViewUtils.setViewEnabled(binding.compareButton, faceStatus != null && faceStatus.isChanged(false));
        });
        //  这个页面停留时长统计，打开页面开始计时
        this.usageTimer = ProcessTimer.create();
    }

    /**
     * Runs after observeViewModel, so faceController and effectController exist when these
     * listeners are registered.
     */
    private void initFaceCallbacks() {

        //  面孔识别完成
        faceController.setOnFaceReady(() -> {

            // Only the first face-ready callback zooms to face 0; firstLoad is cleared even when
            // face 0 has no matrix, so later callbacks never zoom on their own.
            if (firstLoad) {
                //  第一次移动镜头到脸部
                Matrix matrix = faceController.getFaceMatrix(0);
                if (matrix != null) {
                    binding.faceBoxView.selectFace(0, -1);
                    gestureController.animateTo(matrix, () -> binding.faceBoxView.showFaceBox());
                }
                firstLoad = false;
            }
            // Posted to the main thread: the mode button is dimmed to 0.3 alpha with no faces, and
            // the face-switch button shows only for two or more faces.
            ThreadUtil.runOnMainThread(() -> {
                //  更新“切换模式”按钮和“切换面孔”按钮不同状态
                binding.modeSwitchButton.setAlpha(faceController.getFaceCount() > 0 ? 1f : 0.3f);
                binding.modeSwitchButton.setVisibility(View.VISIBLE);
                binding.faceSwitchButton.setVisibility(faceController.getFaceCount() > 1 ? View.VISIBLE : View.GONE);
            });
        });

        //  拖动脸部事件，监听当前按下的面孔
        faceController.setFaceTouchListener((faceIndex, state, anchor, sourceAnchor) -> {

            // State -1 marks the finger lifting; any other state is a press or move on faceIndex,
            // with anchor used as the start point.
            if (state == -1) {
                //  抬手时，显示脸部框
                binding.faceBoxView.showFaceBox();
                if (viewModel.getEditMode() != 1) {
                    //  非美颜模式下才重置marker点并应用脸部效果
                    binding.markerView.reset();
                    effectController.applyFaceEffect(faceIndex, state);
                }
            } else {
                //  按下时，隐藏脸部框
                binding.faceBoxView.hideFaceBox();
                // The anchor is recorded in both FaceController and the marker view before the
                // effect is applied, so the effect and the drawn marker share one start point.
                Runnable apply = () -> {
                    faceController.setStartPoint(anchor);
                    binding.markerView.setStartPointF(anchor);
                    effectController.applyFaceEffect(faceIndex, state);
                };

                // Touching a face in mode 1 first switches to mode 0, and modeChanged then forces
                // the animated move below.
                boolean modeChanged = viewModel.getEditMode() == 1;
                if (modeChanged) {
                    toggleBeautyMode();
                }
                // The effect applies at once only when staying in mode 0 on the face already being
                // edited with an active effect id other than -1; otherwise the view animates to
                // the face and applies at the end. A face without a matrix gets nothing applied.
                if (!modeChanged && faceIndex == viewModel.getCurrentFaceIndex() && viewModel.getActiveEffectId() != -1) {
                    //  当前已经在编辑的脸
                    apply.run();
                } else {
                    //  切换编辑的脸
                    Matrix m = faceController.getFaceMatrix(faceIndex);
                    if (m != null) {
                        gestureController.animateTo(m, apply);
                    }
                }
            }
            // Selection is updated for every state, release included, and returning true claims
            // the touch.
            binding.faceBoxView.selectFace(faceIndex, state);
            return true;
        });

        //  切换面孔
        binding.faceSwitchButton.setOnClickListener(v -> {
            // Worked example: with current face 1 the call asks nextFaceIndex for index 2.
            int faceIndex = faceController.nextFaceIndex(viewModel.getCurrentFaceIndex() + 1);

            //  显示脸部框
            binding.faceBoxView.selectFace(faceIndex, -1);

            Matrix m = faceController.getFaceMatrix(faceIndex);
            if (m != null) {
                gestureController.animateTo(m, () -> {
                    binding.faceBoxView.showFaceBox();
                    effectController.applyFaceEffect(faceIndex, -1);
                });
            }

            AnalyticsAgent.trackEvent("easyeditor_switch_face");
        });

        //  编辑状态变化（是否可以撤销、重做）
        viewModel.getUndoRedoState().observe(this, canUndoRedo -> {
            // A null state disables both buttons.
            boolean canUndo = canUndoRedo != null && canUndoRedo.canUndo();
            boolean canRedo = canUndoRedo != null && canUndoRedo.canRedo();
            ViewUtils.setViewEnabled(binding.redoButton, canRedo);
            ViewUtils.setViewEnabled(binding.undoButton, canUndo);
        });

        //  编辑效果变化回调renderer
        viewModel.getEditEvents().observe(this, editEvent -> {
            if (editEvent == null) {
                return;
            }
            if (editEvent.getFaceEdit() != null) {
                //  用户的操作
                boolean modeChanged = viewModel.getEditMode() == 1;
                if (modeChanged) {
                    toggleBeautyMode();
                    binding.faceBoxView.clearSelection();
                }

                // A move is needed after a mode switch or when the edit targets another face; e.g.
                // editing face 2 while face 0 is current animates to face 2 first. With no matrix
                // the edit applies in place.
                boolean moveToFace = modeChanged || editEvent.getFaceIndex() != viewModel.getCurrentFaceIndex();
                Matrix m = faceController.getFaceMatrix(editEvent.getFaceIndex());
                if (moveToFace && m != null) {
                    //  先移到脸部位置再执行
                    gestureController.animateTo(m, () -> effectController.applyEditEvent(editEvent));
                } else {
                    //  直接执行
                    effectController.applyEditEvent(editEvent);
                }
            } else if (editEvent.getEffectInfo() != null || editEvent.getPresetInfo() != null) {
                //  加载预览数据，重置 gestureController 的位移
                if (viewModel.getEditMode() == 0) {
                    toggleBeautyMode();
                }
                gestureController.animateReset(() -> effectController.applyEditEvent(editEvent));
                if (editEvent.getEffectInfo() != null && editEvent.getEffectInfo().getEffectType() == EditEffectEnum.Filter) {
                    //  滤镜效果时不显示脸部框
                    binding.faceBoxView.disable();
                } else {
                    binding.faceBoxView.clearSelection();
                }
            }
        });
    }

    private void showResultDialog(int score, String path) {
        // All three dialog outcomes open the same share fragment; the score is only passed to the
        // dialog manager.
        ScoreDialogManager.getInstance().showDialogWithListener(this, score, new CommonDialogListener() {
            @Override
            public void onPositiveClick(Context context, int score) {
                showShareFragment(false, path, true, null);
            }

            @Override
            public void onNegativeClick() {
                showShareFragment(false, path, true, null);
            }

            @Override
            public void onDismiss() {
                showShareFragment(false, path, true, null);
            }
        }, false);
    }

    /**
     * 调整编辑条的底部间距
     */
    private void adjustFaceBar(int height, float[] cube) {

        //  edit bar
        float facePicH = height * cube[7];
        // Worked example: height 1600 and cube[7] 0.5 give facePicH 800; the margin is half of
        // what remains after TOP_MARGIN and that height.
        float editBarMarginH = (height - EasyEditorGestureController.TOP_MARGIN - facePicH) / 2.0F;
        // At least 75 dp: at 3x density 75 dp is 225 px, so a computed 150 px plus 45 px (15 dp)
        // still yields 225.
        int marginBottom_ToSuit5s = (int) Math.max(DensityUtils.dp2px(75f), editBarMarginH + DensityUtils.dp2pxFloat(15f));
        ViewUtils.setMarginBottom(binding.editBar, marginBottom_ToSuit5s);

    }

    @Override
    protected void onResume() {
        super.onResume();
        usageTimer.reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The elapsed value is sent as a string on every pause.
        AnalyticsAgent.trackEventKeyValue("easyeditor_time", "time", usageTimer.getElapsed() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The face box view is released after the base teardown.
        binding.faceBoxView.release();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logs the launch source each time the page starts, not only on first creation.
        AnalyticsAgent.trackEventKeyValue("easyeditor_appr", "source", viewModel.getSourceTag());
    }

    @EasyEditorViewModel.EditModeDef
    private int toggleBeautyMode() {
        if (viewModel.getEditMode() == 0) {
            binding.faceSwitchButton.setAlpha(0);
            binding.faceSwitchButton.setClickable(false);
            binding.modeTitle.setText(R.string.beauty_main_tab_beauty);
            binding.modeSwitchText.setText(R.string.if_beauty);
            viewModel.setEditMode(1);
        } else {
            binding.faceSwitchButton.setAlpha(1f);
            binding.faceSwitchButton.setClickable(true);
            binding.modeTitle.setText(R.string.beauty_main_tab_edit);
            binding.modeSwitchText.setText(R.string.if_adjust);
            binding.editBar.setVisibility(View.GONE);
            viewModel.setEditMode(0);
        }
        return viewModel.getEditMode();
    }

    /**
     * Reverses hideEditControls, except the face-switch button is restored only in mode 0, so mode
     * 1 keeps it hidden and unclickable.
     */
    public void showEditControls() {
        binding.topBar.setAlpha(1f);
        binding.bottomBar.setAlpha(1f);
        binding.closeButton.setVisibility(View.VISIBLE);
        if (viewModel.getEditMode() == 0) {
            binding.faceSwitchButton.setAlpha(1f);
            binding.faceSwitchButton.setClickable(true);
        }
        binding.compareButton.setVisibility(View.VISIBLE);
        binding.toolBar.setVisibility(View.VISIBLE);
        binding.modeSwitchButton.setVisibility(View.VISIBLE);
        binding.autoEditButton.setVisibility(View.VISIBLE);
    }

    public void hideEditControls() {
        // Top and bottom bars fade by alpha and keep their layout space; the other controls are
        // set GONE.
        binding.topBar.setAlpha(0f);
        binding.bottomBar.setAlpha(0f);
        binding.closeButton.setVisibility(View.GONE);
        binding.faceSwitchButton.setAlpha(0f);
        binding.faceSwitchButton.setClickable(false);
        binding.compareButton.setVisibility(View.GONE);
        binding.toolBar.setVisibility(View.GONE);
        binding.modeSwitchButton.setVisibility(View.GONE);
        binding.autoEditButton.setVisibility(View.GONE);
    }

    public void openResultFragment() {
        showWaitingDialog();
        // The result bitmap is read inside a queued render-engine event; the UI switch is then
        // posted to the main thread, where editing is disabled and the fragment added.
        processor.getRenderEngine().queueEvent(() -> {
            Bitmap bmp = processor.getRenderEngine().getResultBitmap();
            ThreadUtil.runOnMainThread(() -> {
                dismissWaitingDialog();
                hideEditControls();
                getProcessor().setEditEnabled(false);
                binding.faceBoxView.disable();
                resultFragment = new ResultFragment();
                resultFragment.setResultBitmap(bmp);
                // Allowing state loss avoids an exception if this commits after
                // onSaveInstanceState, at the cost of the transaction possibly being dropped.
                getSupportFragmentManager().beginTransaction().add(binding.resultContainer.getId(), resultFragment, ResultFragment.TAG).commitAllowingStateLoss();
            });
        });
    }

    public void resetToEditor() {
        showEditControls();
        if (resultFragment != null) {
            // commitNow removes the fragment synchronously, before the field is cleared below.
            getSupportFragmentManager().beginTransaction().remove(resultFragment).commitNowAllowingStateLoss();
        }
        binding.faceBoxView.clearSelection();
        getProcessor().setEditEnabled(true);
        effectController.applyEffect(null);
        resultFragment = null;
    }

    public void createShortcut() {
        // Shows the error dialog, asks ShortcutCreator for a shortcut labelled with the editor
        // string and targeting MyPageAlbumActivity, then logs the event with a fixed trigger
        // value.
        ShortcutErrorDialog shortcutErrorDialog = new ShortcutErrorDialog();
        shortcutErrorDialog.showInActivity();

        ShortcutCreator.createShortcut(this, "EASY_EDITOR", getString(R.string.easy_editor), R.drawable.ic_shortcut_ee, MyPageAlbumActivity.class);
        Map<String, String> map = new HashMap<>(2);
        map.put("触发方式", "保存");
        map.put("feature", "Easy_Editor");
        AnalyticsAgent.trackEventWithParams("feature_shortcut_creat_suc", map);
    }

    public void showShortcutPopup() {
        ShortcutDialog shortcutDialog = new ShortcutDialog();
        Bundle bundle = new Bundle();
        String pushionUrl = ServerUrls.INSTANCE.getPushionUrl();
        // The popup image URL is built from the server base returned by ServerUrls.
        bundle.putString("imgUrl", pushionUrl + "/image/46c5a331977c2f1a2f9499f6a383c490.jpg");
        shortcutDialog.setArguments(bundle);
        shortcutDialog.setClickListener(view -> {
            shortcutDialog.dismiss();

            Map<String, String> map = new HashMap<>(2);
            map.put("feature", "Easy_Editor");
            AnalyticsAgent.trackEventWithParams("feature_shortcut_popup_try", map);

            createShortcut();

        });
        // A close event is logged only when the callback reports needShow true.
        shortcutDialog.setResultCallback(needShow -> {
            if (needShow) {
                Map<String, String> map = new HashMap<>(2);
                map.put("feature", "Easy_Editor");
                AnalyticsAgent.trackEventWithParams("feature_shortcut_popup_close", map);
            }
        });
        shortcutDialog.showInActivity();

        Map<String, String> map = new HashMap<>(2);
        map.put("feature", "Easy_Editor");
        AnalyticsAgent.trackEventWithParams("feature_shortcut_popup_imp", map);

        // Marks the popup as shown in HelpSelfieConfig after the impression is logged.
        HelpSelfieConfig.setShortcutPopupShown(true);
    }

    /**
     * Accessors for panels and controllers working with this activity; processor stays null if
     * renderer creation failed.
     */
    public FaceController getFaceController() {
        return faceController;
    }

    public ImageRenderer getProcessor() {
        return processor;
    }

    public EasyEditorViewModel getViewModel() {
        return viewModel;
    }

    public EasyEditorGestureController getGestureController() {
        return gestureController;
    }

    public ActivityEasyEditorBinding getBinding() {
        return binding;
    }

    @Override
    public void onHideFinished() {
        // Called once the share fragment finishes hiding; with no tracked fragment the transaction
        // is never committed.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shareFragment != null) {
            transaction.remove(shareFragment);
            transaction.commitAllowingStateLoss();
            shareFragment = null;
        }
        binding.shareContainer.setVisibility(View.GONE);
        //  当前编辑视图不是 licenseView 时才隐藏marker点
        if (effectController.getCurrentView() != binding.licenseView) {
            binding.faceBoxView.clearSelection();
        }
    }

    /**
     * Hides the controls, face box and marker when a touch, drag or zoom starts and restores the
     * controls when the gesture ends or is cancelled; on end the overlay reappears only while an
     * effect view is current.
     */
    private class EditorGestureListener implements EasyEditorGestureController.GestureListener {
        /**
         * Reset in onGestureStart and set in onZoomStart, so onGestureEnd logs a zoom only for
         * gestures that actually zoomed.
         */
        boolean zoomed;

        @Override
        public void onTouchStart() {
            binding.faceBoxView.hideFaceBox();
            binding.markerView.reset();
            hideEditControls();
        }

        @Override
        public void onTouchCancel() {
            showEditControls();
        }

        @Override
        public void onGestureEnd() {
            if (effectController.getCurrentView() != null) {
                binding.overlayView.showOverlay();
            }
            showEditControls();
            if (zoomed) {
                AnalyticsAgent.trackEvent("easyeditor_clk_zoom");
            }
        }

        @Override
        public void onDragStart() {
            binding.overlayView.hideOverlay();
            binding.faceBoxView.hideFaceBox();
            binding.markerView.reset();
            hideEditControls();
        }

        @Override
        public void onGestureStart() {
            zoomed = false;
        }

        @Override
        public void onZoomStart() {
            zoomed = true;
            binding.overlayView.hideOverlay();
            binding.faceBoxView.hideFaceBox();
            binding.markerView.reset();
            hideEditControls();
        }

        @Override
        public void onMatrixChanged(float[] matrix) {
            // Raw matrix values are forwarded to FaceController on every change.
            faceController.applyMatrix(matrix);
        }
    }

    private void showShareFragment(boolean needSavePic, String picPath, boolean isSavePicSuccessful, ThumbnailHolder thumbnailHolder) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A fragment already registered under the BaseShareFragment tag is reused, so the bundle
        // arguments apply only to a newly created one; the thumbnail holder is set either way.
        shareFragment = (BaseShareFragment) fm.findFragmentByTag("BaseShareFragment");
        if (shareFragment == null) {
            Bundle b = new Bundle();
            b.putInt("EXTRA_SHARE_PIC_FROM", 17);
            b.putBoolean("EXTRA_NEED_SAVE_PIC", needSavePic);
            b.putString("EXTRA_SAVE_PIC_PATH", picPath);
            b.putBoolean("EXTRA_SAVE_PIC_SUCCESSFUL", isSavePicSuccessful);
            // Same source-tag test as isAdExempt.
            b.putBoolean("IS_SHORTCUT", "桌面快捷方式".equals(getIntent().getStringExtra(EXTRA_SOURCE_KEY)));
            shareFragment = ShareFragment.newInstance(b);
        }
        shareFragment.setBeautyPanel(thumbnailHolder);
        // Only an unattached fragment is placed into the share container; the container is made
        // visible in both cases.
        if (!shareFragment.isAdded()) {
            ft.replace(R.id.fl_share_container, shareFragment, "BaseShareFragment");
            ft.commitAllowingStateLoss();
        }
        binding.shareContainer.setVisibility(View.VISIBLE);
    }
}
