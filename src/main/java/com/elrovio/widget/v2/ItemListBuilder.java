/*
 * Collects ItemModel wrappers for a MultiTypeAdapter from raw data lists in one of two ways: a
 * registered ItemBinder per exact data class fills in each model, or a given holder class sets the
 * view type, holder and selectable flag directly. Each add call builds all its models first and
 * then splices them into the shared list at an offset or at the end, so a call that throws leaves
 * the list unchanged. drainItems hands over the list and starts a new one for the next batch.
 */
package com.elrovio.widget.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ItemListBuilder{
    private List<ItemModel> items = new ArrayList<>();


    private HashMap<Class,ItemBinder> binders = new HashMap<>(8);


    public static ItemListBuilder create(){
        return new ItemListBuilder();
    }

    public <T> ItemListBuilder registerBinder(Class<T> t,ItemBinder<T> binder){
        binders.put(t,binder);
        return this;
    }

    public <T,E extends Class<? extends BaseViewHolder>> ItemListBuilder addSelectableItems(List<T> data,E holderClass){
        return insertItems(data, holderClass,true,-1);
    }
    
    public <T> ItemListBuilder addItems(List<T> data){
        return addItems(data, -1);
    }

    public <T,E extends Class<? extends BaseViewHolder>> ItemListBuilder addSelectableItems(List<T> data,E holderClass,int offset){
        return insertItems(data, holderClass,true,offset);

    }

    /**
     * 通过类的类型生成对应的ItemModel
     */
    public <T> ItemListBuilder addItems(List<T> data, int offset){
        if(data == null || data.size() == 0){
            return this;
        }
        List<ItemModel> insertedItems = new LinkedList<>();

        for (T item : data) {
            // Lookup is by exact runtime class, so data whose class is a subclass of the
            // registered one finds no binder and the call throws; a null element throws a
            // NullPointerException from getClass.
            ItemBinder binder = binders.get(item.getClass());
            if(binder == null){
                throw new IllegalArgumentException("forget to set "+ item.getClass().getSimpleName() +" itemFactory");
            }
            ItemModel<T> itemModel = new ItemModel<>(item);
            binder.bind(itemModel,item);
            insertedItems.add(itemModel);
        }
        // -1 means append; any larger offset is clamped, so with 3 items and offset 5 the new
        // items go after index 2, at the end.
        if(offset != -1){
            if(items.size() <= offset){
                offset = items.size();
            }
            items.addAll(offset,insertedItems);
        }else{
            items.addAll(insertedItems);
        }

        return this;
    }

    public List<ItemModel> drainItems(){
        // Handing out the list and swapping in a fresh one means later add calls no longer change
        // the list the caller now holds.
        List<ItemModel> wtf = items;
        items = new ArrayList<>();
        return wtf;
    }

    /**
     * 通过指定视图类型生成对应的ItemModel
     */
    public <T,E extends Class<? extends BaseViewHolder>> ItemListBuilder addItems(List<T> data,E holderClass){
        return insertItems(data,holderClass,false,-1);
    }

    public <T,E extends Class<? extends BaseViewHolder>> ItemListBuilder addItems(List<T> data,E holderClass,int offset){
        return insertItems(data,holderClass,false,offset);
    }

    private <T,E extends Class<? extends BaseViewHolder>> ItemListBuilder insertItems(List<T> data, E holderClass,boolean selectable, int offset){
        if(data == null){
            return this;
        }
        // The holder class hash becomes the view type, the same key MultiTypeAdapter uses to map
        // types back to holder classes; holderClass must not be null.
        int holderType = holderClass.hashCode();
        List<ItemModel> insertedItems = new LinkedList<>();
        for (T t : data) {
            ItemModel<T> m = new ItemModel<>(t);
            m.setViewType(holderType);
            m.setHolderClass(holderClass);
            m.setSelectable(selectable);
            insertedItems.add(m);
        }
        if(offset != -1){
            if(items.size() <= offset){
                offset = items.size();
            }
            items.addAll(offset,insertedItems);
        }else{
            items.addAll(insertedItems);
        }
        return this;
    }

    public List<ItemModel> getItems(){
        return items;
    }

    public interface ItemBinder<T>{
        void bind(ItemModel<T> itemModel ,T data);
    }
}
