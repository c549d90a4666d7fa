/*
 * Shows a three-column grid of Giphy stickers with a search box, and renders whatever list
 * ArGiphyMaterialViewModel publishes. Typing is debounced by re-posting searchRunnable, which
 * calls search on the view model. The grid's load-more gesture calls loadNextPage, and every
 * emission of the gifs LiveData stops load-more, hides the spinner and resubmits the whole list.
 * Taps are reported to MaterialService with the view model's responseId and trending flag, and the
 * tapped item is written to the shared selectedGif LiveData. Both view models are scoped to the
 * activity, so query state and the deeplink flag outlive this fragment's view.
 */
package com.elrovio.beautyplus.armaterial;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import app.net.api.MaterialService;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.FragmentArGiphyMaterialBinding;
import com.elrovio.camera.face.SoftKeyboardObserver;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionBaseFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch.GiphyBinder;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.v2.ItemListBuilder;
import com.elrovio.widget.v2.MultiTypeAdapter;
import com.giphy.sdk.core.models.Media;
import com.google.android.gms.common.util.CollectionUtils;

public class ArGiphyMaterialFragment extends BottomFunctionBaseFragment {
    public static final String TAG = "ArGiphyMaterialFragment";
    private FragmentArGiphyMaterialBinding binding;
    private BottomFunctionViewModel bottomViewModel;
    private ArGiphyMaterialViewModel viewModel;
    private GiphyAdapter adapter;
    /**
     * Reused buffer for the current keyword; each debounced search run clears it and refills it.
     */
    private StringBuilder keywordBuilder = new StringBuilder();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ar_giphy_material, parent, false);
        // Activity scope rather than fragment scope lets other screens set the deeplink flag or
        // the pending search text before this fragment reads them.
        viewModel = ViewModelProviders.of((FragmentActivity) activity).get(ArGiphyMaterialViewModel.class);
        bottomViewModel = ViewModelProviders.of((FragmentActivity) activity).get(BottomFunctionViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        observeData();
    }

    @Override
    public void onShown() {
        super.onShown();
        // Logs an impression tagged with whether the screen was entered by deeplink; onHidden
        // clears that flag, so a later showing counts as a normal entry unless the flag is set
        // again.
        AnalyticsAgent.trackEventKeyValue("giphy_imp", "来源", viewModel.isDeeplink() ? "deeplink" : "正常进入");
    }

    @Override
    public void onHidden() {
        super.onHidden();
        viewModel.setDeeplink(false);
    }

    protected void initViews() {
        keywordBuilder = new StringBuilder();
        adapter = new GiphyAdapter(activity);
        adapter.setListener(new GiphyAdapter.OnGifClickListener() {
            @Override
            public void onGifSelected(Media media) {
                if (media != null) {
                    // Reports the selection with false as the last argument, while the click
                    // interceptor in observeData reports with true; both send the responseId of
                    // the latest accepted page.
                    ApiClient.getService(MaterialService.class).reportGiphyEvent(viewModel.getResponseId(), viewModel.isTrending(), media.getId(), false);
                }
        }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels any pending search so that only the last edit within the delay sends a
                // request.
                ThreadUtil.removeCallbacks(searchRunnable);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce typing before searching.
                ThreadUtil.postDelayed(searchRunnable, 300L);
            }
        });
        binding.cancelText.setOnClickListener(v -> {
            // Cancel switches the bottom panel back to the AR function, while the clear button
            // below switches it to no function.
            bottomViewModel.setFunction(BottomFunction.AR);
        });
        binding.clearButton.setOnClickListener(v -> {
            bottomViewModel.setFunction(null);
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests the next page; the gifs observer calls finishLoadMore when the view model
            // publishes the grown list.
            viewModel.loadNextPage();
        });
        binding.materialList.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.materialList.setAdapter(adapter);
        binding.materialList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Hides the keyboard as soon as the user starts dragging the grid, so it does
                    // not cover results while scrolling.
                    SoftKeyboardObserver.hideKeyboard(binding.searchInput);
                }
            }
        });
    }

    protected void observeData() {
        viewModel.getGifs().observe(getViewLifecycleOwner(), gifs -> {
            // Runs for every emission, including the null posted after a failed first page, so the
            // spinner and the load-more indicator stop in every such case.
            binding.refreshLayout.finishLoadMore();
            ViewUtils.hide(binding.loadingBar, 200L);
            if (CollectionUtils.isEmpty(gifs)) {
                // An empty result for a typed query shows the title text; an empty trending result
                // shows nothing here.
                if (!TextUtils.isEmpty(viewModel.getSearchQuery())) {
                    ViewUtils.show(binding.titleText, 200L);
                }
            } else {
                ViewUtils.show(binding.refreshLayout, 200L);
                // The view model posts the whole accumulated list each time, so the adapter
                // receives all loaded pages, not only the newest one.
                adapter.submitItems(ItemListBuilder.create()
                        .addItems(gifs, GiphyBinder.class)
                        .getItems());
            }
        });
        adapter.addInterceptor(new MultiTypeAdapter.ClickInterceptor<Media>() {
            @Override
            public boolean intercept(int position, Media data) {
                if(data!=null){
                    ApiClient.getService(MaterialService.class).reportGiphyEvent(viewModel.getResponseId(), viewModel.isTrending(), data.getId(), true);
                }
                // Publishes the tapped sticker, possibly null, through the activity-scoped
                // LiveData after reporting it with true as the last argument.
                viewModel.getSelectedGif().setValue(data);
                return false;
            }
        }, Media.class);

        // With no pending text the trending list loads at once. Otherwise setting the text fires
        // the TextWatcher added in initViews, which schedules the debounced search, so initViews
        // must run before this method.
        if(TextUtils.isEmpty(viewModel.getPendingSearchText())){
            viewModel.search("");
        } else {
            binding.searchInput.setText(viewModel.getPendingSearchText());
            // Clearing the pending text makes sure it is applied only once.
            viewModel.setPendingSearchText("");
        }
    }

    @Override
    public void onBottomHidden() {
        super.onBottomHidden();
        // binding is null until onCreateView runs, so these bottom-panel callbacks may arrive
        // before the view exists.
        if (binding != null) {
            binding.searchInput.requestFocus();
            SoftKeyboardObserver.showKeyboard(binding.searchInput);
        }
    }

    @Override
    public void onBottomPaused() {
        super.onBottomPaused();
        if (binding != null) {
            binding.searchInput.clearFocus();
            SoftKeyboardObserver.hideKeyboard(binding.searchInput);
        }
    }

    /**
     * Runs 300 ms after the last edit, so the view or the activity may already be gone; both are
     * checked before any view is touched.
     */
    private Runnable searchRunnable = () -> {
        if (binding == null) {
            return;
        }

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The grid stays hidden and the spinner shows until the gifs observer reveals results or
        // the empty-result text.
        ViewUtils.hide(binding.refreshLayout, 200L);
        ViewUtils.hide(binding.titleText, 200L);
        ViewUtils.show(binding.loadingBar, 200L);
        keywordBuilder.setLength(0);

        // Typing "cat" gives the keyword "cat"; an emptied field gives an empty keyword, which
        // makes the view model switch to trending.
        keywordBuilder.append(binding.searchInput.getText().toString());
        String keyword = keywordBuilder.toString();

        viewModel.search(keyword);

        ViewUtils.hide(binding.refreshLayout, 200L);
        ViewUtils.show(binding.loadingBar, 200L);
    };
}
