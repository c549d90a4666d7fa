/*
 * Feeds a ViewPager with one panel view per AR material group. instantiateItem picks a
 * BaseArGroupPanel subclass from the group's type, takes it from the inner PanelPool, adds it to
 * the container and records it by position. destroyItem hides the panel, returns it to the pool
 * and drops the record, so panels of the same class are reused across pages. currentPosition, set
 * by the caller, drives onPageSelected, which tells the shown panel and logs an analytics event
 * when a host view model is present.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;

import com.elrovio.camera.face.CollectionUtils;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ArGroupPagerAdapter extends PagerAdapter {


    /**
     * Holds only pages currently instantiated, keyed by pager position.
     */
    private SparseArray<BaseArGroupPanel> panels = new SparseArray<>();

    private ArMaterialViewModel host;
    /**
     * Stays -1 until setCurrentPosition is called; panels.get(-1) returns null, so no panel is
     * told it is shown.
     */
    private int currentPosition = -1;

    private List<ArMaterialGroup> groups = new ArrayList<>();
    private PanelPool panelPool;

    public ArGroupPagerAdapter(Context context, LifecycleOwner lifecycleOwner) {
        panelPool = new PanelPool(context, lifecycleOwner);
    }

    public void setHost(ArMaterialViewModel host) {
        this.host = host;
    }

    public ArMaterialViewModel getHost() {
        return host;
    }

    public void onPageSelected() {
        BaseArGroupPanel panel = panels.get(currentPosition);
        if (panel != null) {
            panel.onGroupShown();
        }
        // The show event needs both a valid index into groups and a host, since the mode flags
        // come from the host.
        if (CollectionUtils.isValidIndex(groups, currentPosition) && host != null) {
            MtAnalyticsAgent.trackArGroupShow(groups.get(currentPosition).getNumber(),
                    host.isPortraitMode(), host.isVideoMode());
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only panels are hidden and pooled, but any page object is removed from the container.
        if (object instanceof BaseArGroupPanel) {
            ((BaseArGroupPanel) object).onGroupHidden();
            panelPool.recycle(((BaseArGroupPanel) object));
            panels.remove(position);
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // An out-of-range position returns a panel that is neither added to the container nor
        // recorded in panels.
        if (groups == null || position >= groups.size()) {
            return panelPool.obtain(BaseArGroupPanel.class);
        }
        ArMaterialGroup group = groups.get(position);
        BaseArGroupPanel panel;
        // Group type 3 maps to MyArGroupPanel, 1 to HotArGroupPanel, 6 to MontageArPanel and 2 to
        // NewArGroupPanel; any other type gets the base panel. For example, a type 6 group reuses
        // a pooled MontageArPanel if one was recycled.
        if (group.getGroupType() == 3) {
            panel = panelPool.obtain(MyArGroupPanel.class);
        } else if (group.getGroupType() == 1) {
            panel = panelPool.obtain(HotArGroupPanel.class);
        } else if (group.getGroupType() == 6) {
            panel = panelPool.obtain(MontageArPanel.class);
        } else if (group.getGroupType() == 2) {
            panel = panelPool.obtain(NewArGroupPanel.class);
        } else {
            panel = panelPool.obtain(BaseArGroupPanel.class);
        }
        panels.put(position, panel);
        container.addView(panel);
        panel.onGroupSelected(position, group);
        return panel;
    }

    public void setGroups(List<ArMaterialGroup> groups) {
        this.groups = groups;
        // Old position keys would point at panels of the previous list, so they are dropped before
        // the pager rebuilds.
        panels.clear();
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Setting the position immediately notifies the panel and logs the show event.
        onPageSelected();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its own view, so identity comparison suffices.
        return view == object;
    }
    public class PanelPool {
        private Context context;
        private LifecycleOwner owner;

        /**
         * Keyed by exact runtime class, because recycle uses getClass(), so a pooled panel is only
         * handed back for the same subclass.
         */
        Map<Class<? extends BaseArGroupPanel>, List<BaseArGroupPanel>> panelsByType = new HashMap<>(8);

        private PanelPool(Context context, LifecycleOwner owner) {
            this.context = context;
            this.owner = owner;
        }

        @UiThread
        public BaseArGroupPanel obtain(Class<? extends BaseArGroupPanel> clazz) {
            List<BaseArGroupPanel> cache = panelsByType.get(clazz);
            // With nothing pooled, the panel is built reflectively. getConstructor finds only a
            // public (Context, LifecycleOwner, ArGroupPagerAdapter) constructor, so each panel
            // class needs one. A failure is logged and rethrown as IllegalArgumentException
            // carrying the class's simple name.
            if (cache == null || cache.size() == 0) {
                try {
                    Debug.log("jdoe", "onClick:" + clazz);
                    return clazz.getConstructor(Context.class, LifecycleOwner.class, ArGroupPagerAdapter.class)
                            .newInstance(context, owner, ArGroupPagerAdapter.this);
                } catch (Exception e) {
                    Debug.logException(e);
                    throw new IllegalArgumentException(clazz.getSimpleName() + "创建失败");
                }
            } else {
                // Hands out the oldest recycled panel first; removal at the head of a LinkedList
                // is constant time.
                return cache.remove(0);
            }
        }

        @UiThread
        public void recycle(BaseArGroupPanel panel) {
            // The per-class list is created on first recycle. There is no locking, so calls must
            // stay on the UI thread.
            List<BaseArGroupPanel> cache = panelsByType.get(panel.getClass());
            if (cache == null) {
                cache = new LinkedList<>();
                panelsByType.put(panel.getClass(), cache);
            }
            cache.add(panel);
        }
    }
}
