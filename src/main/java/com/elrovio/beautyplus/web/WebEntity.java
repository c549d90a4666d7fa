/*
 * Serializable bag of share and deep-link parameters. generateWebEntity reads a Uri's host and
 * query parameters into the fields. It then derives the share text and, for three known platforms,
 * the package of an installed app. needShare and the mHasPush flag, which WebEntityRegistry sets
 * in bulk, decide whether a share is still pending. Because the class is Serializable, it can be
 * put into a Bundle or Intent as a Serializable extra.
 */
package com.elrovio.beautyplus.web;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.context.AppContextHolder;

import com.elrovio.util.common.AppInstallChecker;
import com.renvozo.library.util.Debug.Debug;

import java.io.Serializable;
import java.util.HashMap;

public class WebEntity implements Serializable {
    /**
     * <p>
     * 分享到的平台
     */
    private String mPlatform = null;
    /**
     * <p>
     * 分享的内容
     */
    private String mText = null;
    /**
     * <p>
     * 图片地址
     */
    private String mImage = null;
    /**
     * <p>
     * 目标平台包名
     */
    private String mPlatformPackage = null;
    /**
     * 标题
     */
    private String mTitle = null;
    /**
     * 描述
     */
    private String mDescription = null;
    /**
     * 链接
     */
    private String mLink = null;
    /**
     * 编辑的文案
     */
    private String mCopyWriting = null;

    private String mMode = null;

    private String mCategory = null;
    /**
     * 主题包
     **/
    private String mTheme = null;

    /**
     * 标识是否来自Banner
     **/
    private boolean isFromBanner = false;

    /**
     * 标识是否需要base64处理
     **/
    private boolean mBase64 = false;

    private String mItem = null;
    /**
     * 是否需要进行人脸检测
     **/
    private boolean mNeedFaceDetect = false;

    private String mFilter;

    private String bannerId;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public boolean isFromBanner() {
        return isFromBanner;
    }

    public void setFromBanner(boolean fromBanner) {
        this.isFromBanner = fromBanner;
    }

    public HashMap<String, String> getTopBannerHashMap() {
        return topBannerHashMap;
    }

    public void setTopBannerHashMap(HashMap<String, String> topBannerHashMap) {
        this.topBannerHashMap = topBannerHashMap;
    }

    /**
     * Declared as HashMap rather than Map, so the field's type is itself Serializable.
     */
    private HashMap<String, String> topBannerHashMap;

    public String getFilter() {
        return mFilter;
    }

    public void setFilter(String filter) {
        this.mFilter = filter;
    }

    //host
    private String mHost;

    private String mFacula;

    private String mFunction;

    private String mKeyWord;
    /**
     * Starts as "" while the other string fields start as null.
     */
    private String mCropValue = "";
    /**
     * Set to true by WebEntityRegistry.markAllAsPushed. Once true, needShare returns false for
     * this entity.
     */
    private boolean mHasPush = false;

    public boolean isHasPush() {
        return mHasPush;
    }

    public void setHasPush(boolean hasPush) {
        mHasPush = hasPush;
    }


    public String getFacula() {
        return mFacula;
    }

    public void setFacula(String facula) {
        mFacula = facula;
    }

    public String getHost() {
        return mHost;
    }

