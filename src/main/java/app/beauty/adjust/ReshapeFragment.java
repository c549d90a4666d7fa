/*
 * Lets the user reshape a face in a GL-rendered photo with signed sliders grouped into four region
 * tabs. A tab radio group picks the region. Each region's item radio group picks one of fourteen
 * parameters, and the chosen item drives both the value tip and what the slider writes. On a drag,
 * applyItemValue stores the raw slider value in values and sends a scaled value to the
 * RemoldTuneController. syncSeekBarProgress reads the engine's current parameters back into the
 * slider when the item or face changes. The engine is created only in notifyMenuHidden, and most
 * handlers use it afterwards. When more than one face is found, a selection overlay driven by
 * FaceSelectTask picks which face the sliders edit.
 */
package app.beauty.adjust;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.beauty.tune.RemoldTuneController;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyRemoldFragmentBinding;
import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.widget.IconFrontRadioButton;
import com.elrovio.widget.XSeekBar;
import com.renvozo.core.openglEffect.MTTuneEffectParam;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.display.DensityUtils;

import app.camera.settings.BeautyPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 面部重塑
 */
public class ReshapeFragment extends GlEditFragment implements SeekBar.OnSeekBarChangeListener,
        MakeupMultipleFaceSelectView.MultipleFaceSelectListener, View.OnClickListener {

    /**
     * Region tab indexes; each one indexes both tabViews and tabGroups, whose slots onViewCreated
     * fills in this same order.
     */
    public static final int TAB_FACE = 0;
    public static final int TAB_EYES = 1;
    public static final int TAB_NOSE = 2;
    public static final int TAB_LIPS = 3;

    /**
     * Parameter indexes 0 to 13; each one is also the slot in the fourteen-entry values array that
     * holds that parameter's raw slider value.
     */
    public static final int ITEM_JAW = 0;
    public static final int ITEM_FACE_WIDTH = 1;
    public static final int ITEM_EYE_SIZE = 2;
    public static final int ITEM_EYE_HEIGHT = 3;
    public static final int ITEM_EYE_ANGLE = 4;
    public static final int ITEM_EYE_DISTANCE = 5;
    public static final int ITEM_NOSE_SIZE = 6;

    public static final int ITEM_NOSEWING = 7;
    public static final int ITEM_BRIDGE_OF_NOSE = 8;
    public static final int ITEM_NOSE_UP = 9;
    public static final int ITEM_NOSE_TIP = 10;
    public static final int ITEM_LIP_SIZE = 11;
    public static final int ITEM_LIP_HEIGHT = 12;
    public static final int ITEM_LIP_THICK = 13;

    /**
     * Midpoint of the plain SeekBar, whose range is set to 0..200, so a progress of 130 means +30
     * and 70 means -30.
     */
    public static final int PROGRESS_CENTER = 100;

    private BeautyRemoldFragmentBinding binding;

    /**
     * Chooses between the centred strength slider (range -100..100) and the plain SeekBar (0..200
     * offset by PROGRESS_CENTER); every show, hide and sync path branches on it.
     */
    private boolean useCenterSeekBar = true;

    // region 视图变量

    private View bottomCover;
    /**
     * Views of the multi-face selection overlay; the show and hide paths null-check them because
     * they are only assigned in onViewCreated.
     */
    private FrameLayout contentLayout;
    private FrameLayout multiFaceLayout;
    private ImageButton multiFaceButton;
    private MakeupMultipleFaceSelectView multiFaceView;
    private TextView multiFaceTip;
    private ToastAnimationView noFaceToast;
    private ImageButton faceSelectCancelButton;

    /**
     * Created lazily on the first GL event after startMultiFaceSelect, then reused for later
     * events.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private FaceSelectTask faceSelectTask;

    /**
     * Four slots, one per region tab; tabViews holds each region's panel and tabGroups holds that
     * region's item radio group.
     */
    private final View[] tabViews = new View[4];
    private final RadioGroup[] tabGroups = new RadioGroup[4];
    /**
     * Holds the plain-slider animation. resetAnimatorSet replaces it before each new animation, so
     * only one runs at a time.
     */
    private AnimatorSet animatorSet;
    /**
     * Starts on the face tab with the jaw item, matching the first item that createEngine checks
     * after its delay.
     */
    private int currentTab = 0;
    private int currentItem = ITEM_JAW;
    // endregion

    // region 变量

    private Float[] values = new Float[14];
    /**
     * Stays null until createEngine runs from notifyMenuHidden.
     */
    private RemoldTuneController engine = null;
    /**
     * Becomes true after the first slider release and is never cleared here.
     */
    protected boolean hasAdjusted = false;

    // endregion

    {
        // Boxed Floats start as null, so each slot is filled with zero before getStackParameters
        // or applyValues can read them.
        Arrays.fill(values, 0.0f);
    }

    /**
     * A tab switch shows that region's panel, checks its first item, and recomputes the slider and
     * tip for that item.
     */
    private final RadioGroup.OnCheckedChangeListener tabCheckListener = (group, checkedId) -> {
        // An unknown id leaves currentTab unchanged, so the previous region stays shown.
        switch (checkedId) {
            case R.id.rbtn_remold_face:
                currentTab = TAB_FACE;
                break;
            case R.id.rbtn_remold_eyes:
                currentTab = TAB_EYES;
                break;
            case R.id.rbtn_remold_nose:
                currentTab = TAB_NOSE;
                break;
            case R.id.rbtn_remold_lips:
                currentTab = TAB_LIPS;
                break;
            default:
                break;
        }

        // Item listeners are removed before setChecked below, so checking the first item
        // programmatically does not also run itemCheckListener; attachItemListeners restores them
        // at the end.
        for (int i = 0; i < tabGroups.length; i++) {
            tabGroups[i].setOnCheckedChangeListener(null);
        }

        for (int i = 0; i < tabViews.length; i++) {
            if (i == currentTab) {
                tabViews[i].setVisibility(View.VISIBLE);
                // Each region's default item is the first child of its group, and currentItem is
                // set to the matching constant in the branches below.
                RadioButton chBtn = (RadioButton) tabGroups[i].getChildAt(0);
                chBtn.setChecked(true);
                if (currentTab == TAB_FACE) {
                    currentItem = ITEM_JAW;
                } else if (currentTab == TAB_EYES) {
                    currentItem = ITEM_EYE_SIZE;
                } else if (currentTab == TAB_NOSE) {
                    currentItem = ITEM_NOSE_SIZE;
                } else if (currentTab == TAB_LIPS) {
                    currentItem = ITEM_LIP_SIZE;
                }
                // setControlsShown syncs the slider to the new item before num is read, so the tip
                // shows that item's stored strength and not the previous item's.
                setControlsShown(chBtn.isChecked());
                // Converts either slider to a signed value: the centred slider is already signed,
                // while plain progress 130 gives +30.
                int num = useCenterSeekBar ? binding.seekBarStrength.getProgress() :
                        binding.seekBar.getProgress() - PROGRESS_CENTER;
                // Formats the tip with an explicit sign, e.g. 25 becomes "+ 25", -30 becomes "-
                // 30" and zero becomes "0".
                if (num > 0) {
                    showSeekbarTipDelayed(((IconFrontRadioButton) chBtn).getTextStr(), "+ " + num);
                } else if (num < 0) {
                    showSeekbarTipDelayed(((IconFrontRadioButton) chBtn).getTextStr(), "- " + -num);
                } else {
                    showSeekbarTipDelayed(((IconFrontRadioButton) chBtn).getTextStr(), String.valueOf(num));
                }
            } else {
                tabViews[i].setVisibility(View.INVISIBLE);
            }
        }
        attachItemListeners();
    };

    /**
     * Maps the checked item button to its ITEM constant. Controls and tip are refreshed only when
     * a button with that id is found in the group.
     */
    private final RadioGroup.OnCheckedChangeListener itemCheckListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.rbtn_jaw:
                currentItem = ITEM_JAW;
                break;
            case R.id.rbtn_face_width:
                currentItem = ITEM_FACE_WIDTH;
                break;
            case R.id.rbtn_eye_size:
                currentItem = ITEM_EYE_SIZE;
                break;
            case R.id.rbtn_eye_height:
                currentItem = ITEM_EYE_HEIGHT;
                break;
            case R.id.rbtn_eye_distance:
                currentItem = ITEM_EYE_DISTANCE;
                break;
            case R.id.rbtn_eye_angle:
                currentItem = ITEM_EYE_ANGLE;
                break;
            case R.id.rbtn_nose_size:
                currentItem = ITEM_NOSE_SIZE;
                break;
            case R.id.rbtn_nosewing:
                currentItem = ITEM_NOSEWING;
                break;
            case R.id.rbtn_bridge_of_nose:
                currentItem = ITEM_BRIDGE_OF_NOSE;
                break;
            case R.id.rbtn_nose_up:
                currentItem = ITEM_NOSE_UP;
                break;
            case R.id.rbtn_nose_tip:
                currentItem = ITEM_NOSE_TIP;
                break;
            case R.id.rbtn_lip_size:
                currentItem = ITEM_LIP_SIZE;
                break;
            case R.id.rbtn_lip_height:
                currentItem = ITEM_LIP_HEIGHT;
                break;
            case R.id.rbtn_lip_thick:
                currentItem = ITEM_LIP_THICK;
                break;
            default:
                break;
        }
        // group.findViewById returns null when no button with that id is found in the group, which
        // skips the refresh.
        RadioButton checked = (RadioButton) group.findViewById(checkedId);
        if (checked != null) {
            setControlsShown(checked.isChecked());
            int num = useCenterSeekBar ? binding.seekBarStrength.getProgress() :
                    binding.seekBar.getProgress() - PROGRESS_CENTER;
            if (num > 0) {
                showSeekbarTipDelayed(((IconFrontRadioButton) checked).getTextStr(), "+ " + num);
            } else if (num < 0) {
                showSeekbarTipDelayed(((IconFrontRadioButton) checked).getTextStr(), "- " + -num);
            } else {
                showSeekbarTipDelayed(((IconFrontRadioButton) checked).getTextStr(), String.valueOf(num));
            }
        }
    };


    /**
     * Listener for the centred slider, whose progress is already signed, so it reaches
     * applyItemValue without the PROGRESS_CENTER offset.
     */
    private XSeekBar.OnProgressChangeListener seekListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTrackingTouch(int progress, float ratio) {

        }

        @Override
        public void onProgressChanged(int progress, float ratio, boolean fromUser) {
            // Only user drags are applied, so setProgress calls from syncSeekBarProgress do not
            // write back into values or the engine.
            if (fromUser) {
                int val = progress;
                showValueToast(val);
                applyItemValue(val);
                // The before/after contrast control is enabled only when the engine reports both
                // isEdited and isChanged.
                setContrastEnabled(engine.isEdited() && engine.isChanged());
            }
        }

        @Override
        public void onStopTrackingTouch(int progress, float ratio, boolean fromUser) {
            // Releasing the slider removes the value tip shown during the drag.
            hideSeekbarTips();
            if (!hasAdjusted) {
                hasAdjusted = true;
            }
        }

        @Override
        public void onPositionChanged(int progress, float ratio) {

        }
    };

    /**
     * The surface view is stored before the fragment is attached because createEngine returns
     * early when glSurfaceView is null.
     */
    public static ReshapeFragment newInstance(MTGLSurfaceView glSurfaceView) {
        ReshapeFragment fragment = new ReshapeFragment();
        fragment.setGlSurfaceView(glSurfaceView);
        return fragment;
    }

    private void setControlsShown(boolean shown) {
        if (shown) {
            // The non-short-circuit OR checks both sliders, so either one not being VISIBLE leads
            // to showSeekBar. With the centred slider, the plain SeekBar stays GONE, so this
            // branch is always taken.
            if (binding.seekBar.getVisibility() != View.VISIBLE | binding.seekBarStrength.getVisibility() != View.VISIBLE) {
                showSeekBar();
            } else {
                hideSeekBar();
            }
        } else {
            fadeOutSeekBar();
        }
    }

    /**
     * Syncs progress before the bar becomes visible, so it never shows the previous item's value.
     */
    private void showSeekBar() {
        if (useCenterSeekBar) {
            syncSeekBarProgress();
            binding.seekBarStrength.setVisibility(View.VISIBLE);
        } else {
            resetAnimatorSet();
            // Fades from the current alpha rather than from zero, so a show that interrupts a
            // fade-out continues smoothly.
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.seekBar, View.ALPHA,
                    binding.seekBar.getAlpha(), 1.0f);
            fadeIn.setDuration(350);
            animatorSet.play(fadeIn);
            syncSeekBarProgress();
            binding.seekBar.setVisibility(View.VISIBLE);
            animatorSet.start();
        }
    }

    /**
     * Keeps the slider visible and only resyncs its progress. On the plain path, the bar fades out
     * and then slides up into place while fading back in.
     */
    private void hideSeekBar() {
        if (useCenterSeekBar) {
            syncSeekBarProgress();
        } else {
            resetAnimatorSet();
            ObjectAnimator animFadeOut = ObjectAnimator.ofFloat(binding.seekBar, View.ALPHA,
                    binding.seekBar.getAlpha(), 0f);
            animFadeOut.setDuration(150);

            ObjectAnimator animFadeIn = ObjectAnimator.ofFloat(binding.seekBar, View.ALPHA,
                    0f, 1.0f);
            animFadeIn.setDuration(250);

            // The slide starts at the gap between the slider's bottom and the active item group's
            // top, less 5dp. For example, a bottom of 800px and a top of 700px start the bar 100px
            // minus 5dp below its resting place.
            int translateDistance = binding.seekBar.getBottom() - tabGroups[currentTab].getTop();
            translateDistance = Math.abs(translateDistance) - DensityUtils.dp2px(5.0f);
            ObjectAnimator animTranslate = ObjectAnimator.ofFloat(binding.seekBar, View.TRANSLATION_Y,
                    translateDistance, 0);
            animTranslate.setDuration(250);
            animTranslate.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animation.removeListener(this);
                }
            });

            animatorSet.play(animFadeOut);
            // The fade-in and the slide run together, and only after the 150ms fade-out ends.
            animatorSet.play(animFadeIn).with(animTranslate).after(animFadeOut);
            animatorSet.start();
            syncSeekBarProgress();
        }
    }

    /**
     * Does nothing when both sliders are already GONE. Otherwise the centred slider hides at once
     * and the plain one hides only when its 350ms fade ends.
     */
    private void fadeOutSeekBar() {
        boolean isSeekBarShowing = binding.seekBar.getVisibility() != View.GONE;
        boolean isSeekBarStrengthShowing = binding.seekBarStrength.getVisibility() != View.GONE;
        if (isSeekBarShowing || isSeekBarStrengthShowing) {
            if (useCenterSeekBar) {
                binding.seekBarStrength.setVisibility(View.GONE);
            } else {
                resetAnimatorSet();

                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.seekBar, View.ALPHA,
                        binding.seekBar.getAlpha(), 0);
                fadeOut.setDuration(350);
                animatorSet.play(fadeOut);
                // The end listener sets GONE only if this fade finishes. resetAnimatorSet removes
                // it before cancelling, so an interrupted fade cannot hide a bar that was just
                // shown again.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (useCenterSeekBar) {
                            binding.seekBarStrength.setVisibility(View.GONE);
                        } else {
                            binding.seekBar.setVisibility(View.GONE);
                        }
                    }
                });
                animatorSet.start();
            }
        }
    }

    // region 子类重写方法

    @Override
    protected boolean onDefaultHook() {
        return true;
    }

    @Override
    protected void onMenuShown() {
        super.onMenuShown();
        // Passes the host activity and this feature's label to the subscription helper each time
        // the menu is shown.
        GoFunctionUtils.openSubscribe(attachedActivity, "面部重塑");
    }

    /**
     * The whole values array is pushed to the engine before the base confirm runs. The unlock
     * hook onUpdateView reuses it.
     */
    private void applyValues() {
        // The engine receives the raw slider values (-100..100 per item), not the /100 values that
        // the per-item setters in applyItemValue send.
        engine.setRemoldValues(values);
        super.confirmApply();
    }

    @Override
    protected void onUpdateView() {
        super.onUpdateView();
        applyValues();
    }

    @Override
    protected void cancelMenu() {
        super.cancelMenu();
    }

    @Override
    protected void confirmApply() {
        // Records analytics status 1, the middle one of the three labels in trackPurchaseStatus,
        // and then goes through applyValues, which calls the base confirmApply.
        trackPurchaseStatus(1);
        applyValues();
    }

    @Override
    protected String getStackName() {
        return "Reshape";
    }

    @Override
    protected void onPrepareMenu() {
        super.onPrepareMenu();
        GoFunctionUtils.openSubscribe(attachedActivity, "面部重塑");
    }

    @Override
    protected void onHelpClick() {
        // A visible help tip is dismissed before the global event is sent: its animator is
        // cancelled, its stub hidden and its video tips reset.
        if (null != helpTipsView && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
            resetVideoTips();
        }
        notifyGlobalEvent(4);
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        // Copies the current values into a new list, so later writes to the array do not change a
        // list already handed to the stack.
        return new ArrayList<>(Arrays.asList(values));
    }

    @Override
    protected void onContrastPressed() {
        // Pressing the contrast control shows the original image; releasing it redraws the edited
        // result.
        engine.showOriginal();
    }

    @Override
    protected boolean isSeekbarValueSigned() {
        // All reshape parameters run from negative to positive around zero.
        return true;
    }

    @Override
    protected void onContrastReleased() {
        engine.showRedraw();
    }

    // endregion

    // region 接口重写方法

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_remold_fragment_new, container, false);
        // Adjusts the height of the binding's extra top layout for this activity.
        BeautyViewUtils.adjustTopBarHeight(attachedActivity, binding.layoutExtra);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Panel order must match TAB_FACE..TAB_LIPS because tabCheckListener indexes tabViews by
        // currentTab.
        tabViews[0] = view.findViewById(R.id.ll_function_faces);
        tabViews[1] = view.findViewById(R.id.ll_function_eyes);
        tabViews[2] = view.findViewById(R.id.ll_function_noses);
        tabViews[3] = view.findViewById(R.id.ll_function_lips);

        if (useCenterSeekBar) {
            binding.seekBar.setVisibility(View.GONE);
            binding.seekBarStrength.setVisibility(View.VISIBLE);
            // The centre point sits at 50%, so the -100..100 range puts zero in the middle of the
            // track.
            binding.seekBarStrength.setEnableCenterPoint(true);
            binding.seekBarStrength.setCenterPointPercent(0.5f);
            binding.seekBarStrength.setMinProgress(-100);
            binding.seekBarStrength.setMaxProgress(100);
            binding.seekBarStrength.setProgress(0);
            // State saving is off for both sliders, so a restored view starts at zero or centre
            // and takes its real value only from syncSeekBarProgress.
            binding.seekBarStrength.setSaveEnabled(false);
            binding.seekBarStrength.setOnProgressChangeListener(seekListener);
        } else {
            binding.seekBarStrength.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setMax(PROGRESS_CENTER * 2);
            binding.seekBar.setProgress(PROGRESS_CENTER);
            binding.seekBar.setSaveEnabled(false);
            binding.seekBar.setOnSeekBarChangeListener(this);
        }

        RadioGroup group = view.findViewById(R.id.rg_bottom_menu);
        group.setOnCheckedChangeListener(tabCheckListener);

        // Each item group is stored at its TAB index so that tabCheckListener can check its first
        // child and show the right panel.
        RadioGroup group1 = view.findViewById(R.id.rg_remold_face);
        group1.setOnCheckedChangeListener(itemCheckListener);
        tabGroups[0] = group1;
        RadioGroup group2 = view.findViewById(R.id.rg_remold_eyes);
        group2.setOnCheckedChangeListener(itemCheckListener);
        tabGroups[1] = group2;
        RadioGroup group3 = view.findViewById(R.id.rg_remold_nose);
        group3.setOnCheckedChangeListener(itemCheckListener);
        tabGroups[2] = group3;
        RadioGroup group4 = view.findViewById(R.id.rg_remold_lip);
        group4.setOnCheckedChangeListener(itemCheckListener);
        tabGroups[3] = group4;

        contentLayout = view.findViewById(R.id.fl_content_layout);
        multiFaceButton = view.findViewById(R.id.ibtn_multi_face);
        multiFaceButton.setOnClickListener(this);
        multiFaceView = view.findViewById(R.id.mmfsv_multiple_face_view);
        multiFaceView.setOnMultipleFaceSelectListener(this);
        multiFaceLayout = view.findViewById(R.id.fl_multiple_face_layout);
        faceSelectCancelButton = view.findViewById(R.id.ibtn_face_select_cancel);
        faceSelectCancelButton.setOnClickListener(this);
        multiFaceTip = view.findViewById(R.id.tv_multiple_face_tip);
        bottomCover = view.findViewById(R.id.v_bottom_multiple_face_cover);
        noFaceToast = view.findViewById(R.id.tav_no_face_remold);
        adjustBottomMargin(multiFaceTip);
        // The base onViewCreated runs last, after every field used by later callbacks has been
        // assigned.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment from the default EventBus once its view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFacesDetected(int[] faceIds) {
    }

    /**
     * Plain SeekBar path: progress 130 becomes +30 here and reaches the engine as 0.3 through
     * applyItemValue.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int val = progress - PROGRESS_CENTER;
            showValueToast(val);
            applyItemValue(val);
            setContrastEnabled(engine.isEdited() && engine.isChanged());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Shows the current signed value as soon as a drag starts, before any change arrives.
        int progress = seekBar.getProgress() - PROGRESS_CENTER;
        showValueToast(progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
        if (!hasAdjusted) {
            hasAdjusted = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first; the two overlay buttons are then handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibtn_multi_face:
                startMultiFaceSelect();
                break;
            case R.id.ibtn_face_select_cancel:
                exitMultiFaceSelect();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaceSelected(int index, boolean selectAll) {
        // Selecting all faces only hides the tip and the bottom cover and leaves the overlay open.
        // Choosing one face sets the engine's face, closes the overlay and reloads the slider with
        // that face's parameters.
        if (selectAll) {
            if (multiFaceTip != null && multiFaceTip.getVisibility() != View.GONE) {
                multiFaceTip.setVisibility(View.GONE);
            }

            if (bottomCover != null && bottomCover.getVisibility() != View.GONE) {
                bottomCover.setVisibility(View.GONE);
            }
        } else {
            engine.setFaceSet(index);
            exitMultiFaceSelect();
            syncSeekBarProgress();
        }
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // The help guide is shown first, and the engine is then created; the slider and selection
        // handlers use that engine.
        showFaceGuide();
        createEngine();
    }

    // endregion

    // region 视图方法

    // 该方法用于重置动画
    private void resetAnimatorSet() {
        if (null == animatorSet) {
            animatorSet = new AnimatorSet();
        } else {
            // Listeners are removed before cancel because AnimatorSet.cancel also delivers
            // onAnimationEnd, which would run fadeOutSeekBar's GONE callback for an animation that
            // was superseded.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = new AnimatorSet();
        }
    }

    /**
     * Closes the face-selection overlay, clears its selection state and brings back the bottom
     * menu through showFaceGuide.
     */
    private void exitMultiFaceSelect() {
        if (null != multiFaceLayout && multiFaceLayout.getVisibility() != View.GONE) {
            multiFaceLayout.setVisibility(View.GONE);
        }
        if (multiFaceTip != null && multiFaceTip.getVisibility() != View.GONE) {
            multiFaceTip.setVisibility(View.GONE);
        }
        if (bottomCover != null && bottomCover.getVisibility() != View.GONE) {
            bottomCover.setVisibility(View.GONE);
        }
        if (null != multiFaceView) {
            multiFaceView.reset();
        }
        showFaceGuide();
    }

    private void showFaceGuide() {
        // The bottom menu is always shown again; help tips appear only while the preference flag,
        // which defaults to true, is still set.
        bottomMenu.setVisibility(View.VISIBLE);
        if (!BeautyPrefs.getFlagDefaultTrue(BaseApplication
                .getApplication(), "SP_KEY_SHOW_REMOLD_VIDEO")) return;
        showHelpTips();
    }

    private void createEngine() {
        // Without a live activity and a surface view, engine stays as it was.
        if (null == attachedActivity || attachedActivity.isFinishing() || glSurfaceView == null) {
            return;
        }
        engine = new RemoldTuneController(attachedActivity, glSurfaceView, upShowView);
        // Registers the new controller with the base class, which the contrast and confirm paths
        // go through.
        setGlController(engine);
        //根据当前的人脸数量，确定是否显示多人脸选择按钮
        if (engine.isEdited()) {
            int count = engine.getFaceCount3();
            // With two or more faces, the face set is captured and the selection button shown. If
            // face data is available, the overlay is armed and the engine's own face picking is
            // turned off.
            if (count > 1) {
                engine.captureFaceSet();
                multiFaceButton.setVisibility(View.VISIBLE);
                if (engine.hasFaceData()) {
                    startMultiFaceSelect();

                    engine.setFaceSelectable(false);
                }
            } else {
                multiFaceButton.setVisibility(View.GONE);
            }
            engine.applyFaceSet();
        } else {
            noFaceToast.showFor(2000);
        }
        // Half a second later, if the face tab is still current, its panel is shown and the jaw
        // item checked. That check goes through itemCheckListener and syncs the slider to the
        // engine.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentTab == 0) {
                    if (tabViews[0].getVisibility() != View.VISIBLE) {
                        tabViews[0].setVisibility(View.VISIBLE);
                    }
                    RadioButton chBtn = (RadioButton) tabGroups[0].getChildAt(0);
                    chBtn.setChecked(true);
                }
            }
        }, 500);
    }

    /**
     * Restores the item listeners that tabCheckListener removes while it checks the default item.
     */
    private void attachItemListeners() {
        for (int i = 0; i < tabGroups.length; i++) {
            tabGroups[i].setOnCheckedChangeListener(itemCheckListener);
        }
    }


    /**
     * 进入重塑效果选择状态
     */
    private void startMultiFaceSelect() {
        // The overlay is not shown here. The engine's next GL event calls back, and that callback
        // is posted to the UI thread before FaceSelectTask touches views.
        engine.setGLViewListener(new MTGLSurfaceView.Callback2() {
            @Override
            public void onEvent() {
                if (null != attachedActivity && !attachedActivity.isFinishing()) {
                    attachedActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null == faceSelectTask) {
                                faceSelectTask = new FaceSelectTask();
                            }
                            faceSelectTask.setPending();
                            if (null != faceSelectTask && faceSelectTask.isPending()) {
                                faceSelectTask.run();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void requestCancel() {
        // Cancel first closes an open face-selection overlay, and only a second cancel reaches the
        // base handling.
        if (null != multiFaceView && multiFaceView.isShown()) {
            exitMultiFaceSelect();
        } else {
            super.requestCancel();
        }
    }

    /**
     * 跟踪购买状态变化
     *
     * @param status 购买状态
     */
    private void trackPurchaseStatus(@BeautyConfig.PurchaseStatusType int status) {
        Map<String, String> params = new HashMap<>(4);
        // Status 0, status 1 and any other value map to three different labels sent with the
        // analytics event.
        params.put("是否购买", status == 0 ? "已购买" :
                status == 1 ? "未购买可试用" : "未购买不可试用");
        MtAnalyticsAgent.trackEventWithParams("beaureshapeyes", params);
    }

    // endregion

    // region 工具方法

    private void showValueToast(int progress) {
        // Starts from the jaw label as the fallback. Eye, nose and lip size share one size string,
        // so the tip text alone does not tell those items apart.
        String remoldEffect = getString(R.string.beauty_remold_jaw);
        if (currentItem == ITEM_JAW) {
            remoldEffect = getString(R.string.beauty_remold_jaw);
        } else if (currentItem == ITEM_FACE_WIDTH) {
            remoldEffect = getString(R.string.beauty_remold_face_width);
        } else if (currentItem == ITEM_EYE_SIZE) {
            remoldEffect = getString(R.string.beauty_remold_size);
        } else if (currentItem == ITEM_EYE_HEIGHT) {
            remoldEffect = getString(R.string.beauty_remold_eye_height);
        } else if (currentItem == ITEM_EYE_DISTANCE) {
            remoldEffect = getString(R.string.beauty_remold_eye_distance);
        } else if (currentItem == ITEM_EYE_ANGLE) {
            remoldEffect = getString(R.string.beauty_remold_angle);
        } else if (currentItem == ITEM_NOSE_SIZE) {
            remoldEffect = getString(R.string.beauty_remold_size);
        } else if (currentItem == ITEM_NOSE_UP) {
            remoldEffect = getString(R.string.beauty_remold_up);
        } else if (currentItem == ITEM_NOSEWING) {
            remoldEffect = getString(R.string.beauty_remold_nosewing);
        } else if (currentItem == ITEM_BRIDGE_OF_NOSE) {
            remoldEffect = getString(R.string.beauty_remold_bridge_of_nose);
        } else if (currentItem == ITEM_NOSE_TIP) {
            remoldEffect = getString(R.string.beauty_remold_nose_tip);
        } else if (currentItem == ITEM_LIP_SIZE) {
            remoldEffect = getString(R.string.beauty_remold_size);
        } else if (currentItem == ITEM_LIP_HEIGHT) {
            remoldEffect = getString(R.string.beauty_remold_height);
        } else if (currentItem == ITEM_LIP_THICK) {
            remoldEffect = getString(R.string.beauty_remold_thick);
        }
        int data = progress;
        // Same sign formatting as the tab tips: 15 shows as "+ 15" and -15 as "- 15".
        if (data > 0) {
            showSeekbarTip(remoldEffect, "+ " + data);
        } else if (data < 0) {
            showSeekbarTip(remoldEffect, "- " + -data);
        } else {
            showSeekbarTip(remoldEffect, String.valueOf(data));
        }
    }

    /**
     * Stores the raw signed slider value for the current item and sends progress / 100 to that
     * item's engine setter. For example, -50 is stored as -50 and sent as -0.5. The jaw item
     * passes the same value as both arguments of setFaceShape.
     */
    private void applyItemValue(float progress) {
        float value = progress / 100.0f;
        if (currentItem == ITEM_JAW) {
            values[ITEM_JAW] = progress;
            engine.setFaceShape(value, value);
        } else if (currentItem == ITEM_FACE_WIDTH) {
            values[ITEM_FACE_WIDTH] = progress;
            engine.setFaceWidth(value);
        } else if (currentItem == ITEM_EYE_SIZE) {
            values[ITEM_EYE_SIZE] = progress;
            engine.setEyeSize(value);
        } else if (currentItem == ITEM_EYE_HEIGHT) {
            values[ITEM_EYE_HEIGHT] = progress;
            engine.setEyeHeight(value);
        } else if (currentItem == ITEM_EYE_DISTANCE) {
            values[ITEM_EYE_DISTANCE] = progress;
            engine.setEyeDistance(value);
        } else if (currentItem == ITEM_EYE_ANGLE) {
            values[ITEM_EYE_ANGLE] = progress;
            engine.setEyeTilt(value);
        } else if (currentItem == ITEM_NOSE_SIZE) {
            values[ITEM_NOSE_SIZE] = progress;
            engine.setNoseSize(value);
        } else if (currentItem == ITEM_NOSE_UP) {
            values[ITEM_NOSE_UP] = progress;
            engine.setNoseUpDown(value);
        } else if (currentItem == ITEM_NOSEWING) {
            values[ITEM_NOSEWING] = progress;
            engine.setNoseWingWidth(value);
        } else if (currentItem == ITEM_BRIDGE_OF_NOSE) {
            values[ITEM_BRIDGE_OF_NOSE] = progress;
            engine.setNoseBridgeWidth(value);
        } else if (currentItem == ITEM_NOSE_TIP) {
            values[ITEM_NOSE_TIP] = progress;
            engine.setNoseHeadSize(value);
        } else if (currentItem == ITEM_LIP_SIZE) {
            values[ITEM_LIP_SIZE] = progress;
            engine.setMouthSize(value);
        } else if (currentItem == ITEM_LIP_HEIGHT) {
            values[ITEM_LIP_HEIGHT] = progress;
            engine.setMouthHeight(value);
        } else if (currentItem == ITEM_LIP_THICK) {
            values[ITEM_LIP_THICK] = progress;
            engine.setMouthThick(value);
        }
    }

    // 用当前选中项的效果参数刷新滑杆进度
    private void syncSeekBarProgress() {
        // Reads the current item's parameter from the engine and turns it back into slider units
        // by multiplying by 100, truncating toward zero (0.456 gives 45). Items without a branch
        // leave the value at 0.
        int value = 0;
        if (currentItem == ITEM_JAW) {
            // The chin parameter is divided by 0.6 first, so an engine value of 0.3 gives 0.3 /
            // 0.6 * 100 = 50 on the slider.
            value = (int) (engine.getMandibleParams()[MTTuneEffectParam.FaceChin] / 0.6f * 100);
        } else if (currentItem == ITEM_FACE_WIDTH) {
            value = (int) (engine.getMandibleParams()[MTTuneEffectParam.FaceWidth] * 100);
        } else if (currentItem == ITEM_EYE_SIZE) {
            value = (int) (engine.getEyeParams()[MTTuneEffectParam.EyeSize] * 100);
        } else if (currentItem == ITEM_EYE_HEIGHT) {
            value = (int) (engine.getEyeParams()[MTTuneEffectParam.EyeHeight] * 100);
        } else if (currentItem == ITEM_EYE_DISTANCE) {
            value = (int) (engine.getEyeParams()[MTTuneEffectParam.EyeDistance] * 100);
        } else if (currentItem == ITEM_EYE_ANGLE) {
            // Eye tilt, and mouth size below, are negated on the way back, so an engine value of
            // 0.2 shows as -20.
            value = (int) (-engine.getEyeParams()[MTTuneEffectParam.EyeTilt] * 100);
        } else if (currentItem == ITEM_NOSE_SIZE) {
            value = (int) (engine.getNoseParams()[MTTuneEffectParam.NoseSize] * 100);
        } else if (currentItem == ITEM_NOSE_UP) {
            value = (int) (engine.getNoseParams()[MTTuneEffectParam.NoseUpDown] * 100);
        } else if (currentItem == ITEM_NOSEWING) {
            value = (int) (engine.getNoseParams()[MTTuneEffectParam.NoseWingWidth] * 100);
        } else if (currentItem == ITEM_BRIDGE_OF_NOSE) {
            value = (int) (engine.getNoseParams()[MTTuneEffectParam.NoseBridgeWidth] * 100);
        } else if (currentItem == ITEM_NOSE_TIP) {
            value = (int) (engine.getNoseParams()[MTTuneEffectParam.NoseHeadSize] * 100);
        } else if (currentItem == ITEM_LIP_SIZE) {
            value = (int) (-engine.getMouthParams()[MTTuneEffectParam.MouthSize] * 100);
        } else if (currentItem == ITEM_LIP_HEIGHT) {
            value = (int) (engine.getMouthParams()[MTTuneEffectParam.MouthHeight] * 100);
        } else if (currentItem == ITEM_LIP_THICK) {
            value = (int) (engine.getMouthParams()[MTTuneEffectParam.MouthThick] * 100);
        }
        if (useCenterSeekBar) {
            binding.seekBarStrength.setProgress(value);
        } else {
            // The plain SeekBar adds the midpoint back, so a value of -20 becomes progress 80.
            binding.seekBar.setProgress(value + PROGRESS_CENTER);
        }
    }
    // endregion

    private class FaceSelectTask implements Runnable {

        /**
         * Set just before run and cleared at the end of run, so it is true only while a run is in
         * progress.
         */
        private boolean pending = false;

        public boolean isPending() {
            return pending;
        }

        public void setPending() {
            pending = true;
        }

        @Override
        public void run() {
            // Returns without changes if any overlay view has not been assigned yet, which also
            // keeps the pending flag set.
            if (null == multiFaceView || null == multiFaceLayout
                    || null == contentLayout || null == multiFaceTip) {
                return;
            }
            multiFaceTip.setText(R.string.select_a_face_to_modify);
            multiFaceTip.setVisibility(View.VISIBLE);
            bottomCover.setVisibility(View.VISIBLE);
            multiFaceLayout.setVisibility(View.VISIBLE);
            multiFaceView.setNeedShowBlingAnimation(true);
            // Configures single-face selection with white face rectangles and a distinct colour
            // for the selected one; OK is shown only once a face is picked.
            multiFaceView.setIsSelectSingleFace(true);
            multiFaceView.setNormalRectColor(Color.WHITE);
            multiFaceView.setSelectedRectColor(0xfffb5986);
            multiFaceView.setShowOkOnlySelected(true);
            // Face rectangles are requested at the content layout's current size, so they line up
            // with the displayed image.
            multiFaceView.setFaceDataSource(engine.getFaceData(contentLayout.getWidth(),
                    contentLayout.getHeight()));
            multiFaceView.invalidate();
            pending = false;
            // Help tips are hidden so they do not overlap the selection overlay.
            hideHelpTips();
        }
    }
}
