/*
 * Renders one makeup category tab. A bind without a payload sets the title from the category id.
 * Colour and indicator follow the selected flag on every bind.
 */
package app.beauty.makeup.suit;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyMakeupTabItemBinding;
import com.elrovio.util.ResourceUtils;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupUtils;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;

import java.util.List;

public class MakeupTabHolder extends BaseViewHolder<Integer> {
    private BeautyMakeupTabItemBinding binding;

    public MakeupTabHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.beauty_makeup_tab_item);
        binding = DataBindingUtil.bind(itemView);
        // Text size is set in pixels from the static BeautyMakeupFragment.itemGap, read once when
        // the holder is created.
        binding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BeautyMakeupFragment.itemGap);
    }

    @Override
    public void bind(int position, ItemModel<Integer> item, List<Object> payload) {
        super.bind(position, item, payload);
        // The title is only reset on a bind without a payload. A payload bind just restyles, so
        // the text from the last full bind stays.
        if (payload == null) {
            String name = ResourceUtils.getString(MakeupUtils.Companion.getTypeStringRes(item.getData()));
            binding.tabTitle.setText(name);
        }
        binding.tabTitle.setTextColor(item.isSelected() ? 0xFFFB5986 : 0xFF000000);
        binding.tabIndicator.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
