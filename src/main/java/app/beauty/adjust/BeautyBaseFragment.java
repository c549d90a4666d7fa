/*
 * Base for the image-editing submodule panels: it runs an optional image processor's stack set-up
 * on a background task, joins it with any extra set-up tasks on a CyclicBarrier while a waiting
 * dialog shows, then hands control back through overridable hooks. The view side slides the bottom
 * menu in on creation and keeps the view area hidden until that finishes. The cancel, apply and
 * help buttons share one click handler guarded against rapid taps. Apply and cancel both play the
 * hide animation and report to the attached activity's PanelCallback only when it ends, with
 * cancelPending telling the end callback which of the two to report. A Handler moves readiness and
 * dialog requests from background tasks onto its own looper.
 */
package app.beauty.adjust;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import decoration.DecorationFragment;
import app.beauty.makeup.suit.BeautyMakeupFragment;
import app.beauty.frame.FrameFragment;
import app.camera.settings.BeautyPrefs;
import app.camera.settings.CameraSettings;

import app.context.AppContextHolder;

import com.elrovio.beautymain.fragment.elimination.EliminationPenFragment;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.score.record.EditRecordHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterFragment;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.common.BasePreferences;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.task.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.widget.ProgressDialog;
import com.renvozo.library.util.Debug.Debug;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CyclicBarrier;

/**
 * 美颜各子模块的基类：底部菜单动画、应用/取消/帮助按钮、滑杆提示、对比按钮，<br/>
 * 以及图片处理器的异步初始化。<br/>
 */
public abstract class BeautyBaseFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {


    /**
     * Step modes read from ImageStackModel.getOperaMode() by getImageStackMode; MODE_THREE is its
     * result when the queue holds both mode 1 and mode 2 steps.
     */
    protected static final int MODE_TWO = 2;
    protected static final int MODE_THREE = 3;
    /**
     * Argument key read in onCreate; when true, onViewCreated binds the seekbar tip views,
     * otherwise every seekbar tip call does nothing.
     */
    public static final String ARG_SEEKBAR_TIPS = "EXTRA_SUPPORT_SEEKBAR_TIPS_VIEW";
    /**
     * 支持中断生效前后对比操作
     */
    public static final String ARG_CONTRAST_VIEW = "EXTRA_SUPPORT_CONTRAST_VIEW";
    /**
     * The stub is inflated once, on the first showHelpTips call; helpTipsView and helpTipsAnimator
     * stay null until then, and onDetach cancels the animator.
     */
    protected ViewStub helpTipsStub;
    protected ObjectAnimator helpTipsAnimator;
    protected View helpTipsView;
    public View bottomMenu;
    protected TextView titleText;
    protected ImageButton cancelButton;
    protected ImageButton applyButton;
    protected ImageButton helpButton;
    protected TextView applyText;
    protected ImageButton contrastButton;
    protected ImageButton cancelNewButton;
    protected ImageButton applyNewButton;
    /**
     * When true, onClick skips the 300 ms rapid-click check.
     */
    protected boolean allowRapidClick;
    private static final int DEFAULT_MODE = 1;
    /**
     * 底层生效堆栈的 model。<br/>
     */
    protected BaseImageEffect imageStackController;
    private TextView sizeText;
    private boolean supportSeekbarTips = false;
    private boolean supportContrast = false;
    /**
     * Set in onAttach only when the activity implements PanelCallback and cleared in onDetach, so
     * every call on it is null-checked.
     */
    protected PanelCallback globalEventListener;
    private LinearLayout seekbarTipContainer;
    private TextView seekbarTipName;
    private TextView seekbarTipValue;
    /**
     * 等待loading
     */
    private Dialog waitingDialog;
    /**
     * Set in onAttach and cleared in onDetach; the dialog, the animations in onCreate and
     * adjustBottomMargin all need it non-null.
     */
    public Activity attachedActivity;
    //以下用于异步init
    private CyclicBarrier initBarrier;
    //用户时间控制，防重复点击
    private static long lastClickTime;
    /**
     * Written by confirmApply (false) and cancelMenu (true) before the hide animation starts;
     * BottomMenuHideListener reads it at the end to choose between the apply and cancel callbacks.
     */
    private boolean cancelPending;
    private Animation bottomMenuHideAnim;
    protected Animation bottomMenuShowAnim;
    private View viewArea;
    /**
     * 异步消息
     */
    private Handler messageHandler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1: {
                    onProcessorReady();
                }
                break;

