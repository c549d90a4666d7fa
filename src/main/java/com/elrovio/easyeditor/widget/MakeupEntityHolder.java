/*
 * Shows one makeup entity in a list item as a thumbnail and a name, with the label black when the
 * item is selected and white otherwise. A full bind (null payloads) loads the thumbnail or the
 * "none" resources and sets the label color at once. Partial binds carrying "start" or "stop"
 * payloads animate the label color over 200 ms instead. Selection is read from
 * FaceEffectsRecyclerView.EffectAdapter, so the holder only works inside that adapter, and every
 * bind refreshes the frame and loading indicators.
 */
package com.elrovio.easyeditor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ItemMakeupEntityBinding;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupUtils;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.common.ColorUtil;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;

import java.util.List;

public class MakeupEntityHolder extends BaseViewHolder<MakeupEntity> {

    private ItemMakeupEntityBinding binding;
    /**
     * One animator is reused for the holder's lifetime; its listeners are removed before each
     * reuse so old ones don't pile up.
     */
    private ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);

    /**
     * The last selection state applied to the label; animateHighlight compares against it to skip
     * animations that would change nothing.
     */
    private boolean selected;

    public MakeupEntityHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_makeup_entity);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(int position, ItemModel<MakeupEntity> model, List<Object> payloads) {
        super.bind(position, model, payloads);
        if (payloads == null) {
            // Id 0 is the "none" entry, which uses local resources instead of a remote thumbnail.
            if (model.getData().getId() != 0) {
                ImageLoader.with(itemView.getContext())
                        .load(MakeupUtils.Companion.getThumbUrl(model.getData()))
                        .placeholder(R.drawable.makeup_default_ic)
                        .into(binding.avatarImage);
                binding.labelText.setText(model.getData().getName2());

            } else {
                binding.avatarImage.setImageResource(R.drawable.makeup_none_ic);
                binding.labelText.setText(R.string.none_effect);
            }
            updateHighlight(position);
        } else {
            // "start" animates toward unselected, and "stop" animates toward selected only for the
            // adapter's selected position. If both payloads are present, both run in that order
            // and the second one decides.
            if (payloads.contains("start")) {
                animateHighlight(position, false);
            }
            if (payloads.contains("stop")) {
                animateHighlight(position, true);
            }
        }

        // Set on every bind, including payload-only ones, so a partial update still refreshes
        // these two indicators.
        binding.imageView.setVisibility(!MakeupHelper.shouldShowFrame(model.getData()) ?
                View.GONE : View.VISIBLE);
        binding.loadingView.setVisibility(!MakeupHelper.isDownloading(model.getData()) ?
                View.GONE : View.VISIBLE);
    }

    private void updateHighlight(int position) {
        animator.removeAllUpdateListeners();
        // Cancels any running color animation so it cannot overwrite the color set below.
        animator.cancel();
        selected = ((FaceEffectsRecyclerView.EffectAdapter) getAdapter()).getSelectedPosition() == position;
        if (selected) {
            binding.labelText.setTextColor(Color.BLACK);
        } else {
            binding.labelText.setTextColor(Color.WHITE);
        }
    }

    private void animateHighlight(int position, boolean end) {
        FaceEffectsRecyclerView.EffectAdapter adapter = (FaceEffectsRecyclerView.EffectAdapter) getAdapter();
        // A "start" call (end false) always targets unselected; only "stop" can select.
        boolean select = end && adapter.getSelectedPosition() == position;
        if (select == this.selected) {
            return;
        }
        this.selected = select;
        animator.removeAllUpdateListeners();
        animator.cancel();

        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int color;
            // The animated value runs from 0 to 1; selecting passes value and deselecting passes 1
            // - value, so the two directions blend between white and black in opposite orders.
            if (!selected) {
                color = ColorUtil.blendColor(Color.WHITE, Color.BLACK, 1 - value);
            } else {
                color = ColorUtil.blendColor(Color.WHITE, Color.BLACK, value);
            }
            binding.labelText.setTextColor(color);
        });
        animator.start();
    }
}
