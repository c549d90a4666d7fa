/*
 * Wraps one data object for the adapter together with its view type, holder class, selection flags
 * and an optional string-keyed map of extras. The builder or adapter sets the type, holder class
 * and selectable flag when wrapping, and MultiTypeAdapter flips the selected flag as the selection
 * moves.
 */
package com.elrovio.widget.v2;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 包装列表数据，并携带视图类型、选中状态等信息。
 * @param <E>
 */
public class ItemModel<E> {
    /**
     * 类型标记，用来帮助RecyclerView识别是什么类型的Holder，
     * 普通情况下类型为对应的holder类的hashcode。
     *
     */
    private int viewType;

    /**
     * 用来标记当前Item处于选中状态的标记位：
     * 选中状态变化时会以 {@link MultiTypeAdapter#PAYLOAD_SELECTION} 为payload刷新该item。
     */
    private boolean selected;

    /**
     * 标记该Item被点击时是否会被选中。
     */
    private boolean selectable;


    protected E data;

    /**
     * 对应的ViewHolder类，Adapter的onCreateViewHolder中据此创建holder。
     */
    private Class<? extends BaseViewHolder> holderClass;

    /*
     保存一些额外的数据，方便用在非ViewHolder里面的数据
     */
    private Map<String,Object> extras;

    /**
     * Wrapping does not set a view type, so it stays 0 until setViewType is called.
     */
    public ItemModel(E data){
        this.data = data;
    }

    /**
     * 设置类型标记为什么类型；
     * @param viewType
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * 获取类型标记；
     * @return
     */
    public int getViewType() {
        return viewType;
    }

    public Class<? extends BaseViewHolder> getHolderClass(){
        return this.holderClass;
    }


    /**
     * 判断该Item是否处于选中状态
     * @return
     */
    public boolean isSelected(){
        return this.selected;
    }

    /**
     * 判断该Item被点击时是否能被选中
     * @return
     */
    public boolean isSelectable(){
        return this.selectable;
    }

    @NonNull
    @Override
    public String toString() {
        // Delegates to the wrapped data, so this throws a NullPointerException when data is null.
        return data.toString();
    }

    /**
     * 设置该Item处于选中的状态
     * @param selected
     */
    public void setSelected(boolean selected){
        this.selected = selected;
    }

    /**
     * 设置该Item被点击时能被选中
     * @param selectable
     */
    public void setSelectable(boolean selectable){
        this.selectable = selectable;
    }

    public E getData(){
        return data;
    }

    /** The data under the name the Kotlin holders read ({@code item.entity}). */
    public E getEntity(){
        return data;
    }

    public void setHolderClass(Class<? extends BaseViewHolder> holderClass){
        this.holderClass = holderClass;
    }

    public void putExtra(String key,Object extra){
        // The map is created on the first put, so models that never use extras carry none;
        // getExtra returns null both for a missing key and when no map exists yet.
        if(extras == null){
            extras = new HashMap<>(4);
        }
        this.extras.put(key,extra);
    }


    public Object getExtra(String key){
        return extras == null ? null : extras.get(key);
    }
}
