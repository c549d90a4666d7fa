/*
 * Runs one AI edit on a single image. It reads the image path, mode and web entity from the
 * launching intent, builds the layout, asks AiEditorViewModel to decode the image, and then reacts
 * to the view model's LiveData. The decoded bitmap is shown as the original, and a valid result
 * bitmap switches the screen from the progress controls to the result controls. The status,
 * loading, face-missing and network signals all go through showErrorDialog, which keeps one dialog
 * on screen at a time and remembers one pending error type. The save button marks AiEditorSaveView
 * as saving and calls viewModel.resetProcess; the processDone observer then sets it to saved or
 * back to unsaved. Mode 6 shows both images in effectContact instead of previewImage.
 */
package com.elrovio.aieditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ActivityAiEditorProcessBinding;
import com.elrovio.beautyplus.score.ScoreDialogManager;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.ActivityTransitionUtils;
import com.elrovio.util.ResourceUtils;
import com.elrovio.widget.dialog.CommonDialog;
import com.elrovio.widget.dialog.common.NegativeClickListener;
import com.elrovio.widget.dialog.common.PositiveClickListener;
import com.renvozo.library.util.bitmap.BitmapUtils;

import java.util.HashMap;
import java.util.Map;

public class AiEditorProcessActivity extends BaseActivity {

    /**
     * Error types passed to showErrorDialog. SERVER_ERROR has no case of its own and falls to the
     * default branch, as does any other value without a case.
     */
    public static final int SERVER_ERROR = 0;
    public static final int WAIT_ERROR = 1;
    public static final int PHOTO_ERROR = 2;
    public static final int NETWORK_ERROR = 3;
    public static final int UNKNOWN_ERROR = 7;

    /**
     * 图片路径，String
     */
    public static final String EXTRA_IMAGE_PATH_KEY = "EXTRA_AI_EDIT_IMAGE_PATH";
    /**
     * 功能类型，int
     */
    public static final String EXTRA_MODE_KEY = "EXTRA_AI_EDIT_MODE";
    /**
     * Created in initViews and read by every listener and observer, so initViews must run before
     * observeViewModel.
     */
    private ActivityAiEditorProcessBinding binding;

    /**
     * Read from EXTRA_MODE_KEY, and 0 when that extra is absent. Modes 3 and 6 change the result
     * screen, and modes 1, 2, 4 and 6 change the error-code dialog.
     */
    int editMode;
    private WebEntity webEntity;
    AiEditorViewModel viewModel;
    private String imagePath;

    /**
     * True while a dialog from showErrorDialog is on screen. It is set just before showing and
     * cleared by that dialog's dismiss callback.
     */
    private boolean dialogShowing;

    /**
     * Error type that arrived while a dialog was showing. -1 means none, and a later arrival
     * overwrites an earlier one, so only one is kept.
     */
    private int pendingErrorType = -1;

    /**
     * Time of the last save impression, checked by shouldTrackImpression. It starts at 0, so the
     * first check passes.
     */
    private long lastImpressionTime;

