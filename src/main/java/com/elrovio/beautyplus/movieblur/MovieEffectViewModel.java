/*
 * Holds the state shared between MovieEffectFragment and the rest of its activity: the filter
 * list, the selected filter and the seek bar progress as LiveData, plus the selection and seek bar
 * listeners as plain fields. Callers push values through the exposed MutableLiveData, as
 * refreshFilters does for the list, and the fragment observes them; the listeners are set from
 * outside and only read by the fragment.
 */
package com.elrovio.beautyplus.movieblur;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.widget.XSeekBar;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MovieEffectViewModel extends AndroidViewModel {

    private MutableLiveData<List<Filter>> filtersLiveData = new MutableLiveData<>();

    private MutableLiveData<Filter> selectedFilterLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();

    /**
     * Receives onFilterSelected from the fragment's adapter when the user taps a new filter; may
     * be null, which the fragment checks before calling it.
     */
    private MovieEffectFragment.SelectionListener listener;

    private XSeekBar.OnProgressChangeListener seekBarListener;

    public void setListener(MovieEffectFragment.SelectionListener listener) {
        this.listener = listener;
    }

    public MutableLiveData<Filter> getSelectedFilterLiveData() {
        return selectedFilterLiveData;
    }

    public MutableLiveData<List<Filter>> getFiltersLiveData() {
        return filtersLiveData;
    }

    public MovieEffectFragment.SelectionListener getListener() {
        return listener;
    }

    public XSeekBar.OnProgressChangeListener getSeekBarListener() {
        return seekBarListener;
    }

    public MutableLiveData<Integer> getProgressLiveData() {
        return progressLiveData;
    }

    public MovieEffectViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Uses setValue, so LiveData requires this call on the main thread; observers get the new list
     * right away.
     */
    public void refreshFilters() {
        List<Filter> filters = buildFilterList();
        getFiltersLiveData().setValue(filters);
    }

    // The original filter (id 0) comes first, followed by the filters of group 5015.
    public List<Filter> buildFilterList() {
        List<Filter> list = new ArrayList<>();
        FilterGroup group = NewBeautyFilterManager.Companion.getInstance().getFilterGroup(5015);
        if (group != null) {
            list.add(NewBeautyFilterManager.Companion.getInstance().getFilter(0));
            list.addAll(group.getFilterList());
        }
        return list;
    }

    public void setSeekBarListener(XSeekBar.OnProgressChangeListener listener) {
        this.seekBarListener = listener;
    }
}
