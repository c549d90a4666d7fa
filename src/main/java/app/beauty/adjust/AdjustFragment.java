/*
 * Offers ten photo adjustments in a horizontal list with one shared mirror seek bar, and renders
 * them through an OpenGL AdjustController. Selecting an item reconfigures the bar for that item's
 * range and restores the item's stored progress. Bar events go to applyAdjust, which stores the
 * raw value on the item, shifts centred items to a signed offset, shows the tip and forwards the
 * value to the renderer. The renderer is built on a background task when the menu hides; until
 * then, changes only update items and tips. On apply, each item is reported to analytics as
 * changed or unchanged.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty.tune.AdjustController;

import com.elrovio.beautymain.data.AdjustItemBean;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.FastLinearLayoutManager;
import com.elrovio.beautymain.widget.MirrorSeekBar;
import com.elrovio.beautyplus.R;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.IconFrontView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调整
 */
public class AdjustFragment extends GlEditFragment implements MirrorSeekBar.OnMirrorSeekBarTouchListener {

    /**
     * Items in display order. Each bean keeps its own progress, so switching back to an item
     * restores its earlier value; buildItems fills the list from onCreateView.
     */
    private final List<AdjustItemBean> items = new ArrayList<>();
    private AdjustAdapter adapter;
    private MirrorSeekBar seekBar;
    /**
     * The item the seek bar edits. bindSeekbarTips sets it before the list binds, so row binding
     * and seek callbacks can read it without a null check.
     */
    private AdjustItemBean currentItem;
    /**
     * Null until initGl's background task creates it; applyAdjust checks it before forwarding
     * values.
     */
    private AdjustController glRenderer;

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // initGl runs on every hide, creating a new controller each time.
        initGl();
    }

    /**
     * Items starting at 100 sit at the centre of a 0..200 bar, and items starting at 0 sit at the
     * low end of a 0..100 bar. Saturation and fade pass a drawable and an extra false where the
     * others pass an icon string resource.
     */
    private void buildItems() {
        AdjustItemBean item = new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Light, R.string.if_brightness, R.string.beauty_main_brightness, 100);
        items.add(item);
        items.add(new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Contrast, R.string.if_contrast, R.string.beauty_main_contrast, 100));
        items.add(new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Sharpen, R.string.if_definition, R.string.beauty_main_definition, 0));
        items.add(new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Saturation, R.drawable.beauty_adjust_saturation_btn_ic_sel, R.string.beauty_main_saturation, 100, false));
        items.add(new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Temperature, R.string.if_temperature, R.string.beauty_main_color_temperature, 100));
        items.add(new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Dark, R.string.if_halation, R.string.beauty_main_halation, 100));
        items.add(new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_FillLight, R.string.if_filllight, R.string.beauty_main_fill_light, 100));
        items.add(new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_HightLight, R.string.if_hightlight, R.string.beauty_main_high_light, 0));
        items.add(new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Shadow, R.string.if_shadow, R.string.beauty_main_shadow, 100));
        items.add(new AdjustItemBean(AdjustItemBean.AdjustTypeEnum.Type_Fade, R.drawable.beauty_adjust_fade_color_btn_ic_sel, R.string.beauty_main_fade_color, 0, false));
    }

    @Override
    protected void trackApplyEvent() {
        super.trackApplyEvent();
        // Filled with one yes/no entry per item, keyed by the item's stat key.
        HashMap<String, String> extras = new HashMap<>(32);
        for (int i = 0; i < items.size(); i++){
            reportItem(items.get(i), extras);
        }
        AnalyticsAgent.logEvent("beau_ajust_yes", extras);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beauty_adjust_fragment, container, false);
        buildItems();
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText.setText(R.string.beauty_main_adjust);
        contrastButton.setBackgroundResource(R.drawable.beauty_contrast_btn_new_ic_normal);
        contrastButton.setVisibility(View.VISIBLE);
    }

    /**
     * The surface view is handed over at creation so initGl can later build the controller on it.
     */
    public static AdjustFragment newInstance(MTGLSurfaceView glSurfaceView) {
        AdjustFragment fragment = new AdjustFragment();
        fragment.setGlSurfaceView(glSurfaceView);
        return fragment;
    }

    /**
     * Selecting the first item, brightness, sets currentItem and the bar range before the list
     * adapter exists.
     */
    private void bindSeekbarTips(View view) {
        seekBar = (MirrorSeekBar) view.findViewById(R.id.sb_beauty);
        seekBar.setOnMirrorSeekBarTouchListener(this);
        selectItem(items.get(0));
    }

    /**
     * The bar must be bound first: the adapter created in bindContrastButton reads currentItem
     * when rows bind.
     */
    private void bindViews(View view) {
        bindSeekbarTips(view);
        bindContrastButton(view);
    }

    /**
     * Stores the raw bar value on the current item, then turns centred items into a signed offset
     * by subtracting 100: brightness at 130 becomes +30 and at 70 becomes -30. Sharpen, highlight
     * and fade keep their 0..100 value. The renderer receives the converted value and the confirm
     * flag.
     */
    private void applyAdjust(AdjustItemBean.AdjustTypeEnum type, int item, boolean isConfirm){
        currentItem.setProgress(item);
        String tipTitle = "";
        switch (type){
            case Type_Light:
                item -= 100;
                tipTitle = getString(R.string.beauty_main_brightness);
                break;
            case Type_Contrast:
                item -= 100;
                tipTitle = getString(R.string.beauty_main_contrast);
                break;
            case Type_Dark:
                item -= 100;
                tipTitle = getString(R.string.beauty_main_halation);
                break;
            case Type_Fade:
                tipTitle = getString(R.string.beauty_main_fade_color);
                break;
            case Type_HightLight:
                tipTitle = getString(R.string.beauty_main_high_light);
                break;
            case Type_FillLight:
                item -= 100;
                tipTitle = getString(R.string.beauty_main_fill_light);
                break;
            case Type_Shadow:
                item -= 100;
                tipTitle = getString(R.string.beauty_main_shadow);
                break;
            case Type_Saturation:
                item -= 100;
                tipTitle = getString(R.string.beauty_main_saturation);
                break;
            case Type_Sharpen:
                tipTitle = getString(R.string.beauty_main_definition);
                break;
            case Type_Temperature:
                item -= 100;
                tipTitle = getString(R.string.beauty_main_color_temperature);
                break;
        }

        // On confirm the tip is hidden. While dragging it shows the signed value with a sign and a
        // space, such as "+ 30" or "- 30", and plain "0" at neutral.
        if(isConfirm){
            hideSeekbarTips();
        }else{
            if(item > 0){
                showSeekbarTip(tipTitle, "+ " + item);
            }else if (item < 0){
                showSeekbarTip(tipTitle, "- " + (-item));
            }else{
                showSeekbarTip(tipTitle, String.valueOf(item));
            }
        }

        if(glRenderer != null){
            glRenderer.applyAdjust(currentItem.getType(), item, isConfirm);
        }
    }

    /**
     * Row for one adjustment, showing either an icon-font glyph or a drawable, with a selection
     * highlight that follows currentItem.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private IconFrontView iconFontView;
        private TextView nameView;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(com.miraclevision.fotoart.R.id.tv_name);
            iconView = (ImageView)itemView.findViewById(R.id.civ_thumbnail);
            iconFontView = (IconFrontView)itemView.findViewById(R.id.civ_thumbnail_icon_font);
        }

        /**
         * Finds the row with the same type by a linear scan and rebinds it, so its selected state
         * is redrawn.
         */
        private void highlightItem(AdjustItemBean item) {
            if (items == null || items.isEmpty() || item == null) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                if (item.getType() == items.get(i).getType()) {
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        /**
         * Selected state is recomputed from currentItem on every bind, so a recycled row does not
         * keep a stale highlight.
         */
        private void bind(final AdjustItemBean item){
            nameView.setText(item.getNameRes());
            boolean isSelected = item.getType() == currentItem.getType();
            iconView.setSelected(isSelected);
            nameView.setSelected(isSelected);
            if(item.isIconFont()){
                iconFontView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
                iconFontView.setText(item.getIconFontRes());
            }else {
                iconFontView.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(item.getIconRes());
            }

            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Tapping the current item does nothing: no log, no bar reconfiguration.
                    if(item.getType() == currentItem.getType()){
                        return;
                    }
                    // notifyItemChanged only schedules the old row's rebind; by then selectItem
                    // has changed currentItem, so that row draws as unselected. This row is marked
                    // selected directly instead of being rebound.
                    highlightItem(getAdjustFragment().currentItem);
                    AnalyticsAgent.logEventWithParam("beau_ajust_clk", "调节功能内点击", item.getStatKey());
                    selectItem(item);
                    iconView.setSelected(true);
                    nameView.setSelected(true);
                }
            });
        }

        final AdjustFragment getAdjustFragment() {
            return AdjustFragment.this;
        }
    }

    /**
     * Serves the shared items list; getItem returns null outside 0..size-1, and such positions are
     * left unbound.
     */
    private class AdjustAdapter extends RecyclerView.Adapter<ItemHolder>{

        public AdjustAdapter() {

        }

        private AdjustItemBean getItem(int position){
            if(items != null && (position >= 0 && position <= items.size() - 1)){
                return items.get(position);
            }else{
                return null;
            }
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            if(holder == null){
                return;
            }
            AdjustItemBean item = getItem(position);
            if(item != null){
                holder.bind(item);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(attachedActivity).inflate(R.layout.beauty_adjust_item, parent, false);
            return new ItemHolder(view);
        }
    }

    /**
     * Sets up the horizontal item list; item animations are off so notifyItemChanged redraws rows
     * without a change animation.
     */
    private void bindContrastButton(View view) {
        RecyclerView rv = (RecyclerView)view.findViewById(R.id.rv_adjust_list);
        rv.setItemAnimator(null);
        rv.setLayoutManager(new FastLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new AdjustAdapter();
        rv.setAdapter(adapter);
    }

    @Override
    public void onProgressChanged(MirrorSeekBar mirrorSeekBar, int pos) {
        applyAdjust(currentItem.getType(), pos, false);
    }

    @Override
    public void onStartTouch(MirrorSeekBar mirrorSeekBar) {
        applyAdjust(currentItem.getType(), mirrorSeekBar.getProgress(), false);
    }

    @Override
    public void onStopTouch(MirrorSeekBar mirrorSeekBar, int pos) {
        applyAdjust(currentItem.getType(), currentItem.getProgress(), true);
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        return null;
    }

    public void enable() {

    }

    /**
     * An item counts as used when it differs from its neutral value: 0 for sharpen, highlight and
     * fade, 100 for the rest. For example, contrast at 100 reports 否 and at 120 reports 是.
     */
    private void reportItem(AdjustItemBean item, Map extras){
        int progress = item.getProgress();
        boolean isOpen = true;
        switch (item.getType()){
            case Type_Sharpen:
            case Type_HightLight:
            case Type_Fade:
                isOpen = progress != 0;
                break;
            default:
                isOpen = progress != 100;
        }
        extras.put(item.getStatKey(), isOpen ? "是" : "否");
    }

    /**
     * Sharpen, highlight and fade are configured with 0..100 and 0; the rest with 0..200, 100 and
     * true, matching the minus-100 shift in applyAdjust. The item's stored progress is set after
     * configure so it lands in the new range.
     */
    private void selectItem(final AdjustItemBean item){
        currentItem = item;
        switch (item.getType()){
            case Type_HightLight:
            case Type_Fade:
            case Type_Sharpen:{
                seekBar.configure(0, 100, 0, false);
            }break;
            default:
                seekBar.configure(0, 200, 100, true);
                break;
        }
        seekBar.setProgress(currentItem.getProgress());
    }

    /**
     * Skips when the activity is gone. Otherwise a background task builds the controller on the
     * surface and upShowView, registers it with setGlController, renders the first preview and
     * then posts the dialog dismissal.
     */
    private void initGl(){
        if(this.attachedActivity == null || this.attachedActivity.isFinishing()){
            return;
        }
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("Adjust InitGL") {
            @Override
            public void runTask() {
                glRenderer = new AdjustController(attachedActivity, glSurfaceView, upShowView);
                setGlController(glRenderer);
                glRenderer.refreshPreview();
                postDismissDialog();
            }
        });
    }

    @Override
    protected String getStackName() {
        return null;
    }

}
