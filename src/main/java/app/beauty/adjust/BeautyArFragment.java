/*
 * Applies AR effect materials to a still photo and draws the result through a MakeupController
 * renderer on a GL surface view supplied by newInstance. The renderer is built on a background
 * task after notifyMenuHidden. Observers are then registered on the UI thread, and each one
 * forwards what it receives to the renderer. One is the activity-scoped ArMaterialViewModel, which
 * carries selection, download, pay and level events. The other is the fragment-scoped
 * ArEffectViewModel, which carries effect paths, location, weather and toasts. Location and
 * weather reach the renderer only after onLocationReady has set locationReady. The child
 * ArMaterialGroupFragment panel is added in onCreateView.
 */
package app.beauty.adjust;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import app.camera.settings.EffectInstallChecker;
import app.camera.settings.SubscribeStore;
import app.beauty.tune.IntValueListener;
import app.beauty.tune.MakeupController;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautymain.data.ArEditParams;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.viewmodel.ArEffectViewModel;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ArEffectsBinding;
import com.elrovio.beautyplus.location.LocationSearchActivity;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.ar.ArControllerFactory;
import com.elrovio.camera.ar.BaseArInAppDialog;
import com.elrovio.camera.ArTextEditDialog;
import com.elrovio.camera.ipstore.ArAdManager;
import com.elrovio.camera.mvp.helper.ViewVisibilityHelper;
import com.elrovio.camera.mvp.view.ArPresenter;
import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.elrovio.camera.widget.CheckImageView;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialGroupFragment;
import com.elrovio.comic.widget.ArLoadingDialog;
import com.elrovio.materialmanager.ArRewardManager;
import com.elrovio.materialmanager.MaterialManager;
import com.elrovio.materialmanager.RewardManager;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.ProgressDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.wheelview.WheelDatePicker;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArLocation;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.ArWeather;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Passed as the listener to MakeupController in initOpenGL and as the last argument of
 * applyMakeupParams; the overridden onValueChanged, onLocationReady and setTextLimit are the
 * callbacks it answers.
 */
public class BeautyArFragment extends GlEditFragment implements LifecycleOwner, ArPresenter.ArPresenterView.ArPresenterListener, CheckImageView.OnToggleListener, IntValueListener {
    private static final String TAG = "BeautyArCurrentFrame";
    /**
     * Built once in onCreateView; a non-null value means the view tree already exists and later
     * onCreateView calls return the same root.
     */
    private ArEffectsBinding binding;
    private ArMaterialGroupFragment groupFragment;
    /**
     * Activity-scoped, so other fragments of the same activity that ask ViewModelProviders for
     * this class get this same instance.
     */
    private ArMaterialViewModel materialViewModel;
    private ArEffectViewModel viewModel;
    /**
     * Download progress dialog; it is non-null only while it exists, and it is cleared when a
     * download stops or when a current material arrives.
     */
    private ArLoadingDialog updateDialog;
    /**
     * Set by newInstance and used as divisors in layoutPreview; a zero here gives Infinity in the
     * float division, so Math.min then picks the other axis.
     */
    private int mediaWidth;
    private int mediaHeight;
    /**
     * Written on the background task in initOpenGL and read on the UI thread in onResume; the
     * atomic makes the write visible across the two threads.
     */
    private AtomicBoolean glInitialized = new AtomicBoolean(false);

    private TextView valueLabel;

    /**
     * Read only when the text dialog is first built; a later setTextLimit takes effect after
     * updateTextButton drops the old dialog.
     */
    private int textMaxLength = 5;

    /**
     * Group selected when no pendingMaterial is set, as in addMaterialGroupFragment.
     */
    private int initialGroupIndex = 1;

    /**
     * Filled by layoutPreview with the fitted preview size at the origin and passed into the
     * MakeupController constructor, so layoutPreview has to run before initOpenGL builds the
     * renderer.
     */
    private Rect previewRect = new Rect();

    /**
     * Material requested through newInstance; it picks the initial group in
     * addMaterialGroupFragment and is handed to selectMaterial once the renderer exists.
     */
    private ArMaterial pendingMaterial;
    /**
     * Gate for pushLocation and pushWeather; set by onLocationReady and cleared when the effect
     * params become null.
     */
    private boolean locationReady;
    /**
     * Pay dialog opened by selectMaterial; it receives forwarded activity results and VIP returns,
     * and it is released in onDestroy.
     */
    private BaseArInAppDialog materialDialog;
    /**
     * Source label passed to applyMaterial and to analytics; selectMaterial switches it to a
     * different label when it opens the pay dialog.
     */
    private String sourceName = "人像美颜";
    /**
     * Last material delivered by either material observer; it decides the location mode and the
     * text button state elsewhere in the fragment.
     */
    private ArMaterial currentMaterial;

    /**
     * Read by isPayRequired and applyPendingMaterial; set from pendingMaterial in selectMaterial
     * or from currentMaterial on result 35.
     */
    private ArMaterial pendingPayMaterial;

    private ArTextEditDialog textEditDialog;
    /**
     * Set back to null after dismissal, so the next showWaitingDialog builds a fresh dialog.
     */
    private ProgressDialog waitingDialog2;
    private TextView nameLabel;
    private BottomFunctionViewModel bottomFunctionViewModel;

    /**
     * Created on the background task in initOpenGL and stays null until then, which is why every
     * use checks it for null first.
     */
    private MakeupController glRenderer;

    /**
     * Surface view size captured in newInstance; layoutPreview fits the media inside this area.
     */
    private int viewWidth;

