/*
 * Holds typed references to the seven views of one makeup list item, including the two corner
 * icons, the circular image, the rotating view, the badge and the name. Static factories inflate
 * item_makeup_item or wrap an existing view. Overloads without a component take DataBindingUtil's
 * default one and forward to the Object-taking overloads, which call ViewDataBinding with the
 * fixed layout id and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.ForeverRotateView;

public abstract class ItemMakeupItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ForeverRotateView rotateView;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final RelativeLayout itemContainer;
    @NonNull
    public final TextView nameText;

    /**
     * Assigns each view as passed, so order matters; leftIcon, rightIcon and badgeImage are all
     * ImageView and would be swapped with no compile error if the arguments were reordered.
     */
    protected ItemMakeupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon, ImageView rightIcon, CircleImageView avatarImage, ForeverRotateView rotateView
        , ImageView badgeImage, RelativeLayout itemContainer, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.avatarImage = avatarImage;
        this.rotateView = rotateView;
        this.badgeImage = badgeImage;
        this.itemContainer = itemContainer;
        this.nameText = nameText;
    }
    @NonNull
    public static ItemMakeupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; the view is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMakeupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Forwards parent, attach flag and component to ViewDataBinding.inflateInternal with this
        // class's layout id and narrows the returned binding.
        return (ItemMakeupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_makeup_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMakeupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMakeupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the inflated item has no parent layout params and is not
        // attached.
        return (ItemMakeupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_makeup_item, null, false, component);
    }
    public static ItemMakeupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMakeupItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_makeup_item using ViewDataBinding's protected
        // bind helper.
        return (ItemMakeupItemBinding)bind(component, view, R.layout.item_makeup_item);
    }
}
