/*
 * Binds one makeup suit item: its thumbnail, name, theme-colored backgrounds, selection badge,
 * corner marker and two tag overlays. The theme color is drawn twice, translucent behind the badge
 * and opaque behind the name. It uses two drawables that each holder mutates once and recolors on
 * every bind.
 */
package app.beauty.makeup.suit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ItemSuitMakeupBinding;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupUtils;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.ResourceUtils;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.library.util.Debug.Debug;

import java.util.List;

public class SuitMakeupViewHolder extends BaseViewHolder<MakeupEntity> {
    private ItemSuitMakeupBinding binding;
    /**
     * Mutated copies owned by this holder, created on first use so that later binds only change
     * their color.
     */
    private GradientDrawable topDrawable;
    private GradientDrawable bottomDrawable;

    public SuitMakeupViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_suit_makeup);
        binding = ItemSuitMakeupBinding.bind(itemView);
    }

    @Override
    public void bind(int position, ItemModel<MakeupEntity> data, List<Object> payloads) {
        super.bind(position, data, payloads);
        //加载图标
        ImageLoader.with(context)
                .load(MakeupUtils.Companion.getThumbUrl(data.getData()))
                .placeholder(R.drawable.ic_suit_makeup_default)
                .into(binding.circleImage);
        //设置名字
        binding.nameText.setText(data.getData().getName2());
        //设置颜色
        try {
            // Color.parseColor throws on a missing or malformed theme color; the catch logs it and
            // leaves both backgrounds as the previous bind set them.
            int color = Color.parseColor(data.getData().getThemeColor());
            // ANDing with 0xb3ffffff keeps the RGB and caps alpha at 0xb3, about 70 percent; e.g.
            // 0xFFFF5A7A becomes 0xB3FF5A7A.
            setTopColor(color & 0xb3ffffff);
            setBottomColor(color);
        } catch (Exception ex) {
            Debug.printException(ex);
        }
        //设置默认
        binding.badgeImage.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        //设置角标
        switch (data.getData().getCornerMarker()) {
            case 1: {
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.coverImage.setImageResource(R.drawable.ic_suit_makeup_new);
                break;
            }
            case 2: {
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.coverImage.setImageResource(R.drawable.ic_suit_makeup_hot);
                break;
            }
            case 0: {
                binding.coverImage.setVisibility(View.GONE);
                break;
            }
        }
        //设置标签
        updateTagVisibility(data);
    }

    private void setTopColor(int color) {
        if (topDrawable == null) {
            // mutate gives this drawable its own state, so setColor does not change other
            // drawables loaded from the same resource.
            topDrawable = (GradientDrawable) ResourceUtils.getDrawable(R.drawable.shape_top_r4).mutate();
        }
        topDrawable.setColor(color);
        binding.badgeImage.setBackground(topDrawable);
    }

    private void setBottomColor(int color) {
        if (bottomDrawable == null) {
            bottomDrawable = (GradientDrawable) ResourceUtils.getDrawable(R.drawable.shape_bottom_r4).mutate();
        }
        bottomDrawable.setColor(color);
        binding.nameText.setBackground(bottomDrawable);
    }

    private void updateTagVisibility(ItemModel<MakeupEntity> data) {
        // Both overlays follow MakeupHelper's checks on each bind, so a recycled holder does not
        // keep the previous item's tags.
        binding.frameImage.setVisibility(MakeupHelper.shouldShowFrame(data.getData()) ? View.VISIBLE : View.GONE);
        binding.rotateView.setVisibility(MakeupHelper.shouldShowRotate(data.getData()) ? View.VISIBLE : View.GONE);
    }
}