                case 2: {
                    showWaitingDialog();
                }
                break;

                case 3: {
                    dismissWaitingDialog();
                }
                break;
            }
        }
    };
    /**
     * 所有初始化任务到达 barrier 后执行：关闭等待框并回调 onBarrierReleased。<br/>
     */
    private Runnable initTaskRunnable = new Runnable() {
        // CyclicBarrier runs this action on whichever thread arrives last, so overrides of
        // onBarrierReleased may run off the main thread. Setting initBarrier to null first makes
        // isBarrierDone report true from then on.
        @Override
        public void run() {
            initBarrier = null;
            dismissWaitingDialog();
            onBarrierReleased();
        }

    };

    /**
     * Parties are the subclass task count plus one for the processor task. Example:
     * getInitTaskCount() returns 2 and createImageProcessor() is non-null, so 3 parties; the
     * barrier releases when the third awaitInitBarrier call arrives. With no tasks and no
     * processor, no barrier is made and isBarrierDone is true at once.
     */
    protected void prepareInitBarrier() {
        int barrierCount = getInitTaskCount();
        if (createImageProcessor() != null) {
            barrierCount++;
        }
        if (barrierCount > 0) {
            initBarrier = new CyclicBarrier(barrierCount, initTaskRunnable);
        }
    }

    /**
     * createImageProcessor is called again here and this result is the one kept. Each counted
     * subclass task must call awaitInitBarrier once itself, or the processor task waits forever.
     */
    private void startInitTask() {

        imageStackController = createImageProcessor();
        if (initBarrier != null && initBarrier.getParties() > 0) {
            showWaitingDialog();
        }
        if (imageStackController != null) {
            // On the background task: onProcessorInit, then initStack, then onProcessorReady is
            // posted to the handler before waiting, so onProcessorReady can run before or after
            // the barrier releases.
            TaskExecutor.submit(new NamedTask(getClass().getSimpleName() + "InitProcessorTask") {
                @Override
                public void execute() {
                    onProcessorInit();
                    imageStackController.initStack();
                    messageHandler.obtainMessage(1).sendToTarget();
                    awaitInitBarrier();
                }
            });
        }

    }

    /**
     * Only AcneFragment and SlimFragment send an event; other submodules send nothing. Without an
     * image processor the map stays empty.
     */
    protected void trackApplyEvent() {
        HashMap<String, String> map = new HashMap<>(4);
        if (this instanceof AcneFragment) {
            addStatParam(map, "祛痘");
            MtAnalyticsAgent.trackEventWithParams("beaudetailsyes", map);
        } else if (this instanceof SlimFragment) {
            addStatParam(map, "瘦脸");
            MtAnalyticsAgent.trackEventWithParams("beauslimyes", map);
        }
    }

    /**
     * An interrupted or broken await drops the barrier and dismisses the dialog without calling
     * onBarrierReleased. Once the barrier is null or broken, later calls return at once.
     */
    protected void awaitInitBarrier() {
        if (initBarrier != null && !initBarrier.isBroken()) {
            try {
                initBarrier.await();
            } catch (Exception e) {
                initBarrier = null;
                dismissWaitingDialog();
            }
        }
    }

    /**
     * Run at the end of the show animation; it forwards onSubmoduleShown, not a hide event.
     */
    public void notifyMenuHidden() {
        if (globalEventListener != null) {
            globalEventListener.onSubmoduleShown();
        }
    }

    /**
     * True only when an activity is attached and not finishing and the dialog is not already
     * showing, which keeps repeated show requests from stacking.
     */
    protected boolean canShowDialog() {
        boolean activityAlive = attachedActivity != null && !attachedActivity.isFinishing();
        boolean showing = false;
        if (waitingDialog != null) {
            showing = waitingDialog.isShowing();
        }
        return activityAlive && !showing;
    }

    /**
     * 重置各模块动画教程
     */
    protected void resetVideoTips() {
        // Clears thirteen tutorial-shown flags, one per submodule, so each tutorial is treated as
        // not yet shown.
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_SMOOTH_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_ACNE_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_COUNTOURING_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_DARK_CIRCLES_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_EYES_BRIGHTEN_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_EYES_ENLARGE_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_NARROW_NOSE_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_REMOLD_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_WRINKLE_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_SLIM_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_TEETH_WRITEN_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_TONE_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_TALLER_VIDEO", false);
    }

    public void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * 当前子模块对应的模块 id，无匹配时返回 -1。<br/>
     */
    protected int getModuleId() {
        // The first five checks return on their own; the rest form one else-if chain, so the first
        // class that matches wins, and a subclass must appear before its parent for its own id to
        // apply.
        if (this instanceof BeautifyCropFragment) {
            return 0;
        }

        if (this instanceof DispersionFragment) {
            return 39;
        }

        if (this instanceof ParticleFragment) {
            return 41;
        }

        if (this instanceof RotateFragment) {
            return 1;
        }

        if (this instanceof VignetteFragment) {
            return 3;
        }
        // An adjust type outside 0 to 2 matches no inner branch and, being inside the chain, skips
        // every later test and falls through to -1; CompensationFragment below behaves the same.
        if (this instanceof SingleSeekBarFragment) {
            if (((SingleSeekBarFragment) this).getAdjustType() == 0) {
                return 8;
            } else if (((SingleSeekBarFragment) this).getAdjustType() == 1) {
                return 9;
            } else if (((SingleSeekBarFragment) this).getAdjustType() == 2) {
                return 10;
            }

        } else if (this instanceof ClarityFragment) {
            return 5;
        } else if (this instanceof FillLightFragment) {
            return 6;
        } else if (this instanceof HighlightFragment) {
            return 7;
        } else if (this instanceof CompensationFragment) {
            if (((CompensationFragment) this).getAdjustType() == 0) {
                return 11;
            } else if (((CompensationFragment) this).getAdjustType() == 1) {
                return 12;
            } else if (((CompensationFragment) this).getAdjustType() == 2) {
                return 13;
            }

        } else if (this instanceof SimpleBeautyFragment || this instanceof SimpleBeautyGlFragment) {
            return 19;
        } else if (this instanceof SmoothFragment) {
            return 20;
        } else if (this instanceof ToneFragment || this instanceof ToneFragment2) {
            return 21;
        } else if (this instanceof AcneFragment) {
            return 22;
        } else if (this instanceof SlimFragment) {
            return 23;
        } else if (this instanceof ContouringFragment) {
            return 24;
        } else if (this instanceof EyesEnlargeFragment) {
            return 26;
        } else if (this instanceof EyesBrightenFragment) {
            return 27;
        } else if (this instanceof DarkCircleFragment) {
            return 28;
        } else if (this instanceof TeethWhitenFragment) {
            return 29;
        } else if (this instanceof NarrowNoseFragment) {
            return 30;
        } else if (this instanceof RemoveWrinkleFragment) {
            return 31;
        } else if (this instanceof ReshapeFragment) {
            return 32;
        } else if ((Fragment) this instanceof BeautyFilterFragment) {
            return 34;
        } else if (this instanceof RelightFragment) {
            return 35;
        } else if (this instanceof AiEnhanceFragment) {
            return 37;
        } else if (this instanceof GaldaRixFragment) {
            return 36;
        } else if (this instanceof BeautyArFragment) {
            return 38;
        } else if (this instanceof SoftFocusFragment) {
            return 2;
        } else if (this instanceof BeautyMakeupFragment) {
            return 40;
        } else if (this instanceof EliminationPenFragment) {
            return 45;
        } else if (this instanceof FrameFragment) {
            return 46;
        } else if (this instanceof HeadScaleFragment) {
            return 49;
        } else if (this instanceof DecorationFragment) {
            return 50;
        }

        return -1;
    }

    /**
     * Null entries and modes other than 1 and 2 are ignored. Example: modes [1, 2] give 3, [2, 2]
     * give 2, [1] or an empty queue give 1, and no processor gives 1.
     */
    protected int getImageStackMode() {
        if (imageStackController == null) {
            return DEFAULT_MODE;
        }
        List<ImageStackModel> stepQueue = imageStackController.getStepQueue();
        int three = 0;
        int two = 0;
        for (ImageStackModel model : stepQueue) {
            if (model == null) continue;
            if (model.getOperaMode() == MODE_TWO) {
                three = 1;
            } else if (model.getOperaMode() == DEFAULT_MODE) {
                two = 1;
            }
        }
        if (three != 0 && two != 0) {
            return MODE_THREE;
        }
        if (two != 0) {
            return DEFAULT_MODE;
        }
        if (three != 0) {
            return MODE_TWO;
        }
        return DEFAULT_MODE;
    }

    /**
     * Uses INVISIBLE, so both views keep their layout space, and the bounce animator keeps
     * running.
     */
    protected void hideHelpTips() {
        if (helpTipsView != null) {
            helpTipsView.setVisibility(View.INVISIBLE);
        }
        if (helpButton != null) {
            helpButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The barrier becomes null when it releases or when an await fails, so this reports true in
     * both cases as well as when none was made.
     */
    protected boolean isBarrierDone() {
        return initBarrier == null || initBarrier.getParties() == 0;
    }

    /**
     * Subclasses return true to get sign prefixes in showSeekbarValue.
     */
    protected boolean isSeekbarValueSigned() {
        return false;
    }

    /**
     * 确认应用：统计后播放底部菜单收起动画，结束时通知监听者。
     */
    protected void confirmApply() {
        // Without a bottom menu, or when the hide animation has already started, the listener is
        // told at once; otherwise it is told from BottomMenuHideListener.onAnimationEnd.
        trackApplyEvent();
        cancelPending = false;
        if (bottomMenu == null || bottomMenuHideAnim.hasStarted()) {
            if (globalEventListener != null) {
                globalEventListener.onSubmoduleApply();
            }
        } else {
            bottomMenu.startAnimation(bottomMenuHideAnim);
        }
    }

    /**
     * 取消：播放底部菜单收起动画，结束时通知监听者。<br/>
     */
    protected void cancelMenu() {
        // Same path as confirmApply, but cancelPending is set to true so the end of the animation
        // reports a cancel.
        onDefaultHook();
        cancelPending = true;
        if (bottomMenu == null || bottomMenuHideAnim.hasStarted()) {
            if (globalEventListener != null) {
                globalEventListener.onSubmoduleCancel();
            }
        } else {
            bottomMenu.startAnimation(bottomMenuHideAnim);
        }
    }

    private void onDefaultHook() {

    }

    /**
     * After the fade-out the container is set to GONE and both texts are cleared, so a later
     * showSeekbarTip starts from empty labels.
     */
    protected void hideSeekbarTips() {
        if (seekbarTipContainer == null || seekbarTipName == null || seekbarTipValue == null || attachedActivity == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(attachedActivity, android.R.anim.fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                seekbarTipContainer.setVisibility(View.GONE);
                seekbarTipName.setText("");
                seekbarTipValue.setText("");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        seekbarTipContainer.startAnimation(animation);
    }

    /**
     * Safe to call from a background task: the dismiss runs on the handler's looper as message 3.
     */
    protected void postDismissDialog() {
        messageHandler.sendEmptyMessage(3);
    }

    /**
     * Posts message 2, so the show runs on the handler's looper after canShowDialog passes.
     */
    protected void postShowDialog() {
        messageHandler.sendEmptyMessage(2);
    }

    protected void setViewAreaBackground() {
        if (viewArea != null && getActivity() != null) {
            viewArea.setBackgroundColor(getActivity().getResources().getColor(R.color.color_f3f3f3));
        }
    }

    /**
     * A ViewStub can inflate only once, so the first call inflates it and starts a bounce that
     * repeats every 1000 ms without end; later calls only make the inflated view visible again.
     * helpTipsStub must already be set by onViewCreated.
     */
    protected void showHelpTips() {
        if (helpButton != null && helpButton.getVisibility() != View.VISIBLE) {
            helpButton.setVisibility(View.VISIBLE);
        }
        if (helpTipsView == null) {
            helpTipsView = helpTipsStub.inflate();
            helpTipsAnimator = ObjectAnimator.ofFloat(helpTipsView, "translationY",
                    0f, -com.renvozo.library.k.f.g_2.a(5f), 0f);
            helpTipsAnimator.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);
            helpTipsAnimator.start();
        } else {
            helpTipsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is built once against the attached activity, cannot be cancelled by the user, and
     * is reused until onDetach drops it.
     */
    protected void showWaitingDialog() {
        if (!canShowDialog()) {
            return;
        }
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog.ProgressDialogBuilder(attachedActivity).
                    setCancelable(false).
                    setTheme(R.style.waitingDialog).
                    setCanceledOnTouchOutside(false).
                    create();
        }
        waitingDialog.show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedActivity = activity;
        // The cast happens only after the instanceof check, so an activity that does not implement
        // PanelCallback simply leaves the listener null.
        if (activity instanceof PanelCallback) {
            try {
                globalEventListener = (PanelCallback) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + "must implement IOnSubmoduleGlobalEventListener");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // isRapidClick keeps one static timestamp, so a tap in any submodule within 300 ms counts
        // against this one too.
        if (!allowRapidClick) {
            if (isRapidClick(300)) {
                return;
            }
        }
        switch (view.getId()) {
            case R.id.ibtn_beauty_cancel:
            case R.id.ibtn_beauty_cancel_new:
                cancelMenu();
                break;
            // All three apply ids and both cancel ids lead to the same handlers, so a layout can
            // use either button set.
            case R.id.ibtn_beauty_apply_new:
            case R.id.ibtn_beauty_apply:
            case R.id.tv_beauty_apply:
                confirmApply();
                break;
            case R.id.ibtn_beauty_help:
                onHelpClick();
                break;
            default:
                break;
        }
    }

    protected void onHelpClick() {

    }

    public void onImageUpdated() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The barrier must exist before startInitTask, because the processor task may reach
        // awaitInitBarrier straight away.
        prepareInitBarrier();
        startInitTask();
        // Arguments overwrite any earlier setSupportContrast call whenever a bundle is present.
        Bundle data = this.getArguments();
        if (data != null) {
            supportSeekbarTips = data.getBoolean(ARG_SEEKBAR_TIPS, false);
            supportContrast = data.getBoolean(ARG_CONTRAST_VIEW, false);
        }

        // Both animations are made once per fragment, not per view, so hasStarted stays true
        // across view re-creation.
        bottomMenuHideAnim = AnimationUtils.loadAnimation(attachedActivity, R.anim.beauty_bottom_menu_down);
        bottomMenuHideAnim.setAnimationListener(new BottomMenuHideListener());

        bottomMenuShowAnim = AnimationUtils.loadAnimation(attachedActivity, R.anim.beauty_bottom_menu_up);
        bottomMenuShowAnim.setAnimationListener(new BottomMenuShowListener());

    }

    /**
     * 初始化时需要等待的异步任务个数，不含图片处理器的初始化。<br/>
     */
    protected int getInitTaskCount() {
        return 0;
    }

    /**
     * 子类返回需要异步初始化的图片处理器。
     */
    protected BaseImageEffect createImageProcessor() {
        return null;
    }

    /**
     * Frees what a submodule holds beyond its views; the base holds nothing more to free.
     */
    public void release() {
    }

    /**
     * 所有初始化任务完成后回调。
     */
    protected void onBarrierReleased() {
    }

    @Override
    public void onDetach() {
        if (waitingDialog != null) {
            dismissWaitingDialog();
            waitingDialog = null;
        }
        globalEventListener = null;
        attachedActivity = null;
        if (helpTipsView != null) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
        }
        super.onDetach();
    }

    /**
     * 在初始化任务中、处理器栈初始化之前调用。
     */
    protected void onProcessorInit() {
        // stub method.
    }

    /**
     * 处理器栈初始化完成后在主线程回调。
     */
    protected void onProcessorReady() {

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off clipping on the root so children such as the animated menu can draw outside
        // their bounds.
        setLayoutClipping(view, false);
        // The root consumes every touch through onTouch, so touches inside the panel don't reach
        // views beneath it.
        view.setOnTouchListener(this);
        cancelButton = view.findViewById(R.id.ibtn_beauty_cancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        applyButton = view.findViewById(R.id.ibtn_beauty_apply);
        if (applyButton != null) {
            applyButton.setOnClickListener(this);
        }
        applyText = view.findViewById(R.id.tv_beauty_apply);
        helpButton = view.findViewById(R.id.ibtn_beauty_help);
        if (helpButton != null) {
            helpButton.setOnClickListener(this);
        }
        cancelNewButton = view.findViewById(R.id.ibtn_beauty_cancel_new);
        if (cancelNewButton != null) {
            cancelNewButton.setOnClickListener(this);
        }
        applyNewButton = view.findViewById(R.id.ibtn_beauty_apply_new);
        if (applyNewButton != null) {
            applyNewButton.setOnClickListener(this);
        }
        titleText = view.findViewById(R.id.tv_beauty_title);
        bottomMenu = view.findViewById(R.id.beauty_bottom_menu);
        viewArea = view.findViewById(R.id.beauty_view_area);
        if (viewArea != null && !bottomMenuShowAnim.hasStarted()) {
            // When the show animation is still to run, the view area stays hidden until it ends.
            viewArea.setVisibility(View.GONE);
        }
        // Because the show animation lives as long as the fragment, a re-created view does not
        // replay it; the view area is hidden only while that first animation is still to run.
        if (bottomMenu != null && !bottomMenuShowAnim.hasStarted()) {
            bottomMenu.startAnimation(bottomMenuShowAnim);
        }
        if (supportSeekbarTips) {
            bindSeekbarTips(view);
        }
        if (supportContrast) {
            bindContrastButton(view);
        }
        helpTipsStub = view.findViewById(R.id.vs_show_help_tips);

        sizeText = view.findViewById(R.id.tv_size);
        if (sizeText != null) {
            sizeText.setTextColor(getResources().getColor(R.color.beauty_sub_tab_menu_item_text_color_normal));
        }
    }

    /**
     * 外部请求取消当前子模块。<br/>
     */
    public void requestCancel() {
        // Goes straight to cancelMenu, so it bypasses the rapid-click check.
        cancelMenu();
    }

    /**
     * 绑定对比按钮，默认隐藏；按下、抬起分别回调 onContrastPressed / onContrastReleased。<br/>
     */
    private void bindContrastButton(View view) {
        // Needs ibtn_beauty_contrast in the layout whenever contrast support is on; the button
        // starts hidden until setContrastEnabled(true).
        contrastButton = view.findViewById(R.id.ibtn_beauty_contrast);
        setContrastEnabled(false);
        contrastButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        view.setPressed(true);
                        MtAnalyticsAgent.trackEvent("beauty_compare_clk");
                        onContrastPressed();
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        view.setPressed(false);
                        onContrastReleased();
                    }
                    break;
                }
                // Returning true consumes all touches, so the button's own click handling never
                // runs; only down and up have effects.
                return true;
            }
        });
    }

    /**
     * Affects only views created afterwards, and onCreate overwrites it when the fragment has
     * arguments.
     */
    public void setSupportContrast(boolean supportContrast) {
        this.supportContrast = supportContrast;
    }

    protected void notifyGlobalEvent(int event) {
        if (globalEventListener != null) {
            globalEventListener.onSubmoduleEvent(event);
        }
    }

    /**
     * Returning true marks every touch on the root as handled.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * 距上次调用不足 timespan 毫秒时返回 true。
     */
    public static synchronized boolean isRapidClick(long timespan) {
        // The timestamp is updated even when a click is rejected. Taps at 0, 200 and 400 ms: the
        // 200 one is rejected (200 < 300), and so is the 400 one (400 - 200 = 200).
        // A clock behind the last click (the clock was set back) counts as a new click.
        long now = System.currentTimeMillis();
        boolean result = now >= lastClickTime && now - lastClickTime < timespan;
        lastClickTime = now;
        return result;
    }

    protected void onContrastPressed() {

    }

    protected void onContrastReleased() {

    }

    private void bindSeekbarTips(View view) {
        seekbarTipContainer = view.findViewById(R.id.ll_beauty_seekbar_adjust_tip_container);
        if (seekbarTipContainer != null) {
            seekbarTipContainer.setVisibility(View.GONE);
        }
        seekbarTipName = view.findViewById(R.id.tv_beauty_adjust_name);
        seekbarTipValue = view.findViewById(R.id.tv_beauty_adjust_value);
    }

    /**
     * Visibility follows the flag: enabled shows the button, disabled removes it from layout with
     * GONE.
     */
    protected void setContrastEnabled(boolean enabled) {
        if (contrastButton != null) {
            contrastButton.setEnabled(enabled);
            int visibility = enabled ? View.VISIBLE : View.GONE;
            contrastButton.setVisibility(visibility);
        }
    }


    protected void setHelpVisible(boolean visible) {
        if (helpButton != null) {
            helpButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing unless bindSeekbarTips found all three views, which needs ARG_SEEKBAR_TIPS set.
     */
    protected void showSeekbarTip(String label, String tip) {
        if (seekbarTipContainer != null && seekbarTipName != null && seekbarTipValue != null) {
            seekbarTipName.setText(label);
            seekbarTipValue.setText(String.valueOf(tip));
            seekbarTipContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tip shows at once and its fade-out starts 100 ms later.
     */
    protected void showSeekbarTipDelayed(String label, String tip) {
        showSeekbarTip(label, tip);
        messageHandler.postDelayed(new Runnable() {
            public void run() {
                hideSeekbarTips();
            }
        }, 100L);
    }

    /**
     * With isSeekbarValueSigned true, 15 becomes "+ 15", -7 becomes "- 7" and 0 stays "0";
     * otherwise -7 stays "-7". The hide flag selects the version that fades out by itself.
     */
    protected void showSeekbarValue(String name, int value, boolean hide) {
        String tip = String.valueOf(value);
        if (isSeekbarValueSigned()) {
            if (value > 0) {
                tip = "+ " + value;
            } else if (value < 0) {
                tip = "- " + (-value);
            }
        }
        if (hide) {
            showSeekbarTipDelayed(name, tip);
        } else {
            showSeekbarTip(name, tip);
        }
    }

    /**
     * Any exception is caught and handed to Debug.b, so a failure here does not stop view setup.
     */
    protected void setLayoutClipping(View view, boolean clip) {
        try {
            com.renvozo.library.k.i.a_2.a((ViewGroup) view, clip);
        } catch (Exception e) {
            Debug.b(e);
        }
    }

    /**
     * The step queue is recorded into params under the given genre label only when a processor
     * exists.
     */
    protected void addStatParam(Map<String, String> params, String genre) {
        if (imageStackController != null) {
            EditRecordHelper.recordFilterValue(imageStackController.getStepQueue(), params, genre);
        }
    }

    /**
     * 按保存的操作菜单高度设置底部边距，高度为 0 时使用默认尺寸之和。
     */
    protected void adjustBottomMargin(View bottomBar) {
        // The layout params must be MarginLayoutParams, and attachedActivity must be set.
        if (bottomBar == null) {
            return;
        }
        float height = BasePreferences.getInt(attachedActivity, "BeautyMainActivity",
                "SHAREPREFERENCE_KEY_OPERATOR_MENU_HEIGHT", -1);
        // A stored height of 0, or no stored height, falls back to the sum of the two dimensions.
        // The margin is the height minus g_2.b(45).
        if (height <= 0) {
            Resources resources = attachedActivity.getResources();
            height = resources.getDimension(R.dimen.beauty_operator_bar_height) +
                    resources.getDimension(R.dimen.beauty_bottom_bar_height);
        }
        ((ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams()).bottomMargin =
                (int) (height - com.renvozo.library.k.f.g_2.b(45));
    }

    /**
     * 子类可覆写。
     */
    protected void onPrepareMenu() {
        // stub method.
    }

    /**
     * 子类可覆写。
     */
    protected void onMenuShown() {
    }

    /**
     * 子类可覆写。
     */
    protected void onUpdateView() {
    }

    /**
     * 底部菜单收起动画的回调。
     */
    private class BottomMenuHideListener implements Animation.AnimationListener {
        /**
         * Tells the listener that hiding has begun, whether the action is apply or cancel.
         */
        @Override
        public void onAnimationStart(Animation animation) {
            if (globalEventListener != null) {
                globalEventListener.onSubmoduleHiding();
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (globalEventListener == null) {
                return;
            }
            if (cancelPending) {
                globalEventListener.onSubmoduleCancel();
            } else {
                globalEventListener.onSubmoduleApply();

                // After an apply, when DeviceUtils.shouldResetUnlocks() returns true, one stored
                // purchase flag in BeautyPrefs and five in CameraSettings are set to false; a
                // cancel never reaches this.
                if (DeviceUtils.shouldResetUnlocks()) {
                    BeautyPrefs.setRemoveWrinklePurchase(AppContextHolder.getContext(), false);
                    CameraSettings.setPurchased("com.elrovio.beautyplus.relight", false);
                    CameraSettings.setPurchased("com.elrovio.beautyplus.unlock_ai_portrait", false);
                    CameraSettings.setPurchased("com.elrovio.beautyplus.unlock_disperse", false);
                    CameraSettings.setPurchased("com.elrovio.beautyplus.unlock_enhance", false);
                    CameraSettings.setPurchased("com.elrovio.beautyplus.unlock_remover", false);
                }

            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * 底部菜单弹出动画的回调。
     */
    private class BottomMenuShowListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (viewArea != null) {
                viewArea.setVisibility(View.VISIBLE);
            }

            notifyMenuHidden();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

}
