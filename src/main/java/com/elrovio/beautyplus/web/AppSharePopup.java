/*
 * Shows a full-width popup with three social-app share buttons and a cancel button, and reports
 * the chosen app to an AppShareListener. The constructor inflates the layout and sends every
 * button's clicks to onClick. For a share button, onClick first checks whether the matching
 * package is installed. If it is, onClick calls the listener and dismisses; if not, it shows a
 * toast and leaves the popup open.
 */
package com.elrovio.beautyplus.web;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.util.common.AppInstallChecker;
import com.elrovio.util.common.ClickGuard;

public class AppSharePopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    private AppShareListener listener;

    public AppSharePopup(Context context, AppShareListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        View rootView = LayoutInflater.from(context).inflate(R.layout.web_share, null);
        bindShareButtons(rootView);

        // The animation style is skipped only when Build.MODEL equals LT22i exactly; every other
        // device gets PopwindowAnimStyle.
        if (!"LT22i".equals(Build.MODEL))
            setAnimationStyle(R.style.PopwindowAnimStyle);

        setContentView(rootView);
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a touch outside the content
        // dismiss the popup.
        setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.transparent));
    }

    private void bindShareButtons(View rootView) {
        rootView.findViewById(R.id.iv_share_facebook).setOnClickListener(this);
        rootView.findViewById(R.id.iv_share_twitter).setOnClickListener(this);
        rootView.findViewById(R.id.iv_share_instagram).setOnClickListener(this);
        rootView.findViewById(R.id.tv_web_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickGuard.isFastClick flags are dropped before any branch runs, so a rapid
        // double tap cannot notify the listener twice.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_share_facebook:
                // Each platform case follows the same pattern. If the package is installed, the
                // listener receives the package name and display name and the popup closes.
                // Otherwise a toast built from share_app_not_installed with the display name is
                // shown and the popup stays open. The listener is called without a null check, so
                // the constructor must be given a non-null one.
                if (AppInstallChecker.isAppInstalled(context, "com.facebook.katana")) {
                    listener.onAppSelected("com.facebook.katana", "Facebook");
                    dismiss();
                } else {
                    String error = String.format(context.getString(R.string.share_app_not_installed), "Facebook");
                    ToastUtil.showTextToast(error);
                }
                break;
            case R.id.iv_share_twitter:
                if (AppInstallChecker.isAppInstalled(context, "com.twitter.android")) {
                    listener.onAppSelected("com.twitter.android", "Twitter");
                    dismiss();
                } else {
                    String error = String.format(context.getString(R.string.share_app_not_installed), "Twitter");
                    ToastUtil.showTextToast(error);
                }
                break;

            case R.id.iv_share_instagram:
                if (AppInstallChecker.isAppInstalled(context, "com.instagram.android")) {
                    listener.onAppSelected("com.instagram.android", "Instagram");
                    dismiss();
                } else {
                    String error = String.format(context.getString(R.string.share_app_not_installed), "Instagram");
                    ToastUtil.showTextToast(error);
                }
                break;
            case R.id.tv_web_share_cancel:
                dismiss();
                break;
            // Any other view id also just closes the popup.
            default:
                dismiss();
                break;
        }
    }

    public interface AppShareListener {
        void onAppSelected(String packageName, String appName);
    }


}
