/*
 * Builds the guide entries shown on the home screen. Each entry is a CategoryItem holding a title
 * resource, a type code and a web URL stored in its name field. getGuideList creates them in a
 * fixed order: trend, tutorial, questionnaire. The URLs depend on device state read through
 * AppContextHolder and DeviceUtil: the trend page is picked by country code and the questionnaire
 * by language. The trend and tutorial URLs start from ApiClient's host. getGuideKey maps a type
 * code back to a string key.
 */
package com.elrovio.beautyplus.util;

import android.app.Application;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.data.CategoryItem;
import com.elrovio.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideFactory {

    public static List<CategoryItem> getGuideList(){
        // Each call builds new items, so a change of device language or country shows up on the
        // next call.
        List<CategoryItem> guides = new ArrayList<>();
        guides.add(createTrendGuide());
        guides.add(createTutorialGuide());
        guides.add(createQuestionnaireGuide());
        return guides;
    }

    public static CategoryItem createQuestionnaireGuide(){
        CategoryItem item = new CategoryItem();
        item.setTitleRes(R.string.home_questionnaire);
        Application application = (Application) AppContextHolder.getContext();
        // The checks run in order and the first match wins; any language not listed keeps "en". A
        // Korean device yields "kor", not a two-letter code, and the result becomes the format
        // argument of the questionnaire URL string resource.
        String language = "en";
        if (DeviceUtil.isTagalog(application)) {
            language = "tl";
        } else if (DeviceUtil.isJapanese(application)) {
            language = "jp";
        } else if (DeviceUtil.isKorean(application)) {
            language = "kor";
        } else if (DeviceUtil.isIndonesian(application)) {
            language = "id";
        } else if (DeviceUtil.isVietnamese(application)) {
            language = "vi";
        } else if (DeviceUtil.isThai(application)) {
            language = "th";
        } else if (DeviceUtil.isIndia(application)) {
            language = "in";
        } else if (DeviceUtil.isPortuguese(application)) {
            language = "pt";
        }

        item.setName(application.getString(R.string.questionnaire_investigation_url, language));
        // 2: questionnaire
        item.setType(2);
        return item;
    }

    public static CategoryItem createTutorialGuide(){
        CategoryItem item = new CategoryItem();
        item.setTitleRes(R.string.home_tutorial);
        item.setName(app.net.ApiClient.getHost() + "/course");
        // 1: tutorial
        item.setType(1);
        return item;
    }

    public static CategoryItem createTrendGuide(){
        CategoryItem item = new CategoryItem();
        item.setTitleRes(R.string.home_trend);
        // The constant-first equals calls keep a null country code from throwing; null, like any
        // unlisted code, falls to the final else.
        String code = DeviceUtil.getCountryInfo(AppContextHolder.getContext()).getCountry_code();

        String trendUrl;

        // "SG" and "MY" share one page; every code without its own branch gets the English course
        // page.
        if ("SG".equals(code) || "MY".equals(code)) {
            trendUrl = app.net.ApiClient.getHost() + "/promotion/h5/20171201140747/index.html";
        } else if ("TH".equals(code)) {
            trendUrl = app.net.ApiClient.getHost() + "/promotion/h5/20171201151732/index.html";
        } else if ("JP".equals(code)) {
            trendUrl = app.net.ApiClient.getHost() + "/promotion/h5/20171201160915/index.html";
        } else if("KR".equals(code)) {
            trendUrl = app.net.ApiClient.getHost() + "/promotion/h5/20171201163227/index.html";
        } else if ("BR".equals(code)) {
            trendUrl = app.net.ApiClient.getHost() + "/promotion/h5/20171201185026/index.html";
        } else if ("VN".equals(code)) {
            trendUrl = app.net.ApiClient.getHost() + "/promotion/h5/20171201193017/index.html";
        } else if ("ID".equals(code)) {
            trendUrl = app.net.ApiClient.getHost() + "/promotion/h5/20171201200200/index.html";
        } else if ("PH".equals(code)) {
            trendUrl = app.net.ApiClient.getHost() + "/promotion/h5/20171201213448/index.html";
        } else {
            trendUrl = app.net.ApiClient.getHost() + "/course?lang=en";
        }

        item.setName(trendUrl);
        // 3: trend
        item.setType(3);
        return item;
    }


    // Types: 1 tutorial, 2 questionnaire, 3 trend, 4 tarte
    private static String getGuideKey(CategoryItem categoryItem){
        // Stays null for any type other than 1 to 4, so callers get null for unknown types.
        String key = null;
        switch (categoryItem.getType()){
            case 1:
                key = "newuser_guide";
                break;
            case 2:
                key = "Questionnaire_investigation";
                break;
            case 3:
                key = "beauty_course";
                break;
            case 4:
                key = "tarte_makeup";
                break;
        }

        return key;
    }

}
