/*
 * Declares two interfaces for the web page MVP layer and no implementation. WebPageView covers
 * page state: the current URL, loading, back and progress. WebActionView lists the UI actions the
 * other side can call: loading dialogs, toolbar and refresh toggles, sharing, opening or
 * downloading URIs, toasts, and handling a parsed WebEntity together with a request code.
 */
package com.elrovio.beautyplus.web;

import android.net.Uri;

import app.base.BasePresenter;
import core.mvp.BaseView;

/**
 * webview Activity层定义的接口
 */

public class WebContract {
    /**
     * Extends BasePresenter even though the interface is named as a view.
     */
    public interface WebPageView extends BasePresenter {
        String getUrl();

        void loadUrl(String url);

        void onBack();

        void setProgress(int progress);


    }
    public interface WebActionView extends BaseView {

        void dismissLoadingDialog();

        void finishPage();

        void hideToolbar();

        void setRefreshEnabled(boolean enable);

        void reloadPage();

        void shareContent(String platform, String copyWriting, String image, String title);

        /**
         * Takes the target package and an integer code in addition to the showShareDialog
         * arguments.
         */
        void shareWithPlatform(String platform, String platformPackage, String copyWriting, String image, int code, String title);

        void showShareDialog(String platform, String copyWriting, String image, String title);

        void downloadUri(Uri data);

        void updateShareState(String mPlatform, String copyWriting, boolean noJump, String image);

        void refreshData();

        void setBackEnabled(boolean enable);

        void showToast(String info);

        void showLoadingDialog();

        void openUri(Uri uri);

        void shareImage(String platform, Uri error, String platformWithout);

        void openLink(Uri data);

        /**
         * The entity is the kind WebEntity.generateWebEntity builds from the same Uri.
         */
        void handleEntityAction(int requestCode, Uri data, WebEntity entity);
    }
}
