/*
 * Runs the dispersion effect editor over a GL preview: a slider level and a draggable center point
 * are sent to a CurveController, which redraws the image. onCreateView inflates the binding,
 * onViewCreated sets up the chosen slider, the checkbox and the first-use guide, and layoutPreview
 * places the gesture views over the renderer's display rect. notifyMenuHidden creates the
 * controller and then sets centerReady, so center drags count only after that. Every level change
 * goes through applyLevel, which turns the center into 0–1 ratios in a static array shared by all
 * instances. Confirming logs the purchase state, then tryUnlock either uses up one free use and
 * applies, or opens the subscription screen or a purchase dialog.
 */
package app.beauty.adjust;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.beauty.tune.CurveController;
import app.camera.settings.CameraSettings;
import app.camera.settings.SubscribeStore;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.data.RewardedAdManager;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.FragmentBeautyMainDispersionBinding;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.DeviceUtils;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.dialog.PurchasePromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DispersionFragment extends GlEditFragment implements SeekBar.OnSeekBarChangeListener {

    public static final String UNLOCK_DISPERSE_KEY = "com.elrovio.beautyplus.unlock_disperse";
    /**
     * Free uses allowed before payment: 3, or 0 when trials are disabled on the device; remaining
     * uses are this minus the stored count, e.g. 3 - 1 = 2.
     */
    private static final int FREE_TRIAL_COUNT = DeviceUtils.isTrialDisabled() ? 0 : 3;


    private CurveController curveController;

    private FragmentBeautyMainDispersionBinding binding;

    /**
     * Stays false until notifyMenuHidden has built the controller, so center drags made before
     * that do not redraw.
     */
    private boolean centerReady;
    /**
     * Center of the last accepted drag; isCenterMoved compares against it to skip tiny moves.
     */
    private PointF lastCenterPoint;
    /**
     * Static, so every instance shares it; initCenterRatio refills it right before each setCurve
     * call.
     */
    private static final float[] CENTER_RATIO = new float[2];

    /**
     * Picks which of the two sliders is shown and read; every reader of the level branches on it.
     */
    private boolean useXSeekBar = true;

    private PurchasePromptDialog purchaseDialog;

    /**
     * Follows the checkbox; decides whether the center-point overlay comes back after a slider
     * drag.
     */
    private boolean showCenterPointView = true;

    @Override
    protected String getStackName() {
        return "dispersion";
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            showSeekbarValue(getString(R.string.beauty_main_dispersion), progress, false);
        }
        applyLevel(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (showCenterPointView) {
            binding.leftGestureView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
        // Level 0 means no visible effect, so the compare control is turned off.
        if (seekBar.getProgress() == 0) {
            setContrastEnabled(false);
        }
        if (showCenterPointView) {
            binding.leftGestureView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves a value bubble along with the thumb: v is the thumb's x position, and half the bubble
     * width is taken off so the bubble sits centered on it.
     */
    private XSeekBar.OnProgressChangeListener seekBarListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTracking(int i, float v) {
            binding.bottomLayout.setTranslationY(binding.xSeekBar.getTop() + XSeekBar.POPUP_OFFSET);
            binding.bottomLayout.setTranslationX(v - binding.bottomLayout.getWidth() / 2f);
            binding.valueText.setText(i + "");
            // Cancels any delayed fade-out left over from onStopTracking before fading in.
            binding.bottomLayout.animate().cancel();
            binding.bottomLayout.animate().setDuration(200).alpha(1).setStartDelay(0).start();
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(int i, float v, boolean b) {
            if (showCenterPointView) {
                binding.leftGestureView.setVisibility(View.GONE);
            }
            applyLevel(i);
        }

        @Override
        public void onPositionChanged(int i, float v) {
            binding.bottomLayout.setTranslationX(v - binding.bottomLayout.getWidth() / 2f);
            binding.valueText.setText(i + "");
        }

        @Override
        public void onStopTracking(int i, float v, boolean b) {
            binding.bottomLayout.setAlpha(1);
            binding.bottomLayout.animate().cancel();
            // The 300 ms delay keeps the final value readable before the bubble fades.
            binding.bottomLayout.animate().setDuration(200).alpha(0).setStartDelay(300).start();
            binding.bottomLayout.setTranslationX(v - binding.bottomLayout.getWidth() / 2f);
            if (i == 0) {
                setContrastEnabled(false);
            }
            if (showCenterPointView) {
                binding.leftGestureView.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Made before the center-change listener below is attached, because that listener writes
        // into it.
        lastCenterPoint = new PointF();

        binding.leftGestureView.setIsNeedPromptText(false);
        binding.leftGestureView.setCanDrag(true);
        if (useXSeekBar) {
            binding.intensitySeekBar.setVisibility(View.GONE);
            binding.xSeekBar.setVisibility(View.VISIBLE);
            // Range 0–100 with no centered zero. getStackParameters divides by 100 to report a 0–1
            // value.
            binding.xSeekBar.setCenterPointPercent(0f);
            binding.xSeekBar.setMinProgress(0);
            binding.xSeekBar.setMaxProgress(100);
            binding.xSeekBar.setEnableCenterPoint(false);
            binding.xSeekBar.setOnProgressChangeListener(seekBarListener);
        } else {
            binding.xSeekBar.setVisibility(View.GONE);
            binding.intensitySeekBar.setVisibility(View.VISIBLE);
            binding.intensitySeekBar.setOnSeekBarChangeListener(this);
        }
        // 处理标题
        TextView titleText = view.findViewById(R.id.tv_beauty_title);
        titleText.setText(R.string.beauty_main_dispersion);
        binding.checkBox.setChecked(true);
        // Checking shows the center-point overlay and sets the highlighted text color; unchecking
        // hides the overlay and turns the text black.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showCenterPointView = true;
                binding.checkBox.setTextColor(getResources().getColor(com.renvozo.effects.R.color.color_fb5986));
                binding.leftGestureView.setVisibility(View.VISIBLE);
            } else {
                showCenterPointView = false;
                binding.checkBox.setTextColor(getResources().getColor(R.color.black));
                binding.leftGestureView.setVisibility(View.GONE);
            }
        });

        // Sizes the content frame to the rendered image, so the frame size used in initCenterRatio
        // matches the picture.
        layoutPreview();

        // Redraws at the current level only when the controller is ready and the point moved at
        // least 1%; the accepted point becomes the new reference.
        binding.leftGestureView.setCenterPointChangeListener(point -> {
            if (centerReady && isCenterMoved(point)) {
                lastCenterPoint.x = point.x;
                lastCenterPoint.y = point.y;
                if (useXSeekBar) {
                    applyLevel(binding.xSeekBar.getProgress());
                } else {
                    applyLevel(binding.intensitySeekBar.getProgress());
                }
            }
        });

        // On first use the guide is dimmed in and is dismissed by a tap or after 3 seconds,
        // whichever comes first.
        if (CameraSettings.isFirstUseDispersion()) {
            // 色散拖动图片提示
            binding.topLayout.setBackgroundColor(0x80000000);
            binding.topLayout.setOnClickListener(v -> hidePromptGuide());
            new Handler().postDelayed(this::hidePromptGuide, 3000);
        }

        // Tapping the image while the overlay is hidden checks the box, and its listener shows the
        // overlay again.
        binding.contentFrame.setOnClickListener(v -> {
            if (!binding.checkBox.isChecked()) {
                binding.checkBox.setChecked(true);
            }
        });

        TextView freeTake = view.findViewById(R.id.dispersion_free_time);
        // Remaining uses, floored at zero: with 3 allowed and 5 already used, 3 - 5 = -2 shows as
        // 0.
        int effectTime = FREE_TRIAL_COUNT - CameraSettings.getFreeTime(UNLOCK_DISPERSE_KEY);
        if (effectTime < 0) {
            effectTime = 0;
        }
        freeTake.setText(getString(R.string.ai_free_time) + effectTime);
        // The count is hidden whenever it does not apply: subscribed, purchased, or trials
        // disabled.
        if (SubscribeStore.isFeatureUnlocked() || CameraSettings.isPurchased(UNLOCK_DISPERSE_KEY) || DeviceUtils.isTrialDisabled()) {
            freeTake.setVisibility(View.GONE);
        }

        // applyText, applyButton and applyNewButton are read only after the base setup runs; with
        // trials disabled the text control takes the clicks and the buttons turn invisible but
        // keep their space.
        super.onViewCreated(view, savedInstanceState);
        if (DeviceUtils.isTrialDisabled()) {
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
    }

    @Override
    public void requestCancel() {
        // While the first-use guide is up, back closes the guide instead of leaving the editor.
        if (CameraSettings.isFirstUseDispersion()) {
            // 返回的时候隐藏提示
            hidePromptGuide();
        } else {
            super.requestCancel();
        }
    }

    /**
     * Does nothing before the controller exists. The center ratio is recomputed on every call
     * because the point may have moved, and the compare control is on only for a nonzero level.
     */
    private void applyLevel(int level) {
        if (curveController != null) {
            initCenterRatio();
            curveController.setCurve(level, CENTER_RATIO);
            if (level != 0) {
                setContrastEnabled(true);
            } else {
                setContrastEnabled(false);
            }
        }
    }

    @Override
    protected void onContrastPressed() {
        // Pressing compare shows the unedited image; releasing draws the effect again.
        if (curveController != null) {
            curveController.showOriginal();
        }
    }

    @Override
    protected void onContrastReleased() {
        if (curveController != null) {
            curveController.showRedraw();
        }
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        ArrayList<Float> arrayList = new ArrayList<>();
        if (useXSeekBar) {
            arrayList.add(binding.xSeekBar.getProgress() / 100f);
        } else {
            arrayList.add(binding.intensitySeekBar.getProgress() / 100f);
        }
        return arrayList;
    }

    @Override
    protected void confirmApply() {
        if (!CameraSettings.isPurchased(UNLOCK_DISPERSE_KEY) && !SubscribeStore.isFeatureUnlocked()) {
            if (CameraSettings.getFreeTime(UNLOCK_DISPERSE_KEY) < FREE_TRIAL_COUNT) {
                trackPurchaseStatus(1);
            } else if (SubscribeStore.isFeatureLocked() && RewardedAdManager.getInstance().isRewardAvailable()) {
                trackPurchaseStatus(1);
            } else {
                trackPurchaseStatus(2);
            }
        } else {
            trackPurchaseStatus(0);
        }
        tryUnlock();
    }

    /**
     * Sends the purchase label and the current slider value with the event.
     */
    private void trackPurchaseStatus(@BeautyConfig.PurchaseStatusType final int status) {
        String purchaseStatus;
        switch (status) {
            case 0:
                purchaseStatus = "已购买";
                break;
            case 1:
                purchaseStatus = "未购买可试用";
                break;
            default:
                purchaseStatus = "未购买不可试用";
                break;
        }
        Map<String, String> map = new HashMap<>(4);
        map.put("是否购买", purchaseStatus);
        if (useXSeekBar) {
            map.put("效果滑竿值", String.valueOf(binding.xSeekBar.getProgress()));
        } else {
            map.put("效果滑竿值", String.valueOf(binding.intensitySeekBar.getProgress()));
        }

        AnalyticsAgent.trackEventWithParams("dispersion_yes", map);
    }

    /**
     * Turns the center's pixel position into fractions of the content frame, e.g. (540, 360) in a
     * 1080×720 frame gives (0.5, 0.5).
     */
    private void initCenterRatio() {
        PointF focus = binding.leftGestureView.getCenterPoint();
        CENTER_RATIO[0] = focus.x / binding.contentFrame.getWidth();
        CENTER_RATIO[1] = focus.y / binding.contentFrame.getHeight();
    }

    private void initCurveController() {
        // setGlController hands the controller to the base class, which uses it for apply and
        // compare.
        curveController = new CurveController(getActivity(), glSurfaceView, upShowView);
        setGlController(curveController);
    }

    public static DispersionFragment newInstance(MTGLSurfaceView glSurfaceView) {
        DispersionFragment ret = new DispersionFragment();
        ret.setGlSurfaceView(glSurfaceView);
        return ret;
    }

    /**
     * The controller is built here rather than in onViewCreated; centerReady is set after it, so
     * the drag listener never sees it null.
     */
    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        initCurveController();
        centerReady = true;
    }

    @Override
    protected void onPrepareMenu() {
        super.onPrepareMenu();
        // Opens the subscription entry with the feature label, as onMenuShown also does.
        GoFunctionUtils.openSubscribe(attachedActivity, "色散");
    }

    @Override
    protected void onMenuShown() {
        super.onMenuShown();
        GoFunctionUtils.openSubscribe(attachedActivity, "色散");
    }

    @Override
    protected void onUpdateView() {
        super.onUpdateView();
        tryUnlock();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate
                (inflater, R.layout.fragment_beauty_main_dispersion,
                        container, false);
        // Adjusts the root layout to the activity before the view is returned.
        BeautyViewUtils.fitDispersionPanel(attachedActivity, binding.rootLayout);
        return binding.getRoot();
    }

    private boolean isCenterMoved(PointF focus) {
        // Both moves are measured against the frame width: with a width of 1000, a 10 px move on
        // either axis is enough.
        float acceptRatio = 0.01f;
        return Math.abs(lastCenterPoint.x - focus.x) / binding.contentFrame.getWidth() >= acceptRatio
                || Math.abs(lastCenterPoint.y - focus.y) / binding.contentFrame.getWidth() >= acceptRatio;
    }

    private void layoutPreview() {
        // Both gesture views cover the renderer's display rect, and each center starts in its
        // middle; the right view is set up only for the first-use guide.
        RectF bound = glSurfaceView.getMTGLRenderer().getDisplayRect();
        if (CameraSettings.isFirstUseDispersion()) {
            RelativeLayout.LayoutParams poster = (RelativeLayout.LayoutParams)
                    binding.rightGestureView.getLayoutParams();
            poster.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            poster.width = (int) bound.width();
            poster.height = (int) bound.height();
            poster.leftMargin = (int) bound.left;
            poster.topMargin = (int) bound.top;
            binding.rightGestureView.initCenterPoint(poster.width / 2f, poster.height / 2f);
        } else {
            hidePromptGuide();
        }
        FrameLayout.LayoutParams poster = (FrameLayout.LayoutParams)
                binding.contentFrame.getLayoutParams();
        poster.width = (int) bound.width();
        poster.height = (int) bound.height();
        poster.leftMargin = (int) bound.left;
        poster.topMargin = (int) bound.top;
        binding.leftGestureView.initCenterPoint(poster.width / 2f, poster.height / 2f);
    }

    /**
     * Clears the first-use flag once, so the guide never shows again; later calls only hide the
     * layout.
     */
    private void hidePromptGuide() {
        binding.topLayout.setVisibility(View.GONE);
        if (CameraSettings.isFirstUseDispersion()) {
            CameraSettings.setFirstUseDispersion(false);
            binding.rightGestureView.setIsNeedPromptText(false);
        }
    }

    /**
     * Applies if the user is subscribed, has free uses left, has purchased or unlocked the effect,
     * or was rewarded for this module. The reward flag is cleared and the free count goes up
     * before applying, so each apply uses up any reward and adds to the count even when paid.
     * Otherwise a locked subscription opens the subscribe screen, else the purchase dialog.
     */
    private void tryUnlock() {
        if (SubscribeStore.isFeatureUnlocked() || CameraSettings.getFreeTime(UNLOCK_DISPERSE_KEY) < FREE_TRIAL_COUNT
                || CameraSettings.isPurchased(UNLOCK_DISPERSE_KEY) || CameraSettings.isUnlocked(UNLOCK_DISPERSE_KEY) || RewardedAdManager.getInstance().isRewarded(getModuleId())
        ) {
            RewardedAdManager.getInstance().setRewarded(getModuleId(), false);
            CameraSettings.incrementFreeTime(UNLOCK_DISPERSE_KEY);
            // The base apply runs only while the activity is alive.
            if (attachedActivity != null && !attachedActivity.isFinishing()) {
                super.confirmApply();
            }
        } else {
            if (SubscribeStore.isFeatureLocked()) {
                GoFunctionUtils.openSubscribe(attachedActivity, "色散");
            } else {
                showPurchaseDialog();
            }
        }
    }

    /**
     * Reuses a dialog already registered under the tag before building a new one. A free unlock
     * calls tryUnlock again, and the second listener clears the field so the next call builds
     * afresh.
     */
    private void showPurchaseDialog() {
        if (purchaseDialog == null) {
            if (getActivity() != null) {
                purchaseDialog = (PurchasePromptDialog) getActivity()
                        .getSupportFragmentManager().findFragmentByTag("DISPERSION-PURCHASE");
            }
            if (purchaseDialog == null) {
                purchaseDialog = new PurchasePromptDialog.PurchasePromptDialogBuilder()
                        .setIapId(UNLOCK_DISPERSE_KEY)
                        .setAdId(R.string.ad_slot_dispersion_rewardedvideo_ad)
                        .setEnableBlingView(false)
                        .setFirstFrame(R.drawable.dispersion_model)
                        .setListener((isFree) -> {
                            if (isFree) {
                                tryUnlock();
                            }
                        }).build();
                purchaseDialog.setListener(() -> {
                    purchaseDialog = null;
                });
            }
        }

        if (getActivity() != null) {
            // Keeps the same dialog from being shown twice.
            if (!purchaseDialog.isVisible()) {
                purchaseDialog.show(getActivity().getSupportFragmentManager(), "DISPERSION-PURCHASE");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (purchaseDialog != null) {
            purchaseDialog.forwardActivityResult(requestCode, resultCode, data);
        }
    }

}
