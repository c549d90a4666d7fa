/*
 * Drives a portrait relight editor screen: a strength slider and a draggable light-source overlay
 * feed position and strength into a LightTuneController that draws on the shared GL surface. When
 * the menu hides, setupFaceTracking builds the controller and then does one of three things, based
 * on a preference flag and the network: apply the current strength, show a no-face tip, or start
 * downloading the relight material. Download progress and results arrive as EventBus events on the
 * main thread; these dismiss the loading dialog and rejoin the same apply path. Confirming logs an
 * analytics event with purchase status and slider value, then handleRelightAccess chooses between
 * applying, opening the subscription page or showing a purchase prompt. The light position in
 * lightX and lightY, together with slider progress, is the state every updateStrength caller
 * shares.
 */
package app.beauty.adjust;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.beauty.tune.LightTuneController;
import app.camera.settings.BeautyPrefs;
import app.camera.settings.CameraSettings;
import app.camera.settings.SubscribeStore;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.data.RewardedAdManager;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautymain.utils.MaterialDownloadEvent;
import com.elrovio.beautymain.utils.RelightMaterialManager;
import com.elrovio.beautymain.widget.LightSourceView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyRelightFragmentBinding;
import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.elrovio.comic.widget.ArLoadingDialog;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.NetworkUtils;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.dialog.PurchasePromptDialog;
import com.elrovio.widget.dialog.common.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onCreate registers for events and onViewCreated wires the slider and overlay views, but GL work
 * starts only once notifyMenuHidden runs, after those views have been looked up.
 */
public class RelightFragment extends GlEditFragment {

    private static final String TUTORIAL_VIDEO_URL = "https://cdn.example/media/f85d25caa8f583f6fcf51bc528b7ecab.mp4";
    /**
     * Serves as the purchase id of the prompt dialog and as the key for the purchase and unlock
     * checks.
     */
    public static final String RELIGHT_PACKAGE = "com.elrovio.beautyplus.relight";

    /**
     * Set in onCreateView; every slider, tip and configureModel call reads through it, so those
     * run only after the view is inflated.
     */
    private BeautyRelightFragmentBinding binding;
    private String strengthLabel = "";
    /**
     * Never reassigned in this class, so the XSeekBar branch is the one that runs and the plain
     * SeekBar stays hidden.
     */
    private boolean useSingleSeekBar = true;
    private LightSourceView lightSourceView = null;
    /**
     * Replaced on each setupFaceTracking call and null until the menu first hides, which is why
     * most paths null-check it.
     */
    private LightTuneController faceTracker = null;
    /**
     * Mirrors the material-downloaded preference; read in onCreate and read again in
     * setupFaceTracking while it is false.
     */
    private boolean faceModelReady = false;
    private ArLoadingDialog updateDialog = null;
    /**
     * Built lazily on first need and cleared by its own dismiss listener, so a later access check
     * builds a new one.
     */
    private PurchasePromptDialog relightDialog;
    private ToastAnimationView noFaceToast;
    private View guideView;
    private View lightGuideView;

    /**
     * Scaled light position reported by LightSourceView; both start at 0, and only
     * lightChangeListener updates them.
     */
    private float lightX = 0, lightY = 0;

