/*
 * Shows one AR material group as a five-column grid and keeps it in step with the AR view model
 * that the activity shares. The constructor builds the RecyclerView and adapter, then registers
 * click interceptors and LiveData observers. Subclasses override buildItems, bindObservers and the
 * click hooks to change the list and its behaviour. onGroupSelected binds a group and fills the
 * adapter, and onGroupHidden unbinds it; while unbound, scrolls, selection and download updates
 * are ignored and a requested material number is kept for later. Each visible material holder is
 * passed to exposure logging whenever the list scrolls or the group is shown.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.CameraSettings;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.ipstore.ArAdManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArStatisticHelper;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ExtensionsKt;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.common.ViewHolderCallback;
import com.elrovio.widget.v2.ItemListBuilder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class BaseArGroupPanel extends FrameLayout {
    /**
     * Reports which tab is showing; compared with selectedIndex so that only the visible panel
     * logs exposure and selection events.
     */
    protected ArGroupPagerAdapter tabSwitcher;
    protected RecyclerView recyclerView;
    /**
     * True from onGroupSelected until onGroupHidden; while false, scrollToMaterial returns false
     * and download or selection updates leave the adapter alone.
     */
    protected boolean isBound;
    protected ArMaterialGroup currentGroup;
    public ArMaterialViewModel arViewModel;
    protected ArChildAdapter adapter;
    protected LifecycleOwner lifecycleOwner;
    public BottomFunctionViewModel bottomViewModel;
    protected Activity activity;
    /**
     * Tab index passed to the last onGroupSelected; -1 until the first one.
     */
    public int selectedIndex = -1;
    /**
     * Material number requested while unbound, or -1 for none. onGroupSelected clears it only when
     * that number is found in the rebuilt list.
     */
    private int pendingMaterialNumber = -1;

    /**
     * The context is cast to Activity and FragmentActivity, so it must be a FragmentActivity. The
     * view models come from that activity's provider, so every panel in the activity gets the same
     * instances.
     */
    public BaseArGroupPanel(Context context, LifecycleOwner lifecycleOwner
            , ArGroupPagerAdapter tabSwitcher) {
        super(context);
        this.activity = (Activity) context;
        this.lifecycleOwner = lifecycleOwner;
        this.tabSwitcher = tabSwitcher;
        FragmentActivity activity = (FragmentActivity) context;
        bottomViewModel = ViewModelProviders.of(activity).get(BottomFunctionViewModel.class);
        arViewModel = ViewModelProviders.of(activity).get(ArMaterialViewModel.class);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Top padding is the status bar height and bottom padding one icon size; with
        // clipToPadding off, items still draw into those padded areas while scrolling.
        recyclerView.setPadding(0, ArItemDecoration.Companion.getStatusBarHeight(), 0, ArMaterialHolder.iconSize);
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        // setupRecycler must come first because bindObservers registers interceptors on the
        // adapter it creates. A subclass override of bindObservers runs here, before the subclass
        // constructor body.
        setupRecycler();
        bindObservers();
    }


    protected void bindObservers() {
        // Clicks are routed by the item's data class: ArMaterial items go to onMaterialClicked and
        // ArEntryItem items to onItemClicked.
        adapter.addInterceptor((position, data) -> {
            onMaterialClicked(position, data);
            return false;
        },ArMaterial.class);

        adapter.addInterceptor((position, data) -> {
            onItemClicked(position, data);
            return false;
        },ArEntryItem.class);

        // All four download events share one handler, which refreshes an item only when it belongs
        // to the bound group.
        arViewModel.getDownloadStartEvent().observe(lifecycleOwner, this::onMaterialUpdated);
        arViewModel.getDownloadProgressEvent().observe(lifecycleOwner, this::onMaterialUpdated);
        arViewModel.getDownloadedLiveData().observe(lifecycleOwner, this::onMaterialUpdated);
        arViewModel.getDownloadFailEvent().observe(lifecycleOwner, this::onMaterialUpdated);
        arViewModel.getSelectedMaterial().observe(lifecycleOwner, this::onMaterialSelected);
        arViewModel.getMaterialNumberLiveData().observe(lifecycleOwner, materialNumber -> {
            if (materialNumber == null) {
                return;
            }
            // Scroll now when bound, otherwise keep it until the group is selected.
            if (isBound) {
                scrollToMaterial(materialNumber);
            } else {
                pendingMaterialNumber = materialNumber;
            }
        });
    }


    protected void setupRecycler() {
        adapter = new ArChildAdapter(activity);
        adapter.setPayload(arViewModel.isPortraitMode());
        // Five columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ArItemDecoration());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll re-checks which holders are visible, so newly revealed items reach
                // the exposure callback.
                checkExposure();

            }
        });
    }

    /**
     * Walks the shown view holders through exposureCallback, but only when the switcher's current
     * tab is this panel's index.
     */
    public void checkExposure() {
        if (tabSwitcher != null && tabSwitcher.getCurrentPosition() == selectedIndex) {
            ExtensionsKt.traverseShowViewHolder(recyclerView, false, exposureCallback);
        }
    }


    public void onGroupShown() {
        if (currentGroup != null) {
            checkExposure();
        }
    }

    /**
     * Unbinds and clears the selection mark; download, selection and scroll events are ignored
     * until the next onGroupSelected.
     */
    protected void onGroupHidden() {
        isBound = false;
        adapter.selectByData(null);
    }

    /**
     * currentGroup is set before buildItems because buildItems reads it, and the selection is
     * applied after submitItems so it can be found in the new list. A pending number wins. For
     * example, a pending 42 found at index 7 scrolls there and resets the pending value to -1. A
     * pending number that is not in this group stays stored, and the selected material is scrolled
     * to instead.
     */
    protected void onGroupSelected(int index, ArMaterialGroup groupData) {
        isBound = true;
        selectedIndex = index;
        currentGroup = groupData;
        adapter.setMaterialGroup(groupData);
        adapter.setGroupController(arViewModel);
        ArMaterial material = arViewModel.getSelectedMaterial().getValue();
        adapter.submitItems(buildItems(index, groupData));
        adapter.selectByData(material);
        if (pendingMaterialNumber != -1 && scrollToMaterial(pendingMaterialNumber)) {
            pendingMaterialNumber = -1;
        } else if (material != null) {
            scrollToMaterial(material.getNumber());
        }
    }

    public void onMaterialUpdated(ArMaterial data) {
        if (isBound && data != null) {
            // Group numbers must match, so a download in another group does not refresh this list.
            if (currentGroup != null && currentGroup.getNumber() == data.getGroupNumber()) {
                adapter.refreshByData(data);
            }
        }
    }

    protected void onItemClicked(int position, ArEntryItem entryItem) {
        // Type 1 clears the IP store's new-entry setting and opens the store, with a source label
        // chosen by portrait mode.
        if (entryItem.getType() == 1 && activity != null) {
            CameraSettings.setIpStoreEntryNew(false);
            ArAdManager.getInstance().openIpStore(activity,
                    arViewModel.isPortraitMode() ? "人像美颜" : "自拍", arViewModel);
        }
        // Every entry click, of any type, is logged with its position label; video mode uses its
        // own event, and other modes pass the mode name.
        ArMaterialGroup group = currentGroup;
        if (group != null) {
            String strPos = group.getGroupAnalyPosition(position);
            if (arViewModel.isVideoMode()) {
                ArAnalyAgent.logVideoEntryClick(entryItem.getType(), strPos, currentGroup.getNumber(), false);
            } else {
                ArAnalyAgent.logEntryClick(false, entryItem.getType(), currentGroup.getNumber(), strPos, arViewModel.getModeName(), false);
            }
        }
    }

    /**
     * Applies onMaterialUpdated to each material in a batch; returns at once when unbound or when
     * the list is null.
     */
    public void onMaterialsUpdated(List<ArMaterial> list) {
        if (!isBound) {
            return;
        }
        if (list != null) {
            for (ArMaterial material : list) {
                onMaterialUpdated(material);
            }
        }
    }

    protected void onMaterialClicked(int position, ArMaterial data) {
        arViewModel.onMaterialClick(data, currentGroup, position);
    }

    /**
     * Always marks the selection in the adapter. The click event is tracked only when this tab is
     * showing, the view model is in portrait mode and the material is not null.
     */
    public void onMaterialSelected(ArMaterial data) {
        if (!isBound) {
            return;
        }
        if (adapter == null || currentGroup == null) {
            return;
        }
        adapter.selectByData(data);
        if (tabSwitcher.getCurrentPosition() == selectedIndex
                && arViewModel.isPortraitMode() && data != null) {
            int materialPosition = adapter.indexOfData(data);
            String strPos = currentGroup.getGroupAnalyPosition(materialPosition);
            Map<String, String> map = new HashMap<>(4);
            map.put("AR素材位置", strPos);
            map.put("AR素材id", "AR" + data.getId());
            map.put("ar_group" , ArAnalyAgent.getGroupName(currentGroup.getNumber()));
            MtAnalyticsAgent.trackEventWithParams("beauty_ar_validclk", map);
        }
    }


    /**
     * Returns true once a material with this number is found and a smooth scroll is posted.
     * Returns false when unbound, when the number is -1, when there are no items, or when nothing
     * matches.
     */
    @UiThread
    public boolean scrollToMaterial(int number) {
        if (!isBound) {
            return false;
        }
        List items = adapter.getItems();
        if (number == -1 || items == null) {
            return false;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Entry items carry ArEntryItem data, so the instanceof check skips them.
            Object data = ((ItemModel) items.get(i)).getData();
            if (data instanceof ArMaterial && ((ArMaterial) data).getNumber() == number) {
                int position = i;
                ThreadUtil.runOnUiThread(() -> recyclerView.smoothScrollToPosition(position));
                return true;
            }
        }
        return false;
    }

    /**
     * In portrait mode, IP materials are dropped from a copy and the group's own list is left as
     * it is; other modes use the group's list directly. When currentGroup's IP flag is 1, one type
     * 1 store entry follows the materials.
     */
    protected List<? extends ItemModel> buildItems(int index, ArMaterialGroup groupData) {
        List<ArMaterial> allMaterial = null;
        if (arViewModel.isPortraitMode()) {
            allMaterial = new ArrayList<>(groupData.getMaterials());
            Iterator<ArMaterial> iterator = allMaterial.iterator();
            while (iterator.hasNext()) {
                if (ArMaterialUtil.isIpMaterial(iterator.next())) {
                    iterator.remove();
                }
            }
        } else {
            allMaterial = groupData.getMaterials();
        }
        ItemListBuilder builder = ItemListBuilder.create().addItems(allMaterial, ArMaterialHolder.class);
        if (currentGroup.getIsIp() == 1) {
            builder.addItems(Arrays.asList(new ArEntryItem(1, R.drawable.jump_ipstore_ic)), ArFunctionHolder.class);
        }
        return builder.getItems();
    }


    /**
     * Group and material numbers are captured before the task is queued, so the background report
     * never reads currentGroup after it may have changed. markFirstTime decides which pairs
     * get logged.
     */
    private ViewHolderCallback<Integer, RecyclerView.ViewHolder> exposureCallback
            = new ViewHolderCallback<Integer, RecyclerView.ViewHolder>() {
        @Override
        public void onCall(Integer showState, RecyclerView.ViewHolder viewHolder) {
            // Only material holders in show state 2 that have a bound item are considered.
            if (viewHolder instanceof ArMaterialHolder
                    && showState == 2) {
                ItemModel itemModel = ((ArMaterialHolder) viewHolder).getItem();
                if (itemModel != null) {
                    if (arViewModel.markFirstTime(currentGroup.getNumber(), ((ArMaterial) itemModel.getData()).getNumber())) {
                        int groupNumber = currentGroup.getNumber();
                        int materialNumber = ((ArMaterial) itemModel.getData()).getNumber();
                        TaskExecutor.getExecutor().execute(() -> {
                            HashMap<String, String> map = new HashMap<>(4);
                            map.put("AR分类", ArAnalyAgent.getGroupName(groupNumber));
                            map.put("AR素材ID", ArStatisticHelper.Companion.getMaterialName(materialNumber));
                            MtAnalyticsAgent.trackEventWithParams("selfie_ar_imp", map);
                        });
                    }
                }
            }
        }
    };
}
