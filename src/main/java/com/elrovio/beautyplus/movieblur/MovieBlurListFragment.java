/*
 * Runs a bottom panel with two tabs: a horizontal list of movie filters and four blur-step tabs,
 * which share one seek bar. setMode picks the visible layout and which stored value the bar shows.
 * The bar's listener reads the current mode to send drags either to the filter weight, saved per
 * filter id, or to the blur degree. Filters, the selected filter id, lightId and the progress
 * values can be set before the view exists; onViewCreated then builds the adapter and replays
 * setMode and selectLightTab from those fields. Tab, filter and progress changes are reported
 * through MovieBlurCallback.
 */
package com.elrovio.beautyplus.movieblur;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.CameraSettings;
import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;

import com.elrovio.beautymain.utils.FastLinearLayoutManager;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.MovieBlurListBinding;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.SubscriptionUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.ScrollHelper;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.res.TextUtils2;
import com.renvozo.template.bean.Filter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电影特效筛选列表
 *
 */
public class MovieBlurListFragment extends BaseFragment implements View.OnClickListener {


    public static final String TAG = "MovieBlurListFragment";

    public static final int MODE_NONE = 1;
    /**
     * setMode and the seek bar listener only branch on the values 1 and 2; any other mode value
     * leaves the views and stored settings untouched.
     */
    public static final int MODE_MOVIE = 1;
    public static final int MODE_BLUR = 2;
    /**
     * Step id for the fourth blur tab (toolLayout), used next to the literal step ids 2, 3 and 4.
     */
    public static final int LIGHT_ID_SEVEN = 7;

    /**
     * Filter id 0 marks the unfiltered original: choosing it hides the seek bar, and the same
     * value is reused as the adapter view type for position 0.
     */
    public static final int ORIGINAL_FILTER_ID = 0;


    /**
     * Takes no arguments; all state is pushed in afterwards through the public setters.
     */
    public static MovieBlurListFragment newInstance() {
        return new MovieBlurListFragment();
    }

    private MovieBlurListBinding binding;
    private FilterAdapter filterAdapter;
    /**
     * Stays -1 until a filter is chosen, so no row matches it and no row is drawn as selected;
     * since -1 is not ORIGINAL_FILTER_ID, movie mode still shows the bar.
     */
    private int selectedFilterId = -1;

    /**
     * Starts at 0, which matches no case in setMode, so the first setMode in onViewCreated changes
     * nothing unless updateMode or a tab click set 1 or 2 first.
     */
    private int mode;

    /**
     * 滤镜列表
     */
    private List<Filter> filters;

    /**
     * 当前选中的虚化类型 步骤
     */
    private int lightId = 2;
    /**
     * 当前虚化的进度
     */
    private int lightProgress = 0;
    /**
     * 记录当前美化滤镜的进度
     */
    private int filterProgress = 0;

    /**
     * Null until onViewCreated runs, and scrollToItem skips scrolling while it is null.
     */
    private LinearLayoutManager layoutManager;

    /**
     * May be null; every call site checks it before use.
     */
    private MovieBlurCallback callback;


