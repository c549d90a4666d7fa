/*
 * Builds a full-width popup from a data-bound layout that shows up to four share targets from
 * ShareUtils.getShareTargets, and reports the tapped target to a WebShareListener. The constructor
 * inflates the binding, then populateItems fills the icons and labels and wires the clicks, so
 * shareItems is set before any click can arrive. onClick maps each icon to the same index in
 * shareItems, passes that target's package name and name to the listener, and always dismisses.
 */
package com.elrovio.beautyplus.web;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.DialogWebShareBinding;
import com.elrovio.beautyplus.BaseShareFragment.SharePlatform;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.util.ShareUtils;

import java.util.ArrayList;

public class WebSharePopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    private WebShareListener listener;
    /**
     * Set once in populateItems; onClick indexes it with the same positions that were used to fill
     * the icons.
     */
    private ArrayList<SharePlatform> shareItems;
    private DialogWebShareBinding binding;

    public WebSharePopup(Context context, WebShareListener listener) {
        this.context = context;
        this.listener = listener;

        binding = (DialogWebShareBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_web_share, null, false);

        populateItems();
        setContentView(binding.getRoot());
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.transparent));
        setOutsideTouchable(true);
        // setFocusable lets the popup take focus, so outside touches and the back key can close
        // it.
        setFocusable(true);
    }

    private void populateItems() {
        // At least two targets are required, since get(0) and get(1) run unconditionally and throw
        // on a shorter list.
        shareItems = ShareUtils.getShareTargets();
        binding.ivFirst.setImageResource(shareItems.get(0).getIconRes());
        binding.titleText.setText(shareItems.get(0).getDisplayName());
        binding.ivFirst.setOnClickListener(this::onClick);
        binding.ivSecond.setImageResource(shareItems.get(1).getIconRes());
        binding.urlText.setText(shareItems.get(1).getDisplayName());

        binding.ivSecond.setOnClickListener(this::onClick);
        // The third slot, inside qqLayout, is shown and wired for exactly three or four targets.
        // The fourth, inside momentsLayout, is shown only for four. With five or more targets,
        // only the first two slots are filled here.
        if (shareItems.size() == 3) {
            binding.qqLayout.setVisibility(View.VISIBLE);
            binding.ivThird.setImageResource(shareItems.get(2).getIconRes());
            binding.hintText.setText(shareItems.get(2).getDisplayName());
            binding.ivThird.setOnClickListener(this::onClick);
        }

        if (shareItems.size() == 4) {
            binding.qqLayout.setVisibility(View.VISIBLE);
            binding.ivThird.setImageResource(shareItems.get(2).getIconRes());
            binding.hintText.setText(shareItems.get(2).getDisplayName());
            binding.ivThird.setOnClickListener(this::onClick);

            binding.momentsLayout.setVisibility(View.VISIBLE);
            binding.ivForth.setImageResource(shareItems.get(3).getIconRes());
            binding.contentText.setText(shareItems.get(3).getDisplayName());
            binding.ivForth.setOnClickListener(this::onClick);

        }
        // Cancel uses the same onClick handler as the icons.
        binding.cancelText.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        // Fast repeated taps flagged by ClickGuard are ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_first:
                // The listener may be null and the popup still dismisses. shareType receives the
                // target's package name and shareFrom its name.
                if (listener != null) {
                    listener.onShareSelected(shareItems.get(0).getPackageName(), shareItems.get(0).getName());
                }
                dismiss();
                break;
            case R.id.iv_second:
                if (listener != null) {
                    listener.onShareSelected(shareItems.get(1).getPackageName(), shareItems.get(1).getName());
                }
                dismiss();
                break;
            case R.id.iv_third:
                if (listener != null) {
                    listener.onShareSelected(shareItems.get(2).getPackageName(), shareItems.get(2).getName());
                }
                dismiss();
                break;
            case R.id.iv_forth:
                if (listener != null) {
                    listener.onShareSelected(shareItems.get(3).getPackageName(), shareItems.get(3).getName());
                }
                dismiss();
                break;
            // The cancel and default cases only close the popup.
            case R.id.tv_web_share_cancel:
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    public interface WebShareListener {
        void onShareSelected(String shareType, String shareFrom);
    }


}
