/*
 * Shows a horizontal strip of movie-style filters with an intensity seek bar, taking the list, the
 * selection and the progress from the activity-scoped MovieEffectViewModel, and the panel height
 * and style mode from BottomFunctionViewModel. LiveData observers feed updateFilters, selectFilter
 * and setProgress. Taps go through FilterAdapter: a tap on a different filter selects it, reports
 * it and tells the view model's listener, while a tap on the already-selected filter toggles the
 * seek bar. selectedFilterId is the shared state: the adapter reads it while binding to highlight
 * a row, and the fragment reads it to decide seek bar visibility, with id 0 keeping the seek bar
 * hidden.
 */
package com.elrovio.beautyplus.movieblur;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.FragmentMovieEffectBinding;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionBaseFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.template.bean.Filter;

import java.util.List;

import app.camera.settings.CameraSettings;

public class MovieEffectFragment extends BottomFunctionBaseFragment {


    /**
     * View type for list position 0, inflated from item_movie_ori; every later position uses
     * VIEW_TYPE_EFFECT.
     */
    public static final int VIEW_TYPE_ORIGINAL = 0;

    public static final int VIEW_TYPE_EFFECT = 1;

    private LinearLayoutManager layoutManager;

    private List<Filter> filterList;

    private FilterAdapter adapter;

    /**
     * Id of the chosen filter; 0, the default, hides the seek bar and matches the first entry
     * built by MovieEffectViewModel.buildFilterList.
     */
    private int selectedFilterId = 0;

    private Filter selectedFilter;

    private BottomFunctionViewModel functionViewModel;

    private MovieEffectViewModel filterViewModel;

    private RequestOptions requestOptions;

    /**
     * Last mode passed to applyStyle, kept so onViewCreated can apply it again when the view is
     * rebuilt.
     */
    private int styleMode = 3;

    private FragmentMovieEffectBinding binding;

    private void setProgress(int progress) {
        binding.xSeekBar.setProgress(progress);
    }