    /**
     * The GL surface is handed in here because the controller created later draws on it.
     */
    public static RelightFragment newInstance(MTGLSurfaceView glSurfaceView) {
        RelightFragment fragment = new RelightFragment();
        fragment.setGlSurfaceView(glSurfaceView);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unregister call in onDestroyView undoes this, so material events only arrive between the two.
        EventBus.getDefault().register(RelightFragment.this);
        //模型是否加载
        faceModelReady = BeautyPrefs.isRelightMaterialDownload(attachedActivity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false; the fragment framework adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_relight_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the loading dialog when the view goes away, since a download may still be running
        // behind it.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        EventBus.getDefault().unregister(RelightFragment.this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText.setText(R.string.beauty_main_relight);
        strengthLabel = getString(R.string.beauty_relight_strength);
        // Both bars start at 65, which updateStrength later turns into a strength of 0.65.
        if (useSingleSeekBar) {
            binding.seekBar.setVisibility(View.GONE);
            binding.xSeekBar.setVisibility(View.VISIBLE);
            binding.xSeekBar.setProgress(65);
            binding.xSeekBar.setOnProgressChangeListener(xSeekBarListener);
        } else {
            binding.xSeekBar.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setProgress(65);
            binding.seekBar.setOnSeekBarChangeListener(seekBarListener);
        }
        // On these devices the text button takes clicks, and both icon buttons turn INVISIBLE, so
        // they keep their layout space.
        if (DeviceUtils.needsTextApplyButton()) {
            if (applyText != null) {
                applyText.setVisibility(View.VISIBLE);
                applyText.setOnClickListener(this);
            }
            if (applyButton != null) {
                applyButton.setVisibility(View.INVISIBLE);
            }
            if (applyNewButton != null) {
                applyNewButton.setVisibility(View.INVISIBLE);
            }
        }
        noFaceToast = view.findViewById(R.id.tav_no_face_relight);
        guideView = view.findViewById(R.id.rl_user_guide);
        lightGuideView = view.findViewById(R.id.tv_light_guide);
        lightSourceView = view.findViewById(R.id.lsv_light);
        setHelpVisible(false);
        View containerView = view.findViewById(R.id.rl_beauty_operator_container);

        BeautyViewUtils.adjustOperatorContainer(attachedActivity, containerView);
    }

    /**
     * Runs each time the menu hides. With the material present, a detected face gets the current
     * strength and position with the guide flag set; without a face, the no-face tip shows.
     * Without the material, the preference is read again. If it is still absent, Wi-Fi starts the
     * download at once behind a progress dialog, other networks ask first, and no network shows an
     * info dialog. If the re-read finds the material, nothing more happens in this call.
     */
    private void setupFaceTracking() {
        // The new controller replaces any earlier one, both in this field and in the base class,
        // before the face checks below read it.
        setGlController(faceTracker = new LightTuneController(attachedActivity, glSurfaceView, upShowView, faceTouchListener));
        if (faceModelReady) {
            if (faceTracker != null && faceTracker.hasFace()) {
                if (useSingleSeekBar) {
                    updateStrength(binding.xSeekBar.getProgress(), lightX, lightY, true);
                } else {
                    updateStrength(binding.seekBar.getProgress(), lightX, lightY, true);
                }
            } else {
                showNoFaceTipIfNeeded();
                // When this preference reads true, it is set to false before the guide plays, so
                // the guide runs once until the flag is set true again.
                if (BeautyPrefs.isRelightGuideShown(attachedActivity)) {//首次提示
                    BeautyPrefs.setRelightGuide(attachedActivity, false);
                    playGuideAnimation();
                }
            }
        } else {
            faceModelReady = BeautyPrefs.isRelightMaterialDownload(attachedActivity);
            if (!faceModelReady) {
                if (NetUtil.isWifiConnected(attachedActivity)) {
                    showUpdateDialog();
                    RelightMaterialManager.getInstance().startDownload();
                } else {
                    if (NetworkUtils.isNetworkAvailable(attachedActivity)) {
                        showUpdateConfirmDialog();
                    } else {
                        showNoNetworkDialog();
                    }
                }
            }
        }
    }

    /**
     * Runs on every confirm and from the unlock hook onUpdateView. Unlocked users go straight to the base
     * confirm. A locked subscription opens the feature page. Everyone else gets the purchase
     * prompt.
     */
    private void handleRelightAccess() {
        // The reward flag is reset to false before applying, so a reward covers this one confirm;
        // the next check needs a new reward, a purchase or an unlock.
        if (SubscribeStore.isFeatureUnlocked()
                || CameraSettings.isPurchased(RELIGHT_PACKAGE)
                || CameraSettings.isUnlocked(RELIGHT_PACKAGE)
                || RewardedAdManager.getInstance().isRewarded(getModuleId())) {
            //权限已解锁
            RewardedAdManager.getInstance().setRewarded(getModuleId(), false);
            super.confirmApply();
        } else if (SubscribeStore.isFeatureLocked()) {
            //权限锁住
            GoFunctionUtils.openSubscribe(attachedActivity, "打光");
        } else {
            //提示权限弹窗
            if (relightDialog == null) {
                // The prompt carries the purchase id, rewarded-ad slot, preview video, first frame
                // and subtitle; its listener applies the edit only when enable is true.
                relightDialog = new PurchasePromptDialog.PurchasePromptDialogBuilder()
                        .setIapId(RELIGHT_PACKAGE)
                        .setAdId(R.string.ad_slot_relight_rewardedvideo_ad)
                        .setOnlineMp4Name("relight.mp4")
                        .setFirstFrame(R.drawable.beauty_relight_model)
                        .setSubtitle(getString(R.string.beauty_light_guide_tip))
                        .setListener(enable -> {
                            if (enable) {
                                // Inside this lambda, super.confirmApply is GlEditFragment's
                                // confirmApply, not the override in this class. The listener
                                // therefore does not log the confirm again and does not run the
                                // access check again.
                                super.confirmApply();
                            }
                        }).build();
                // Clearing the field on dismiss makes the next locked confirm build a fresh prompt
                // instead of reusing the dismissed one.
                relightDialog.setListener(() -> relightDialog = null);
            }
            // Keeps the same dialog fragment from being shown twice when confirm is tapped again
            // while it is open.
            if (!relightDialog.isAdded()) {
                relightDialog.show(getActivity().getSupportFragmentManager(), "relight");
            }
        }
    }

    /**
     * Created once and reused, and show is skipped while already visible, so repeated download
     * starts do not stack dialogs.
     */
    private void showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new ArLoadingDialog(attachedActivity, R.style.updateDialog);
            // Closing mid-download dismisses the dialog, deletes the relight material and leaves
            // the relight menu.
            updateDialog.setCloseListener(dialog -> {
                updateDialog.dismiss();
                RelightMaterialManager.getInstance().deleteMaterial(attachedActivity);
                cancelMenu();//取消人像光的菜单
            });
            updateDialog.setMessage(attachedActivity.getString(R.string.beauty_update_material));
        }
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    /**
     * Returns true when a tip was shown, which callers use to skip applying strength. Not-edited
     * is checked first and shows the toast with its current text. Only an edited controller with
     * no face switches the text to the unavailable tip. Returns false when the toast view or the
     * controller is null.
     */
    private boolean showNoFaceTipIfNeeded() {
        if (noFaceToast != null && faceTracker != null) {
            if (!faceTracker.isEdited()) {
                noFaceToast.setVisibility(View.VISIBLE);
                MtAnalyticsAgent.logEvent("clk_relight_noface");
                return true;
            }
            if (!faceTracker.hasFace()) {
                noFaceToast.setText(R.string.beauty_face_unavailable_tip);
                noFaceToast.setVisibility(View.VISIBLE);
                MtAnalyticsAgent.logEvent("clk_relight_faceless20");
                return true;
            }
        }
        return false;
    }