    private int viewHeight;

    /**
     * The action depends on the location mode of currentMaterial: 2 opens the place search, 1
     * refreshes the weather, and 0 or no material does nothing.
     */
    private void handleLocationClick() {
        if (viewModel == null) {
            return;
        }
        if (PermissionUtil.hasLocationPermission(attachedActivity)) {
            if (currentMaterial != null && currentMaterial.getLocations() != 0) {
                int loc = currentMaterial.getLocations();
                ArLocation location = viewModel.getArLocation();
                // Mode 2 opens the map search only when the stored location has a valid
                // coordinate, so the search starts at that point.
                if (loc == 2 && location.isValidCoordinate()) {
                    //地图
                    Intent intent = new Intent(attachedActivity, LocationSearchActivity.class);
                    intent.putExtra("LONGITUDE", location.getLongitude());
                    intent.putExtra("LATITUDE", location.getLatitude());
                    // Request code 47 is matched in onActivityResult, which reads the chosen place
                    // name from the result.
                    startActivityForResult(intent, 47);
                } else if (loc == 1) {
                    viewModel.refreshWeather(true, true);
                }
            }
        } else {
            // Without the location permission, a confirm dialog offers to open the system app
            // details page, where the user can grant it; nothing is shown once the activity is
            // finishing.
            if (attachedActivity != null && !attachedActivity.isFinishing()) {
                CommonDialog.showConfirm(getString(R.string.ar_loc_to_allow_location),
                        getString(R.string.ar_loc_settings)
                        , dialog -> {
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            //启动到应用信息界面
                            i.setData(Uri.fromParts("package", attachedActivity.getPackageName(), null));
                            // startActivity throws if no activity handles the settings intent; the
                            // catch lets the dialog still be dismissed below.
                            try {
                                startActivity(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }, getString(R.string.ar_loc_cancel));
            }
        }
    }

    private void showDatePicker() {
        // Ignored until the renderer exists and while it is busy drawing.
        if (glRenderer == null || glRenderer.getController().isDrawing()) {
            return;
        }
        // In date mode a wheel date picker is shown; in any other mode the free-text dialog is
        // opened.
        if (viewModel.getTextConfig().isDateMode()) {
            Calendar calendar = viewModel.getTextConfig().getDate();
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }

            // Calendar months count from zero while the picker takes 1 to 12, so one is added here
            // and subtracted again in the callback.
            WheelDatePicker.show(attachedActivity, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                    (year, month, day) -> {
                        Calendar selectTime = Calendar.getInstance();
                        selectTime.set(year, month - 1, day);

                        Calendar today = Calendar.getInstance();
                        // Whole days from the chosen date to now; integer division truncates. For
                        // a date three days ago the result is 3, and the increment makes it 4, so
                        // the chosen day itself is counted; picking today gives 0, which becomes
                        // 1.
                        long diff = (today.getTimeInMillis() - selectTime.getTimeInMillis()) / (1000 * 60 * 60 * 24);
                        if (diff >= 0) {
                            ++diff;
                        }

                        // The day count is shown as the AR text and stored as the material id
                        // text; the date is kept so the picker reopens on the same day.
                        glRenderer.setArText(diff + "");
                        viewModel.setMaterialId(diff + "");
                        viewModel.getTextConfig().setDate(selectTime);
                    }
            );
        } else {
            showTextEditDialog();
        }
    }

    private void applyPendingMaterial() {
        // Applies whatever pendingPayMaterial holds with the current sourceName; onActivityResult
        // sets that field just before calling this.
        viewModel.applyMaterial(pendingPayMaterial, sourceName);
    }

    /**
     * Scales the media to fit inside the view and centres the GL container. For a 1080x1920 view
     * and 3000x4000 media, the scales are 0.36 and 0.48, so 0.36 is used: the size is 1080x1440,
     * the left margin is 0 and the top margin is 240.
     */
    private void layoutPreview() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.glContainer.getLayoutParams();

        float scale = Math.min(viewWidth / (float) mediaWidth, viewHeight / (float) mediaHeight);

        int width = Math.round(mediaWidth * scale);
        int height = Math.round(mediaHeight * scale);

        params.width = width;
        params.height = height;
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        params.topMargin = top;
        params.leftMargin = left;
        // 为确保GLSurfaceView 不会超出预览区域
        binding.glContainer.setLayoutParams(params);
        // Holds only the size, in the container's own coordinates; initOpenGL hands it to the
        // renderer.
        previewRect.set(0, 0, width, height);
    }

    private void showTextEditDialog() {
        // The dialog is built lazily and then reused, so its maximum length is fixed at build
        // time; updateTextButton sets it to null to force a rebuild.
        if (textEditDialog == null) {
            textEditDialog = new ArTextEditDialog();
            textEditDialog.setMaxLength(textMaxLength);
            textEditDialog.setListener(new ArTextEditDialog.TextEditListener() {
                @Override
                public void onComplete(String text) {
                    if (textEditDialog != null) {
                        textEditDialog.dismiss();
                    }
                    // Entered text is both stored as the material id text and drawn by the
                    // renderer, the same pair of calls the date picker makes.
                    viewModel.setMaterialId(text);
                    glRenderer.setArText(text);
                }

                @Override
                public void onCancel() {
                    if (textEditDialog != null) {
                        textEditDialog.dismiss();
                    }
                }
            });
            if (textEditDialog != null) {
                textEditDialog.show(getChildFragmentManager(), "ArTextEditFragment");
            }
        } else {
            textEditDialog.show(getChildFragmentManager(), "ArTextEditFragment");
        }
    }

