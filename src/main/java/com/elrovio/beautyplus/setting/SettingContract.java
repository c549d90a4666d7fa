/*
 * Pairs the settings screen with its presenter. The presenter side covers restoring purchases, the
 * location test, a state refresh and two-step teardown through release and destroy. The view side
 * lists the outcomes it can be told about, from restore results to update and location display.
 */
package com.elrovio.beautyplus.setting;

import com.elrovio.push.bean.UpdateBean;
import com.renvozo.countrylocation.LocationBean;

import app.camera.BasePresenter;
import app.camera.BaseView;

/**
 * 设置页与 SettingPresenter 之间的约定：恢复购买、检查更新、测试定位。
 */
public class SettingContract {

    public interface PresenterContract extends BasePresenter {
        void restorePurchases();

        void onLocationClicked();

        /** 刷新测试定位等状态 */
        void refreshState();

        void release();

        void destroy();
    }

    public interface ViewContract extends BaseView {
        void showNetError();

        void onConsumeSuccess();

        void showSetupFailure();

        void onNothingToConsume();

        void showNoNewVersion();

        void showRestoreNull();

        void showRestoreSuccess();

        void showRestoreFailed();

        void showNoNetworkDialog();

        void handleMessageCode(int msgCode);

        void showUpdateDialog(UpdateBean updateBean);

        void showLocation(LocationBean location);
    }
}