    private void showNoNetworkDialog() {
        // When shouldSkipDialog is true, no dialog appears and the menu is not cancelled either.
        boolean skipDialog = NetworkUtils.shouldSkipDialog(attachedActivity);
        if (skipDialog) {
            return;
        }
        // Confirming this info dialog also leaves the relight menu.
        CommonDialog d = new CommonDialog.CommonBuilder().
                setMessage(attachedActivity.getString(R.string.beauty_material_update_not_net)).
                setPositiveText(attachedActivity.getString(R.string.ar_i_know)).
                setCancelable2(true).setPositiveListener(dialog -> {
            cancelMenu();
            dialog.dismiss();
        }).create();
        d.showInActivity();
    }

    private void showUpdateConfirmDialog() {
        boolean skipDialog = NetworkUtils.shouldSkipDialog(attachedActivity);
        if (skipDialog) {
            return;
        }
        CommonDialog d = new CommonDialog.CommonBuilder().setMessage(attachedActivity.getString(R.string.beauty_material_update_message)).
                setPositiveText(getString(R.string.beauty_material_update_ok)).
                setPositiveListener(dialog -> {
                    // Network and download state are checked again at tap time, since either may
                    // have changed while the dialog was open.
                    if (NetworkUtils.isNetworkAvailable(attachedActivity)
                            && !BeautyPrefs.isRelightMaterialDownload(attachedActivity)) {
                        showUpdateDialog();
                        RelightMaterialManager.getInstance().startDownload();
                    } else {
                        showNoNetworkDialog();
                    }
                    dialog.dismiss();
                }).setNegativeText(getString(R.string.beauty_material_update_cancel)).
                setNegativeListener(dialog -> cancelMenu()).create();
        d.showInActivity();
    }