    /**
     * Runs on the UI thread once the renderer has been created, registering observers owned by the
     * fragment rather than by its view.
     */
    private void observeViewModels() {
        if (glRenderer != null) {
            if (!glRenderer.hasFace()) {
                ToastAnimationView view = (ToastAnimationView) ViewVisibilityHelper.showAndGet(binding.stubArEffects);
                // The no-face tip shows for 3000 ms while the renderer finds no face in the photo.
                view.showFor(3000);
            }
        }
        // Closes the waiting dialog that initOpenGL opened before building the renderer.
        dismissWaitingDialog();

        // A current material that arrives closes any download dialog, becomes currentMaterial, is
        // applied, and updates the text and location buttons.
        materialViewModel.getCurrentMaterialLiveData().observe(this, (material) -> {
            if (material == null) {
                return;
            }
            if (updateDialog != null && updateDialog.isShowing()) {
                updateDialog.dismiss();
                updateDialog = null;
            }
            ArMaterialGroup group = materialViewModel.getGroupLiveData().getValue();
            if (group != null) {
                int position = group.getMaterials().indexOf(material);
            }

            this.currentMaterial = material;
            if (this.viewModel != null) {
                viewModel.applyMaterial(material, sourceName);
                updateTextButton(material.getEnableText() == 1);
                updateLocationButton(true, material);

                // Mode 1 seeds a placeholder weather and then refreshes it; mode 2 seeds a
                // placeholder location; mode 0 adds nothing.
                switch (material.getLocations()) {
                    case 0:
                        break;
                    case 1:
                        applyDefaultWeather();
                        viewModel.refreshWeather(true, false);
                        break;
                    case 2:
                        applyDefaultLocation();
                        viewModel.refreshWeather(false, false);
                        break;
                }
            }
        });
        // A null selection removes the effect from the view model and hides both buttons;
        // otherwise it follows the same path as the current-material observer.
        materialViewModel.getSelectedMaterial().observe(this, (material) -> {
            if (material == null) {
                if (viewModel != null) {
                    viewModel.applyMaterial((ArMaterial) null, sourceName);
                }
                updateTextButton(false);
                updateLocationButton(false, null);
                return;
            }
            ArMaterialGroup group = materialViewModel.getGroupLiveData().getValue();
            if (group != null) {
                int position = group.getMaterials().indexOf(material);
            }
            // Its observer in setupViews turns true into glRenderer.resume, so choosing a material
            // restarts rendering if it was paused.
            materialViewModel.getRenderEnabled().setValue(true);

            currentMaterial = material;
            if (this.viewModel != null) {
                viewModel.applyMaterial(material, sourceName);
                updateTextButton(material.getEnableText() == 1);
                updateLocationButton(true, material);

                switch (material.getLocations()) {
                    case 0:
                        break;
                    case 1:
                        applyDefaultWeather();
                        viewModel.refreshWeather(true, false);
                        break;
                    case 2:
                        applyDefaultLocation();
                        viewModel.refreshWeather(false, false);
                        break;
                }
            }
        });
        // Acts only on materials whose paid-info number and number are both set, meaning not -1;
        // others fall through to the reset below.
        materialViewModel.getPayMaterialLiveData().observe(this, (material) -> {
            if (material == null) {
                return;
            }
            if (material.getArMaterialPaidInfoNumber() != -1 && material.getNumber() != -1) {
                // IP materials go to the store: to that material's page when it has a store id,
                // otherwise to the store in general. The label passed is the portrait one, because
                // onCreateView set portrait mode.
                if (ArMaterialUtil.isIpMaterial(material)) {
                    if (material.getIpStroeId() != 0) {
                        ArAdManager.getInstance().openIpStoreForMaterial(attachedActivity, !materialViewModel.isPortraitMode() ? "自拍" : "人像美颜", material, materialViewModel);
                    } else {
                        ArAdManager.getInstance().openIpStore(attachedActivity, !materialViewModel.isPortraitMode() ? "自拍" : "人像美颜", materialViewModel);
                    }
                    return;
                } else {
                    // Non-IP paid materials get a purchase dialog that releases itself when
                    // dismissed.
                    BaseArInAppDialog dialog = ArControllerFactory.create(attachedActivity, material, materialViewModel, false, !materialViewModel.isPortraitMode() ? "自拍" : "人像美颜");
                    dialog.setOnDismissListener(dialogInterface -> dialog.release());
                    dialog.setSelectListener(
                            (mat, position) -> {
                                // Picking from the dialog sets a downloaded material as current at
                                // once; a material that is not downloaded goes through
                                // switchMaterial.
                                if (mat.isDownload()) {
                                    materialViewModel.setCurrentMaterial(mat);
                                } else {
                                    materialViewModel.switchMaterial(mat);
                                }
                            }
                    );
                    dialog.setCloseListener(() -> MtAnalyticsAgent.logArDialogClose(materialViewModel.getSelectedGroupNumber(), true, false));
                    dialog.show();
                }
            }
            // Cleared after handling; the null check at the top makes this clearing a no-op for
            // this observer. The IP branch returns before reaching it.
            materialViewModel.getPayMaterialLiveData().setValue(null);
        });
    }

