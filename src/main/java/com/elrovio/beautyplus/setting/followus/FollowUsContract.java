/*
 * Pairs the click handlers the follow-us presenter exposes with the view actions it calls back;
 * PresenterContract is package-private, while ViewContract is public.
 */
package com.elrovio.beautyplus.setting.followus;

import android.content.Intent;

import app.camera.BasePresenter;
import app.camera.BaseView;

public class FollowUsContract {

    interface PresenterContract extends BasePresenter {

        void onLineClicked();

        void onFacebookClicked();

        void onTwitterClicked();

        void onInstagramClicked();

        void onDialogConfirmed();
    }

    public interface ViewContract extends BaseView {

        void openIntentOrWeb(Intent intent, String url);

        void openWebUrl(String url);

        void showOpenAppDialog(String prompt);

        void showNoNetworkDialog();
    }
}
