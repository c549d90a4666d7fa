/*
 * Base RecyclerView holder that keeps the ItemModel it was last bound to and turns the item view's
 * clicks and long presses into callbacks carrying the adapter position and that item. A click goes
 * first to the overridable onItemClick hook and reaches the ClickListener only when the hook
 * returns false. A long press reports a press start to the PressListener, and the next finger-up
 * or cancel reports its end. The adapter creates holders through the (Context, ViewGroup)
 * constructor, sets the listeners and itself, and then calls bind for each position.
 */
package com.elrovio.widget.v2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    private ClickListener clickListener;

    private PressListener pressListener;

    private ItemModel<T> item;

    protected MultiTypeAdapter adapter;
    private boolean pressed;

    public BaseViewHolder(Context context, ViewGroup parent) {
        this(context,parent,new View(context));
    }

    /**
     * Built from the global visible rect, so for an item partly scrolled off screen this is the
     * top-left of the part still shown, not of the whole view.
     */
    public Point getScreenLocation(){

        Rect rect = new Rect();
        itemView.getGlobalVisibleRect(rect);

        return new Point(rect.left,rect.top);
    }

    public Rect getVisibleRect(){

        Rect rect = new Rect();
        itemView.getGlobalVisibleRect(rect);

        return rect;
    }

    protected BaseViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutRes) {
         this(context,parent, inflate2(context,parent,layoutRes));
    }
    @SuppressLint("ClickableViewAccessibility")
    public BaseViewHolder(Context context, ViewGroup parent, View v){
        super(v);
        this.context = context;

        itemView.setOnClickListener(v1 -> {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed or rebound, and item is whatever bind stored last.
            if (!onItemClick(getAdapterPosition(), item)) {
                if (clickListener != null) {
                    clickListener.onClick(getAdapterPosition(), item);
                }
            }
        });

        // Returning false leaves the event to the view, so its normal click and long-click
        // detection still runs; this listener only closes a press that the long-click listener
        // opened.
        itemView.setOnTouchListener((v12, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)&& pressed) {
                if(pressListener != null) {
                    pressListener.onPressChanged(false, getAdapterPosition(), item);
                }
                pressed = false;
            }
            return false;
        });
        itemView.setOnLongClickListener(v13 -> {
            pressed = true;
            if(pressListener != null) {
                pressListener.onPressChanged(true,getAdapterPosition(), item);
            }
            // Returning true consumes the long click, so the view does not also deliver a click
            // when the finger lifts.
            return true;
        });
    }

    /**
     * Subclasses return true to handle the click themselves and keep it from the ClickListener,
     * and with it from the adapter's selection logic.
     */
    protected boolean onItemClick(int position, ItemModel<T> item){
        return false;
    }

    public ItemModel<T> getItem(){
        return item;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MultiTypeAdapter adapter){
        this.adapter = adapter;
    }

    public void bind(int position, ItemModel<T> item , List<Object> payloads){
        // The item is stored before the hook runs, so getItem() inside onBindViewHolder already
        // returns the new item; payloads is null for a full bind from the adapter.
        this.item = item;
        onBindViewHolder(position, item, payloads);
    }

    /**
     * Bind hook under the name the Kotlin holders override; bind() calls it after storing the item.
     */
    public void onBindViewHolder(int position, ItemModel<T> item, List<Object> payloads) {
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void setPressListener(PressListener pressListener){
        this.pressListener = pressListener;
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to its parent itself; the
     * parent is passed only so the layout's own LayoutParams are resolved.
     */
    public static View inflate2(Context context, ViewGroup parent, @LayoutRes int layoutRes){
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }


    public void onAttached(){

    }
    public void onDetached(){

    }
    public void onRecycled(){

    }

    public interface ClickListener{
        boolean onClick(int position, ItemModel item);
    }

    public interface PressListener{
        void onPressChanged(boolean pressed, int position,ItemModel item);
    }
}
