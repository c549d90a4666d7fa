/*
 * Checks the filter manager row's delete path. A FragmentActivity is set up and the manager view
 * model is fetched from it. One row holding a shown, downloaded filter (id 7) is bound inside a
 * MultiTypeAdapter. After its delete icon is clicked, the filter must reach the view model and its
 * state fields must be reset.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.v2.ItemModel;
import com.elrovio.widget.v2.MultiTypeAdapter;
import com.renvozo.template.bean.Filter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.context.AppContextHolder;
import com.renvozo.library.application.BaseApplication;

/** A filter manager row in delete mode deletes its filter through the shared manager model. */
@RunWith(RobolectricTestRunner.class)
public class FilterManagerViewHolderTest {

    @Test
    public void deleteReachesTheManagerModel() {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Fetched from the activity's provider, so the holder, which is built with the same
        // activity, must reach this same instance.
        FilterManagerViewModel model = new ViewModelProvider(activity).get(FilterManagerViewModel.class);
        Filter filter = new Filter();
        filter.setFilterId(7);
        // Shown (1) and downloaded (1) are set first, so the delete can be seen resetting them.
        filter.setNeedShow(1);
        filter.setDownloadState(1);
        ItemModel<Filter> item = new ItemModel<>(filter);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        FilterManagerViewHolder holder = new FilterManagerViewHolder(activity, list);
        MultiTypeAdapter adapter = new MultiTypeAdapter(activity);
        // The holder is given an adapter that holds the item, and is bound at position 0 with no
        // payload.
        adapter.setItemsWithTypes(Collections.singletonList(item), false);
        holder.setAdapter(adapter);
        holder.bind(0, item, null);

        // Nothing in the app puts a row in delete mode (the favourite is tapped in EffectPanelTest): the button is pressed here.
        filter.setDeleteState(true);
        holder.itemView.findViewById(R.id.delete_icon).performClick();
        // The view model must receive the very filter object that is bound, not a copy.
        assertSame(filter, model.getFilterUpdateData().getValue());
        // After the delete, need-show is 2, the collected and download states are 0, and delete
        // mode is off.
        assertEquals(2, filter.getNeedShow());
        assertEquals(0, filter.getCollectedState());
        assertEquals(0, filter.getDownloadState());
        assertFalse(filter.isDeleteState());
    }
}