    /**
     * Starts in the processing look with the title, hint, icon, percent and progress controls
     * shown. Mode 6 hides previewImage and the compare button and uses effectContact instead; its
     * hot-touch listener only logs the compare event.
     */
    @SuppressLint("ClickableViewAccessibility") private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_editor_process);
        setControlsVisible(true);
        if (editMode == 6) {
            binding.previewImage.setBackgroundColor(0xFFF2F6F9);
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // While the view model reports itself available, closing goes through
                // onBackPressed and so shows the wait dialog instead of leaving.
                if (viewModel.isAvailable()) {
                    onBackPressed();
                } else {
                    finish();
                }
            }
        });
        binding.hintText.setOnClickListener(v -> onBackPressed());
        binding.saveView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Taps are ignored while saving and after a save, so one tap starts at most one
                // save.
                if (binding.saveView.getSaveStatus() != AiEditorSaveView.SaveStatus.UNSAVED) {
                    return;
                }
                binding.progressContainer.setVisibility(View.VISIBLE);
                AnalyticsAgent.trackEventKeyValue("ai_editor_save_clk", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode));
                binding.saveView.setSaveStatus(AiEditorSaveView.SaveStatus.SAVING);
                // The outcome comes back through the getProcessDone observer, which moves the
                // button to SAVED or back to UNSAVED.
                viewModel.resetProcess();
            }
        });
        binding.saveView.setOnSaveAniEndListener(new AiEditorSaveView.OnSaveAniEndListener() {
            // Runs on the last frame of the tick animation that setSaveStatus(SAVED) starts, and
            // hides the progress overlay shown at the save tap.
            @Override public void onSaveAnimationEnd() {
                ToastUtil.showToast(R.string.ai_editor_saved);
                viewModel.checkColorPlus(editMode);
                binding.progressContainer.setVisibility(View.GONE);
            }
        });
        // Press-and-hold compare. Returning true consumes the gesture, so ACTION_UP reaches this
        // listener. While the button is held, the preview shows the original and the tip is
        // hidden. On release the tip comes back only in mode 3, which matches the result observer.
        binding.backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AnalyticsAgent.trackEventKeyValue("ai_editor_save_compare", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode));
                        binding.backButton.setAlpha(.5f);
                        binding.previewImage.setShowOriginalBitmap(true);
                        binding.resultTip.setVisibility(View.GONE);

                        break;
                    case MotionEvent.ACTION_UP:
                        if (editMode == 3) {
                            binding.resultTip.setVisibility(View.VISIBLE);
                        }
                        binding.backButton.setAlpha(1f);
                        binding.previewImage.setShowOriginalBitmap(false);

                        break;
                }
                return true;
            }
        });
        if (editMode == 6) {
            binding.previewImage.setVisibility(View.INVISIBLE);
            binding.backButton.setVisibility(View.GONE);
            binding.effectContact.setVisibility(View.VISIBLE);
            binding.effectContact.setOnTouchHotListener(new EffectContactView.OnHotTouchListener() {
                @Override public void onHotTouch() {
                    AnalyticsAgent.trackEventKeyValue("ai_editor_save_compare", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode));
                }
            });
        }
    }

    /**
     * Every button of the score dialog sets colorPlusPrompt to TRUE, and the observer of that
     * value returns to AiEditorActivity.
     */
    private void showScoreDialog(int errorCode) {
        ScoreDialogManager.getInstance().showDialogWithListener(this, errorCode, new CommonDialog.CommonDialogListener() {
            @Override public void onPositiveClick(Context context, int errorType) {
                viewModel.getColorPlusPrompt().setValue(Boolean.TRUE);
            }

            @Override public void onNegativeClick() {
                viewModel.getColorPlusPrompt().setValue(Boolean.TRUE);
            }

            @Override public void onCloseClick() {
                viewModel.getColorPlusPrompt().setValue(Boolean.TRUE);
            }
        }, false);
    }

    /**
     * Maps an error type to a message, button texts and click actions, then shows one dialog and
     * logs its impression. Example: a network error arrives while the wait dialog is open, so it
     * is stored in pendingErrorType. Tapping the wait dialog's confirm button dismisses it and
     * then shows the network dialog.
     */
    private void showErrorDialog(int errorType) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        // 已有弹窗在显示时先记下错误类型
        if (dialogShowing) {
            pendingErrorType = errorType;
            return;
        }

        // Defaults are the ai_editor_i_know text with no negative button or listener; each case
        // overrides only what it needs.
        String eventType;
        String positiveText = getString(R.string.ai_editor_i_know);
        String negativeText = null;
        int messageRes;
        PositiveClickListener positiveClickListener;
        NegativeClickListener negativeClickListener = null;

        switch (errorType) {
            case WAIT_ERROR:
                eventType = "wait_error";
                messageRes = R.string.ai_editor_remain_prompt;
                positiveText = getString(R.string.ai_editor_remain_confirm);
                negativeText = getString(R.string.ai_editor_cancel);
                // Confirming the wait dialog closes it first, which clears dialogShowing, then
                // passes any queued error type back to showErrorDialog and clears the queue.
                positiveClickListener = commonDialog -> {
                    commonDialog.dismiss();
                    if (pendingErrorType != -1) {
                        showErrorDialog(pendingErrorType);
                        pendingErrorType = -1;
                    }
                    viewModel.reportPopupClick("wait_error", true);
                };
                // Cancelling the wait dialog logs the choice and leaves the screen.
                negativeClickListener = commonDialog -> {
                    viewModel.reportPopupClick("wait_error", false);
                    commonDialog.dismiss();
                    finish();
                };
                break;
            case PHOTO_ERROR:
                eventType = "photo_error";
                messageRes = R.string.ai_editor_need_people;
                // The photo error keeps the single default button, and that button closes the
                // screen.
                positiveClickListener = commonDialog -> {
                    viewModel.reportPopupClick("photo_error", true);
                    commonDialog.dismiss();
                    finish();
                };
                break;
            case NETWORK_ERROR:
                eventType = "network_error";
                messageRes = R.string.ai_editor_need_network;
                positiveText = getString(R.string.ai_editor_retry);
                negativeText = getString(R.string.ai_editor_cancel);
                // Retry decodes the same path in the same mode again and keeps the activity open.
                positiveClickListener = commonDialog -> {
                    viewModel.reportPopupClick("network_error", true);
                    viewModel.decodeImage(imagePath, editMode);
                    commonDialog.dismiss();
                };
                negativeClickListener = commonDialog -> {
                    viewModel.reportPopupClick("network_error", false);
                    commonDialog.dismiss();
                    finish();
                };
                break;
            case UNKNOWN_ERROR:
                eventType = "unknown_error";
                messageRes = R.string.ai_editor_unkown_error;
                negativeText = getString(R.string.ai_editor_cancel);
                positiveClickListener = commonDialog -> {
                    viewModel.reportPopupClick("unknown_error", true);
                    commonDialog.dismiss();
                    finish();
                };
                break;
            // Reached by SERVER_ERROR and by any type without its own case, such as 5. Retry and
            // cancel behave as in the network case.
            default:
                eventType = "sever_error";
                messageRes = R.string.ai_editor_process_fail;
                positiveText = getString(R.string.ai_editor_retry);
                negativeText = getString(R.string.ai_editor_cancel);
                positiveClickListener = commonDialog -> {
                    viewModel.reportPopupClick("sever_error", true);
                    viewModel.decodeImage(imagePath, editMode);
                    commonDialog.dismiss();
                };
                negativeClickListener = commonDialog -> {
                    viewModel.reportPopupClick("sever_error", false);
                    commonDialog.dismiss();
                    finish();
                };
                break;
        }
        // Set before showing, so a call made while this dialog is up is queued. The dismiss
        // callback clears it, and the wait dialog's confirm relies on that before it replays the
        // queued type.
        dialogShowing = true;
        com.elrovio.widget.dialog.common.CommonDialog.showDialog(getString(messageRes), positiveText, positiveClickListener, negativeText, negativeClickListener, dialogMode -> dialogShowing = false);
        AnalyticsAgent.trackEventKeyValue("ai_editor_popup_imp", "type", eventType);
    }

    /**
     * Gets the activity-scoped view model and starts decoding before the observers are registered.
     * The viewModel field stays null until this runs, which is why onBackPressed checks it.
     */
    private void observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(AiEditorViewModel.class);
        viewModel.decodeImage(imagePath, editMode);
        // An invalid decoded bitmap is ignored. Mode 6 puts the bitmap in effectContact in show
        // mode 0, and other modes show it in previewImage with the original flag on.
        viewModel.getDecodedImage().observe(this, new Observer<Bitmap>() {
            @Override public void onChanged(@Nullable Bitmap bitmap) {
                if (BitmapUtils.isValid(bitmap)) {
                    if (editMode == 6) {
                        binding.effectContact.setShowMode(0);
                        binding.effectContact.setOriBitmap(bitmap);
                    } else {
                        binding.previewImage.setShowOriginalBitmap(true);
                        binding.previewImage.setImageBitmap(bitmap);
                    }
                }
            }
        });
        // A valid result switches to the result screen: the progress controls and divider are
        // hidden, the save button is restyled, and the close button and bottom cover are shown. An
        // invalid result opens the server-error dialog.
        viewModel.getResultImage().observe(this, new Observer<Bitmap>() {
            @Override public void onChanged(@Nullable Bitmap bitmap) {
                if (BitmapUtils.isValid(bitmap)) {
                    if (editMode == 3) {
                        binding.resultTip.setVisibility(View.VISIBLE);
                    }
                    binding.previewImage.setShowOriginalBitmap(false);
                    binding.previewImage.setBlurDarkBitmap(bitmap);
                    setControlsVisible(false);
                    binding.saveView.setBackground(ResourceUtils.getDrawable(R.drawable.radius_25_fb5986));
                    binding.divider.setVisibility(View.GONE);
                    binding.closeButton.setVisibility(View.VISIBLE);
                    binding.bottomCover.setVisibility(View.VISIBLE);

                    if (editMode == 6) {
                        binding.effectContact.setShowMode(1);
                        // effectContact receives the view model's source image and the result only
                        // when the source is non-null, but playEffect runs in either case.
                        if (viewModel.getImage() != null) {
                            binding.effectContact.setBitmaps(viewModel.getImage(), bitmap);
                        }
                        binding.effectContact.playEffect();
                    } else {
                        binding.backButton.setVisibility(View.VISIBLE);
                    }

                    // Throttled so that this observer and onResume do not both log within 100 ms.
                    if (shouldTrackImpression()) {
                        AnalyticsAgent.trackEventKeyValue("ai_editor_save_imp", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode));
                    }

                } else {
                    showErrorDialog(SERVER_ERROR);
                }
            }
        });
        viewModel.getStatus().observe(this, new Observer<Integer>() {
            @Override public void onChanged(@Nullable Integer curState) {
                // Status 2 is ignored, 4 maps to the photo error, 3 to the server error, and every
                // other value to the network error.
                if (curState == 2) {
                    return;
                }
                if (curState == 4) {
                    showErrorDialog(PHOTO_ERROR);
                    return;
                }
                if (curState == 3) {
                    showErrorDialog(SERVER_ERROR);
                    return;
                }
                showErrorDialog(NETWORK_ERROR);
            }
        });
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(@Nullable Boolean loading) {
                // Only loading set to true opens the wait dialog.
                if (loading == null || !loading) {
                    return;
                }
                showErrorDialog(WAIT_ERROR);
            }
        });

        viewModel.getFaceMissing().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean == null || !aBoolean) {
                    return;
                }
                showErrorDialog(PHOTO_ERROR);
            }
        });
        viewModel.getNetworkError().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean == null || !aBoolean) {
                    return;
                }
                showErrorDialog(NETWORK_ERROR);
            }
        });
        // Fires on any value, null included, and opens AiEditorActivity. When an instance is
        // already in the task, SINGLE_TOP with CLEAR_TOP reuses it and finishes the activities
        // above it, this one included.
        viewModel.getColorPlusPrompt().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(@Nullable Boolean aBoolean) {
                startActivity(new Intent(AiEditorProcessActivity.this, AiEditorActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                ActivityTransitionUtils.applyTransition(AiEditorProcessActivity.this);
            }
        });
        // Null or false counts as a failed save: the button returns to UNSAVED, so it can be
        // tapped again.
        viewModel.getProcessDone().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(@Nullable Boolean success) {
                if (success != null && success) {
                    AnalyticsAgent.trackEventKeyValue("ai_editor_save_suc", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode));
                    binding.saveView.setSaveStatus(AiEditorSaveView.SaveStatus.SAVED);
                } else {
                    binding.saveView.setSaveStatus(AiEditorSaveView.SaveStatus.UNSAVED);
                    binding.progressContainer.setVisibility(View.GONE);
                    ToastUtil.showMessage(ResourceUtils.getString(R.string.save_share_save_fail));
                }
            }
        });
        // In mode 6 a non-null code opens the score dialog. Otherwise, including a null code in
        // mode 6, a mode dialog is built with an icon chosen by mode: modes 1, 2 and 4 each have
        // one, and the rest share one. The code is logged through String.valueOf, so a null code
        // is sent as "null".
        viewModel.getErrorCode().observe(this, (errorCode) -> {
            if (editMode == 6 && errorCode != null) {
                showScoreDialog(errorCode);
                return;
            }
            int iconId;
            switch (editMode) {
                case 1:
                    iconId = R.drawable.restore_ic;
                    break;
                case 2:
                    iconId = R.drawable.nightphoto_ic;
                    break;
                case 4:
                    iconId = R.drawable.removepeople_ic;
                    break;
                default:
                    iconId = R.drawable.remove_bg_ic;
                    break;
            }
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder()
                    .setTitle(AiEditorModeInfo.getDialogTitle(editMode))
                    .setContent(AiEditorModeInfo.getDialogContent(editMode))
                    .setIcon(iconId)
                    .setListener(new AiEditorDialogListener(AiEditorProcessActivity.this, errorCode));
            builder.create(AiEditorProcessActivity.this).show();

            final Map<String, String> event = new HashMap<>(8);
            event.put("实验abcode", String.valueOf(errorCode));
            event.put("功能", AiEditorModeInfo.getFeatureName(editMode));
            AnalyticsAgent.trackEventWithParams("Sscore_imp", event);
        });
    }

    /**
     * Toggles the processing controls together. They are shown from initViews and hidden once a
     * valid result arrives.
     */
    private void setControlsVisible(boolean visible) {
        binding.titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.hintText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.icon.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.percentText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run before initViews, which reads editMode. A missing mode becomes 0.
     */
    private void readIntentExtras() {
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH_KEY);
        editMode = getIntent().getIntExtra(EXTRA_MODE_KEY, 0);
        webEntity = (WebEntity) getIntent().getSerializableExtra("KEY_WEB_ENTITY");
    }

    /**
     * 100ms 内的重复曝光不上报
     */
    private boolean shouldTrackImpression() {
        // Example: a result at 10000 ms logs and stores that time, an onResume at 10050 ms gets
        // false, and one at 10100 ms logs again because 100 is not below 100.
        long now = System.currentTimeMillis();
        if (now - lastImpressionTime < 100) {
            return false;
        }
        lastImpressionTime = now;
        return true;
    }

    @Override public void onBackPressed() {
        // While processing is available, back shows the wait dialog instead of leaving.
        if (viewModel != null && viewModel.isAvailable()) {
            AnalyticsAgent.trackEventKeyValue("ai_editor_processing_back", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode));
            showErrorDialog(WAIT_ERROR);
            return;
        }
        super.onBackPressed();
    }

    /**
     * The order is required: the extras supply editMode and imagePath to initViews and the view
     * model, and the views must exist before the observers touch binding.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initViews();
        observeViewModel();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        AiEditorHelper.resetState();
    }

    @Override protected void onResume() {
        super.onResume();
        // The result observer makes the close button visible, so its visibility here distinguishes
        // the result screen from the processing screen. Only the save impression is throttled.
        if (binding.closeButton.getVisibility() == View.VISIBLE) {
            if (shouldTrackImpression()) {
                AnalyticsAgent.trackEventKeyValue("ai_editor_save_imp", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode));
            }
        } else {
            AnalyticsAgent.trackEventKeyValue("ai_editor_processing_imp", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode));
        }
    }
}
