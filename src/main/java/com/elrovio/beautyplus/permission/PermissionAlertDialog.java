/*
 * Dialog that explains permissions, built through its Builder. The builder collects the title,
 * subtitle, permission rows, icon flag, cancel behaviour, dismiss listener and positive button,
 * and create() passes itself to the private constructor. Cancel and dismiss settings are applied
 * in create(). Views are filled only in onCreate, when the dialog is first shown, from the builder
 * fields as they are at that moment. Each permission becomes one inflated row in the list.
 */
package com.elrovio.beautyplus.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovio.beautyplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Explains the permissions the app asks for: a title, a subtitle, one row per permission and a
 * positive button.
 */
public class PermissionAlertDialog extends Dialog {

    /**
     * The dialog reads the builder's fields rather than copying them, so builder changes made
     * after create() but before the first show still appear.
     */
    private final Builder builder;

    private PermissionAlertDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_alert);
        setTitleText(R.id.tv_permission_title, builder.titleRes);
        setTitleText(R.id.tv_permission_subtitle, builder.subtitleRes);
        LinearLayout list = findViewById(R.id.ll_permission_list);
        // One row is inflated per bean, in list order. An empty list leaves only the title,
        // subtitle and button.
        for (PermissionBean bean : builder.permissions) {
            View row = getLayoutInflater().inflate(R.layout.item_permission_alert, list, false);
            ImageView icon = row.findViewById(R.id.iv_permission_icon);
            // Without showIcon the icon view is set to GONE, and the bean's icon resource is not
            // read.
            if (builder.showIcon) {
                icon.setImageResource(bean.getIconRes());
            } else {
                icon.setVisibility(View.GONE);
            }
            ((TextView) row.findViewById(R.id.tv_permission_item_title)).setText(bean.getTitle());
            ((TextView) row.findViewById(R.id.tv_permission_item_msg)).setText(bean.getMessage());
            list.addView(row);
        }
        Button positive = findViewById(R.id.btn_permission_positive);
        // With no text resource, the button keeps the layout's own text.
        if (builder.positiveRes != 0) {
            positive.setText(builder.positiveRes);
        }
        positive.setOnClickListener(v -> {
            // A given listener replaces the default close, so it must call dismiss itself if the
            // dialog should close.
            if (builder.positiveListener != null) {
                builder.positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Shared by the title and subtitle. A zero resource id hides the view instead of leaving blank
     * space.
     */
    private void setTitleText(int viewId, int textRes) {
        TextView view = findViewById(viewId);
        if (textRes != 0) {
            view.setText(textRes);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static class Builder {

        private final Context context;
        private int titleRes;
        private int subtitleRes;
        /**
         * Defaults to true. create() applies it to both back-key cancel and touch-outside cancel.
         */
        private boolean cancelable = true;
        /**
         * Owned list: setPermissions replaces its contents, so later edits to the caller's list do
         * not reach it, and null just empties it.
         */
        private final List<PermissionBean> permissions = new ArrayList<>();
        /**
         * Off by default, so rows show no icon unless this is enabled.
         */
        private boolean showIcon;
        private DialogInterface.OnDismissListener dismissListener;
        private int positiveRes;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setSubtitle(int subtitleRes) {
            this.subtitleRes = subtitleRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPermissions(List<PermissionBean> permissions) {
            this.permissions.clear();
            if (permissions != null) {
                this.permissions.addAll(permissions);
            }
            return this;
        }

        public Builder setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * A zero textRes keeps the layout's text, and a null listener falls back to dismissing.
         */
        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            this.positiveRes = textRes;
            this.positiveListener = listener;
            return this;
        }

        public PermissionAlertDialog create() {
            PermissionAlertDialog dialog = new PermissionAlertDialog(this);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // The dismiss listener is set once here, and a null listener leaves none.
            dialog.setOnDismissListener(dismissListener);
            return dialog;
        }
    }
}
