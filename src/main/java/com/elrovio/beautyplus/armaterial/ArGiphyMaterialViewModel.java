/*
 * Holds Giphy sticker search state, fetches pages through the Giphy client taken from
 * MaterialService and publishes them on the gifs LiveData. search starts over at page one,
 * choosing trending when the query is empty and keyword search otherwise. loadNextPage requests
 * the next offset in whichever mode the current query implies and appends to the list already
 * held. Each callback logs a giphy_apicall analytics event, then checks that the query is
 * unchanged before it stores the response id, advances the page and posts. searchQuery, page,
 * trending and responseId are shared by both methods and read by the fragment.
 */
package com.elrovio.beautyplus.armaterial;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.net.ApiClient;
import app.net.api.MaterialService;

import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.statistics.AnalyticsAgent;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.network.api.CompletionHandler;
import com.giphy.sdk.core.network.response.ListMediaResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ArGiphyMaterialViewModel extends BaseVm {
    /**
     * Holds the full list shown in the grid; loadNextPage appends to this same list object and
     * posts it again.
     */
    private MutableLiveData<List<Media>> gifs = new MutableLiveData<>();
    /**
     * Written by the fragment when a sticker is tapped, for any other observer of this
     * activity-scoped view model.
     */
    private MutableLiveData<Media> selectedGif = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadMore = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private String searchQuery;
    private String pendingSearchText;
    private boolean deeplink;
    private boolean trending;
    /**
     * Response id of the most recent accepted page, sent with selection reports; it starts empty
     * and is left unchanged when a response has no meta.
     */
    private String responseId = "";
    /**
     * One-based number of the next page to request; the offset sent is (page - 1) * PAGE_SIZE, so
     * page 1 gives offset 0 and page 3 gives offset 40.
     */
    private int page = 1;
    private static int PAGE_SIZE = 20;

    public ArGiphyMaterialViewModel(@NonNull Application application) {
        super(application);
    }

    public String getResponseId() {
        return responseId;
    }

    public MutableLiveData<List<Media>> getGifs() {
        return gifs;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getLoadMore() {
        return loadMore;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getPendingSearchText() {
        return pendingSearchText;
    }

    public boolean isSearchEmpty() {
        return TextUtils.isEmpty(searchQuery);
    }

    public boolean isDeeplink() {
        return deeplink;
    }

    public boolean isTrending() {
        return trending;
    }

    public void setDeeplink(boolean deeplink) {
        this.deeplink = deeplink;
    }

    public MutableLiveData<Media> getSelectedGif() {
        return selectedGif;
    }

    /**
     * Starts a new query from the first page; an empty text loads trending stickers.
     */
    public void search(String text) {
        // Overwriting searchQuery first makes callbacks of requests made for an older query fail
        // their staleness check, so their results are dropped.
        searchQuery = text;
        page = 1;
        // The fragment reads trending when reporting taps, so it has to match the mode of the list
        // on screen.
        this.trending = TextUtils.isEmpty(searchQuery);
        if (trending) {
            ApiClient.getService(MaterialService.class)
                    .getGiphyClient()
                    .trending(MediaType.sticker, PAGE_SIZE, (page - 1) * PAGE_SIZE, null, new CompletionHandler<ListMediaResponse>() {
                        @Override
                        public void onComplete(@Nullable ListMediaResponse response, @Nullable Throwable throwable) {
                            // Analytics parameters record the query, the mode, the entry source,
                            // whether a response arrived and whether it held any stickers.
                            Map<String, String> values = new HashMap<>(2);
                            values.put("搜索内容", "");
                            values.put("event_type", "GIF_TRENDING");
                            values.put("进入", "gif_search");
                            values.put("来源", deeplink ? "deeplink" : "正常进入");
                            if (response == null) {
                                values.put("是否请求成功", "否");
                                values.put("搜索词是否搜索到", "否");
                            } else {
                                values.put("是否请求成功", "是");
                                values.put("搜索词是否搜索到", response.getData() != null && response.getData().size() > 0 ? "是" : "否");
                            }
                            AnalyticsAgent.trackEventWithParams("giphy_apicall", values);
                            // The trending result is accepted only if the query is still empty; if
                            // the user typed meanwhile, neither data nor null is posted, and the
                            // keyword search publishes instead.
                            if (response != null && TextUtils.isEmpty(searchQuery)) {
                                if (response.getMeta() != null) {
                                    responseId = response.getMeta().getResponseId();
                                }
                                // After page one succeeds, page becomes 2, so the next
                                // loadNextPage asks for offset 20.
                                ++page;
                                getGifs().postValue(response.getData());
                            } else if (TextUtils.isEmpty(searchQuery)) {
                                // A failed trending load posts null, which the fragment handles as
                                // an empty result.
                                getGifs().postValue(null);
                            }
                        }
                    });
        } else {
            // Captured so the callback can compare the query it was made for with the current one.
            String finalSearchQuery = searchQuery;
            ApiClient.getService(MaterialService.class)
                    .getGiphyClient()
                    .search(searchQuery, MediaType.sticker, PAGE_SIZE, (page - 1) * PAGE_SIZE, null, null, new CompletionHandler<ListMediaResponse>() {
                        @Override
                        public void onComplete(@Nullable ListMediaResponse response, @Nullable Throwable throwable) {
                            Map<String, String> values = new HashMap<>(2);
                            values.put("搜索内容", finalSearchQuery);
                            values.put("event_type", "GIF_SEARCH");
                            values.put("进入", "gif_search");
                            values.put("来源", deeplink ? "deeplink" : "正常进入");
                            if (response == null) {
                                values.put("是否请求成功", "否");
                                values.put("搜索词是否搜索到", "否");
                            } else {
                                values.put("是否请求成功", "是");
                                values.put("搜索词是否搜索到", response.getData() != null && response.getData().size() > 0 ? "是" : "否");
                            }
                            AnalyticsAgent.trackEventWithParams("giphy_apicall", values);
                            // Results of an outdated query are dropped.
                            if (Objects.equals(searchQuery, finalSearchQuery)) {
                                if (response != null) {
                                    if (response.getMeta() != null) {
                                        responseId = response.getMeta().getResponseId();
                                    }
                                    ++page;
                                    getGifs().postValue(response.getData());
                                    // Sent only for accepted keyword results, never for trending
                                    // or for later pages.
                                    ApiClient.getService(MaterialService.class).sendRobotMessage(finalSearchQuery);
                                } else {
                                    // A failed request for the current query posts null so the
                                    // fragment stops its spinner.
                                    getGifs().postValue(null);
                                }
                            }
                        }
                    });
        }
    }

    public void setPendingSearchText(String pendingSearchText) {
        this.pendingSearchText = pendingSearchText;
    }

    /**
     * Loads the next page of the current query and appends it to the current list.
     */
    public void loadNextPage() {
        // The mode is recomputed from searchQuery, so a page load always follows the query set by
        // the last search call.
        this.trending = TextUtils.isEmpty(searchQuery);
        if (trending) {
            ApiClient.getService(MaterialService.class)
                    .getGiphyClient()
                    .trending(MediaType.sticker, PAGE_SIZE, (page - 1) * PAGE_SIZE, null, new CompletionHandler<ListMediaResponse>() {
                        @Override
                        public void onComplete(@Nullable ListMediaResponse response, @Nullable Throwable throwable) {
                            Map<String, String> values = new HashMap<>(2);
                            values.put("搜索内容", "");
                            values.put("event_type", "GIF_TRENDING");
                            values.put("进入", "gif_search");
                            values.put("来源", deeplink ? "deeplink" : "正常进入");
                            if (response == null) {
                                values.put("是否请求成功", "否");
                                values.put("搜索词是否搜索到", "否");
                            } else {
                                values.put("是否请求成功", "是");
                                values.put("搜索词是否搜索到", response.getData() != null && response.getData().size() > 0 ? "是" : "否");
                            }
                            AnalyticsAgent.trackEventWithParams("giphy_apicall", values);
                            // Unlike search, a failed response or a null data list posts nothing
                            // here and leaves page unchanged, so the next call asks for the same
                            // offset again.
                            if (response != null && response.getData() != null && TextUtils.isEmpty(searchQuery)) {
                                if (response.getMeta() != null) {
                                    responseId = response.getMeta().getResponseId();
                                }
                                ++page;
                                // If no list has been published yet, the new page is dropped even
                                // though page has already advanced.
                                List<Media> mediaList = getGifs().getValue();
                                if (mediaList != null) {
                                    // Changes the list held by the LiveData in place before
                                    // posting it again; after two pages of 20 the list holds 40
                                    // items.
                                    mediaList.addAll(response.getData());
                                    getGifs().postValue(mediaList);
                                }
                            }
                        }
                    });
        } else {
            String finalSearchQuery = searchQuery;
            ApiClient.getService(MaterialService.class)
                    .getGiphyClient()
                    .search(searchQuery, MediaType.sticker, PAGE_SIZE, (page - 1) * PAGE_SIZE, null, null, new CompletionHandler<ListMediaResponse>() {
                        @Override
                        public void onComplete(@Nullable ListMediaResponse response, @Nullable Throwable throwable) {
                            Map<String, String> values = new HashMap<>(2);
                            values.put("搜索内容", finalSearchQuery);
                            values.put("event_type", "GIF_SEARCH");
                            values.put("进入", "gif_search");
                            values.put("来源", deeplink ? "deeplink" : "正常进入");
                            if (response == null) {
                                values.put("是否请求成功", "否");
                                values.put("搜索词是否搜索到", "否");
                            } else {
                                values.put("是否请求成功", "是");
                                values.put("搜索词是否搜索到", response.getData() != null && response.getData().size() > 0 ? "是" : "否");
                            }
                            AnalyticsAgent.trackEventWithParams("giphy_apicall", values);
                            // Same staleness check as in search: a page for an older query is
                            // ignored even when the request succeeded.
                            if (response != null && response.getData() != null && Objects.equals(searchQuery, finalSearchQuery)) {
                                if (response.getMeta() != null) {
                                    responseId = response.getMeta().getResponseId();
                                }
                                ++page;
                                List<Media> mediaList = getGifs().getValue();
                                if (mediaList != null) {
                                    mediaList.addAll(response.getData());
                                    getGifs().postValue(mediaList);
                                }
                            }
                        }
                    });
        }
    }

    public void setLoadMore(MutableLiveData<Boolean> loadMore) {
        this.loadMore = loadMore;
    }

    public void setLoading(MutableLiveData<Boolean> loading) {
        this.loading = loading;
    }
}
