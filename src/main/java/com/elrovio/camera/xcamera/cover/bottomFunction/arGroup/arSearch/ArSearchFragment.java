/*
 * Runs the AR material search screen in the bottom function area. Text typed in the search box is
 * debounced and sent to ArSearchViewModel. Its hot-word, result, load-more, no-result and header
 * live data are drawn into a horizontal hot-word list and a 15-column grid that mixes AR materials
 * and GIPHY media. A tap selects an item through ArMaterialViewModel or ArGiphyMaterialViewModel,
 * and a selected material raises an adjustment panel where two checkboxes choose whether one seek
 * bar edits the beauty or the makeup level. onCreateView must run before onViewCreated, which
 * calls initViews before bindObservers because the observers use the adapters that initViews
 * creates.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import app.net.api.MaterialService;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.armaterial.GiphyAdapter;
import com.elrovio.beautyplus.databinding.FragmentArSearchBinding;
import com.elrovio.beautyplus.databinding.LayoutArSeekBinding;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.face.SoftKeyboardObserver;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionBaseFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArItemDecoration;
import com.elrovio.materialmanager.MaterialManager;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.v2.ItemListBuilder;
import com.elrovio.widget.v2.ItemModel;
import com.elrovio.widget.v2.MultiTypeAdapter;
import com.giphy.sdk.core.models.Media;
import com.google.android.gms.common.util.CollectionUtils;
import com.renvozo.library.k.f.g_2;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AR素材：搜索
 */
