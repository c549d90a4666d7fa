/*
 * Shared base for adjustment screens that switch between an automatic mode and a hand mode.
 * onViewCreated binds the two operate bars, the undo button and the auto/hand radio group, then
 * submits a background task that blocks in awaitInitBarrier. When the barrier is released,
 * onBarrierReleased posts refreshModeUi to the UI thread so subclasses can redraw. Radio changes
 * go to the abstract onAutoModeSelected/onHandModeSelected hooks, except while checkMode is
 * selecting a button in code. setModeVisible swaps which bar is shown and seeds the slider the
 * first time automatic mode appears.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import app.ui.widget.toast.ToastUtil;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.XSeekBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BeautyAdjustFragment extends BeautyBaseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Raised only for the duration of checkMode, so the programmatic radioGroup.check does not
     * reach the mode hooks.
     */
    protected boolean ignoreCheckChange = false;
    protected RadioGroup radioGroup;
    protected View handOperateBar;
    protected View autoOperateBar;
    protected String title = "";
    protected SeekBar seekBar;

    /**
     * Cleared by the first setModeVisible call in automatic mode; until then the slider is seeded
     * from getProgressValue instead of being left as it is.
     */
    protected boolean firstShow = true;
    protected XSeekBar xSeekBar;
    /** true 用带气泡的 XSeekBar，false 用系统 SeekBar */
    protected boolean useXSeekBar = true;
    protected boolean defaultAuto = true;
    /**
     * Read in onViewCreated to choose the initial bar, and by isOperateBarShown as the answer
     * before the views exist.
     */
    protected boolean autoMode;

    @Override
    protected void confirmApply() {
        // Routes through applyBaseMenu, which lets subclasses that override confirmApply still
        // reach the parent's implementation.
        applyBaseMenu();
    }

    @Override
    protected void cancelMenu() {
        cancelBaseMenu();
    }

    @Override
    protected void onBarrierReleased() {
        if (attachedActivity != null) {
            // refreshModeUi always runs on the UI thread, whichever thread reports the release;
            // nothing is posted once the fragment has no activity.
            attachedActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshModeUi();
                }
            });
        }
    }

    protected void refreshModeUi() {
    }

    /**
     * In automatic mode on the first show with a face enabled, the slider gets getProgressValue
     * and onSeekValueChanged receives the progress the bar actually kept, since a SeekBar clamps
     * to its range; with no face it is zeroed. On later shows it is zeroed only when the image
     * stack has no intensity, so an earlier value stays. In hand mode the xSeekBar is hidden along
     * with the auto bar.
     */
    protected void setModeVisible(boolean isAutoMode, boolean isFaceEnabled) {
        if (isAutoMode) {
            if (firstShow) {
                if (isFaceEnabled) {
                    if (seekBar != null) {
                        seekBar.setProgress(getProgressValue());
                        onSeekValueChanged(seekBar.getProgress());
                    } else if (xSeekBar != null) {
                        xSeekBar.setProgress(getProgressValue());
                        onSeekValueChanged(xSeekBar.getProgress());
                    }
                } else {
                    setBarProgress(0);
                }
            } else {
                if (!imageStackController.hasIntensity()) {
                    setBarProgress(0);
                }
            }
            firstShow = false;
            autoOperateBar.setVisibility(View.VISIBLE);
            if (xSeekBar != null) {
                xSeekBar.setVisibility(View.VISIBLE);
            }
            handOperateBar.setVisibility(View.GONE);
        } else {
            autoOperateBar.setVisibility(View.GONE);
            if (xSeekBar != null) {
                xSeekBar.setVisibility(View.GONE);
            }
            handOperateBar.setVisibility(View.VISIBLE);
        }
    }

    /** Moves whichever bar this tool binds (seekBar, else xSeekBar) to the given progress. */
    protected void setBarProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        } else if (xSeekBar != null) {
            xSeekBar.setProgress(progress);
        }
    }

    protected void onSeekValueChanged(int value) {
    }

    protected abstract int getProgressValue();

    protected void checkMode(boolean isAutoMode) {
        if (radioGroup == null) {
            return;
        }
        // RadioGroup.check fires onCheckedChanged synchronously, so without this flag the
        // programmatic selection would re-enter the mode handlers.
        ignoreCheckChange = true;
        if (isAutoMode) {
            radioGroup.check(R.id.rbtn_beauty_bar_auto);
        } else {
            radioGroup.check(R.id.rbtn_beauty_bar_hand);
        }
        ignoreCheckChange = false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (ignoreCheckChange) {
            return;
        }
        // Ids other than the two mode buttons are ignored.
        switch (checkedId) {
            case R.id.rbtn_beauty_bar_auto:
                onAutoModeSelected();
                break;
            case R.id.rbtn_beauty_bar_hand:
                onHandModeSelected();
                break;
        }
    }

    protected abstract void onAutoModeSelected();

    protected abstract void onHandModeSelected();

    private ImageButton undoButton;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // super.onClick handles the base class's own buttons first; only the undo id is handled
        // here.
        if (id == R.id.ibtn_beauty_undo) {
            onUndoClicked();
        }
    }

    protected void setUndoEnabled(boolean enabled) {
        if (undoButton != null) {
            undoButton.setEnabled(enabled);
            // A disabled undo button is also removed from the layout, not just greyed out.
            undoButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    protected void applyBaseMenu() {
        super.confirmApply();
    }

    protected void cancelBaseMenu() {
        super.cancelMenu();
    }

    protected abstract void onUndoClicked();

    protected abstract void resetAdjustment();


    protected boolean hasUndoSupport = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View handModeLayout = view.findViewById(R.id.ll_beauty_hand_mode);
        View autoModeLayout = view.findViewById(R.id.ll_beauty_auto_mode);
        BeautyViewUtils.fitOperatorContainer(attachedActivity, handModeLayout);
        BeautyViewUtils.fitOperatorContainer(attachedActivity, autoModeLayout);

        handOperateBar = view.findViewById(R.id.ll_beauty_hand_operate_bar);
        autoOperateBar = view.findViewById(R.id.ll_beauty_auto_operate_bar);

        // Initial visibility follows autoMode; setModeVisible takes over after this.
        handOperateBar.setVisibility(autoMode ? View.GONE : View.VISIBLE);
        autoOperateBar.setVisibility(autoMode ? View.VISIBLE : View.GONE);
        undoButton = view.findViewById(R.id.ibtn_beauty_undo);

        // Undo starts hidden until a subclass enables it.
        setUndoEnabled(false);
        undoButton.setOnClickListener(this);

        radioGroup = (RadioGroup) view.findViewById(R.id.rg_auto_hand);
        radioGroup.setOnCheckedChangeListener(this);

        // awaitInitBarrier blocks, so it runs on a TaskExecutor worker rather than the UI thread;
        // the task name carries the concrete class name.
        TaskExecutor.submit(new NamedTask(getClass().getSimpleName() + "WaitViewCreateTask") {
            @Override
            public void execute() {
                awaitInitBarrier();
            }
        });
    }

    public boolean isOperateBarShown() {
        // Before onViewCreated the bar does not exist, so the autoMode flag stands in; afterwards
        // isShown also returns false when an ancestor is hidden or the view is detached.
        if (autoOperateBar == null) {
            return autoMode;
        }
        return autoOperateBar.isShown();
    }


    protected boolean isAutoBarVisible() {
        // Unlike isOperateBarShown, this checks only the bar's own visibility flag, not its
        // ancestors.
        return autoOperateBar.getVisibility() == View.VISIBLE;
    }


    /**
     * Flattens the parameters of every step in the stack queue, in queue order, and skips null
     * steps and steps without parameters. Example: steps holding [0.3] and [0.5, 1.0] give [0.3,
     * 0.5, 1.0].
     */
    protected ArrayList<Float> getStackParameters() {
        List<ImageStackModel> list = imageStackController.getStepQueue();
        if (list != null) {
            ArrayList<Float> resultList = new ArrayList();
            for (ImageStackModel model : list) {
                if (model != null && model.getParameters() != null) {
                    resultList.addAll(model.getParameters());
                }
            }
            if (!resultList.isEmpty()) {
                return resultList;
            }
        }
        // 历史堆栈中没有参数时返回 null
        return null;
    }

    protected void showNotAutoModelToast() {
        ToastUtil.show(getString(R.string.beauty_main_not_auto_model));
    }

    @Override
    protected int getInitTaskCount() {
        // Default init task count; subclasses override it.
        return 1;
    }

    @Override
    public void requestCancel() {
        super.requestCancel();
    }

}
