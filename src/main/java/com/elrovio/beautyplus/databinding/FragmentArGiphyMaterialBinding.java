/*
 * Gives typed access to the views of the fragment_ar_giphy_material layout through a data binding
 * object. A concrete subclass locates the views and passes them to the protected constructor. That
 * constructor lets ViewDataBinding set up the root first and then fills the final fields. Callers
 * build a new tree with the inflate overloads or wrap an existing one with the bind overloads. The
 * component-less overloads pick up the default component and delegate to the longer forms.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each field holds the view itself, so code that reads emptyText, loadingBar or refreshLayout
 * changes that view directly; this class keeps no separate loading or search state.
 */
public abstract class FragmentArGiphyMaterialBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final PressImageView clearButton;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RecyclerView materialList;
    @NonNull
    public final PressTextView cancelText;
    @NonNull
    public final AutoFitTextView titleText;

    /**
     * Stores the arguments in parameter order; emptyText is a TextView and cancelText a TextView
     * subtype, so a subclass call that swaps them still compiles if the types fit.
     */
    protected FragmentArGiphyMaterialBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, LinearLayout rootLayout,
                                             TextView emptyText, EditText searchInput,
                                             PressImageView clearButton, ProgressBar loadingBar,
                                             SmartRefreshLayout refreshLayout, FrameLayout contentFrame,
                                             RecyclerView materialList, PressTextView cancelText,
                                             AutoFitTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.loadingBar = loadingBar;
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
        this.materialList = materialList;
        this.cancelText = cancelText;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentArGiphyMaterialBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
        // called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArGiphyMaterialBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot,
                                                         @Nullable Object component) {
        // Inflates fragment_ar_giphy_material; with a non-null root and attachToRoot false, root
        // provides only layout parameters, which suits a Fragment that must not attach its own
        // view.
        return ViewDataBinding.<FragmentArGiphyMaterialBinding>inflateInternal(inflater,
                R.layout.fragment_ar_giphy_material, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentArGiphyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less form; DataBindingUtil.getDefaultComponent is read at each call, so a
        // component installed later is picked up.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArGiphyMaterialBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // A null root drops the root element's layout parameters until the view gets a parent.
        return ViewDataBinding.<FragmentArGiphyMaterialBinding>inflateInternal(inflater,
                R.layout.fragment_ar_giphy_material, null, false, component);
    }

    public static FragmentArGiphyMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArGiphyMaterialBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // Casts the general result of the base bind; the layout id requires the view to be the
        // root of a fragment_ar_giphy_material tree.
        return (FragmentArGiphyMaterialBinding)bind(component, view, R.layout.fragment_ar_giphy_material);
    }
}
