/*
 * Shows a tip in a TextView, with a text size chosen by tip length, padding taken from dimension
 * resources, and a fade-in of the view's alpha from 0 to 1 over one second.
 */
package com.elrovio.beautyplus.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.elrovio.beautyplus.R;

public class TipTextHelper {

    public static void showTip(Context context, TextView tipView, String tip) {
        // Null or empty tips leave the view exactly as it was, including its visibility.
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        tipView.setVisibility(View.VISIBLE);
        float textSize;
        // Tips longer than six characters get the small size: "Smooth" (6) gets the large one and
        // "Brighten" (8) the small one.
        if (tip.length() > 6) {
            textSize = context.getResources().getDimensionPixelSize(R.dimen.tip_small_text_size);
        } else {
            textSize = context.getResources().getDimensionPixelSize(R.dimen.tip_large_text_size);
        }
        int padding = context.getResources().getDimensionPixelSize(R.dimen.tip_horizon_padding);
        int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.tip_bottom_padding);
        // The existing top padding is kept, and left and right both get the same horizontal value.
        tipView.setPadding(padding, tipView.getPaddingTop(), padding, bottomPadding);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tipView.setText(tip);
        ObjectAnimator animator = ObjectAnimator.ofFloat(tipView, "alpha", 0.0f, 1.0f);
        animator.setDuration(1000);
        animator.start();
    }
}
