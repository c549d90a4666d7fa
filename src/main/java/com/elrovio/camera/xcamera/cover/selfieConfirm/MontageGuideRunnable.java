/*
 * Shows a one-time tip over the montage entry of a SelfieConfirmFragment when it runs, and closes
 * the tip 3 seconds later. It reads the fragment's binding when run, not when built, so it can be
 * posted ahead of time. It calls MontageGuide.markShown only after the popup is really shown.
 */
package com.elrovio.camera.xcamera.cover.selfieConfirm;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.montage.MontageGuide;

/**
 * 在合成入口（ratioLayoutThird）上方显示一次引导提示，3 秒后收起。
 */
class MontageGuideRunnable implements Runnable {

    final SelfieConfirmFragment owner;

    MontageGuideRunnable(SelfieConfirmFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        View anchor = owner.binding.ratioLayoutThird;
        // Being posted, it may run after the fragment has left its activity or the anchor has left
        // its window; a PopupWindow needs the anchor's window token, so it stops here in either
        // case.
        if (owner.getActivity() == null || anchor.getWindowToken() == null) {
            return;
        }
        TextView tip = new TextView(anchor.getContext());
        tip.setText(R.string.montage_guide_tip);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(0xCC000000);
        // 8dp converted to pixels, for example 24px at density 3.
        int padding = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured before showing so the tip's height is known for the offset below.
        tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A y offset of minus the anchor height minus the tip height moves the popup from just
        // below the anchor to just above it.
        popup.showAsDropDown(anchor, 0, -anchor.getHeight() - tip.getMeasuredHeight(), Gravity.START);
        MontageGuide.markShown(anchor.getContext());
        anchor.postDelayed(popup::dismiss, 3000);
    }
}