    public void setHost(String host) {
        mHost = host;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public String getTheme() {
        return mTheme;
    }

    public void setTheme(String theme) {
        mTheme = theme;
    }

    public boolean isNeedFaceDetect() {
        return mNeedFaceDetect;
    }

    public void setNeedFaceDetect(boolean needFaceDetect) {
        mNeedFaceDetect = needFaceDetect;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getCopyWriting() {
        return mCopyWriting;
    }

    public void setCopyWriting(String copyWriting) {
        mCopyWriting = copyWriting;
    }

    public String getCropValue() {
        return mCropValue;
    }

    public void setCropValue(String cropValue) {
        mCropValue = cropValue;
    }

    public String getFunction() {
        return mFunction;
    }

    public void setFunction(String function) {
        mFunction = function;
    }

    public String getItem() {
        return mItem;
    }

    public void setItem(String item) {
        mItem = item;
    }

    public String getMode() {
        return mMode;
    }

    public void setMode(String mode) {
        mMode = mode;
    }

    public boolean isBase64() {
        return mBase64;
    }

    public void setBase64(boolean base64) {
        mBase64 = base64;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getPlatformPackage() {
        return mPlatformPackage;
    }

    public void setPlatformPackage(String platformPackage) {
        mPlatformPackage = platformPackage;
    }

    /**
     * True only for a non-null entity not yet marked pushed with a non-empty platform. Example:
     * platform "facebook" and not pushed gives true; after markAllAsPushed it gives false; null
     * gives false.
     */
    public static boolean needShare(WebEntity entity) {
        return entity != null && !entity.isHasPush() && !TextUtils.isEmpty(entity.getPlatform());
    }

    public static WebEntity generateWebEntity(Uri data) {
        WebEntity webEntity = new WebEntity();
        try {
            if (data != null) {
                webEntity.setPlatform(data.getQueryParameter(WebConstants.PLATFORM_KEY));
                webEntity.setImage(data.getQueryParameter(WebConstants.IMAGE_KEY));
                webEntity.setItem(data.getQueryParameter(WebConstants.ITEM_KEY));
                webEntity.setText(data.getQueryParameter(WebConstants.TEXT_KEY));
                webEntity.setTitle(data.getQueryParameter(WebConstants.TITLE_KEY));
                webEntity.setDescription(data.getQueryParameter(WebConstants.DESCRIPTION_KEY));
                webEntity.setLink(data.getQueryParameter(WebConstants.LINK_KEY));
                webEntity.setMode(data.getQueryParameter(WebConstants.MODE_KEY));
                webEntity.setTheme(data.getQueryParameter(WebConstants.THEME_KEY));

                webEntity.setHost(data.getHost());//host
                webEntity.setFacula(data.getQueryParameter(WebConstants.FACULA_KEY));
                webEntity.setFilter(data.getQueryParameter(WebConstants.FILTER_KEY));
                webEntity.setFunction(data.getQueryParameter(WebConstants.FUNCTION_KEY));
                webEntity.setCategory(data.getQueryParameter(WebConstants.CATEGORY_KEY));
                webEntity.setKeyWord(data.getQueryParameter(WebConstants.KEYWORD_KEY));
            }

            // Must run after the fields are filled, because both helpers read them.
            handleCopyWriting(webEntity);
            handlePlatform(webEntity);
        } catch (Exception e) {
            Debug.c(e);
        }
        return webEntity;
    }

    private static void handleCopyWriting(WebEntity webEntity) {
        if (!TextUtils.isEmpty(webEntity.getText())) {
            webEntity.setCopyWriting(webEntity.getText());
            return;
        }


        String copyWriting = "";
        if (!TextUtils.isEmpty(webEntity.getTitle())) {
            copyWriting = copyWriting + webEntity.getTitle() + " ";
        }

        if (!TextUtils.isEmpty(webEntity.getDescription())) {
            copyWriting = copyWriting + webEntity.getDescription() + " ";
        }

        if (!TextUtils.isEmpty(webEntity.getLink())) {
            copyWriting = copyWriting + webEntity.getLink();
        }

        webEntity.setCopyWriting(copyWriting);
    }

    /**
     * The empty check comes first because a switch on a null string throws. Only the exact,
     * case-sensitive values instagram, facebook and twitter are looked up. The package is set only
     * when that app is installed, so any other platform, or a missing app, leaves mPlatformPackage
     * null.
     */
    private static void handlePlatform(WebEntity webEntity) {
        if (TextUtils.isEmpty(webEntity.getPlatform())) {
            return;
        }

        String platform = webEntity.getPlatform();
        // Needs AppContextHolder to hold a context, because AppInstallChecker queries installed
        // apps through it.
        Context context = AppContextHolder.getContext();
        switch (platform) {
            case WebConstants.INSTAGRAM_KEY:
                if (AppInstallChecker.isInstalled(context, "com.instagram.android")) {
                    webEntity.setPlatformPackage("com.instagram.android");
                }
                break;
            case WebConstants.FACEBOOK_KEY:
                if (AppInstallChecker.isInstalled(context, "com.facebook.katana")) {
                    webEntity.setPlatformPackage("com.facebook.katana");
                }
                break;
            case WebConstants.TWITTER_KEY:
                if (AppInstallChecker.isInstalled(context, "com.twitter.android")) {
                    webEntity.setPlatformPackage("com.twitter.android");
                }
                break;
            default:
        }
    }
}
