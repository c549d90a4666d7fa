/*
 * Binds one AR material group tab in a list. A full bind (null or empty payloads) sets the tab's
 * padding and chooses which of three views shows, based on the group type and icon flag: a loaded
 * image, bold literal text, or icon text. Every bind, full or partial, then reapplies the
 * selection styling and the red-dot marker. Partial binds leave layout and visibility as the last
 * full bind set them.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ItemArGroupBinding;
import com.elrovio.util.ImageLoader;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.List;

public class ArGroupViewHolder extends BaseViewHolder<ArMaterialGroup> {

    /**
     * Bound to itemView in the constructor and used for every view update in bind.
     */
    private ItemArGroupBinding binding;

    private RequestOptions glideRequest;
    public ArGroupViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_ar_group);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(int position, ItemModel<ArMaterialGroup> data, List<Object> payloads) {
        super.bind(position, data, payloads);

        // When payloads are present this layout block is skipped, so visibility and padding are
        // kept from the previous full bind. Only the selection and marker steps below run.
        if (payloads == null || payloads.isEmpty()) {

            // The root view is tagged with the group number on each full bind.
            binding.getRoot().setTag(data.getData().getNumber());
            // Group type -2 uses symmetric 12.5dp padding and shows either the remote icon or the
            // literal text, never both.
            if (data.getData().getGroupType() == -2) {
                binding.frameLayout.setPadding(DensityUtils.dpToPx(12.5f), 0, DensityUtils.dpToPx(12.5f), 0);
                if (data.getData().isShowIcon()) {
                    ImageLoader.with(context)
                            .load(data.getData().getIcon()).placeholder(R.drawable.ar_material_group_ic)
                            .into(binding.selectImage);
                    binding.selectImage.setVisibility(View.VISIBLE);
                    binding.boldText.setVisibility(View.GONE);
                } else {
                    binding.boldText.setText(data.getData().getLiteral());
                    binding.boldText.setVisibility(View.VISIBLE);
                    binding.selectImage.setVisibility(View.GONE);
                }
                binding.iconFront.setVisibility(View.GONE);
            } else if(data.getData().getGroupType() == 6){
                // Type 6 loads a local resource instead of a URL and keeps a narrower 9dp right
                // padding.
                binding.frameLayout.setPadding(DensityUtils.dpToPx(12.5f), 0, DensityUtils.dpToPx(9f), 0);
                ImageLoader.with(context)
                        .loadResource(data.getData().getGroupIconResource()).placeholder(R.drawable.ar_material_group_ic)
                        .into(binding.selectImage);
                binding.selectImage.setVisibility(View.VISIBLE);
                binding.boldText.setVisibility(View.GONE);
                binding.iconFront.setVisibility(View.GONE);
            }else {
                binding.frameLayout.setPadding(DensityUtils.dpToPx(9f), 0, DensityUtils.dpToPx(9f), 0);
                binding.iconFront.setText(data.getData().getGroupIconResource());
                binding.selectImage.setVisibility(View.GONE);
                binding.boldText.setVisibility(View.GONE);
                binding.iconFront.setVisibility(View.VISIBLE);
            }
        }

        // Both image and text are styled even though one of them is hidden. A selected tab gets
        // state 0, full alpha and stroke 1. An unselected one gets state 1, stroke 0 and alpha
        // 0.5.
        if ((data.getData().getGroupType() == -2)||(data.getData().getGroupType() == 6)) {
            if (data.isSelected()) {
                binding.selectImage.setSelectState(0);
                binding.boldText.setAlpha(1f);
                binding.boldText.setStrokeWidth(1);
            } else {
                binding.selectImage.setSelectState(1);
                binding.boldText.setStrokeWidth(0);
                binding.boldText.setAlpha(0.5f);
            }

        }else {
            // All other group types only dim iconFront to half alpha when unselected.
            if (data.isSelected()) {
                binding.iconFront.setAlpha(1.0f);
            } else {
                binding.iconFront.setAlpha(0.5f);
            }
        }

        // Red dot marker for the group
        if (data.getData().getGroupRed() == 1) {
            // Only a value of exactly 1 shows the marker. Any other value hides it, which resets
            // recycled holders.
            binding.imageView.setVisibility(View.VISIBLE);
        } else {
            binding.imageView.setVisibility(View.GONE);
        }

    }

}
