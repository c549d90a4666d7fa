/*
 * Renders one category cell in the custom-suit list. Label colour, divider background and icon
 * selected state all follow the item's selected flag on every bind.
 */
package app.beauty.makeup.suit;

import android.content.Context;
import android.view.ViewGroup;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ItemCustomSuitBinding;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;

import java.util.List;

/**
 * 定制妆容分类View
 */
public class CustomSuitHolder extends BaseViewHolder<Integer> {
    private ItemCustomSuitBinding binding;

    public CustomSuitHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_custom_suit);
        binding = ItemCustomSuitBinding.bind(itemView);
    }

    @Override
    public void bind(int position, ItemModel<Integer> item, List<Object> payload) {
        super.bind(position, item, payload);
        // Both branches set all three views, so a recycled cell that was selected goes back to the
        // normal look.
        if (item.isSelected()) {
            binding.labelText.setTextColor(0xFFFFFFFF);
            binding.dividerView.setBackgroundResource(R.drawable.custom_suit_bg_select);
        } else {
            binding.labelText.setTextColor(0xFF000000);
            binding.dividerView.setBackgroundResource(R.drawable.custom_suit_bg_normal);
        }
        binding.iconImage.setSelected(item.isSelected());
    }
}
