/*
 * Holds the look wheel's ten styles for the UI and relays download and parse results through
 * LiveData. The constructor builds the fixed style list, indexes it by id, seeds each style's
 * progress from StyleDownloadManager's shared progress map and registers a listener on that
 * singleton. downloadStyle hands a style to the manager, whose callbacks update the matching local
 * StyleInfo and post it to styleUpdateLiveData. parseStyleEffect parses effects on a background
 * task and posts the result to parsedStyleLiveData, and clearDownloadListener detaches this view
 * model from the singleton.
 */
package com.elrovio.camera.lookwheel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LookWheelViewModel extends AndroidViewModel {
    private MutableLiveData<StyleInfo> parsedStyleLiveData = new MutableLiveData<>();
    private MutableLiveData<StyleInfo> styleUpdateLiveData = new MutableLiveData<>();
    private MutableLiveData<List<StyleInfo>> styleListLiveData = new MutableLiveData<>();
    private MutableLiveData<StyleInfo> downloadFinishedLiveData = new MutableLiveData<>();
    private StyleDownloadManager styleDownloadManager;

    private List<StyleInfo> styles = new ArrayList<>();
    /**
     * Maps each style id to the same StyleInfo objects held in styles, so a change made through
     * either is seen by both.
     */
    private HashMap<String, StyleInfo> stylesById = new HashMap<>(16);

    public LookWheelViewModel(@NonNull Application application) {
        super(application);
        initStyles();
    }


    private void initStyles() {
        // The manager is a process-wide singleton, so its progress map outlives this view model.
        styleDownloadManager = StyleDownloadManager.getInstance();

        StyleInfo glowStyle = new StyleInfo("20007", "Glow", "#CABEB3", R.drawable.g20007, ServerUrls.INSTANCE.getPushionUrl() + "/archive/c832405d2ab2d3f215792570b37ff3bc.zip");
        StyleInfo honeyStyle = new StyleInfo("20008", "Honey", "#E1C0C2", R.drawable.h20008, ServerUrls.INSTANCE.getPushionUrl() + "/archive/9a41fc6c0e4792f89b67cb37a7e3c403.zip");
        StyleInfo ironStyle = new StyleInfo("20009", "Iron", "#A9A4A3", R.drawable.i20009, ServerUrls.INSTANCE.getPushionUrl() + "/archive/488934cecfdab368e0cef2374b8a91fc.zip");

        // 打包直接写入风格包已有
        StyleInfo jaguarStyle = new StyleInfo("20010", "Jaguar", "#F1D3B6", R.drawable.j20010, ServerUrls.INSTANCE.getPushionUrl() + "/archive/210032d88ea684302dbbcb5dd37ce47e.zip");
        // Marks the style as bundled, which moves its local path under INNER_PATH unless debug
        // effect mode is on.
        jaguarStyle.setInnerStyle(true);

        // 打包内置风格
        StyleInfo airyStyle = new StyleInfo("20001", "Airy", "#D8E4C3", R.drawable.a20001,  ServerUrls.INSTANCE.getPushionUrl() + "/archive/cfcc719f081f7140906b2feff3760898.zip");
        airyStyle.setInnerStyle(true);

        StyleInfo blinkStyle = new StyleInfo("20002", "Blink", "#D8C9AE", R.drawable.b20002,  ServerUrls.INSTANCE.getPushionUrl() + "/archive/ed74019478759b7dba4c5a7a3babd820.zip");
        StyleInfo cuteStyle = new StyleInfo("20003", "Cute", "#ECCCBA", R.drawable.c20003,  ServerUrls.INSTANCE.getPushionUrl() + "/archive/50ed81f8c91dd5b6454c0621c811f6a8.zip");
        StyleInfo dailyStyle = new StyleInfo("20004", "Daily", "#E1BFA0", R.drawable.d20004,  ServerUrls.INSTANCE.getPushionUrl() + "/archive/ba2ef62275e6d30f8380e97d16e25e85.zip");
        StyleInfo elegantStyle = new StyleInfo("20005", "Elegant", "#C8C1CC", R.drawable.e20005,  ServerUrls.INSTANCE.getPushionUrl() + "/archive/6cd9c2a319e0aae98aba21a4677f94e0.zip");
        StyleInfo filmStyle = new StyleInfo("20006", "Film", "#E4CDBE", R.drawable.f20006,  ServerUrls.INSTANCE.getPushionUrl() + "/archive/1591be5947e08a16dc89364a6a2d4071.zip");

        // Insertion order is the display order, and getSelectedStyleOrDefault relies on Airy being
        // at index 4 (Glow, Honey, Iron, Jaguar, Airy).
        styles.add(glowStyle);
        styles.add(honeyStyle);
        styles.add(ironStyle);
        styles.add(jaguarStyle);

        styles.add(airyStyle);
        styles.add(blinkStyle);
        styles.add(cuteStyle);
        styles.add(dailyStyle);
        styles.add(elegantStyle);
        styles.add(filmStyle);


        for (StyleInfo style : styles) {
            stylesById.put(style.getStyleId(), style);

            // Restores a download started under an earlier view model, e.g. a map entry of 45
            // shows this style at 45 percent right away.
            if (styleDownloadManager.getDownloadProgressMap().containsKey(style.getStyleId())) {

                Integer progress = styleDownloadManager.getDownloadProgressMap().get(style.getStyleId());

                if (progress != null) {
                    style.setDownloadProgress(progress);
                }
            }
        }

        // setValue must run on the main thread, so the view model has to be created there.
        styleListLiveData.setValue(styles);

        // Replaces any listener set earlier, since the manager keeps just one.
        styleDownloadManager.setDownloadListener(new StyleDownloadManager.StyleDownloadListener() {
            @Override
            public void onDownloadProgress(StyleInfo styleInfo) {
                if (styleUpdateLiveData != null && styleInfo != null) {
                    // The callback may carry a different StyleInfo instance with the same id, so
                    // progress is copied onto this view model's own object before posting; an
                    // unknown id posts null. postValue works from any thread.
                    StyleInfo style = stylesById.get(styleInfo.getStyleId());

                    if (style != null) {
                        style.setDownloadProgress(styleInfo.getDownloadProgress());
                    }

                    styleUpdateLiveData.postValue(style);
                }
            }

            @Override
            public void onDownloadSuccess(StyleInfo styleInfo) {
                if (styleUpdateLiveData != null && styleInfo != null) {
                    StyleInfo style = stylesById.get(styleInfo.getStyleId());

                    if (style != null) {
                        style.setDownloadProgress(styleInfo.getDownloadProgress());
                    }

                    styleUpdateLiveData.postValue(style);
                }
            }

            @Override
            public void onDownloadFailed(StyleInfo styleInfo) {
                if (styleUpdateLiveData != null && styleInfo != null) {
                    styleUpdateLiveData.postValue(stylesById.get(styleInfo.getStyleId()));
                }

                // This is the only place downloadFinishedLiveData receives a value: the incoming
                // object is posted while the local copy is reset to progress 0.
                if (downloadFinishedLiveData != null && styleInfo != null) {
                    StyleInfo styleInfo1 = stylesById.get(styleInfo.getStyleId());
                    if (styleInfo1 != null) {
                        styleInfo1.setDownloadProgress(0);
                    }

                    downloadFinishedLiveData.postValue(styleInfo);
                }
            }
        });
    }


    public MutableLiveData<List<StyleInfo>> getStyleListLiveData() {
        return styleListLiveData;
    }

    /**
     * Compares against the in-memory last selected id; if it is null or matches nothing, falls
     * back to index 4, the Airy style with id 20001.
     */
    public StyleInfo getSelectedStyleOrDefault() {
        for (StyleInfo style : styles) {
            if (style.getStyleId().equals(LookWheelPreferences.getLastSelectedId())) {
                return style;
            }
        }

        return styles.get(4);
    }

    public MutableLiveData<StyleInfo> getDownloadFinishedLiveData() {
        return downloadFinishedLiveData;
    }

    public MutableLiveData<StyleInfo> getParsedStyleLiveData() {
        return parsedStyleLiveData;
    }



    public MutableLiveData<StyleInfo> getStyleUpdateLiveData() {
        return styleUpdateLiveData;
    }

    /**
     * 开始下载素材
     */
    public void downloadStyle(StyleInfo styleInfo) {
        styleDownloadManager.startDownload(styleInfo);
    }

    /**
     * 异步解析出特效
     */
    public void parseStyleEffect(StyleInfo style) {
        // parsedStyleLiveData receives the style even when parseEffect found no files and returned
        // null; observers then see whatever getEffectBean held before.
        TaskExecutor.submit(new NamedTask("Parse-Style-Effect") {
            @Override
            public void execute() {
                style.parseEffect();
                parsedStyleLiveData.postValue(style);
            }
        });
    }

    public void clearDownloadListener() {
        if (styleDownloadManager != null) {
            styleDownloadManager.setDownloadListener(null);
        }
    }

    /**
     * Same search as getSelectedStyleOrDefault, but returns null when nothing matches.
     */
    public StyleInfo findSelectedStyle() {
        for (StyleInfo style : styles) {
            if (style.getStyleId().equals(LookWheelPreferences.getLastSelectedId())) {
                return style;
            }
        }

        return null;
    }
}