    /**
     * Returns "" when none of the ids 800001 to 800006 is installed (the loop bound is exclusive);
     * otherwise it lists the installed ones. If only 800002 and 800005 are installed, the result
     * is "&used=[800002,800005]".
     */
    private String buildUsedMaterialsParam() {
        boolean used = false;
        for (int i = 800001; i < 800007; i++) {
            if (EffectInstallChecker.isInstalled(attachedActivity, i)) {
                used = true;
                break;
            }
        }
        if (!used) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("&used=[");
        for (int i = 800001; i < 800007; i++) {
            if (EffectInstallChecker.isInstalled(attachedActivity, i)) {
                builder.append(String.valueOf(i) + ",");
            }
        }
        // The first loop found at least one installed id, so a trailing comma exists to be
        // removed.
        builder.deleteCharAt(builder.length() - 1);
        builder.append("]");
        return builder.toString();
    }

    private void initOpenGL() {
        // Shown on the UI thread before the background work starts, and dismissed later by
        // observeViewModels.
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("initOpenGL") {
            @Override
            public void execute() {
                // Uses the surface view set through newInstance; without one, the task returns and
                // glRenderer stays null.
                MTGLSurfaceView glSurfaceView = BeautyArFragment.this.glSurfaceView;
                if (glSurfaceView == null) {
                    return;
                }

                // The renderer receives previewRect as filled by layoutPreview, and it reports
                // back to this fragment as its listener.
                glRenderer = new MakeupController(attachedActivity, glSurfaceView, previewRect, null);
                glRenderer.setListener(BeautyArFragment.this);
                setGlController(glRenderer);
                glRenderer.updateFace();
                glRenderer.startRefresh();
                // Set only after refresh has started, so onResume restarts refresh only for a
                // renderer that has been fully set up.
                glInitialized.set(true);

                // LiveData.observe must be called on the main thread, so observer registration and
                // the first material selection are posted to the UI thread.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        observeViewModels();
                        selectMaterial(pendingMaterial);
                    }
                });
            }
        });

    }

    /**
     * initViewModels runs first so that viewModel exists before any observer can use it;
     * layoutPreview sizes the GL container and fills previewRect.
     */
    private void setupViews() {
        nameLabel = binding.getRoot().findViewById(R.id.tv_beauty_adjust_name);
        valueLabel = binding.getRoot().findViewById(R.id.tv_beauty_adjust_value);
        initViewModels();
        layoutPreview();
        // Touches go to the renderer once it exists; before that they are consumed and dropped by
        // returning true.
        binding.glContainer.setOnTouchListener((v, event) -> {
            if (glRenderer != null) {
                return glRenderer.onTouch(event);
            }
            return true;
        });
        binding.ivBack.setOnClickListener(this);
        binding.ivSave.setOnClickListener(this);

        // The frame-rate label that onValueChanged writes to is visible only in debug mode.
        binding.tvFrameRate.setVisibility(DeviceUtils.isDebugMode() ? View.VISIBLE : View.GONE);

        // The slider level goes through the current material's getRealMakeLevel before it reaches
        // the renderer; the update is skipped when there is no material or no renderer.
        materialViewModel.getMakeLevel().observe(getViewLifecycleOwner(), (level) -> {
            ArMaterial material = this.currentMaterial;
            if (material != null) {
                if (level != null && glRenderer != null) {
                    glRenderer.setIntensity2(material.getRealMakeLevel(level));
                }
            }
        });
        materialViewModel.getHighlightLevel().observe(getViewLifecycleOwner(), integer -> {
            ArMaterial material = this.currentMaterial;
            if (material != null) {
                if (integer != null && glRenderer != null) {
                    glRenderer.setHighlightLevel(integer);
                }
            }
        });

        // A true value resumes the renderer and a false value pauses it; both do nothing while the
        // renderer is null.
        materialViewModel.getRenderEnabled().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean == null) {
                return;
            }
            if (glRenderer == null) {
                return;
            }
            if (aBoolean) {
                glRenderer.resume();
            } else {
                glRenderer.pause();
            }
        });
        // Sets the initial value; while glRenderer is still null the observer above returns early,
        // and the selected-material observer sets it again later.
        materialViewModel.getRenderEnabled().setValue(true);
    }

    private void initViewModels() {
        // Scoped to this fragment, unlike the activity-scoped materialViewModel.
        viewModel = ViewModelProviders.of(this).get(ArEffectViewModel.class);

        // Turns each effect state into one applyMakeupParams call. A null state clears every path,
        // passes levels of -1 and turns the body mask off.
        viewModel.getMaterialParamsLiveData().observe(getViewLifecycleOwner(), (state) -> {
            if (glRenderer != null) {
                if (state == null) {
                    // Clearing the flag makes pushLocation and pushWeather wait for the next
                    // onLocationReady.
                    locationReady = false;
                    glRenderer.applyMakeupParams(null, null, null, null, null, null, false, -1, -1, this);
                    glRenderer.setBodyMaskEnabled(false);
                } else {
                    // Both levels stay at -1 unless the material has makeup; in that case they
                    // come from the levels MaterialManager has stored for that material.
                    int makeLevel = -1;
                    int highLightLevel = -1;
                    ArMaterial material = state.getMaterial();
                    if (material != null) {
                        material = state.getMaterial();
                        MaterialManager manager = MaterialManager.getInstance();
                        if (ArMaterialUtil.hasMakeup(material)) {  //当前道具是妆容
                            makeLevel = material.getRealMakeLevel(manager.getMakeLevel(material));
                            highLightLevel = manager.getHighlightLevel(material);
                        }
                    }
                    // Levels are given as percentages and scaled to fractions: 80 becomes 0.8, and
                    // the default -1 becomes -0.01.
                    glRenderer.applyMakeupParams(state.getArPath(), state.getFilterPath(), null, state.getBaseMask(), state.getBodyMask(), state.getEyeMask(), state.isMirror(),
                            makeLevel * 1.0f / 100f, highLightLevel * 1.0f / 100, this);
                    glRenderer.setBodyMaskEnabled(state.isBodyMaskEnabled());
                }
            }
        });

        materialViewModel.getDownloadProgressEvent().observe(getViewLifecycleOwner(), (material) -> {
            if (material == null) {
                return;
            }
            // Progress is shown only for the material currently downloading, and only while the
            // dialog is up and the activity is not finishing.
            if (materialViewModel.getDownloadingNumber() == material.getNumber()) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    if (!DeviceUtils.isActivityFinished(attachedActivity)) {
                        updateDialog.setProgress(material.getDownloadProgress());
                    }
                }
            }
        });
        // On a true value, a dialog is created only if none exists; on a false value, an open
        // dialog is dismissed and cleared.
        materialViewModel.getDownloadStart().observe(getViewLifecycleOwner(), (start) -> {
            if (start != null && start) {
                if (updateDialog == null) {
                    if (!DeviceUtils.isActivityFinished(attachedActivity)) {
                        updateDialog = new ArLoadingDialog(attachedActivity, R.style.updateDialog);
                        // Closing the dialog stops and resets the download in the view model and
                        // cancels it in the group manager for the same material number.
                        updateDialog.setCloseListener(dialogInterface -> {
                            materialViewModel.stopDownload();
                            materialViewModel.resetDownload();
                            ArGroupManager.getInstance().cancelDownload(materialViewModel.getDownloadingNumber());
                        });
                        updateDialog.show();
                    }
                }
            } else if (updateDialog != null && updateDialog.isShowing()) {
                if (!DeviceUtils.isActivityFinished(attachedActivity)) {
                    updateDialog.dismiss();
                    updateDialog = null;
                }

            }
        });
        materialViewModel.getDownloadRequest().observe(getViewLifecycleOwner(), (begin) -> {
            if (begin == null) {
                return;
            }

            // A requested material becomes current unless it is already downloading.
            if (!materialViewModel.isDownloading(begin)) {
                materialViewModel.setCurrentMaterial(begin);
            }
        });


        // The four events below each trigger one renderer re-apply; their values are ignored.
        viewModel.getPetLiveData().observe(getViewLifecycleOwner(), (undo) -> {
            if (glRenderer != null) {
                glRenderer.applyImage();
            }
        });
        viewModel.getNeckLiveData().observe(getViewLifecycleOwner(), (undo) -> {
            if (glRenderer != null) {
                glRenderer.applyBodyMask();
            }
        });
        viewModel.getDebugLiveData().observe(getViewLifecycleOwner(), (undo) -> {
            if (glRenderer != null) {
                glRenderer.applyEyeMask();
            }
        });
        viewModel.getDyeHairLiveData().observe(getViewLifecycleOwner(), (undo) -> {
            if (glRenderer != null) {
                glRenderer.applyBaseMask();
            }
        });
        // Location, weather and toast events are routed to the public methods at the end of the
        // class.
        viewModel.getLocationLiveData().observe(getViewLifecycleOwner(), this::updateLocation);
        viewModel.getWeatherLiveData().observe(getViewLifecycleOwner(), this::updateWeather);
        viewModel.getToastLiveData().observe(getViewLifecycleOwner(), this::showToast);
    }

    private boolean isPayRequired() {
        // True only when the pending material needs payment and its paid-info number has not been
        // rewarded.
        return pendingPayMaterial != null
                && pendingPayMaterial.isNeedPay()
                && !ArRewardManager.getDefault().isRewarded(pendingPayMaterial.getArMaterialPaidInfoNumber());
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // The renderer is built only after the base class reports that the menu is hidden; each
        // call runs initOpenGL again.
        initOpenGL();
    }

    @Override
    public void dismissWaitingDialog() {
        if (waitingDialog2 != null && waitingDialog2.isShowing()) {
            waitingDialog2.dismiss();
            // Set to null so the next showWaitingDialog builds a new dialog.
            waitingDialog2 = null;
        }
    }

    @Override
    protected void confirmApply() {
        if (glRenderer != null) {
            // Rendering is paused before the base class applies the result.
            glRenderer.pause();
        }
        super.confirmApply();
        // Logs whether an AR material was used. The position value is the group name joined to the
        // click position, so group G with click position 3 gives G_3; without a selection every
        // value is the not-used label.
        ArMaterial mat = materialViewModel.getSelectedMaterial().getValue();
        boolean isArUsed = mat != null;
        Map map = new HashMap(4);
        map.put("AR素材位置", isArUsed ?
                ArMaterialUtil.getGroupName(materialViewModel.getSelectedGroupNumber()) + "_" + materialViewModel.getSelectedMaterial().getValue().getClickPosition()
                : "未使用");
        map.put("AR素材id", isArUsed ? "" + materialViewModel.getSelectedMaterial().getValue().getNumber() :
                "未使用");
        map.put("ar_group", isArUsed ? ArMaterialUtil.getGroupName(materialViewModel.getSelectedGroupNumber()) :
                "未使用");
        MtAnalyticsAgent.logEventWithParams("beauty_ar_yes", map);
    }

    @Override
    protected void cancelMenu() {
        super.cancelMenu();
        // Refreshes reward state after the menu is cancelled.
        RewardManager.getDefault().refresh(attachedActivity);
    }

    @Override
    protected void showWaitingDialog() {
        if (attachedActivity == null) {
            return;
        }
        // An existing dialog is shown again; a new one is built without cancel by back or by
        // outside touch.
        if (waitingDialog2 == null) {
            waitingDialog2 = new ProgressDialog.ProgressDialogBuilder(attachedActivity)
                    .setCancelable(false)
                    .setTheme(R.style.waitingDialog)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        waitingDialog2.show();
    }

    @Override
    protected void createInitBarrier() {
        super.createInitBarrier();
        // Reward state is refreshed, and the selected material's id is then removed from the
        // rewarded set.
        RewardManager.getDefault().refresh(attachedActivity);
        ArMaterial material = materialViewModel.getSelectedMaterial().getValue();
        if (material == null) {
            return;
        }
        // The rewarded id is the paid-info number for non-IP materials and the material number for
        // IP materials; IP use is also recorded.
        if (!ArMaterialUtil.isIpMaterial(material)) {
            ArRewardManager.getDefault().removeRewardedId(material.getArMaterialPaidInfoNumber());
        } else {
            ArRewardManager.getDefault().removeRewardedId(material.getNumber());
            ArAdManager.getInstance().recordUse(material);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 47 returns from the place search: the chosen name becomes the location and is
        // pushed to the renderer if locationReady.
        if (requestCode == 47) {
            if (resultCode == Activity.RESULT_OK) {
                if (viewModel != null) {
                    viewModel.setLocation(data.getStringExtra("SELECT_WAYPOINT_NAME"), "", true);
                    pushLocation(viewModel.getArLocation());
                }
            }
        } else if (requestCode == 35 && resultCode == Activity.RESULT_OK) {
            if (materialDialog != null && materialDialog.isShowing()) {
                materialDialog.dismiss();
            }
            setPendingPayMaterial(currentMaterial);
            applyPendingMaterial();
        } else {
            // Any other result is passed on to the material dialog, if there is one.
            dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Back and save both clear the shared material state before the base class cancels or
            // applies.
            case R.id.iv_back:
                materialViewModel.clearAll();
                cancelMenu();
                break;
            case R.id.iv_save:
                materialViewModel.clearAll();
                confirmApply();
                break;
            case R.id.pv_edit_text:
                showDatePicker();
                break;
            case R.id.pv_location:
                handleLocationClick();
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once; the activity-scoped view models must exist before
        // addMaterialGroupFragment and setupViews use them.
        if (null == binding) {
            materialViewModel = ViewModelProviders.of((FragmentActivity) attachedActivity).get(ArMaterialViewModel.class);
            materialViewModel.setPortraitMode(true);
            bottomFunctionViewModel = ViewModelProviders.of((FragmentActivity) attachedActivity).get(BottomFunctionViewModel.class);
            binding = DataBindingUtil.inflate(inflater, R.layout.beauty_ar_effects_fragment, container, false);
            addMaterialGroupFragment();
            setupViews();
            MtAnalyticsAgent.logEvent("beauty_ar_tab_clk");
            // A one-shot pre-draw listener publishes a computed height to the bottom-function view
            // model and then removes itself; returning false cancels that one draw pass.
            binding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int texturePhotoHeight = (int) (com.renvozo.library.k.f.g_2.l() * 0.25487256f);
                    bottomFunctionViewModel.getHeightLive().setValue(texturePhotoHeight);
                    binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops renderer refresh and releases the material dialog, then clears the flag so
        // onResume will not restart refresh.
        if (glRenderer != null) {
            glRenderer.stopRefresh();
        }
        if (materialDialog != null) {
            materialDialog.release();
            materialDialog = null;
        }
        glInitialized.set(false);
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Refresh is stopped while paused; onResume starts it again once glInitialized is true.
        if (glRenderer != null) {
            glRenderer.stopRefresh();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After request code 2, setting the current material again re-runs its observer, so the
        // material is applied once more.
        if (requestCode == 2) {
            if (currentMaterial != null) {
                materialViewModel.setCurrentMaterial(currentMaterial);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (glInitialized.get() && glRenderer != null) {
            glRenderer.startRefresh();
        }
        // A material dialog that is showing is told the user came back from the VIP flow.
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.onVipReturn();
        }
    }

    @Override
    protected boolean onDefaultHook() {
        return true;
    }

    @Override
    protected String getStackName() {
        return null;
    }

    /**
     * A placeholder location, using the localized "your location" text, is stored only when none
     * is present; either the stored or the placeholder value is then pushed, which takes effect
     * only once locationReady is set.
     */
    public void applyDefaultLocation() {
        if (attachedActivity == null) {
            return;
        }
        ArLocation result = new ArLocation(attachedActivity.getString(R.string.ar_loc_your_location), "");
        if (viewModel != null) {
            if (viewModel.getArLocation() == null) {
                viewModel.setArLocation(result);
            } else {
                result = viewModel.getArLocation();
            }
        }
        pushLocation(result);
    }

    public void applyDefaultWeather() {
        // Same pattern as applyDefaultLocation, with fixed placeholder weather values.
        ArWeather result = new ArWeather("101", "--");
        if (viewModel != null) {
            if (viewModel.getArWeather() == null) {
                viewModel.setArWeather(result);
            } else {
                result = viewModel.getArWeather();
            }
        }
        pushWeather(result);
    }

    public void addMaterialGroupFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Any fragment under the same tag is removed in this transaction, and groupFragment is
        // reassigned from that lookup, so a fragment that already exists is reused and re-added.
        removeExistingGroupFragment(transaction);
        if (groupFragment == null) {
            groupFragment = new ArMaterialGroupFragment();
            groupFragment.setFrontCamera(true);
        }

        // A pending material opens its own group and number; otherwise initialGroupIndex is used.
        if (pendingMaterial != null) {
            materialViewModel.setGroupAndNumber(pendingMaterial.getGroupNumber(), pendingMaterial.getNumber());
        } else {
            materialViewModel.setGroupId(initialGroupIndex);
        }

        // 素材面板的根视图不带布局参数加入容器：让它贴在预览区域的底部（工具底栏之上），照片仍可见
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle state) {
                if (f instanceof ArMaterialGroupFragment) {
                    v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
            }
        }, false);
        transaction.add(R.id.rl_ar_container, groupFragment, "ArMaterialGroupFragment");
        // Commits even after state has been saved; such a transaction can be lost if the state is
        // later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onLocationReady() {
        // Sets the flag, then pushes the stored location for mode 2 or the stored weather for mode
        // 1 straight to the renderer.
        locationReady = true;
        if (glRenderer != null && viewModel != null) {
            if (currentMaterial == null || currentMaterial.getLocations() == 0) {
                return;
            }
            if (currentMaterial.getLocations() == 2
                    && viewModel.getArLocation() != null) {

                ArLocation location = viewModel.getArLocation();
                glRenderer.setLocation(location.getCountry(), location.getCity());
            } else if (currentMaterial.getLocations() == 1
                    && viewModel.getArWeather() != null) {

                ArWeather weather = viewModel.getArWeather();
                glRenderer.setMaskPaths(weather.getWeatherCode(), weather.getDegree());
            }
        }
    }

    private void setPendingPayMaterial(ArMaterial pendingPayMaterial) {
        this.pendingPayMaterial = pendingPayMaterial;
    }

    private void selectMaterial(ArMaterial material) {
        if (material == null || viewModel == null) {
            return;
        }
        // The pay check uses pendingMaterial rather than the argument; initOpenGL passes
        // pendingMaterial itself, so the two match.
        setPendingPayMaterial(pendingMaterial);
        if (this.isPayRequired()) {
            // A paid material with both ids set opens a purchase dialog and switches sourceName to
            // the same label passed to the dialog; if either id is -1, nothing happens.
            if (material.getArMaterialPaidInfoNumber() != -1 && material.getNumber() != -1) {
                sourceName = "其他";
                this.materialDialog = ArControllerFactory.create(attachedActivity, material, materialViewModel, true, "其他");
                this.materialDialog.setOnDismissListener(
                        dialogInterface -> {
                            if (materialDialog != null) {
                                materialDialog.release();
                            }
                        }
                );
                materialDialog.setSelectListener((mat, position) -> {
                    if (mat.isDownload()) {
                        materialViewModel.setCurrentMaterial(mat);
                    } else {
                        materialViewModel.switchMaterial(mat);
                    }
                });
                materialDialog.show();
            }
        } else {
            // A free or already rewarded material is loaded through the view model by its number.
            materialViewModel.loadHotMaterial(material.getNumber(), true);
        }
    }

    public void setInitialGroupIndex(int initialGroupIndex) {
        this.initialGroupIndex = initialGroupIndex;
    }

    public void setSelectedMaterial(ArMaterial material) {
        // Must be called before onCreateView, where it selects the initial group, and before
        // initOpenGL, which selects it.
        pendingMaterial = material;
    }

    private void setMediaSize(int mediaWidth, int mediaHeight) {
        this.mediaWidth = mediaWidth;
        this.mediaHeight = mediaHeight;
    }

    private void updateTextButton(boolean visible) {
        if (visible) {
            ViewVisibilityHelper.show(binding.editTextStub);
            // Showing the button also drops the old text dialog, so the next open rebuilds it with
            // the current textMaxLength.
            binding.editTextStub.getRoot().setOnClickListener(this);
            if (textEditDialog != null) {
                textEditDialog.dismiss();
                textEditDialog = null;
            }
            TextView editText = binding.editTextStub.getRoot().findViewById(R.id.pv_edit_text);
            // Date mode shows the date prompt; any other mode shows the plain text label.
            if (viewModel.getTextConfig().isDateMode()) {
                editText.setText(R.string.date_enter);
            } else {
                editText.setText("Aa");
            }
        } else {
            ViewVisibilityHelper.hide(binding.editTextStub);
        }
    }

    @Override
    public void onValueChanged(int value) {
        // The callback may arrive off the UI thread, so the label update is posted to the UI
        // thread and the value is also written to the debug log.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvFrameRate.setText("当前帧率：" + value);
                Debug.b(TAG + ":" + value);
            }
        });
    }

    public void updateLocation(ArLocation result) {
        if (currentMaterial == null) {
            return;
        }
        // Mode 1 needs a valid coordinate to fetch the weather and shows a failure toast without
        // one; mode 2 pushes the location; mode 0 ignores it.
        int clazz = currentMaterial.getLocations();
        if (clazz == 1) {
            if (result == null || !result.isValidCoordinate() || viewModel == null) {
                ToastUtil.show(getString(R.string.ar_weather_loading_failed));
            } else {
                viewModel.fetchWeather();
            }
        } else if (clazz == 2) {
            if (result != null) {
                pushLocation(result);
            }
        }
    }

    public void updateWeather(ArWeather weather) {
        // A null weather is ignored; otherwise it is pushed, which takes effect only once
        // locationReady is set.
        if (weather != null) {
            pushWeather(weather);
        }
    }

    /**
     * The surface view size is read now: a view not yet laid out reports 0 by 0, and layoutPreview
     * then gives the container a size of 0.
     */
    public static BeautyArFragment newInstance(MTGLSurfaceView glSurfaceView, int width, int height, ArEditParams params) {
        BeautyArFragment fragment = new BeautyArFragment();
        fragment.setGlSurfaceView(glSurfaceView);
        if (params != null) {
            fragment.setSelectedMaterial(params.getMaterial());
            fragment.setInitialGroupIndex(params.getGroupIndex());
        }
        if (glSurfaceView != null) {
            fragment.setViewSize(glSurfaceView.getWidth(), glSurfaceView.getHeight());
        }
        fragment.setMediaSize(width, height);
        return fragment;
    }

    private void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    private void removeExistingGroupFragment(FragmentTransaction transaction) {
        // Reassigns groupFragment from the manager: it ends up null or the fragment under the tag,
        // and it is queued for removal only if that fragment is added.
        groupFragment = (ArMaterialGroupFragment) getChildFragmentManager().findFragmentByTag("ArMaterialGroupFragment");
        if (groupFragment != null && groupFragment.isAdded()) {
            transaction.remove(groupFragment);
        }
    }

    @Override
    public void setTextLimit(int limit) {
        // Affects only text dialogs built after this call.
        this.textMaxLength = limit;
    }

    @Override
    public void onToggleClick(ImageView target, boolean checked) {
        // Same effect as the render-enabled flag: checked resumes the renderer and unchecked
        // pauses it.
        if (glRenderer != null) {
            if (checked) {
                glRenderer.resume();
            } else {
                glRenderer.pause();
            }
        }
    }

    private void updateLocationButton(boolean visible, ArMaterial material) {
        // Returns before touching the binding if the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        if (visible && material != null) {
            // Only mode 1 shows the button, labelled for weather; mode 0, mode 2 and any other
            // value hide it.
            if (material.getLocations() == 0) {
                ViewVisibilityHelper.hide(binding.locationStub);
            } else if (material.getLocations() == 1) {
                ViewVisibilityHelper.show(binding.locationStub);
                binding.locationStub.getRoot().setOnClickListener(this);
                ((PressTextView) binding.locationStub.getRoot()).setText(getString(R.string.ar_loc_weather));
            } else {
                ViewVisibilityHelper.hide(binding.locationStub);
            }
        } else {
            ViewVisibilityHelper.hide(binding.locationStub);
        }
    }

    private void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (materialDialog != null) {
            materialDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void configureModel(ImageStackModel model) {
        super.configureModel(model);
        // Records the selected material's id, click position and group in the model.
        if (materialViewModel.getSelectedMaterial().getValue() != null) {
            int arId = materialViewModel.getSelectedMaterial().getValue().getNumber();
            model.setArID(arId);
            model.setPosition(materialViewModel.getSelectedMaterial().getValue().getClickPosition());
            model.setArGroup(materialViewModel.getSelectedGroupNumber());

            ArMaterial material = materialViewModel.getSelectedMaterial().getValue();
            // For in-app-purchase AR, the reward state is stored in the model. A rewarded material
            // logs the video-shoot event; otherwise the buy-shoot event is logged when the
            // material is IP, the user is not subscribed, or no payment is needed.
            if (material != null && material.isInAppPurchaseAr()) {
                boolean state = ArRewardManager.getDefault().isRewarded(material.getArMaterialPaidInfoNumber());
                model.setArVideoReward(state);
                if (state) {
                    BannerStats.logEvent(attachedActivity, "ad_selfie_ar_video_shoot", "ID", String.valueOf(arId));
                    Map map = new HashMap(4);
                    map.put("ID", "AR" + arId);
                    map.put("来源", sourceName);
                    map.put("类型", !ArMaterialUtil.isIpMaterial(material) ? "非IP付费AR" : "IPAR");
                    MtAnalyticsAgent.logEventWithParams("ad_selfie_ar_video_shoot", map);
                } else {
                    if (ArMaterialUtil.isIpMaterial(material) || !SubscribeStore.isSubscribed() || !material.isNeedPay()) {
                        BannerStats.logEvent(attachedActivity, "ad_selfie_ar_buy_shoot", "ID", String.valueOf(arId));
                        Map map = new HashMap(4);
                        map.put("ID", "AR" + arId);
                        map.put("来源", sourceName);
                        map.put("类型", !ArMaterialUtil.isIpMaterial(material) ? "非IP付费AR" : "IPAR");
                        MtAnalyticsAgent.logEventWithParams("ad_selfie_ar_buy_shoot", map);
                    }
                }
            }
        }
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    public void pushLocation(ArLocation location) {
        // Reaches the renderer only when locationReady is set, the renderer exists and a location
        // is given; otherwise the value is dropped until onLocationReady reads it from the view
        // model.
        if (locationReady && glRenderer != null && location != null) {
            glRenderer.setLocation(location.getCountry(), location.getCity());
        }
    }

    public void pushWeather(ArWeather weather) {
        // Same gate as pushLocation, applied to the weather code and degree.
        if (locationReady && glRenderer != null && weather != null) {
            glRenderer.setMaskPaths(weather.getWeatherCode(), weather.getDegree());
        }
    }
}
