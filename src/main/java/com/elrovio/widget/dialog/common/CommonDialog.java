/*
 * Shows a general text dialog with up to two buttons, configured by CommonBuilder. create hands
 * the builder to a new CommonDialog through setConfig, and initViews binds it and wires the
 * buttons, back key and close button. Each showDialog overload passes its arguments to the
 * eight-argument showDialog, and the overloads differ in their default for cancelable. The static
 * helpers build network error, update, camera, permission and settings prompts. onDismiss forwards
 * to the builder's dismiss listener, and the static networkErrorShowing flag keeps more than one
 * network error dialog from showing at a time.
 */
package com.elrovio.widget.dialog.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import app.dialog.BaseBindingDialog;

import app.ui.widget.toast.ToastUtil;

import com.elrovio.album.AlbumActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.DialogItemBindingBase;
import com.elrovio.home.NewHomeActivity;
import com.renvozo.library.util.Debug.Debug;

public class CommonDialog extends BaseBindingDialog<DialogItemBindingBase> {
    /**
     * Set only through setConfig, normally by CommonBuilder.create; when it is null, initViews
     * closes the dialog.
     */
    private CommonBuilder builder;
    /**
     * Shared by all instances; it is true from the moment a network error dialog is shown until
     * that dialog's dismiss listener clears it.
     */
    private static boolean networkErrorShowing;