    /**
     * The mark is hidden only for non-subscribers who bought the heart shape on its own. Subscribers get
     * the remote corner icon, with ic_sub_mark as the fallback.
     */
    public void refreshVipMark() {
        boolean isVip = SubscribeStore.isSubscribed(activity);
        // 不是会员，处于隐藏状态则不显示
        if (!isVip && CameraSettings.isMovieBlurLovePurchased(activity)) {
            binding.preview.setVisibility(View.GONE);
        } else {
            if (isVip) {
                // Subscribers get the remote circle icon, and ic_sub_mark is used when that icon
                // is unavailable.
                SubscriptionUtils.loadImage(activity, binding.preview, SubscribeStore.getCornerMarkerCircleIcUrl(), R.drawable.ic_sub_mark);
            }
            binding.preview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换电影/虚化标签
     */
    @Override
    public void onClick(View v) {
        // ClickGuard drops rapid repeat taps, so a double tap cannot switch modes twice or fire
        // onPanelClick twice.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Only the two tab ids are matched. btnBlurAuto and btnBlurCancel also use this listener,
        // so a click whose id matches neither tab changes no mode but still reaches onPanelClick
        // below.
        int i = v.getId();
        if (i == R.id.iv_tab_blur) {
            if (mode != MODE_BLUR) {
                setMode(MODE_BLUR);
                // Entering the blur tab clears the setMovieBlurRed preference for this activity.
                SettingPrefs.setMovieBlurRed(activity, false);
            }

        } else if (i == R.id.iv_tab_movie) {
            if (mode != MODE_MOVIE) {
                setMode(MODE_MOVIE);
                MtAnalyticsAgent.trackEvent("movecheck_filter");
            }
        }
        // Fires on every click that passes the throttle, even when the tapped tab was already
        // active.
        if (callback != null) {
            callback.onPanelClick();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is held in a field; every later view access goes through it, so methods that
        // touch binding need onCreateView to have run.
        binding = DataBindingUtil.inflate(inflater, R.layout.movie_blur_list_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a binding there are no views to wire, so setup stops here.
        if (binding == null) {
            return;
        }

        // An empty listener makes strengthLayout clickable, so taps on it are consumed there and
        // do not reach the views behind it.
        binding.strengthLayout.setOnClickListener(filterView -> {
        });
        // The four layouts map to blur steps: tabLayout 2, sliderLayout 3, sizeLayout 4,
        // toolLayout 7. Tapping the active step does nothing; otherwise the callback hears the new
        // step before the tab colors change.
        binding.tabLayout.setOnClickListener(filterView -> {
            if (lightId == 2) {
                return;
            }
            if (callback != null) {
                callback.onTabChanged(2);
            }
            selectLightTab(2);
        });
        binding.sliderLayout.setOnClickListener(filterView -> {
            if (lightId == 3) {
                return;
            }
            if (callback != null) {
                callback.onTabChanged(3);
            }
            selectLightTab(3);
        });
        binding.sizeLayout.setOnClickListener(filterView -> {
            if (lightId == 4) {
                return;
            }
            if (callback != null) {
                callback.onTabChanged(4);
            }
            selectLightTab(4);
        });
        binding.toolLayout.setOnClickListener(filterView -> {
            if (lightId == LIGHT_ID_SEVEN) {
                return;
            }
            if (callback != null) {
                callback.onTabChanged(LIGHT_ID_SEVEN);
            }
            selectLightTab(LIGHT_ID_SEVEN);
        });

        // this.filters may still be null here, in which case getItemCount returns 0 until
        // setFilters supplies a list.
        filterAdapter = new FilterAdapter(this.filters);
        binding.list.setAdapter(filterAdapter);
        binding.list.addItemDecoration(new SpaceItemDecoration());

        // The manager is built horizontal; the setOrientation call that follows sets the same
        // orientation again.
        layoutManager = new FastLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.list.setLayoutManager(layoutManager);
        filterAdapter.notifyDataSetChanged();
        // Posting waits until the list has been attached and laid out, so the centering scroll
        // works on measured rows. The loop keeps the last matching index and falls back to 0. For
        // example, ids [0, 5, 9] with 9 selected center position 2.
        binding.list.post(() -> {
            if (filters == null || filters.isEmpty()) {
                return;
            }
            int positionToCenter = 0;
            for (int i = 0; i < filters.size(); i++) {
                if (filters.get(i).getFilterId() == selectedFilterId) {
                    positionToCenter = i;
                }
            }
            filterAdapter.scrollToItem(positionToCenter);
        });

        // Done once per view creation; later subscription changes need another call from outside.
        refreshVipMark();


        binding.btnBlurAuto.setOnClickListener(this);
        binding.btnBlurCancel.setOnClickListener(this);

        // Drag start and user-driven changes forward live values to the callback; onTrackingStop
        // commits the final value to settings.
        binding.seekBar.setOnProgressChangeListener(new XSeekBar.OnProgressChangeListener() {
            @Override
            public void onTrackingStart(int progress, float progressPercent) {
                // A drag start reports the current value right away, before the thumb has moved.
                if (callback != null) {
                    callback.onProgressChanged(mode, progress);
                }
            }

            @Override
            public void onValueChanged(int progress, float progressPercent) {
            }

            @Override
            public void onProgressChanged(int progress, float progressPercent, boolean fromUser) {
                // The fromUser check stops programmatic setProgress calls, from setMode or a
                // filter switch, from echoing back to the callback.
                if (fromUser && callback != null) {
                    callback.onProgressChanged(mode, progress);
                }
            }

            @Override
            public void onTrackingStop(int progress, float progressPercent, boolean fromUser) {
                // The callback hears the final value before it is saved below.
                if (callback != null) {
                    callback.onLightChanged(mode, progress);
                }
                switch (mode) {
                    case MODE_MOVIE:
                        // Keeping filterProgress in step lets setMode put the bar back to this
                        // weight when the movie tab is shown again.
                        filterProgress = progress;
                        //保留用户对滤镜设置的权值
                        CameraSettings.setFilterProgress(selectedFilterId, progress);
                        break;
                    case MODE_BLUR:
                        // Keeping lightProgress in step lets setMode put the bar back to this
                        // value when the blur tab is shown again.
                        lightProgress = progress;
                        CameraSettings.setBlurDegree(activity, progress);
                        // The event carries the blur step that was active when the drag ended.
                        Map<String, String> pushEvent = new HashMap<>(4);
                        pushEvent.put("light_id", String.valueOf(lightId));
                        MtAnalyticsAgent.trackEventWithParams("movecheck_light_slide", pushEvent);
                        break;
                }
            }
        });

        // Replays the mode stored in the field, which updateMode may have set before the view
        // existed, now that the binding is available.
        setMode(mode);
        // Sets the blur value directly. setMode may also have scheduled a setProgress through
        // runWhenLaidOut with the value for its own mode.
        binding.seekBar.setProgress(lightProgress);
        // Applies the step from lightId, which is 2 by default or whatever restoreState stored.
        selectLightTab(lightId);

    }

    /**
     * 选择拍照虚化的类型
     * 改变标签文字颜色
     */
    public void selectLightTab(int step) {
        // lightId is stored before any colors change, so the tab click guards see the new step
        // even when the step matches no case.
        this.lightId = step;
        // Each step turns two views white (color_ffffff) and dims the other six (color_66ffffff):
        // step 2 lights btnBlurNone and valueText, 3 btnBlurMirror and tipText, 4 btnBlurLinear
        // and hintText, 7 btnBlurRadial and titleText. Any other step leaves the colors unchanged.
        switch (step) {
            case 2:
                binding.btnBlurNone.setTextColor(getResources().getColor(R.color.color_ffffff));
                binding.valueText.setTextColor(getResources().getColor(R.color.color_ffffff));
                binding.btnBlurMirror.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.tipText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.btnBlurLinear.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.hintText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.btnBlurRadial.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.titleText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                break;
            case 3:
                binding.btnBlurNone.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.valueText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.btnBlurMirror.setTextColor(getResources().getColor(R.color.color_ffffff));
                binding.tipText.setTextColor(getResources().getColor(R.color.color_ffffff));
                binding.btnBlurLinear.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.hintText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.btnBlurRadial.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.titleText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                break;
            case 4:
                binding.btnBlurNone.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.valueText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.btnBlurMirror.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.tipText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.btnBlurLinear.setTextColor(getResources().getColor(R.color.color_ffffff));
                binding.hintText.setTextColor(getResources().getColor(R.color.color_ffffff));
                binding.btnBlurRadial.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.titleText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                break;
            case LIGHT_ID_SEVEN:
                binding.btnBlurNone.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.valueText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.btnBlurMirror.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.tipText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.btnBlurLinear.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.hintText.setTextColor(getResources().getColor(R.color.color_66ffffff));
                binding.btnBlurRadial.setTextColor(getResources().getColor(R.color.color_ffffff));
                binding.titleText.setTextColor(getResources().getColor(R.color.color_ffffff));
            default:
                break;
        }
    }

    /**
     * Needs binding to be set; outside onViewCreated and onClick, callers should go through
     * updateMode, which checks for a view first.
     */
    public void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            // In movie mode the bottom block and its divider are shown, the top block is hidden,
            // and btnBlurCancel is drawn in the bright color.
            case MODE_MOVIE:
                binding.btnBlurCancel.setTextColor(Color.WHITE);
                binding.dividerBottom.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.btnBlurAuto.setTextColor(TextUtils2.getColor(R.color.color_66ffffff));
                binding.dividerTop.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.GONE);

                // The bar appears only for a real filter. Its value is applied once the bar is
                // laid out, so a bar that was GONE still receives the stored weight.
                if (selectedFilterId != ORIGINAL_FILTER_ID) {
                    binding.seekBar.setVisibility(View.VISIBLE);
                    ViewUtils.runWhenLaidOut(binding.seekBar, () -> binding.seekBar.setProgress(filterProgress));
                } else {
                    binding.seekBar.setVisibility(View.GONE);
                }
                break;
            case MODE_BLUR:
                // In blur mode the highlight moves to btnBlurAuto and the top block replaces the
                // bottom one.
                binding.btnBlurCancel.setTextColor(TextUtils2.getColor(R.color.color_66ffffff));
                binding.btnBlurAuto.setTextColor(Color.WHITE);
                binding.dividerBottom.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);

                binding.dividerTop.setVisibility(View.VISIBLE);
                binding.topLayout.setVisibility(View.VISIBLE);
                // The bar is shown, and the light progress is reapplied once it is laid out.
                binding.seekBar.setVisibility(View.VISIBLE);
                ViewUtils.runWhenLaidOut(binding.seekBar, () -> binding.seekBar.setProgress(lightProgress));

                break;
        }
    }