    /**
     * Shows the guide overlay and blinks the hint text: four chained 400 ms alpha animators fade
     * it in, out, in, out, 1600 ms in all. A tap on the overlay, or a timer 3000 ms after start,
     * cancels the set, hides the overlay and shows the light source without its show animation.
     */
    private void playGuideAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        guideView.setVisibility(View.VISIBLE);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animatorSet.cancel();
                guideView.setVisibility(View.GONE);
                showLightSource(false, true);
            }
        });
        ValueAnimator animator1 = ValueAnimator.ofFloat(0, 1);
        animator1.setDuration(400);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                lightGuideView.setAlpha(alpha);
            }
        });
        ValueAnimator animator2 = ValueAnimator.ofFloat(1, 0);
        animator2.setDuration(400);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                lightGuideView.setAlpha(alpha);
            }
        });

        ValueAnimator animator3 = ValueAnimator.ofFloat(0, 1);
        animator3.setDuration(400);
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                lightGuideView.setAlpha(alpha);
            }
        });
        ValueAnimator animator4 = ValueAnimator.ofFloat(1, 0);
        animator4.setDuration(400);
        animator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                lightGuideView.setAlpha(alpha);
            }
        });
        // Each after() ties an animator to the end of the previous one, so the four run strictly
        // in sequence.
        animatorSet.play(animator1);
        animatorSet.play(animator2).after(animator1);
        animatorSet.play(animator3).after(animator2);
        animatorSet.play(animator4).after(animator3);
        // Both cancel and end restore full alpha, so the hint text is not left faded after an
        // early stop.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                lightGuideView.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lightGuideView.setAlpha(1);
            }
        });
        animatorSet.start();
        // The timer outlasts the 1600 ms blink sequence, so the text rests at full alpha for the
        // remaining time before the overlay hides.
        new Handler().postDelayed(() -> {
            animatorSet.cancel();
            guideView.setVisibility(View.GONE);
            showLightSource(false, true);
        }, 3000);
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // Face tracking and the material check start only after the menu hides.
        setupFaceTracking();
    }

    /**
     * Logs the confirm before the access check. Status is 0 when the feature is unlocked by
     * subscription or the package is purchased, 1 when the subscription is locked and a rewarded
     * ad is ready, and 2 otherwise. handleRelightAccess then decides whether the edit is applied.
     */
    @Override
    protected void confirmApply() {
        int progress;
        if (useSingleSeekBar) {
            progress = binding.xSeekBar.getProgress();
        } else {
            progress = binding.seekBar.getProgress();
        }
        if (SubscribeStore.isFeatureUnlocked() || CameraSettings.isPurchased(RELIGHT_PACKAGE)) {
            trackRelight(0, progress);
        } else if (SubscribeStore.isFeatureLocked() && RewardedAdManager.getInstance().isAdReady()) {
            trackRelight(1, progress);
        } else {
            trackRelight(2, progress);
        }
        handleRelightAccess();
    }

    /**
     * Every time the menu is shown, and again in onPrepareMenu, the subscription page is opened
     * with the same feature label.
     */
    @Override
    protected void onMenuShown() {
        super.onMenuShown();
        GoFunctionUtils.openSubscribe(attachedActivity, "打光");
    }

    @Override
    protected void onPrepareMenu() {
        super.onPrepareMenu();
        GoFunctionUtils.openSubscribe(attachedActivity, "打光");
    }

    /**
     * The access check runs after the base refresh, so an unlock present at that point goes
     * straight to the base confirm.
     */
    @Override
    protected void onUpdateView() {
        super.onUpdateView();
        handleRelightAccess();
    }

    /**
     * Drives the visible slider. The effect is applied only from onProgressChanged when isClick is
     * true; the tracking callbacks only position, fill in and fade the value tip.
     */
    private XSeekBar.OnProgressChangeListener xSeekBarListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTracking(int value, float progress) {
            // The tip sits TIP_OFFSET below the bar's top and is centred on the position passed as
            // progress: for progress 300 and a tip 80 wide, translationX is 300 - 40 = 260.
            binding.tipLayout.setTranslationY(binding.xSeekBar.getTop() + XSeekBar.TIP_OFFSET);
            binding.tipLayout.setTranslationX(progress - binding.tipLayout.getWidth() / 2f);
            binding.valueText.setText(value + "");
            // Cancelling first stops a pending fade-out from an earlier stop from overriding this
            // fade-in.
            binding.tipLayout.animate().cancel();
            binding.tipLayout.animate()
                    .setDuration(200)
                    .alpha(1)
                    .setStartDelay(0)
                    .start();
            binding.tipLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(int value, float progress, boolean isClick) {
            if (isClick) {
                updateStrength(value, lightX, lightY, false);
            }
        }

        @Override
        public void onProgressMoving(int value, float progress) {
            binding.tipLayout.setTranslationX(progress - binding.tipLayout.getWidth() / 2f);
            binding.valueText.setText(value + "");
        }

        @Override
        public void onStopTracking(int value, float progress, boolean isClick) {
            // Alpha is forced to 1 and any running fade is cancelled; the tip then fades to 0 over
            // 200 ms after a 300 ms pause.
            binding.tipLayout.setAlpha(1);
            binding.tipLayout.animate().cancel();
            binding.tipLayout.animate()
                    .setDuration(200)
                    .alpha(0)
                    .setStartDelay(300)
                    .start();
            binding.tipLayout.setTranslationX(progress - binding.tipLayout.getWidth() / 2f);
        }
    };

    /**
     * Used only when the single XSeekBar is off; it applies strength on every user change and
     * shows the value with the base-class tip.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            if (fromUser) {
                showSeekbarValue(strengthLabel, value, false);
                updateStrength(value, lightX, lightY, false);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            final int progress = seekBar.getProgress();
            showSeekbarValue(strengthLabel, progress, false);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            hideSeekbarTips();
        }
    };

    /**
     * A single parameter, the XSeekBar progress divided by 100: progress 65 gives 0.65.
     */
    @Override
    protected ArrayList<Float> getStackParameters() {
        ArrayList<Float> params = new ArrayList<>();
        params.add(binding.xSeekBar.getProgress() / 100f);
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the purchase prompt while one exists; with no prompt, only the base class
        // handles them.
        super.onActivityResult(requestCode, resultCode, data);
        if (relightDialog != null) {
            relightDialog.forwardActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Applies strength only when a controller exists and sees a face; value 65 is passed to
     * setLightPosition as 0.65 together with x and y. The compare button hides at value 0. While
     * the guide preference is true, the guide plays. Otherwise, with isPlayGuideAnim set and the
     * guide overlay not visible, the light source appears with its show animation.
     */
    private void updateStrength(int value, float x, float y, boolean isPlayGuideAnim) {
        if (faceTracker != null && faceTracker.hasFace()) {
            faceTracker.setLightPosition(x, y, value / 100f);

            contrastButton.setVisibility(value == 0 || !faceTracker.hasFace() ? View.GONE : View.VISIBLE);
            contrastButton.setImageResource(R.drawable.beauty_contrast_btn_new_ic_normal);
            if (BeautyPrefs.isRelightGuideShown(attachedActivity)) {
                BeautyPrefs.setRelightGuide(attachedActivity, false);
                playGuideAnimation();
            } else if (isPlayGuideAnim && guideView.getVisibility() != View.VISIBLE) {
                showLightSource(true, false);
            }
        }
    }

    /**
     * Maps the face centre, given as fractions of the display rect, to screen coordinates.
     * Example: rect left 0, right 1000, top 200, bottom 1200, centre (0.5, 0.4) gives sx = 500 and
     * sy = 200 + 1000 * 0.4 = 600. A width ratio of 0.3 gives r = 300 and a radius of 300 / 2 *
     * 1.5 = 225.
     */
    private void showLightSource(boolean hasAnim, boolean isDrag) {
        if (faceTracker != null && faceTracker.hasFace()) {
            RectF rect = glSurfaceView.getMTGLRenderer().getDisplayRect();
            float[] center = faceTracker.getFaceCenter();
            float cx = center[0];
            float cy = center[1];
            float sx = rect.left + (rect.right - rect.left) * cx;
            float sy = rect.top + (rect.bottom - rect.top) * cy;
            float r = faceTracker.getFaceWidthRatio() * (rect.right - rect.left);
            // Only the drag path, reached when the guide ends or is tapped, forces full paint
            // alpha.
            if (isDrag) {
                lightSourceView.setPaintAlpha(1f);
            }
            lightSourceView.setCenter(sx, sy);
            lightSourceView.setRadius(r / 2.0f * 1.5f);
            lightSourceView.setOnLightSourceChangedListener(lightChangeListener);
            lightSourceView.setVisibility(View.VISIBLE);
            if (hasAnim) {
                lightSourceView.playShowAnimation();
            }
        }
    }

    /**
     * Passes every touch on the GL view to the light-source overlay and returns false for each
     * event.
     */
    private LightTuneController.TouchListener faceTouchListener = new LightTuneController.TouchListener() {
        @Override
        public boolean onTouch2(MotionEvent event) {
            lightSourceView.handleTouchEvent(event);
            return false;
        }
    };

    /**
     * Dragging the light stores its scaled position and reapplies the current slider strength
     * there, without the guide flag.
     */
    private LightSourceView.LightChangeListener lightChangeListener = new LightSourceView.LightChangeListener() {
        @Override
        public void onLightSourceChanged(float scaleX, float scaleY) {
            lightX = scaleX;
            lightY = scaleY;
            if (useSingleSeekBar) {
                updateStrength(binding.xSeekBar.getProgress(), lightX, lightY, false);
            } else {
                updateStrength(binding.seekBar.getProgress(), lightX, lightY, false);
            }
        }
    };

    /**
     * Builds two entries, a purchase label chosen from the status (0, 1, anything else) and the
     * slider value as a string, and logs them under one event name.
     */
    private void trackRelight(@BeautyConfig.PurchaseStatusType int purchaseStatusType, int progress) {
        HashMap<String, String> map = new HashMap<>(4);
        String purchase = purchaseStatusType == 0 ? "已购买" :
                purchaseStatusType == 1 ? "未购买可试用" : "未购买不可试用";
        map.put("是否购买", purchase);

        map.put("打光滑竿值", String.valueOf(progress));
        MtAnalyticsAgent.logEventWithParams("bearelightyes", map);
    }

    @Override
    protected String getStackName() {
        return "Re-Light";
    }

    /**
     * Runs on the main thread. An event is dropped when the activity is gone or finishing, when
     * the task is not a relight task, or when the task name differs from the relight materials
     * string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialEvent(MaterialDownloadEvent.MaterialStatusEvent event) {
        if (attachedActivity == null || attachedActivity.isFinishing()) {
            return;
        }
        if (!(event.getTask() instanceof RelightMaterialManager.RelightMaterialTask)) {
            return;
        }
        if (!event.getTask().getName().equals(attachedActivity.getString(R.string.relight_online_materials))) {
            return;
        }
        // State 3 takes the success path: it saves the download flag and closes the dialog.
        // faceModelReady is not touched here; setupFaceTracking reads the preference again while
        // the field is false. Without a controller nothing more happens. Otherwise strength is
        // applied, unless a no-face tip was shown, in which case the guide may play once.
        if (event.getTask().getState() == 3) {
            //模型下载成功
            BeautyPrefs.setRelightMaterialDownload(attachedActivity, true);
            if (updateDialog != null && updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            if (faceTracker == null) {
                return;
            }
            if (!showNoFaceTipIfNeeded()) {
                if (useSingleSeekBar) {
                    updateStrength(binding.xSeekBar.getProgress(), lightX, lightY, true);
                } else {
                    updateStrength(binding.seekBar.getProgress(), lightX, lightY, true);
                }
            } else if (BeautyPrefs.isRelightGuideShown(attachedActivity)) {
                BeautyPrefs.setRelightGuide(attachedActivity, false);
                playGuideAnimation();
            }
        } else if (event.getTask().getState() == 1) {
            //显示下载进度
            if (updateDialog != null && updateDialog.isShowing()) {
                // State 1 only updates the dialog's progress, and only while the dialog is
                // showing.
                updateDialog.setProgress(((RelightMaterialManager.RelightMaterialTask) event.getTask()).getProgress());
            }
        } else if (event.getTask().getState() == 2) {
            // State 2 closes the dialog and leaves the relight menu.
            if (updateDialog != null && updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            cancelMenu();
        }
    }

    /**
     * After the base setup, copies the active slider's progress into the model as is, not divided
     * by 100 as in getStackParameters.
     */
    @Override
    public void configureModel(ImageStackModel model) {
        super.configureModel(model);
        if (useSingleSeekBar) {
            model.setProgress(binding.xSeekBar.getProgress());
        } else {
            model.setProgress(binding.seekBar.getProgress());
        }
    }
}