    @Override
    protected void initViews() {
        // A dialog created without setConfig has nothing to show, so it closes at once.
        if (builder == null) {
            dismiss();
            return;
        }
        binding.setBuilder(builder);
        setCancelable(builder.isCancelable());
        // While the dialog is not cancelable, the back key is consumed here. Every other key
        // event, and back when the dialog is cancelable, goes to the builder's key listener and
        // then to the default handling, because the handler returns false.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && !builder.isCancelable()) {
                return true;
            }
            if (builder.getKeyListener() != null) {
                builder.getKeyListener().onKey(CommonDialog.this);
            }
            return false;
        });
        // A listener that is set replaces the default dismiss, so it must dismiss the dialog
        // itself if the dialog should close.
        binding.negativeButton.setOnClickListener(v -> {
            if (builder.getNegativeListener() != null) {
                builder.getNegativeListener().onClick(CommonDialog.this);
            } else {
                dismiss();
            }
        });
        binding.positiveButton.setOnClickListener(v -> {
            if (builder.getPositiveListener() != null) {
                builder.getPositiveListener().onClick(CommonDialog.this);
            } else {
                dismiss();
            }
        });
        // Does nothing on a non-cancelable dialog; otherwise it dismisses and then notifies the
        // same key listener that receives key events.
        binding.closeButton.setOnClickListener(v -> {
            if (builder.isCancelable()) {
                dismiss();
                if (builder.keyListener != null) {
                    builder.keyListener.onKey(CommonDialog.this);
                }
            }
        });
        // The empty listener consumes taps on the content so the views beneath it do not handle
        // them.
        binding.contentView.setOnClickListener(v -> {});
        binding.backgroundView.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_a;
    }

    @Override
    protected Integer getAnimationStyle() {
        return R.style.common_a_b_dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // showNetworkError depends on this forwarding to reset networkErrorShowing.
        if (builder != null && builder.getDismissListener() != null) {
            builder.getDismissListener().onDismiss(this);
        }
    }

    /** The network error dialog (the beauty help page's load failure). */
    public static void show(Context context) {
        showNetworkError(context);
    }

    public static void showNetworkError(Context context) {
        // A null context, or a network error dialog already on screen, shows nothing.
        if (context == null || networkErrorShowing) {
            return;
        }
        // A finishing or destroyed activity is skipped, and any non-Activity context passes this
        // check.
        if (isActivityInvalid(context)) {
            return;
        }
        // Cancelable, with one button that has no listener and so only dismisses, plus a dismiss
        // listener that clears networkErrorShowing.
        CommonDialog dialog = new CommonBuilder().setMessage(context.getString(R.string.error_network))
                .setPositiveText(context.getString(R.string.go_it))
                .setCancelable2(true)
                .setDismissListener(dialog1 -> networkErrorShowing = false)
                .create();
        // The flag is set only after showInActivity; the dismiss listener above resets it.
        dialog.showInActivity();
        networkErrorShowing = true;
    }

    /**
     * Asks the user to update. The positive button opens an ACTION_VIEW link built from a string
     * resource formatted with a package name; the negative button only dismisses, and the dialog
     * is cancelable.
     */
    public static void showUpdateDialog(final Context context) {
        if (isActivityInvalid(context)) {
            return;
        }
        CommonDialog.showDialog(null, context.getString(R.string.need_update),
                context.getString(R.string.update_push_ok), bindingBaseDialog -> {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(context.getString(R.string.software_grade_url,
                                "com.miraclevision.fotoart")));
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Debug.logException(e);
                        ToastUtil.show(R.string.open_failed);
                    }
                    bindingBaseDialog.dismiss();
                }, context.getString(R.string.update_push_cancle), null, true, null);
    }


    /**
     * Collects the texts, listeners and flags that initViews reads through the getters and that
     * binding.setBuilder passes to the layout. cancelable starts false, and each setter returns
     * this for chaining.
     */
    public static class CommonBuilder {
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private PositiveClickListener positiveListener;
        private NegativeClickListener negativeListener;
        private boolean cancelable;
        private DismissListener dismissListener;
        private KeyListener keyListener;
        private boolean autoDismiss;

        public CommonBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public CommonBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public NegativeClickListener getNegativeListener() {
            return negativeListener;
        }

        public String getNegativeText() {
            return negativeText;
        }

        public PositiveClickListener getPositiveListener() {
            return positiveListener;
        }

        public String getPositiveText() {
            return positiveText;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public boolean isAutoDismiss() {
            return autoDismiss;
        }

        public CommonBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CommonBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public CommonBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public DismissListener getDismissListener() {
            return dismissListener;
        }

        public CommonBuilder setPositiveListener(PositiveClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public KeyListener getKeyListener() {
            return keyListener;
        }

        public CommonBuilder setNegativeListener(NegativeClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public CommonBuilder setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public CommonBuilder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonBuilder setKeyListener(KeyListener keyListener){
            this.keyListener = keyListener;
            return this;
        }

        /**
         * The dialog keeps a reference to this builder, so changes made before the dialog builds
         * its views are still seen.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog();
            dialog.setConfig(this);
            return dialog;
        }
    }

    /**
     * Cancelable defaults to false here.
     */
    public static void showDialog(String message, String positiveText, PositiveClickListener positiveListener, String negativeText, NegativeClickListener negativeListener, DismissListener dismissListener) {
        showDialog(null, message, positiveText, positiveListener, negativeText, negativeListener, false, dismissListener);
    }

    public static void showDialog(String message, String positiveText, PositiveClickListener positiveListener, String negativeText, boolean cancelable) {
        showDialog(null, message, positiveText, positiveListener, negativeText, null, cancelable, null);
    }

    public static void showDialog(String title, String message, String positiveText, PositiveClickListener positiveListener, String negativeText, NegativeClickListener negativeListener) {
        showDialog(title, message, positiveText, positiveListener, negativeText, negativeListener, false, null);
    }

    public static void showDialog(String title, String message, String positiveText, PositiveClickListener positiveListener, String negativeText, NegativeClickListener negativeListener, boolean cancelable) {
        showDialog(title, message, positiveText, positiveListener, negativeText, negativeListener, cancelable, null);
    }

    public static void showDialog(String message, String positiveText, PositiveClickListener positiveListener, DismissListener dismissListener) {
        showDialog(null, message, positiveText, positiveListener, null, null, false, dismissListener);
    }

    /**
     * Only a positive button, and it has no listener, so tapping it just dismisses; the dialog is
     * not cancelable.
     */
    public static void showDialog(String message, String positiveText) {
        showDialog(null, message, positiveText, null, null, null, false, null);
    }

    /**
     * The positive listener replaces the default dismiss. It returns to NewHomeActivity with
     * CLEAR_TOP and SINGLE_TOP, so an existing home instance comes forward and the activities
     * above it are cleared, and then it finishes this activity. For a null or finishing activity
     * the tap does nothing.
     */
    public static void showCameraErrorAndHome(Activity activity) {
        showCameraError(activity, dialog -> {
           if (activity == null || activity.isFinishing()) {
               return;
           }
           Intent intent = new Intent(activity, NewHomeActivity.class);
           intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
           activity.startActivity(intent);
           activity.finish();
        }
        );
    }

    /**
     * Cancelable defaults to true here, while showConfirm with the same parameters passes false.
     */
    public static void showDialog(String message, String positiveText, PositiveClickListener positiveListener, String negativeText) {
        showDialog(null, message, positiveText, positiveListener, negativeText, null, true, null);
    }

    public static void showDialog(String title, String message, String positiveText, PositiveClickListener positiveListener, DismissListener dismissListener) {
        showDialog(title, message, positiveText, positiveListener, null, null, false, dismissListener);
    }

    /**
     * Cancelable defaults to true here, while showTip with the same parameters passes false.
     */
    public static void showDialog(String message, String positiveText, PositiveClickListener positiveListener) {
        showDialog(null, message, positiveText, positiveListener, null, null, true, null);
    }

    public static void showDialog(String message, String positiveText, PositiveClickListener positiveListener, boolean cancelable) {
        showDialog(null, message, positiveText, positiveListener, null, null, cancelable, null);
    }

    /**
     * Cancelable defaults to true; showCameraError goes through this overload.
     */
    public static void showDialog(String title, String message, String positiveText, PositiveClickListener positiveListener) {
        showDialog(title, message, positiveText, positiveListener, null, null, true, null);
    }

    /**
     * Unlike the four-argument title overload, this one is not cancelable and adds a negative
     * button that only dismisses.
     */
    public static void showDialog(String title, String message, String positiveText, PositiveClickListener positiveListener, String negativeText) {
        showDialog(title, message, positiveText, positiveListener, negativeText, null, false, null);
    }

    /**
     * Goes through the four-argument overload that takes a title first. The camera message becomes
     * the title, try_again the message and dialog_i_konw the button text, and the dialog is
     * cancelable.
     */
    public static void showCameraError(Activity activity, PositiveClickListener positiveListener) {
        showDialog(activity.getString(R.string.unable_access_to_camera_or_album), activity.getString(R.string.try_again), activity.getString(R.string.dialog_i_konw), positiveListener);
    }

    /**
     * Cancelable defaults to true, unlike the six-argument overload that takes a title first,
     * which passes false.
     */
    public static void showDialog(String message, String positiveText, PositiveClickListener positiveListener, String negativeText, NegativeClickListener negativeListener) {
        showDialog(null, message, positiveText, positiveListener, negativeText, negativeListener, true, null);
    }

    public static void showDialog(String message, String positiveText, PositiveClickListener positiveListener, String negativeText, NegativeClickListener negativeListener, boolean cancelable) {
        showDialog(null, message, positiveText, positiveListener, negativeText, negativeListener, cancelable, null);
    }

    /** A message with one button. */
    public static void showTip(String message, String positiveText, PositiveClickListener positiveListener) {
        showDialog(null, message, positiveText, positiveListener, null, null, false, null);
    }

    /** A confirm with the default negative button (it only dismisses); not cancelable. */
    public static void showConfirm(String message, String positiveText, PositiveClickListener positiveListener, String negativeText) {
        showDialog(null, message, positiveText, positiveListener, negativeText, null, false, null);
    }

    /** A question with a negative and a positive button, the negative one given first. */
    public static void showConfirm(String message, String negativeText, NegativeClickListener negativeListener,
                                   String positiveText, PositiveClickListener positiveListener, DismissListener dismissListener) {
        showDialog(null, message, positiveText, positiveListener, negativeText, negativeListener, false, dismissListener);
    }

    /**
     * Null texts and listeners are passed to the builder unchanged.
     */
    public static void showDialog(String title, String message, String positiveText, PositiveClickListener positiveListener, String negativeText, NegativeClickListener negativeListener, boolean cancelable, DismissListener dismissListener) {
        CommonDialog dialog = new CommonDialog.CommonBuilder().setTitle(title)
                .setMessage(message)
                .setPositiveText(positiveText)
                .setPositiveListener(positiveListener)
                .setNegativeText(negativeText)
                .setNegativeListener(negativeListener)
                .setCancelable2(cancelable)
                .setDismissListener(dismissListener)
                .create();
        if (!dialog.isVisible()) {
            dialog.showInActivity();
        }
    }

    /**
     * Returns true for null and for a finishing or destroyed Activity; any other Context, such as
     * an application context, counts as valid.
     */
    public static boolean isActivityInvalid(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    public void setConfig(CommonBuilder builder) {
        this.builder = builder;
    }


    /**
     * Cancel dismisses, returns to NewHomeActivity with CLEAR_TOP and SINGLE_TOP, and finishes the
     * activity.
     */
    public static void showPermissionDialog(Activity activity, int requestCode, String[] grantPermissions) {
        showPermissionDialog(activity, requestCode, grantPermissions, bindingBaseDialog -> {
            bindingBaseDialog.dismiss();
            if (activity != null) {
                Intent intent = new Intent(activity, NewHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    public static void showPermissionDialog(Activity activity, int requestCode, String[] grantPermissions,
                                                        NegativeClickListener negativeListener) {
        // Goes through the six-argument overload that takes a title first, so the dialog is not
        // cancelable. The message depends on whether the activity is an AlbumActivity. Allow
        // dismisses before requesting the permissions with requestCode, so the result arrives in
        // the activity's onRequestPermissionsResult.
        showDialog(activity.getString(R.string.unable_access_to_camera), activity instanceof AlbumActivity ? activity.getString(R.string.need_permission_to_save) : activity.getString(R.string.need_permission_to_selfie),
                activity.getString(R.string.allow), bindingBaseDialog -> {
                    bindingBaseDialog.dismiss();
                    ActivityCompat.requestPermissions(activity, grantPermissions, requestCode);
                }, activity.getString(R.string.cancel), negativeListener);
    }

    public static void showSettingsDialog(final Activity activity) {
        showSettingsDialog(activity, null);
    }

    public static void showSettingsDialog(final Activity activity, final PositiveClickListener listener) {
        // Goes through the six-argument overload that takes a title first, so the dialog is not
        // cancelable. The positive button dismisses, opens this app's details page in system
        // settings through a package URI, and then calls the optional listener; cancel dismisses
        // and finishes the activity.
        showDialog(activity.getString(R.string.unable_access_to_camera_or_album), activity.getString(R.string.go_settings),
                activity.getString(R.string.settings), dialog -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package",activity.getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    if (listener != null) {
                        listener.onClick(dialog);
                    }
                }, activity.getString(R.string.cancel), dialog -> {
                    dialog.dismiss();
                    if (activity != null) {
                        activity.finish();
                    }
                });
    }

}
