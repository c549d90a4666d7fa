/*
 * RecyclerView adapter that shows a list of ItemModels, each rendered by the holder class
 * registered for its view type, and tracks one selected item. Lists come in through setItems,
 * which wraps raw data, or through setItemsWithTypes and submitItems; each records type-to-holder
 * mappings and then swaps the list, either through a DiffUtil pass or a full refresh.
 * onCreateViewHolder builds holders by reflection and routes their clicks through per-data-class
 * interceptors into the selection, whose changes are pushed to the affected rows with the
 * PAYLOAD_SELECTION payload.
 */
package com.elrovio.widget.v2;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.util.Debug.Debug;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    /**
     * Payload sent with notifyItemChanged when only an item's selected flag changed, so holders
     * can update the selection look without a full rebind.
     */
    public static final int PAYLOAD_SELECTION = 123;

    private Context context;

    private List<? extends ItemModel> items;

    /**
     * Maps view type to holder class; the first class recorded for a type is kept and later ones
     * for the same type are ignored.
     */
    private SparseArray<Class<? extends BaseViewHolder>> holderClasses = new SparseArray<>();

    /**
     * Click interceptors keyed by exact data class, checked before a click may change the
     * selection.
     */
    private HashMap<Class,ClickInterceptor> interceptors = new HashMap<>(16);

    private Map<String,Object> extras = new HashMap<>(16);


    private ItemModel selectedItem;
    /**
     * Index of selectedItem in the current list, or -1 when nothing is selected or the model is
     * not in the list.
     */
    private int selectedPosition = -1;

    private BaseViewHolder.PressListener touchListener;

    public MultiTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * 为数据注册对应的holder类，viewType通常为对应holder类的hashcode，各不相同，
     * onCreateViewHolder据此创建各自对应的ViewHolder。
     * @param items
     */
    public void setItemsWithTypes(List<? extends ItemModel> items,boolean diff){
        // A null list skips registration and is still submitted, which empties the adapter.
        if (items != null) {
            for (ItemModel item : items) {
                if (holderClasses.get(item.getViewType()) == null) {
                    Class<? extends BaseViewHolder> holderClass = item.getHolderClass();
                    if (holderClasses.get(item.getViewType()) == null) {
                        holderClasses.put(item.getViewType(), holderClass);
                    }
                }
            }
        }
        submitItems(items,diff);
    }

    public List<? extends ItemModel> getItems(){
        return items;
    }

    public void selectByData(Object data){
        if(items == null){
            return ;
        }
        // Null data clears the selection, as does data matching no item; a null list leaves the
        // selection as it is.
        if(data == null){
            selectItem(null);
            return;
        }
        for (ItemModel item : items) {
            if(data.equals(item.getData())){
                selectItem(item);
                return;
            }
        }

        selectItem(null);

    }

    public void selectPosition(int position){
        if(items == null){
            return;
        }
        // An out-of-range position clears the selection instead of throwing.
        if(position < 0 || position >= items.size()){
            selectItem(null);
            return;
        }
        ItemModel item = items.get(position);
        if(item != null) {
            selectItem(item);
        } else {
            selectItem(null);
        }
    }

    private void selectItem(ItemModel itemModel) {
        // Compared by identity: selecting the already selected model does nothing and sends no
        // refresh.
        if(itemModel == selectedItem) {
            return;
        }
        if(selectedItem != null) {
            selectedItem.setSelected(false);
            refreshItem(selectedItem);
        }

        if(itemModel != null) {
            itemModel.setSelected(true);
            refreshItem(itemModel);
        }

        selectedItem = itemModel;
        // indexOf uses equals, which ItemModel does not override, so this finds the exact model
        // and gives -1 when it is not in the list.
        selectedPosition = items.indexOf(selectedItem);
    }

    /**
     * 附带的数据，供外部存取。
     */
    private Object payload;

    public void setPayload(Object payload){
        this.payload = payload;
    }

    public Object getPayload(){
        return payload;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the end report type 0, the same type carried by models whose view
        // type was never set.
        if(items == null || items.size() <= position){
            return 0;
        }
        return items.get(position).getViewType();
    }

    public <T,E extends Class<? extends BaseViewHolder>> void setItems(List<T> items, E holderClass){
        setItems(items,holderClass,false);
    }

    /**
     * 用同一个holder类包装所有数据并提交。
     * @param items
     * @param holderClass
     * @param selectable 包装出的item被点击时是否能被选中
     * @param <T>
     */
    public <T,E extends Class<? extends BaseViewHolder>> void setItems(List<T> items,E holderClass,boolean selectable){
        List<ItemModel> innerItems = new LinkedList<>();
        if(items != null) {
            for (T item : items) {
                ItemModel<T> itemModel = new ItemModel<>(item);
                itemModel.setSelectable(selectable);
                itemModel.setHolderClass(holderClass);
                if(holderClasses.get(itemModel.getViewType()) == null){
                    holderClasses.put(itemModel.getViewType(),holderClass);
                }
                innerItems.add(itemModel);
            }
        }
        setItemsWithTypes(innerItems,true);
    }

    /**
     * payloads非空时把payloads一并传给holder，否则走不带payload的绑定。
     * @param holder
     * @param position
     * @param payloads  notifyItemChanged时传入的payload
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Non-empty payloads, such as PAYLOAD_SELECTION from a selection change, go to the holder
        // for a partial update; otherwise the holder is bound in full.
        if(payloads != null && !payloads.isEmpty()) {
            ItemModel item = items.get(position);
            holder.bind(position, item, payloads);

        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * 不带payload的绑定。
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A full bind passes null rather than an empty list, so holders must check payloads for
        // null.
        holder.bind(position, items.get(position),null);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends BaseViewHolder> holderClass = holderClasses.get(viewType);
        if(holderClass != null){
            try {
                // The holder class needs a public constructor taking exactly (Context, ViewGroup),
                // since getConstructor finds only public ones; any failure here falls through to
                // the placeholder holder.
                Constructor<? extends BaseViewHolder> constructor = holderClass.getConstructor(Context.class, ViewGroup.class);
                BaseViewHolder holder = constructor.newInstance(context,parent);
                holder.setClickListener((position, item) -> {
                    if(item == null){
                        return false;
                    }
                    if(item.getData() == null){
                        return false;
                    }
                    // Interceptor lookup uses the data's exact class; with none registered, or
                    // when it returns false, a selectable item becomes the selected one.
                    ClickInterceptor interceptor = interceptors.get(item.getData().getClass());
                    if(interceptor == null || !interceptor.intercept(position,item.getData())){
                        if(item.isSelectable()){
                            selectItem(item);
                        }
                    }
                    // BaseViewHolder does not use this return value, so it has no effect on click
                    // delivery.
                    return false;
                });
                // Press changes from every holder go to one adapter-level listener, read on each
                // event, so it can be set or replaced after holders exist.
                holder.setPressListener((pressed, position, item) -> {
                    if(touchListener != null){
                        touchListener.onPressChanged( pressed,  position,  item);
                    }
                });
                holder.setAdapter(this);
                return holder;
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
        Debug.d("BaseRecyclerViewAdapter","未设置特定Item状态的VH。");
        // Reached for an unregistered view type or a failed construction; the placeholder shows an
        // empty view so the list still lays out.
        return new PlaceholderViewHolder(context,parent);
    }

    /**
     * 添加类型拦截器，
     * @param clazz
     * @param interceptor
     * @param <T>
     */
    public <T> void addInterceptor(Class<T> clazz, ClickInterceptor<T> interceptor ){
        interceptors.put(clazz,interceptor);
    }

    /**
     * 添加类型拦截器，
     * @param interceptor
     * @param <T>
     */
    @Deprecated
    public <T> void addInterceptor( ClickInterceptor<T> interceptor,Class<T> clazz){
        interceptors.put(clazz,interceptor);
    }

    public interface ClickInterceptor<T>{
        /**
         * 是否对点击事件进行拦截，返回true表示拦截，不再执行默认的选中状态改变。
         * @param position  位置
         * @param data      数据
         * @return
         */
        boolean intercept(int position,T data);
    }


    public void setTouchListener(BaseViewHolder.PressListener listener){
        this.touchListener = listener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        holder.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        holder.onDetached();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        holder.onRecycled();
    }

    public void refreshByData(Object data) {
        if(items == null || data == null){
            return;
        }
        for (ItemModel item : items) {
            if(data.equals(item.getData())){
                refreshItem(item);
                break;
            }
        }

    }

    public void submitItems(List<? extends ItemModel> items){
        setItemsWithTypes(items,true);
    }

    public void refreshSelection() {
        refreshAll(PAYLOAD_SELECTION);
    }

    public void submitItems(List<? extends ItemModel> items,boolean diff){
        if(diff) {
            // Items count as the same when their wrapped data are equal by Objects.equals, and
            // contents are always reported equal, so a kept item may move but is never rebound by
            // the diff; for old data [A, B] and new [B, C], A's row is removed, C's inserted and
            // B's row left as bound.
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return MultiTypeAdapter.this.items == null ? 0 : MultiTypeAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return items != null ? items.size() : 0;
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return Objects.equals(MultiTypeAdapter.this.items.get(oldItemPosition).data , items.get(newItemPosition).data);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return true;
                }
            }).dispatchUpdatesTo(this);

        } else {
            notifyDataSetChanged();
        }
        // The new list is kept by reference, not copied, so later changes to the caller's list
        // reach the adapter without any notification.
        this.items = items;
    }

    private void refreshItem(ItemModel obj){
        if(items == null){
            return ;
        }
        // Identity lookup as in selectItem; a model no longer in the list is skipped without a
        // refresh.
        int idx = items.indexOf(obj);
        if(idx > -1){
            super.notifyItemChanged(idx, PAYLOAD_SELECTION);
        }
    }

    public void refreshAll(Object payload){
        // Covers every current row with one payload; with an empty list the range is empty and
        // nothing is rebound.
        notifyItemRangeChanged(0, getItemCount(), payload);
    }

    public Object getSelectedData(){
        return selectedItem != null ? selectedItem.getData() : null;
    }

    public void refreshItemPayload(Object data,Object payload) {
        if(items == null || data == null){
            return;
        }
        // Only the first row whose data equals the given object is notified.
        for (int i = 0; i < items.size(); i++) {
            ItemModel item = items.get(i);
            if(data.equals(item.getData())){
                notifyItemChanged(i,payload);
                return;
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int indexOfData(Object data) {
        if(data == null) {
            return -1;
        }

        if(items == null) {
            return -1;
        }

        for (int i = 0; i < items.size(); i++) {
            if(Objects.equals(data,items.get(i).getData())){
                return i;
            }
        }
        return -1;
    }

    public Object getDataAt(int position) {
        // Returns null for a null list and for positions at or past the end.
        if(items == null || items.size() <= position){
            return null;
        } else {
            return items.get(position).data;
        }
    }

    public void putExtra(String key,Object value){
        this.extras.put(key,value);
    }

    public Object getExtra(String key){
        return this.extras.get(key);
    }
}
