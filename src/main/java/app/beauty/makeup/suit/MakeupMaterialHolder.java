/*
 * Binds one makeup material cell. A bind without a payload loads the thumbnail through ImageLoader
 * and sets the name. A bind with a payload only refreshes the selection look and the download and
 * new badges. The shared None material is handled apart: it shows a fixed icon instead of a loaded
 * thumbnail, and its selection mask and background are hidden.
 */
package app.beauty.makeup.suit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ImageItemBaseBinding;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupUtils;
import com.elrovio.util.ImageLoader;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;

import java.util.List;

public class MakeupMaterialHolder extends BaseViewHolder<MakeupEntity> {
    private ImageItemBaseBinding binding;
    /**
     * Handle of the last thumbnail request this holder started, kept across rebinds so that a
     * later None bind can clear it.
     */
    private Target<Drawable> thumbLoad;

    public MakeupMaterialHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.beauty_makeup_item);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(int position, ItemModel<MakeupEntity> item, List<Object> payload) {
        super.bind(position, item, payload);
        if (payload == null) {
            if (!MakeupHelper.getNoneMaterial().equals(item.getData())) {
                // context is cast to Activity here, so this holder must be created with an
                // Activity context.
                thumbLoad = ImageLoader.with((Activity) context)
                           .load(MakeupUtils.Companion.getThumbUrl(item.getData()))
                           .placeholder(R.drawable.makeup_default_ic)
                           .into(binding.thumbImage);
                binding.nameText.setText(item.getData().getName2());
            } else {
                // A load this recycled cell started for a material must not land on the None icon.
                if (thumbLoad != null) {
                    Glide.with(context).clear(thumbLoad);
                }
                binding.nameText.setText(R.string.none_effect);
            }
            // Runs after the thumbnail or None name is set, so for None the selected or normal
            // icon replaces whatever the cell showed before.
            updateNoneState(item);
            updateBadges(item);
        } else {
            updateNoneState(item);
            updateBadges(item);
        }
    }

    /**
     * For None the icon itself carries the selected state, so mask and background stay hidden.
     * Other materials always show the background and use the mask for selection.
     */
    private void updateNoneState(ItemModel<MakeupEntity> item) {
        if (MakeupHelper.getNoneMaterial().equals(item.getData())) {
            binding.selectedMask.setVisibility(View.GONE);
            binding.itemBackground.setVisibility(View.GONE);
            if (item.isSelected()) {
                binding.thumbImage.setImageResource(R.drawable.makeup_none_ic_select);
            } else {
                binding.thumbImage.setImageResource(R.drawable.makeup_none_ic);
            }
        } else {
            binding.selectedMask.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            binding.itemBackground.setVisibility(View.VISIBLE);
        }
    }

    private void updateBadges(ItemModel<MakeupEntity> item) {
        binding.downloadIcon.setVisibility(MakeupHelper.needsDownload(item.getData()) ? View.VISIBLE : View.GONE);
        binding.cornerBadge.setVisibility(MakeupHelper.isNewMaterial(item.getData()) ? View.VISIBLE : View.GONE);
    }
}
