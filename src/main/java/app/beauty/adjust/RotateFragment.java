/*
 * Rotate and mirror tool. onViewCreated loads the current bitmap from a new RotateProcessor: if it
 * is missing, the tool cancels; if it is tiny, rotation is disabled. Four buttons share one
 * listener that turns or mirrors the EditRotateView preview. On confirm, an edited view sends its
 * exif values and free angle to the processor on a worker thread, and the base confirm follows on
 * the UI thread.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautymain.nativecontroller.RotateProcessor;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautymain.widget.EditRotateView;
import com.elrovio.beautyplus.R;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.IconFrontView;
import com.renvozo.core.types.NativeBitmap;

public class RotateFragment extends BeautyBaseFragment {

    private EditRotateView rotateView;

    private RotateProcessor rotateController;

    private IconFrontView turnLeftButton, turnRightButton, mirrorHorizontalButton, mirrorVerticalButton;

    /**
     * Minimum width times height in pixels for rotation to stay enabled.
     */
    private static final int MIN_ROTATE_AREA = 64;

    @Override
    protected void confirmApply() {
        // If the view is unedited, or the activity or processor is missing, the base confirm runs
        // directly with no work and no analytics event.
        if (rotateView.isEdited() && attachedActivity != null && rotateController != null) {
            showWaitingDialog();
            AnalyticsAgent.trackEvent("beaurotateyes");
            TaskExecutor.submit(new NamedTask("RotateApplyTask") {
                @Override
                public void execute() {
                    // The processor rotation runs off the UI thread, since it works on the full
                    // bitmap.
                    rotateController.rotate(rotateView.getExifValues(), rotateView.getFreeAngle());
                    // The dialog is dismissed and the base confirm runs only after rotate returns,
                    // both on the UI thread.
                    ThreadUtil.runOnUiThread(() -> {
                        dismissWaitingDialog();
                        RotateFragment.super.confirmApply();
                    });
                }
            });
        } else {
            super.confirmApply();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.beauty_rotate_new_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rotateController = new RotateProcessor();
        rotateView = view.findViewById(R.id.erv_beauty_rotate_view);
        NativeBitmap bitmap = rotateController.getCurrentBitmap();
        if (bitmap != null) {
            rotateView.setTargetBitmap(bitmap.getImage());
            // For example, a 7×9 image (63 pixels) gets the toast and disabled rotation, while 8×8
            // (64) stays enabled.
            if (bitmap.getWidth() * bitmap.getHeight() < MIN_ROTATE_AREA) {
                ToastUtil.show(R.string.beauty_main_edit_image_so_samll_rotate_disable);
                rotateView.disableRotate();
            }
        } else {
            // Returns early, so no button is wired and the title is not set.
            cancelMenu();
            ToastUtil.show(R.string.beauty_load_image_failed);
            return;
        }

        turnLeftButton = view.findViewById(R.id.btn_beauty_turn_left);
        turnLeftButton.setOnClickListener(rotateClickListener);

        turnRightButton = view.findViewById(R.id.btn_beauty_turn_right);
        turnRightButton.setOnClickListener(rotateClickListener);

        mirrorHorizontalButton = view.findViewById(R.id.btn_beauty_mirror_horizontal);
        mirrorHorizontalButton.setOnClickListener(rotateClickListener);

        mirrorVerticalButton = view.findViewById(R.id.btn_beauty_mirror_vertical);
        mirrorVerticalButton.setOnClickListener(rotateClickListener);

        LinearLayout optionContainer = view.findViewById(R.id.rl_beauty_operator_container);
        BeautyViewUtils.adaptLayout(attachedActivity, optionContainer);

        titleText.setText(R.string.beauty_main_edit_rotate);
        setHelpVisible(false);
    }

    private View.OnClickListener rotateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Once rotation is disabled, every button shows the same too-small toast instead of
            // acting.
            if (rotateView.isRotateDisabled()) {
                ToastUtil.show(R.string.beauty_main_edit_image_so_samll_rotate_disable);
                return;
            }
            switch (v.getId()) {
                case R.id.btn_beauty_turn_left:
                    // false turns left and true turns right; for mirror, true is horizontal and
                    // false is vertical.
                    rotateView.rotate(false);
                    break;
                case R.id.btn_beauty_turn_right:
                    rotateView.rotate(true);
                    break;
                case R.id.btn_beauty_mirror_horizontal:
                    rotateView.mirror(true);
                    break;
                case R.id.btn_beauty_mirror_vertical:
                    rotateView.mirror(false);
                    break;
            }
        }
    };
}
