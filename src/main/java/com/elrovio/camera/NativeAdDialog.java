/*
 * Dialog type plus a Builder that builds a full-screen AdvertPopDialog holding a native ad view, a
 * report button and a close button. Callers chain the setters, call create, show the returned
 * dialog, and then call Builder.show to render the ad into the view that create inflated. Closing
 * dismisses the dialog and destroys the ad. Reporting hands the ad view to the ReportListener.
 */
package com.elrovio.camera;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.elrovio.beautyplus.R;
import com.elrovio.util.DeviceUtils;
import com.elrovio.widget.PressImageView;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.library.util.display.DensityUtils;

public class NativeAdDialog extends Dialog {

    public NativeAdDialog(@NonNull Context context) {
        super(context);
    }

    public NativeAdDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private int themeResId;
        private boolean canceledOnTouchOutside;
        /**
         * Defaults: cancelable, but not cancelled by touches outside the dialog.
         */
        private boolean cancelable = true;
        private NativeAdView nativeAdView;
        private NativeAd nativeAd;
        private Context context;

        private DialogInterface.OnDismissListener dismissListener;
        private ReportListener reportListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Does nothing until create has set nativeAdView and setNativeAd has supplied an ad, so it
         * must follow create.
         */
        public void show() {
            if (nativeAd != null && nativeAdView != null) {
                nativeAd.show(nativeAdView);
            }
        }

        public Builder setNativeAd(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
            return this;
        }

        public Builder setReportListener(ReportListener reportListener) {
            this.reportListener = reportListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public AdvertPopDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A theme id of 0 or less falls back to the advertPopWindow style.
            if (themeResId <= 0) {
                this.themeResId = R.style.advertPopWindow;
            }
            AdvertPopDialog dialog = new AdvertPopDialog(context, themeResId);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(dismissListener);

            View layout = inflater.inflate(R.layout.camera_advert_pop_window, null, false);
            // Kept in the Builder, so show and the report click use the view from the most recent
            // create call.
            nativeAdView = layout.findViewById(com.miraclevision.fotoart.R.id.nativeAdView);

            PressImageView piv_report = layout.findViewById(R.id.piv_report_enter);
            piv_report.setOnClickListener(v -> {
                // Rapid repeat taps are dropped before the listener is called.
                if (DeviceUtils.isFastClick()) return;
                if (reportListener != null) {
                    reportListener.clickReportCenter(nativeAdView);
                }
            });

            ImageButton closeBtn = layout.findViewById(com.renvozo.effects.R.id.iv_cancel);
            closeBtn.setOnClickListener(v -> {
                dialog.dismiss();
                // The dialog is dismissed first, and the ad is destroyed only when one was set.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
            });

            dialog.setContentView(layout);
            // Window attributes are changed after setContentView and sized to the full screen
            // width and height.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = DensityUtils.getScreenWidth();
            lp.height = DensityUtils.getScreenHeight();
            dialog.getWindow().setAttributes(lp);

            return dialog;
        }
    }
}