public class ArSearchFragment extends BottomFunctionBaseFragment {
    /**
     * 布局 dataBinding
     */
    private FragmentArSearchBinding binding;
    /**
     * 滑竿布局 dataBinding
     */
    private LayoutArSeekBinding controlBinding;
    /**
     * ar 搜索 viewModel
     */
    private ArSearchViewModel searchViewModel;
    /**
     * ar 和 giphy 交互用
     */
    private ArGiphyMaterialViewModel giphyViewModel;
    /**
     * ar 交互
     */
    private ArMaterialViewModel arViewModel;
    /**
     * 底部功能栏 viewModel
     */
    private BottomFunctionViewModel functionViewModel;
    /**
     * 热词列表 adapter
     */
    private MultiTypeAdapter hotWordAdapter;
    /**
     * ar素材 列表adapter
     */
    private GiphyAdapter materialAdapter;
    /**
     * ar素材 列表 layoutManage
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * 弹出AR元素面板的偏移量
     */
    private int bottomOffset = g_2.b(350.0F);
    /**
     * 弹出AR 元素面板动画
     */
    private static final int SPRING_UP_ANIM_DURATION = 200;
    /**
     * 搜索框输入
     */
    private Runnable searchRunnable = () -> {
        // This runs on a delay after typing, so the view or activity may be gone by then; the
        // guard skips the search in that case.
        if (binding == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String key = binding.searchEdit.getText().toString().trim();
        // Each new search turns load-more back on, since the no-more observer may have turned it
        // off for the previous keyword.
        binding.refreshLayout.setNoMoreData(false);
        searchViewModel.search(key);
    };
    /**
     * 搜索框获取焦点
     */
    private Runnable focusRunnable = () -> {
        // Posted from onBottomHidden and removed in onBottomPaused; it also runs later than it was
        // posted, so it uses the same guard.
        if (binding == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        binding.searchEdit.requestFocus();
        SoftKeyboardObserver.showKeyboard(binding.searchEdit);
    };

    /**
     * 刷新 素材信息
     */
    private void refreshMaterialState() {
        // Reads the shared selection. With no material, all four controls are hidden and nothing
        // else changes.
        ArMaterial data = arViewModel.getSelectedMaterial().getValue();
        if (data == null) {
            hideAdjustControls();
            return;
        }
        MaterialManager manager = MaterialManager.getInstance();
        // The third checkbox shows only for materials with background music, and its background is
        // replaced only outside movie mode.
        if (data.isBgm()) {
            controlBinding.checkThird.setVisibility(View.VISIBLE);
            if (!arViewModel.isMovieMode()) {
                controlBinding.checkThird.setBackgroundResource(R.drawable.camera_ar_bgm_sel);
            }
        } else {
            controlBinding.checkThird.setVisibility(View.GONE);
        }
        if (ArMaterialUtil.isAdjustable(data)) {
            controlBinding.seekBar.setVisibility(View.VISIBLE);
            boolean hasBeaurty = ArMaterialUtil.hasBeauty(data);
            boolean hasMakeup = ArMaterialUtil.hasMakeup(data);
            if (hasBeaurty) {
                controlBinding.checkFirst.setVisibility(View.VISIBLE);
            } else {
                controlBinding.checkFirst.setVisibility(View.GONE);
            }
            if (hasMakeup) {
                controlBinding.checkSecond.setVisibility(View.VISIBLE);

            } else {
                controlBinding.checkSecond.setVisibility(View.GONE);
            }
            // The stored levels go into the view model first, so its observers hold the current
            // values before the seek bar is pointed at one of them.
            arViewModel.getBeautyLevel().setValue(manager.getBeautyProgress(data));
            arViewModel.getMakeLevel().setValue(manager.getMakeupProgress(data));
            // Picks which level the single seek bar edits. With both beauty and makeup it follows
            // the second checkbox; with only makeup it edits makeup; otherwise it edits beauty.
            // The default marker is the material's level divided by 100, so a level of 60 puts it
            // at 0.6.
            if (hasMakeup && hasBeaurty) {
                if (controlBinding.checkSecond.isChecked()) {
                    arViewModel.getMakeLevelSelected().setValue(true);
                    controlBinding.seekBar.setDefaultPosition(data.getMakeLevel() / 100.0f);
                    controlBinding.seekBar.setProgress(manager.getMakeupProgress(data));
                } else {
                    arViewModel.getMakeLevelSelected().setValue(false);
                    controlBinding.seekBar.setDefaultPosition(data.getBeautyLevel() / 100.0f);
                    controlBinding.seekBar.setProgress(manager.getBeautyProgress(data));
                }
            } else {
                if (hasMakeup) {
                    arViewModel.getMakeLevelSelected().setValue(true);
                    controlBinding.seekBar.setDefaultPosition(data.getMakeLevel() / 100.0f);
                    controlBinding.seekBar.setProgress(manager.getMakeupProgress(data));
                } else {
                    arViewModel.getMakeLevelSelected().setValue(false);
                    controlBinding.seekBar.setDefaultPosition(data.getBeautyLevel() / 100.0f);
                    controlBinding.seekBar.setProgress(manager.getBeautyProgress(data));
                }
            }
        } else {
            controlBinding.checkFirst.setVisibility(View.GONE);
            controlBinding.checkSecond.setVisibility(View.GONE);
            controlBinding.seekBar.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏 AR滑竿
     */
    private void hideAdjustControls() {
        controlBinding.checkSecond.setVisibility(View.GONE);
        controlBinding.checkFirst.setVisibility(View.GONE);
        controlBinding.seekBar.setVisibility(View.GONE);
        controlBinding.checkThird.setVisibility(View.GONE);
    }

    /**
     * 监听器
     */
    private void bindObservers() {
        hotWordAdapter.addInterceptor(new MultiTypeAdapter.ClickInterceptor<String>() {
            @Override
            public boolean intercept(int position, String data) {
                // Tapping a hot word puts it in the search box with the cursor at the end; the
                // text watcher then runs the debounced search.
                binding.searchEdit.setText(data);
                binding.searchEdit.setSelection(data.length());
                return false;
            }
        }, String.class);
        materialAdapter.addInterceptor(new MultiTypeAdapter.ClickInterceptor<ArMaterial>() {
            @Override
            public boolean intercept(int position, ArMaterial data) {
                // The panel opens for a material that is not yet the selection, or for one flagged
                // as needing switching. Tapping the current plain selection again leaves the panel
                // as it is.
                if (!arViewModel.isSelected(data) || data.isNeedSwitching()) {
                    hideKeyboard();
                    showArPanel();
                }
                // This is logged before selectMaterial, so isSelected still reflects the state
                // before this click. Only a click on a material not yet applied is counted.
                if (!arViewModel.isSelected(data)) {
                    Map<String, String> map = new HashMap<>(4);
                    map.put("搜索内容", searchViewModel.getKeyword());
                    map.put("AR素材ID", "" + data.getId());
                    map.put("AR素材来源", "AR");
                    map.put("搜索词类型", searchViewModel.isHotWord() ? "热门搜索词" : "其他");
                    AnalyticsAgent.logEvent("ar_search_clkmaterial", map);
                }
                // Selection comes last, so the panel check and the analytics above both see the
                // state from before this tap; the selected-material observer then updates the
                // grid.
                arViewModel.selectMaterial(data, null, position, true);
                return false;
            }
        }, ArMaterial.class);
        materialAdapter.addInterceptor(new MultiTypeAdapter.ClickInterceptor<Media>() {
            @Override
            public boolean intercept(int position, Media data) {
                // A GIPHY tap reports the click to the material service with true as the last
                // argument and logs two events. The source field says deeplink whenever a deeplink
                // word is still set. The selected gif is set even when data is null.
                if (data != null) {
                    ApiClient.getService(MaterialService.class).reportGiphyEvent(searchViewModel.getReportKey(), false, data.getId(), true);
                    Map<String, String> materialAnalysisMap = new HashMap<>(4);
                    materialAnalysisMap.put("搜索内容", searchViewModel.getKeyword());
                    materialAnalysisMap.put("AR素材ID", data.getId());
                    materialAnalysisMap.put("AR素材来源", "GIPHY");
                    materialAnalysisMap.put("搜索词类型", searchViewModel.isHotWord() ? "热门搜索词" : "其他");
                    AnalyticsAgent.logEvent("ar_search_clkmaterial", materialAnalysisMap);

                    Map<String, String> map = new HashMap<>(4);
                    map.put("搜索内容", searchViewModel.getKeyword());
                    map.put("进入", "ar_search");
                    map.put("来源", searchViewModel.getDeeplinkWord() != null ? "deeplink" : "正常进入");
                    map.put("gif_id", data.getId());
                    AnalyticsAgent.logEvent("giphy_search", map);
                }
                giphyViewModel.getSelectedGif().setValue(data);
                return false;
            }
        }, Media.class);
        // 底部偏移
        functionViewModel.getPositionLive().observe(getViewLifecycleOwner(), position -> {
            // Saves the position as bottomOffset for showArPanel, makes the right container that
            // tall, and raises the left container by the position plus g_2.b(10.0F).
            if (position != null) {
                bottomOffset = position;
                ViewUtils.setHeight(binding.rightContainer, position);
                ViewUtils.setMarginBottom(binding.leftContainer, position + g_2.b(10.0F));
            }
        });
        // Download progress, completion and failure each refresh only the affected grid item; a
        // full material list is refreshed one item at a time.
        arViewModel.getDownloadProgressEvent().observe(getViewLifecycleOwner(), this::addMaterial);
        arViewModel.getDownloadedLiveData().observe(getViewLifecycleOwner(), this::addMaterial);
        arViewModel.getMaterialsLiveData().observe(getViewLifecycleOwner(), this::addAllMaterials);
        arViewModel.getDownloadFailEvent().observe(getViewLifecycleOwner(), this::addMaterial);
        arViewModel.getSelectedMaterial().observe(getViewLifecycleOwner(), data -> {
            // The grid highlight follows every change, but the panel and keyboard react only while
            // this page is visible: a new selection opens the panel, and clearing it hides the
            // controls.
            updateMaterial(data);
            if (isVisibleToUser()) {
                if (data != null) {
                    hideKeyboard();
                    showArPanel();
                } else {
                    hideAdjustControls();
                }
            }
        });
        arViewModel.getMaterialReadyLive().observe(getViewLifecycleOwner(), data -> {
            // Only materials in the current results count, and a hidden or invisible parent stops
            // here. The panel opens when this page is shown, nothing is being applied, and the
            // ready material is not already selected.
            if (materialAdapter != null && materialAdapter.indexOfData(data) != -1) {
                if (getParentFragment() != null && (getParentFragment().isHidden() || !getParentFragment().getUserVisibleHint())) {
                    return;
                }
                if (getUserVisibleHint() && !isHidden() && data != null && !ArGroupManager.getInstance().isApplying() && !arViewModel.isSelected(data)) {
                    hideKeyboard();
                    showArPanel();
                }
            }
        });
        // 热门搜索词
        searchViewModel.getHotWordsLive().observe(getViewLifecycleOwner(), hotWords -> {
            // An empty hot-word list also clears the grid and moves the material layout back to
            // offset 0; otherwise the words become ArHotWordHolder rows.
            if (CollectionUtils.isEmpty(hotWords)) {
                ViewUtils.fadeOut(binding.hotWordList, 200L);
                ViewUtils.animateTranslationY(binding.materialLayout, 0, 200L);
                materialAdapter.setItemsWithTypes(null, true);
            } else {
                hotWordAdapter.submitItems(ItemListBuilder.create().addItems(hotWords, ArHotWordHolder.class).getItems());
            }
        });
        // 新搜索词
        searchViewModel.getSearchResultLive().observe(getViewLifecycleOwner(), data -> {
            // Both result observers first end any running load-more. A new result set shows both
            // lists, moves the material layout down by g_2.b(30.0F), then highlights the current
            // selection again among the new items.
            binding.refreshLayout.finishLoadMore();
            if (CollectionUtils.isEmpty(data)) {
                materialAdapter.setItemsWithTypes(null, true);
            } else {
                ViewUtils.fadeIn(binding.materialList, 200L);
                ViewUtils.fadeIn(binding.hotWordList, 200L);
                ViewUtils.animateTranslationY(binding.materialLayout, g_2.b(30.0F), 200L);
                materialAdapter.submitItems(data);
                materialAdapter.selectByData(arViewModel.getSelectedMaterial().getValue());
            }
        });
        // 追加搜索词
        searchViewModel.getLoadMoreResultLive().observe(getViewLifecycleOwner(), data -> {
            // A loaded extra page only fades the grid in; the hot-word row and the offset stay as
            // the first page set them.
            binding.refreshLayout.finishLoadMore();
            if (CollectionUtils.isEmpty(data)) {
                materialAdapter.setItemsWithTypes(null, true);
            } else {
                ViewUtils.fadeIn(binding.materialList, 200L);
                materialAdapter.submitItems(data);
                materialAdapter.selectByData(arViewModel.getSelectedMaterial().getValue());
            }
        });
        // 无结果
        searchViewModel.getNoResultLive().observe(getViewLifecycleOwner(), data -> {
            // Null counts as false and hides the no-result view. True hides both lists, resets the
            // offset and empties the grid.
            if (data != null && data) {
                ViewUtils.fadeOut(binding.materialList, 200L);
                ViewUtils.fadeOut(binding.hotWordList, 200L);
                ViewUtils.animateTranslationY(binding.materialLayout, 0, 200L);
                ViewUtils.fadeIn(binding.noResultLayout, 200L);
                binding.refreshLayout.finishLoadMore();
                materialAdapter.setItemsWithTypes(null, false);
            } else {
                ViewUtils.fadeOut(binding.noResultLayout, 200L);
            }
        });
        // 无更多
        searchViewModel.getNoMoreLive().observe(getViewLifecycleOwner(), data -> {
            // Null is treated as false, so load-more stays enabled.
            if (data != null && data) {
                binding.refreshLayout.setNoMoreData(true);
            } else {
                binding.refreshLayout.setNoMoreData(false);
            }
        });
        // 自定义头部文案
        searchViewModel.getHeaderTextLive().observe(getViewLifecycleOwner(), data -> {
            // An empty or null header clears the text and moves the whole root back to 0; a
            // non-empty header moves it down by g_2.b(35.0F).
            if (TextUtils.isEmpty(data)) {
                binding.autoFitText.setText("");
                ViewUtils.fadeOut(binding.autoFitText, 200L);
                ViewUtils.animateTranslationY(binding.rootLayout, 0, 200L);
            } else {
                binding.autoFitText.setText(data);
                ViewUtils.fadeIn(binding.autoFitText, 200L);
                ViewUtils.animateTranslationY(binding.rootLayout, g_2.b(35.0F), 200L);
            }
        });
        // 监听显隐 自动收起键盘
        functionViewModel.getVisibleLive().observe(getViewLifecycleOwner(), data -> {
            // True reopens the adjustment panel. The search box focus listener sets this to false,
            // so focusing the box and opening the panel exclude each other.
            if (data != null && data) {
                hideKeyboard();
                showArPanel();
            }
        });
        functionViewModel.getHeightLive().observe(getViewLifecycleOwner(), data -> {
            if (binding == null || data == null) {
                return;
            }
            // Only 1, 2 and 3 change the dividers: 1 shows the top one only, 2 shows both, 3 shows
            // neither. Any other value leaves them as they are.
            switch (data) {
                case 1:
                    binding.dividerBottom.setVisibility(View.GONE);
                    binding.dividerTop.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.dividerBottom.setVisibility(View.VISIBLE);
                    binding.dividerTop.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.dividerBottom.setVisibility(View.GONE);
                    binding.dividerTop.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        });
        // 监听按键事件
        functionViewModel.getKeyEventLive().observe(getViewLifecycleOwner(), it -> {
            if (it == null) {
                return;
            }
            int keyCode = it.getKeyCode();
            // Volume keys clear focus and hide the keyboard. The event is then reset with
            // postValue(null) so it is handled once, and the null that follows returns early.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                binding.searchEdit.clearFocus();
                SoftKeyboardObserver.hideKeyboard(binding.searchEdit);
            }
            functionViewModel.getKeyEventLive().postValue(null);
        });

        arViewModel.getBgmEnabledLive().observe(getViewLifecycleOwner(), bgmOpened -> {
            // Outside movie mode the third checkbox follows the bgm state; the equality check
            // skips setChecked when it already matches.
            if (!arViewModel.isMovieMode()) {
                if (controlBinding.checkThird.isChecked() != bgmOpened) {
                    controlBinding.checkThird.setChecked(bgmOpened);
                }
            }
        });

        // This runs after every observer is attached, so the first results get drawn. Without a
        // deeplink word an empty search starts at once. With one, setting the text goes through
        // the text watcher, so the search runs after its 300 ms delay.
        if (TextUtils.isEmpty(searchViewModel.getDeeplinkWord())) {
            searchViewModel.search("");
        } else {
            binding.searchEdit.setText(searchViewModel.getDeeplinkWord());
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The controls start hidden until a material is selected and the panel opens.
        hideAdjustControls();
        binding.materialList.addItemDecoration(new ArItemDecoration());
        hotWordAdapter = new MultiTypeAdapter(activity);
        materialAdapter = new GiphyAdapter(activity);
        // Reports a GIPHY item through the material service with false as the last argument. This
        // is separate from the tap interceptor in bindObservers, which passes true.
        materialAdapter.setListener(new GiphyAdapter.OnGifClickListener() {
            @Override
            public void onGifSelected(Media media) {
                if (media != null) {
                    ApiClient.getService(MaterialService.class).reportGiphyEvent(searchViewModel.getReportKey(), false, media.getId(), false);
                }
            }
        });
        // The movie-mode flag reaches the adapter once, when the view is built.
        materialAdapter.setPayload(arViewModel.isMovieMode());
        // Fifteen columns split evenly. An AR material takes 3 spans, so five fit in a row. A
        // GIPHY media item takes 5, so three fit. Any other item, or a null item list, takes all
        // 15 as a full-width row.
        gridLayoutManager = new GridLayoutManager(activity, 15);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (materialAdapter.getItems() != null) {
                    ItemModel item = materialAdapter.getItems().get(position);
                    if (item.getData() instanceof ArMaterial) {
                        return 3;
                    } else if (item.getData() instanceof Media) {
                        return 5;
                    }
                }
                return 15;
            }
        });
        binding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, while this page is visible, the keyboard opens and the panel
                // collapses: translation and padding return to 0, interception stops and the
                // controls hide. Visibility is set to false in every case, and the visibility
                // observer reads it.
                if (hasFocus) {
                    if (binding != null && !isHidden() && getUserVisibleHint()) {
                        SoftKeyboardObserver.showKeyboard(binding.searchEdit);
                        ViewUtils.animateTranslationY(binding.roundLayout, 0, 200L);
                        binding.roundLayout.setPadding(0, 0, 0, 0);
                        functionViewModel.setIntercepting(false);
                        hideAdjustControls();
                    }
                    functionViewModel.getVisibleLive().setValue(false);
                }
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each change removes the pending search and each finished edit
                // schedules it 300 ms ahead. Typing three letters quickly therefore gives one
                // search, 300 ms after the last letter.
                ThreadUtil.removeCallbacks(searchRunnable);
            }

            @Override
            public void afterTextChanged(Editable s) {
                ThreadUtil.postDelayed(searchRunnable, 300L);
            }
        });
        binding.clearButton.setOnClickListener(v -> {
            // Clears the applied material and both selections, AR and GIPHY; while the page is
            // visible, the selected-material observer then hides the controls.
            arViewModel.switchMaterial(null);
            arViewModel.getSelectedMaterial().setValue(null);
            giphyViewModel.getSelectedGif().setValue(null);
        });
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                searchViewModel.loadMore();
            }
        });
        binding.backButton.setOnClickListener(v -> {
            binding.searchEdit.clearFocus();
            SoftKeyboardObserver.hideKeyboard(binding.searchEdit);
            // Restores the current group from ArGroupManager before switching the bottom function
            // back to AR.
            arViewModel.getGroupLiveData().setValue(ArGroupManager.getInstance().getCurrentGroupLive().getValue());
            functionViewModel.setFunction(BottomFunction.AR);
        });
        binding.hotWordList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.hotWordList.setAdapter(hotWordAdapter);
        binding.materialList.setLayoutManager(gridLayoutManager);
        binding.materialList.setAdapter(materialAdapter);
        binding.materialList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The keyboard hides when a scroll starts from rest, or when a new drag catches a
            // settling fling; previousState keeps the last state for the next call.
            private int previousState = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (previousState == RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.searchEdit.clearFocus();
                    SoftKeyboardObserver.hideKeyboard(binding.searchEdit);
                } else if (previousState == RecyclerView.SCROLL_STATE_SETTLING && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.searchEdit.clearFocus();
                    SoftKeyboardObserver.hideKeyboard(binding.searchEdit);
                }
                previousState = newState;
            }
        });
        // Load-more starts enabled for the first search.
        binding.refreshLayout.setNoMoreData(false);
        controlBinding.checkFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The two checkboxes act like radio buttons and one stays checked. Checking the
                // first marks makeup as unselected, unchecks the second and points the bar at the
                // beauty level. Unchecking the first while the second is off checks it again. The
                // nested setChecked(false) on the second re-enters its listener, which returns
                // because the first is checked.
                ArMaterial data = arViewModel.getSelectedMaterial().getValue();
                if (data == null) {
                    return;
                }
                if (isChecked) {
                    arViewModel.getMakeLevelSelected().setValue(false);
                    controlBinding.checkSecond.setChecked(false);
                    controlBinding.seekBar.setDefaultPosition(data.getBeautyLevel() / 100.0f);
                    controlBinding.seekBar.setProgress(MaterialManager.getInstance().getBeautyProgress(data));
                } else {
                    if (controlBinding.checkSecond.isChecked()) {
                        return;
                    }
                    controlBinding.checkFirst.setChecked(true);
                }
            }
        });
        controlBinding.checkSecond.setOnCheckedChangeListener(new CompoundButton.
                OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the first checkbox for makeup: checking this one selects makeup and
                // loads its stored progress and default marker.
                ArMaterial data = arViewModel.getSelectedMaterial().getValue();
                if (data == null) {
                    return;
                }
                if (isChecked) {
                    arViewModel.getMakeLevelSelected().setValue(true);
                    controlBinding.checkFirst.setChecked(false);
                    controlBinding.seekBar.setDefaultPosition(data.getMakeLevel() / 100.0f);
                    controlBinding.seekBar.setProgress(MaterialManager.getInstance().getMakeupProgress(data));
                } else {
                    if (controlBinding.checkFirst.isChecked()) {
                        return;
                    }
                    controlBinding.checkSecond.setChecked(true);
                }
            }
        });
        // Keeps the checkboxes in step with makeLevelSelected when it is set elsewhere, for
        // example in refreshMaterialState; the isChecked tests skip setChecked when the boxes
        // already match.
        arViewModel.getMakeLevelSelected().observe(getViewLifecycleOwner(), isMakeup -> {
            if (isMakeup) {
                if (!controlBinding.checkSecond.isChecked()) {
                    controlBinding.checkSecond.setChecked(true);
                }
            } else {
                if (!controlBinding.checkFirst.isChecked()) {
                    controlBinding.checkFirst.setChecked(true);
                }
            }
        });
        // Levels from the view model reach the bar only while this page is not visible and the
        // matching checkbox is checked. While the page is visible, the bar writes the level itself
        // in onProgressChanged.
        arViewModel.getBeautyLevel().observe(getViewLifecycleOwner(), value -> {
            if (value == null) {
                return;
            }
            if (controlBinding.checkFirst.isChecked() && !isVisibleToUser()) {
                controlBinding.seekBar.setProgress(value);
            }
        });
        arViewModel.getMakeLevel().observe(getViewLifecycleOwner(), value -> {
            if (value == null) {
                return;
            }
            if (controlBinding.checkSecond.isChecked() && !isVisibleToUser()) {
                controlBinding.seekBar.setProgress(value);
            }
        });
        controlBinding.seekBar.setOnProgressChangeListener(new XSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(int progress, float x) {
                // Centres the label over the thumb: with x at 300 and a label 40 wide, it sits at
                // 280. The width is halved in integer math, so a label 41 wide is also shifted by
                // 20.
                controlBinding.titleText.setTranslationX(x - controlBinding.titleText.getWidth() / 2);
                controlBinding.titleText.setText("" + progress);
                showProgressLabel();
            }

            @Override
            public void onStopTrackingTouch(int progress, float x, boolean fromUser) {
                controlBinding.titleText.setTranslationX(x - controlBinding.titleText.getWidth() / 2);
                controlBinding.titleText.setText("" + progress);
                fadeOutProgressLabel();
                // The final value is stored for the selected material: as beauty progress when the
                // first checkbox is checked, otherwise as makeup. Analytics are sent only in photo
                // or video mode. Any exception there is printed and passed to Debug.a, and the
                // stored progress stays.
                ArMaterial data = arViewModel.getSelectedMaterial().getValue();
                if (data != null) {
                    if (controlBinding.checkFirst.isChecked()) {
                        MaterialManager.getInstance().setBeautyProgress(data, progress);
                    } else {
                        MaterialManager.getInstance().setMakeupProgress(data, progress);
                    }
                    try {
                        if (arViewModel.isCameraModePhoto() || arViewModel.isVideoMode()) {
                            Map<String, String> map = new HashMap<>(4);
                            map.put("AR素材ID", "" + data.getNumber());
                            map.put("AR滑竿值", "" + progress);
                            map.put("类型", (controlBinding.checkSecond.isChecked() ? "妆容" : "美型") + progress);
                            map.put("模式", arViewModel.isCameraModePhoto() ? "拍摄模式" : "视频模式");
                            AnalyticsAgent.logEvent("ar_slipper_move", map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Debug.a(e);
                    }
                }
            }

            @Override
            public void onProgressChanged(int progress, float x, boolean fromUser) {
                // Only user changes write live values: into makeLevel when the second box is
                // checked, otherwise into beautyLevel when the first is.
                if (fromUser) {
                    if (controlBinding.checkSecond.isChecked()) {
                        arViewModel.getMakeLevel().setValue(progress);
                    } else {
                        if (controlBinding.checkFirst.isChecked()) {
                            arViewModel.getBeautyLevel().setValue(progress);
                        }
                    }
                }
            }

            @Override
            public void onPositionChanged(int progress, float x) {
                controlBinding.titleText.setTranslationX(x - controlBinding.titleText.getWidth() / 2);
                controlBinding.titleText.setText("" + progress);
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // A null binding is skipped, because lifecycle callbacks and observers can reach this
        // method.
        if (binding != null) {
            binding.searchEdit.clearFocus();
            SoftKeyboardObserver.hideKeyboard(binding.searchEdit);
        }
    }

    /**
     * 显示元素调节面板
     */
    private void showArPanel() {
        if (binding == null) {
            return;
        }
        // Interception turns on while the panel is up. It turns off again when focus or
        // onBottomShown collapses the panel.
        functionViewModel.setIntercepting(true);
        // The layout moves by g_2.b(490.0F) minus bottomOffset and gets the same amount of bottom
        // padding. A larger offset from the position observer therefore gives a smaller shift. The
        // control state is refreshed afterwards.
        int anim = g_2.b(490.0F) - bottomOffset;
        ViewUtils.animateTranslationY(binding.roundLayout, anim, SPRING_UP_ANIM_DURATION);
        binding.roundLayout.setPadding(0, 0, 0, anim);
        refreshMaterialState();
    }

    @Override
    public void onBottomShown() {
        super.onBottomShown();
        // Resets the layout at once, without animation, and hides the adjustment controls.
        if (binding != null) {
            binding.roundLayout.setTranslationY(0);
            binding.roundLayout.setPadding(0, 0, 0, 0);
            hideAdjustControls();
        }
        functionViewModel.setIntercepting(false);
    }

    @Override
    public void onBottomHidden() {
        super.onBottomHidden();
        // focusRunnable focuses the search box on the main thread and opens the keyboard;
        // onBottomPaused removes it if it is still pending.
        ThreadUtil.runOnMainThread(focusRunnable);
    }

    @Override
    public void onBottomPaused() {
        super.onBottomPaused();
        ThreadUtil.removeCallbacks(focusRunnable);
        hideKeyboard();
        functionViewModel.setIntercepting(true);
    }

    @Override
    public void onHidden() {
        // Clears the deeplink word, so a later view of this page starts with an empty search and
        // analytics report a normal entry.
        searchViewModel.setDeeplinkWord(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ar_search, container, false);
        controlBinding = binding.includedBinding;
        // All four view models come from the activity, so anything else that asks the same
        // activity for these classes shares them.
        searchViewModel = ViewModelProviders.of((FragmentActivity) activity).get(ArSearchViewModel.class);
        giphyViewModel = ViewModelProviders.of((FragmentActivity) activity).get(ArGiphyMaterialViewModel.class);
        arViewModel = ViewModelProviders.of((FragmentActivity) activity).get(ArMaterialViewModel.class);
        functionViewModel = ViewModelProviders.of((FragmentActivity) activity).get(BottomFunctionViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindObservers();
    }

    /**
     * 埋点
     */
    @Override
    public void onShown() {
        // Panel exposure is logged only when the visibility helper is not paused.
        if (!getVisibilityHelper().isPaused()) {
            AnalyticsAgent.logArPanelShow(0, arViewModel.isMovieMode(), arViewModel.isVideoMode());
        }
    }

    public void fadeOutProgressLabel() {
        // Cancels first so a running fade does not clash with the new one. The label jumps to full
        // alpha, waits 800 ms, then fades out over 200 ms.
        controlBinding.titleText.animate().cancel();
        controlBinding.titleText.setAlpha(1f);
        controlBinding.titleText.animate().alpha(0f).setStartDelay(800).setDuration(200).start();

    }

    public void fadeOutHint() {
        // The listener is removed before cancelling, so the cancel does not reach the listener set
        // in fadeInHint, which would call this method again.
        controlBinding.valueText.animate().setListener(null).cancel();
        controlBinding.valueText.setAlpha(1f);
        controlBinding.valueText.animate().alpha(0f).setStartDelay(500).setDuration(200).start();
    }

    public void showProgressLabel() {
        // The start delay is reset to 0 because the animator keeps the 800 ms delay set by
        // fadeOutProgressLabel.
        controlBinding.titleText.animate().setStartDelay(0).cancel();
        controlBinding.titleText.animate().alpha(1f).setDuration(200).start();
    }

    public void fadeInHint() {
        controlBinding.valueText.animate().setStartDelay(0).cancel();
        // When the fade-in ends or is cancelled, the hint fades out again, so it shows only
        // briefly.
        controlBinding.valueText.animate().alpha(1f).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                fadeOutHint();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fadeOutHint();
            }
        }).start();
    }

    public void addAllMaterials(List<ArMaterial> datas) {
        // A null list is ignored, and each material refreshes its own grid item.
        if (datas != null) {
            for (ArMaterial arMaterial : datas) {
                addMaterial(arMaterial);
            }
        }
    }

    public void updateMaterial(ArMaterial data) {
        // The adapter is created in initViews, so an earlier call does nothing; null data is
        // passed on to the adapter.
        if (materialAdapter != null) {
            materialAdapter.selectByData(data);
        }
    }

    public void addMaterial(ArMaterial data) {
        // Null is ignored; refreshByData updates the grid item that matches this material.
        if (data != null) {
            materialAdapter.refreshByData(data);
        }
    }
}
