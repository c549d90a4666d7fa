/*
 * Holds the article RecyclerView and title TextView of one home-screen article module item, plus
 * factories to inflate item_home_article_module or wrap an existing view. Overloads without a
 * component fetch DataBindingUtil's default one and forward to the Object-taking overloads, which
 * call ViewDataBinding with the fixed layout id and cast what it returns.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;

public abstract class ItemHomeArticleModuleBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView articleList;
    @NonNull
    public final TextView moduleTitle;

    /**
     * Stores the two located views in final fields; only the factories below create instances,
     * since the class is abstract.
     */
    protected ItemHomeArticleModuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView articleList, TextView moduleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleList = articleList;
        this.moduleTitle = moduleTitle;
    }
    @NonNull
    public static ItemHomeArticleModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout params for the item view; when attachToRoot is true the view is
        // also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeArticleModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Delegates to ViewDataBinding.inflateInternal with parent, attach flag and component
        // unchanged and narrows the result to this type.
        return (ItemHomeArticleModuleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_article_module, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeArticleModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeArticleModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean no parent layout params are applied and the view is not
        // attached.
        return (ItemHomeArticleModuleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_article_module, null, false, component);
    }
    public static ItemHomeArticleModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeArticleModuleBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_home_article_module through the protected bind
        // helper.
        return (ItemHomeArticleModuleBinding)bind(component, view, R.layout.item_home_article_module);
    }
}
