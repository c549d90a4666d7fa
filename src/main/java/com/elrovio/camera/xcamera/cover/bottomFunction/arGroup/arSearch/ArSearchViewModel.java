package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArMaterialHolder;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.v2.ItemListBuilder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.template.bean.ArMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.template.cache.ArMaterialCache;

/**
 * AR 素材搜索：在本机已有的 AR 素材里按标题查找关键词，分页给出结果（一页 PAGE_SIZE 个）；空关键词给出全部素材。
 * There is no hot-word source on the device, so the hot-word list stays empty and no header text is shown.
 */
public class ArSearchViewModel extends AndroidViewModel {

    private static final int PAGE_SIZE = 30;

    private final MutableLiveData<List<String>> hotWordsLive = new MutableLiveData<>();
    private final MutableLiveData<List<ItemModel>> searchResultLive = new MutableLiveData<>();
    private final MutableLiveData<List<ItemModel>> loadMoreResultLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noResultLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noMoreLive = new MutableLiveData<>();
    private final MutableLiveData<String> headerTextLive = new MutableLiveData<>();
    private final List<ArMaterial> results = new ArrayList<>();
    private String keyword = "";
    private String deeplinkWord;
    private int shown;
    /** Counts the searches started, so a slower earlier one does not replace a newer one's results. */
    private int searches;

    public ArSearchViewModel(@NonNull Application application) {
        super(application);
    }

    /** A new search: the first page of the materials whose title holds key. */
    public void search(String key) {
        keyword = key == null ? "" : key;
        final String query = keyword.toLowerCase(Locale.ROOT);
        final int run;
        synchronized (results) {
            run = ++searches;
        }
        TaskExecutor.submit(new NamedTask("arSearch") {
            @Override
            public void execute() {
                List<ArMaterial> found = new ArrayList<>();
                for (ArMaterial material : ArMaterialCache.getInstance(getApplication()).getAllArMaterials()) {
                    String title = material.getTitle();
                    if (query.isEmpty() || (title != null && title.toLowerCase(Locale.ROOT).contains(query))) {
                        found.add(material);
                    }
                }
                synchronized (results) {
                    // A newer search has started meanwhile: its results are the ones to show.
                    if (run != searches) {
                        return;
                    }
                    results.clear();
                    results.addAll(found);
                    shown = 0;
                    noResultLive.postValue(found.isEmpty());
                    searchResultLive.postValue(nextPage());
                }
            }
        });
    }

    /** The next page of the current search. */
    public void loadMore() {
        loadMoreResultLive.setValue(nextPage());
    }

    private List<ItemModel> nextPage() {
        synchronized (results) {
            List<ArMaterial> page = new ArrayList<>(results.subList(shown, Math.min(results.size(), shown + PAGE_SIZE)));
            shown += page.size();
            noMoreLive.postValue(shown >= results.size());
            List<ArMaterial> all = new ArrayList<>(results.subList(0, shown));
            return all.isEmpty() ? null : ItemListBuilder.create().addSelectableItems(all, ArMaterialHolder.class).getItems();
        }
    }

    public String getKeyword() {
        return keyword;
    }

    /** Whether the keyword came from the hot-word list (which is empty here). */
    public boolean isHotWord() {
        List<String> hotWords = hotWordsLive.getValue();
        return hotWords != null && hotWords.contains(keyword);
    }

    /** The key GIPHY's usage events are reported under: the search keyword. */
    public String getReportKey() {
        return keyword;
    }

    public String getDeeplinkWord() {
        return deeplinkWord;
    }

    public void setDeeplinkWord(String deeplinkWord) {
        this.deeplinkWord = TextUtils.isEmpty(deeplinkWord) ? null : deeplinkWord;
    }

    public MutableLiveData<List<String>> getHotWordsLive() {
        return hotWordsLive;
    }

    public MutableLiveData<List<ItemModel>> getSearchResultLive() {
        return searchResultLive;
    }

    public MutableLiveData<List<ItemModel>> getLoadMoreResultLive() {
        return loadMoreResultLive;
    }

    public MutableLiveData<Boolean> getNoResultLive() {
        return noResultLive;
    }

    public MutableLiveData<Boolean> getNoMoreLive() {
        return noMoreLive;
    }

    public MutableLiveData<String> getHeaderTextLive() {
        return headerTextLive;
    }
}