    /**
     * Searches by id rather than by object, so a list rebuilt with new Filter instances still
     * finds the selection; returns 0 when the list is null or the id is absent, e.g. id 7 in ids
     * [0, 3, 5] gives 0.
     */
    public int findSelectedFilterPosition() {
        if (filterList != null) {
            for (int i = 0; i < filterList.size(); i++) {
                if (selectedFilterId == filterList.get(i).getFilterId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie_effect, container, false);
        // Both view models are scoped to the host activity, so this fragment shares their state
        // with anything else in that activity; the cast requires activity to be a
        // FragmentActivity.
        functionViewModel = ViewModelProviders.of((FragmentActivity) activity).get(BottomFunctionViewModel.class);
        filterViewModel = ViewModelProviders.of((FragmentActivity) activity).get(MovieEffectViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seek bar changes go to whatever listener the view model holds at this moment, as set
        // through setSeekBarListener.
        binding.xSeekBar.setOnProgressChangeListener(filterViewModel.getSeekBarListener());
        // The adapter starts with any list stored by updateFilters before the view existed; a null
        // list gives zero items.
        adapter = new FilterAdapter(filterList);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpacingDecoration());
        layoutManager = new CenterScrollLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
        // Posted so the scroll runs after the RecyclerView has been laid out with its new layout
        // manager.
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    binding.recyclerView.smoothScrollToPosition(findSelectedFilterPosition());
                }
            }
        });
        if (selectedFilterId == 0) {
            binding.xSeekBar.setVisibility(View.INVISIBLE);
        } else {
            binding.xSeekBar.setVisibility(View.VISIBLE);
        }
        if (selectedFilter != null && binding != null) {
            binding.xSeekBar.setProgress(CameraSettings.getFilterAlpha(selectedFilter));
        }
        // The binding is new, so the remembered style mode is applied to it again.
        applyStyle(styleMode);
        functionViewModel.getPositionLive().observe(getViewLifecycleOwner(), (n) -> {
            if (n != null) {
                // Null positions are ignored; otherwise the value becomes the height of
                // relativeLayoutFirst.
                ViewUtils.setHeight(binding.relativeLayoutFirst, n.intValue());
            }
        });
        functionViewModel.getHeightLive().observe(getViewLifecycleOwner(), (f) -> {
            // The value of this LiveData is used as the style mode for applyStyle.
            applyStyle(f.intValue());
        });
        filterViewModel.getSelectedFilterLiveData().observe(getViewLifecycleOwner(), (f) -> {
            selectFilter(f);
        });
        filterViewModel.getFiltersLiveData().observe(getViewLifecycleOwner(), (f) -> {
            updateFilters(f);
        });
        filterViewModel.getProgressLiveData().observe(getViewLifecycleOwner(), (value) -> {
            setProgress(value.intValue());
        });
    }

    /**
     * Runs when the already-selected filter is tapped again: a hidden seek bar is refreshed with
     * that filter's stored alpha and shown, a visible one is hidden; nothing happens for id 0 or
     * before the view exists.
     */
    private void toggleSeekBar(Filter filter) {
        if (binding != null && selectedFilterId != 0) {
            if (binding.xSeekBar.getVisibility() != View.VISIBLE) {
                binding.xSeekBar.setProgress(CameraSettings.getFilterAlpha(filter));
                binding.xSeekBar.setVisibility(View.VISIBLE);
            } else {
                binding.xSeekBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Mode 2 uses the light seek bar style; mode 3 leaves the divider transparent.
    private void applyStyle(int mode) {
        // Stored before use so a rebuilt view can reapply the same mode.
        this.styleMode = mode;
        if (styleMode == 2) {
            binding.xSeekBar.setEnableStroke(false);
            binding.xSeekBar.setProgressColor(0xfffb5986);
            binding.xSeekBar.setBackgroundColor(0xffe5e5e5);
        } else {
            binding.xSeekBar.setEnableStroke(true);
            binding.xSeekBar.setProgressColor(0xffffffff);
            binding.xSeekBar.setBackgroundColor(0x80f2f2f2);
        }
        binding.dividerView.setBackgroundColor(styleMode != 3 ? 0xffffffff : 0x00000000);
    }

    /**
     * Applies a selection pushed from the view model; unlike onItemClicked it neither reports
     * analytics nor calls the view model's listener, so selecting here does not call back into
     * that listener.
     */
    private void selectFilter(Filter filter) {
        if (filter == null) {
            return;
        }
        selectedFilterId = filter.getFilterId();
        selectedFilter = filter;
        if (adapter != null) {
            // Rebinds every row so the old highlight clears and the new one appears.
            adapter.notifyDataSetChanged();
        }
        if (binding != null) {
            binding.recyclerView.smoothScrollToPosition(findSelectedFilterPosition());
        }
        if (selectedFilterId == 0) {
            binding.xSeekBar.setVisibility(View.INVISIBLE);
        } else {
            binding.xSeekBar.setVisibility(View.VISIBLE);
        }
        if (selectedFilter != null) {
            binding.xSeekBar.setProgress(CameraSettings.getFilterAlpha(selectedFilter));
        }
    }

    /**
     * The list is kept in filterList even when the adapter does not exist yet, so onViewCreated
     * can hand it to the adapter it creates and findSelectedFilterPosition can search it.
     */
    private void updateFilters(List<Filter> filters) {
        filterList = filters;
        if (adapter != null) {
            adapter.setFilters(filters);
            adapter.notifyDataSetChanged();
        }
    }

    class FilterAdapter extends RecyclerView.Adapter {

        List<Filter> filters;

        public FilterAdapter(List<Filter> filters) {
            this.filters = filters;
        }

        @Override
        public int getItemCount() {
            return filters == null ? 0 : filters.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Guards against a list emptied or set to null between the item count and this bind.
            if (filters == null || filters.size() <= 0) {
                return;
            }
            Filter filter = filters.get(position);
            if (holder instanceof EffectViewHolder) {
                bindEffectHolder((EffectViewHolder) holder, filter);
            } else if (holder instanceof OriginalViewHolder) {
                bindOriginalHolder((OriginalViewHolder) holder, filter);
            }
            // The click listener is rebound on every bind so it captures this row's current
            // position.
            bindClickListener(holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_ORIGINAL) {

                View view = LayoutInflater.from(activity).inflate(R.layout.item_movie_ori, parent, false);
                return new OriginalViewHolder(view);
            } else {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_movie_effect, parent, false);
                return new EffectViewHolder(view);
            }

        }

        @Override
        public int getItemViewType(int position) {
            // The view type depends only on position, not on the filter id, so whichever filter is
            // first uses the original layout.
            return position == 0 ? VIEW_TYPE_ORIGINAL : VIEW_TYPE_EFFECT;
        }

        public void setFilters(List<Filter> filters) {
            this.filters = filters;
        }

        private void bindEffectHolder(EffectViewHolder holder, Filter filter) {
            if (filter != null) {
                ImageLoader.with(activity).load(BeautyFilterUtils.getThumbnailUrl(filter.getFilterThumbnail())).placeholder(R.drawable.filter_default).into(holder.thumbnail);
                holder.name.setText(filter.getFilterName(true));
                // Rows are highlighted by id comparison, so only rows whose id equals
                // selectedFilterId show the icon and mask.
                if (filter.getFilterId() == selectedFilterId) {
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    holder.maskView.setVisibility(View.VISIBLE);
                } else {
                    holder.maskView.setVisibility(View.GONE);
                    holder.selectedIcon.setVisibility(View.GONE);
                }
            }
        }

        private void bindOriginalHolder(OriginalViewHolder holder, Filter filter) {
            holder.title.setText(filter.getFilterName(true));
            // The original row shows its selected state by swapping the background drawable
            // instead of using a mask.
            holder.image.setImageResource(filter.getFilterId() == selectedFilterId ? R.drawable.ori_filter_bg_sel : R.drawable.ori_filter_bg);
        }

        private void bindClickListener(RecyclerView.ViewHolder holder, final int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the filter at the position captured at bind time; a different id
                    // selects it, the same id only toggles the seek bar.
                    Filter filter = filters.get(position);
                    if (filter.getFilterId() != selectedFilterId) {
                        onItemClicked(filter, position);
                    } else {
                        toggleSeekBar(filter);
                    }
                    // Full refresh after either branch so every row's highlight matches the new
                    // selectedFilterId.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * The selection fields are updated before the listener runs, so any call back into this
         * fragment during onFilterSelected already sees the new selection.
         */
        private void onItemClicked(Filter filter, int position) {
            reportFilterClick(filter);
            selectedFilterId = filter.getFilterId();
            selectedFilter = filter;
            if (filterViewModel.getListener() != null) {
                filterViewModel.getListener().onFilterSelected(filter);
            }
            if (selectedFilterId == 0) {
                binding.xSeekBar.setVisibility(View.INVISIBLE);
            } else {
                if (binding.xSeekBar.getVisibility() != View.VISIBLE) {
                    binding.xSeekBar.setVisibility(View.VISIBLE);
                }
            }
            // Each newly tapped filter restores its own stored alpha, including id 0 whose seek
            // bar is hidden.
            binding.xSeekBar.setProgress(CameraSettings.getFilterAlpha(filter));
            binding.recyclerView.smoothScrollToPosition(position);
        }
    }

    class OriginalViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        TextView title;

        public OriginalViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_bg);
            title = itemView.findViewById(R.id.tv_movie_filter_ori);
        }
    }

    class EffectViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;

        TextView name;

        ImageView selectedIcon;

        ImageView maskView;

        public EffectViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_movie_filter);
            name = itemView.findViewById(R.id.tv_movie_filter);
            selectedIcon = itemView.findViewById(R.id.iv_movie_filter_select);
            maskView = itemView.findViewById(R.id.iv_movie_item_mask);
        }
    }

    public interface SelectionListener {

        /**
         * Called from onItemClicked each time the user taps a filter that differs from the current
         * selection.
         */
        void onFilterSelected(Filter filter);

        void onReset();
    }

    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Adds 9dp on the left and right of every item, so neighbours are 18dp apart and the
            // ends sit 9dp from the edges.
            outRect.set(DensityUtils.dpToPx(9.0F), 0, DensityUtils.dpToPx(9.0F), 0);
        }
    }


    public void reportFilterClick(Filter filter) {
        // The id is sent as a string, e.g. id 12 is logged as "12" under the key filter_id.
        MtAnalyticsAgent.logEvent("movie_filterid_click", "filter_id", "" + filter.getFilterId());
    }
}