    /**
     * Can be called before the view exists: the mode is only stored, and onViewCreated applies it
     * later through setMode.
     */
    public void updateMode(int mode) {
        this.mode = mode;
        if (getView() != null) {
            setMode(mode);
        }
    }

    /**
     * 已选中的滤镜再次点击时切换强度条的显示
     */
    private void toggleFilterProgress(Filter filter) {
        // Any state other than VISIBLE, including GONE, counts as hidden. Showing the bar reloads
        // the saved weight first, so the bar reflects the stored value. Hiding uses INVISIBLE,
        // which keeps the bar's space in the layout.
        if (binding.seekBar.getVisibility() != View.VISIBLE) {
            filterProgress = CameraSettings.getFilterProgress(filter);
            binding.seekBar.setProgress(filterProgress);
            binding.seekBar.setVisibility(View.VISIBLE);
        } else {
            binding.seekBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 加载美化滤镜数据
     */
    public void setFilters(List<Filter> filters) {
        // The list is kept even without a view, so onViewCreated can build the adapter from it
        // later.
        this.filters = filters;
        if (getView() != null && filterAdapter != null) {
            // The adapter only swaps its reference, so the refresh here is what redraws the rows.
            filterAdapter.setFilters(filters);
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据明暗色调调整
     */
    public void setSeekBarStyle(boolean isLightBg) {
        if (binding == null) {
            return;
        }
        // A dark background gets an opaque fill on an opaque track with no stroke. A light
        // background gets a white fill on a track with alpha 0x80, plus a stroke.
        if (!isLightBg) {
            binding.seekBar.setEnableStroke(false);
            binding.seekBar.setProgressColor(0xFFFB5986);
            binding.seekBar.setBackgroundColor(0xFFE5E5E5);
        } else {
            binding.seekBar.setEnableStroke(true);
            binding.seekBar.setProgressColor(0xFFFFFFFF);
            binding.seekBar.setBackgroundColor(0x80F2F2F2);
        }
    }

    public void setSelectedFilter(Filter selectedFilter) {
        // A null filter means the original, with weight 0.
        if (selectedFilter == null) {
            this.selectedFilterId = ORIGINAL_FILTER_ID;
            this.filterProgress = 0;
        } else {
            this.selectedFilterId = selectedFilter.getFilterId();
            // The weight comes from the value saved per filter, so it matches what the bar showed
            // the last time this filter was used.
            this.filterProgress = CameraSettings.getFilterProgress(selectedFilter);
        }
        // Rebinding only moves the selection marks; the seek bar and scroll position are left as
        // they are.
        if (getView() != null && filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
    }

    public void restoreState(Context context, int type) {
        // The given context is used so the blur degree can be read before this fragment has an
        // activity. If there is no view yet, onViewCreated applies lightId and lightProgress
        // later.
        lightId = type;
        lightProgress = CameraSettings.getBlurDegree(context);

        if (getView() != null) {
            selectLightTab(type);
        }
    }

    public void setCallback(MovieBlurCallback callback) {
        this.callback = callback;
    }

    public interface MovieBlurCallback {
        void onPanelClick();

        /**
         * 标签栏改变了
         *
         * @param step 当前选中的虚化类型
         */
        void onTabChanged(int step);

        /**
         * 拖动条拖动结束
         *
         * @param mode     当前模式
         * @param progress 进度值
         */
        void onLightChanged(int mode, int progress);

        /**
         * 滤镜选择了
         */
        void onFilterSelected(Filter filter);

        /**
         * 虚化滤镜进度拖动进度改变
         */
        void onProgressChanged(int mode, int progress);

        boolean isSeekBarVisible();
    }

    /**
     * Raw adapter with two row types chosen by position. The first row always uses the original
     * layout, whatever that filter's id is.
     */
    class FilterAdapter extends RecyclerView.Adapter {

        List<Filter> filters;

        public FilterAdapter(List<Filter> filters) {
            this.filters = filters;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type depends only on the position. The 0 returned here is matched against
            // the same constant in onCreateViewHolder.
            if (position == 0) {
                return ORIGINAL_FILTER_ID;
            }
            return 1;
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, so the list can be bound before setFilters is called.
            return filters == null ? 0 : filters.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // With no rows there is no filter to read, so binding is skipped.
            if (filters == null || filters.size() <= 0) {
                return;
            }
            final Filter filter = filters.get(position);
            if (holder instanceof FilterViewHolder) {
                FilterViewHolder mHolder = (FilterViewHolder) holder;
                if (filter != null) {
                    // The thumbnail path is turned into an asset URL, and filter_default is shown
                    // until the image loads.
                    ImageLoader.with(MovieBlurListFragment.this)
                            .load(BeautyFilterUtils.toAssetUrl(filter.getFilterThumbnail()))
                            .placeholder(R.drawable.filter_default)
                            .into(mHolder.thumb);
                    mHolder.nameLabel.setText(filter.getFilterName(true));

                    int filterId = filter.getFilterId();
                    // The selected row shows both the tick icon and the mask overlay; every other
                    // row hides both.
                    if (filterId == selectedFilterId) {
                        mHolder.selectIcon.setVisibility(View.VISIBLE);
                        mHolder.maskView.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.maskView.setVisibility(View.GONE);
                        mHolder.selectIcon.setVisibility(View.GONE);
                    }
                }

            } else if (holder instanceof OriginalViewHolder) {
                OriginalViewHolder oHolder = (OriginalViewHolder) holder;
                oHolder.label.setText(filter.getFilterName(true));
                // The original row marks selection by swapping its background drawable instead of
                // using an overlay.
                oHolder.thumb.setImageResource(filter.getFilterId() == selectedFilterId ? R.drawable.ori_filter_bg_sel : R.drawable.ori_filter_bg);
            }
            // The listener is set again on every bind and captures this bind's filter and
            // position, so a recycled holder acts for its current row.
            holder.itemView.setOnClickListener(v -> {
                // For a newly chosen filter: show the bar (INVISIBLE for the original), load and
                // apply the saved weight, notify the callback, center the row and log the click.
                // Tapping the selected original does nothing; tapping the selected real filter
                // toggles the bar.
                if (filter.getFilterId() != selectedFilterId) {
                    // 选择有效的滤镜
                    selectedFilterId = filter.getFilterId();
                    if (selectedFilterId != ORIGINAL_FILTER_ID) {
                        binding.seekBar.setVisibility(View.VISIBLE);
                    } else {
                        binding.seekBar.setVisibility(View.INVISIBLE);
                    }

                    // 切换进度条进度
                    filterProgress = CameraSettings.getFilterProgress(filter);
                    binding.seekBar.setProgress(filterProgress);

                    // The weight is written onto the filter before the callback runs, so the
                    // receiver gets a filter that already carries it.
                    filter.setFilterDefaultAlpha(filterProgress);
                    if (callback != null) {
                        callback.onFilterSelected(filter);
                    }
                    // Centers the tapped row using the position captured at bind time.
                    scrollToItem(position);

                    Map<String, String> pushEvent = new HashMap<>(4);
                    pushEvent.put("filter_id", String.valueOf(selectedFilterId));
                    MtAnalyticsAgent.trackEventWithParams("movecheck_filter_click", pushEvent);

                } else if (filter.getFilterId() != ORIGINAL_FILTER_ID) {
                    // 已经选择的滤镜，需要隐藏显示强度条
                    toggleFilterProgress(filter);
                }
                // 无论之前是否选择了，都刷新列表，刷新滤镜选择状态
                notifyDataSetChanged();
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 gets the original-row layout and type 1 the effect-row layout, matching
            // getItemViewType.
            if (viewType == ORIGINAL_FILTER_ID) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_movie_ori, parent, false);
                return new OriginalViewHolder(view);
            } else {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_movie_effect, parent, false);
                return new FilterViewHolder(view);
            }
        }

        /**
         * Only swaps the reference; the caller has to notify the adapter for the rows to redraw.
         */
        public void setFilters(List<Filter> filters) {
            this.filters = filters;
        }

        /**
         * ScrollHelper centers the row using the list and the current item count.
         */
        private void scrollToItem(int position) {
            if (layoutManager != null) {
                ScrollHelper.smoothScrollToCenter(layoutManager, binding.list, position, getItemCount());
            }
        }
    }

    /**
     * Holds the four views of a filter row, looked up once when the holder is created so binding
     * does not search again.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;
        TextView nameLabel;
        ImageView selectIcon;
        ImageView maskView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_movie_filter);
            nameLabel = itemView.findViewById(R.id.tv_movie_filter);
            selectIcon = itemView.findViewById(R.id.iv_movie_filter_select);
            maskView = itemView.findViewById(R.id.iv_movie_item_mask);
        }
    }

    /**
     * Holds the background image and label of the original row.
     */
    class OriginalViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;
        TextView label;

        public OriginalViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_bg);
            label = itemView.findViewById(R.id.tv_movie_filter_ori);
        }
    }

    /**
     * Gives every row 9dp on the left and right, so neighbouring rows sit 18dp apart and the two
     * ends are inset by 9dp.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Top and bottom are 0, so the rows keep the list's full height.
            outRect.set(DensityUtils.dp2px(9.0F), 0, DensityUtils.dp2px(9.0F), 0);
        }
    }
}
