/*
 * Presenter for the settings screen. Its constructor registers a listener with the GmsManager
 * singleton. restorePurchases only starts the restore, and the outcome arrives later as a code
 * that the listener maps to a view method. The location test asks CountryLocator for an IP lookup,
 * saves any result through DeviceUtil and shows the saved location again. release unregisters the
 * listener and destroy drops the view, and view calls in the callbacks check for null first.
 */
package com.elrovio.beautyplus.setting;

import android.app.Activity;

import com.elrovio.billing.IabManager;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.util.DeviceUtil;
import com.renvozo.countrylocation.Localizer;
import com.renvozo.countrylocation.LocalizerListener;
import com.renvozo.countrylocation.LocationBean;

import java.util.List;
import java.util.Map;

import app.location.CountryLocator;

/**
 * 设置页的 Presenter：恢复购买（结果经 GmsManager 广播回来）和测试定位。
 */
public class SettingPresenter implements SettingContract.PresenterContract {

    /** GmsManager 广播的恢复结果 */
    private static final int RESTORE_BILLING_UNAVAILABLE = 0;
    private static final int RESTORE_SUCCESS = 1;
    private static final int RESTORE_NOTHING = 4;

    private final Activity activity;
    private SettingContract.ViewContract view;

    /**
     * Only two callbacks act: the services-unavailable one and onError2, which carries the restore
     * outcome. Both check the view first because results can arrive after destroy.
     */
    private final IabManager.OnIabManagerListener restoreListener = new IabManager.OnIabManagerListener() {
        @Override
        public void onRestoreResult(int resultCode, List<String> restoreIds) {
        }

        @Override
        public void onGooglePlayServiceUnavailable() {
            if (view != null) {
                view.showSetupFailure();
            }
        }

        @Override
        public void onStatusChanged(int setupResult, int billingStatus) {
        }

        @Override
        public void onPurchaseResult(int code, Map<String, String> purchases) {
        }

        @Override
        public void onError2(int error) {
            if (view == null) {
                return;
            }
            switch (error) {
                case RESTORE_SUCCESS:
                    view.showRestoreSuccess();
                    break;
                case RESTORE_NOTHING:
                    view.showRestoreNull();
                    break;
                case RESTORE_BILLING_UNAVAILABLE:
                    view.showSetupFailure();
                    break;
                // Any code other than the three named ones is shown as a restore failure.
                default:
                    view.showRestoreFailed();
                    break;
            }
        }
    };

    public SettingPresenter(Activity activity, SettingContract.ViewContract view) {
        this.activity = activity;
        this.view = view;
        // Registration happens here and is undone only by release, so each presenter should end
        // with a release call.
        GmsManager.Companion.getInstance().registerGmsManagerListener(restoreListener);
    }

    @Override
    public void restorePurchases() {
        GmsManager.Companion.getInstance().restorePurchases(activity);
    }

    /** 测试定位：按 IP 重新定位并显示结果 */
    @Override
    public void onLocationClicked() {
        new CountryLocator().locateByIp(activity, new LocalizerListener() {
            @Override
            public void onSuccess(Localizer.Type type, String content, LocationBean bean) {
                // A null bean is not saved, but the screen is still refreshed with the location
                // stored earlier.
                if (bean != null) {
                    DeviceUtil.saveLocation(activity, bean);
                }
                refreshState();
            }

            @Override
            public void onCoordinates(double longitude, double latitude) {
            }

            @Override
            public void onFailed() {
                // Every lookup failure is shown as the no-network dialog.
                if (view != null) {
                    view.showNoNetworkDialog();
                }
            }

            @Override
            public void onCanceled() {
            }
        });
    }

    /** 显示当前保存的定位 */
    @Override
    public void refreshState() {
        if (view != null) {
            view.showLocation(DeviceUtil.getLocation(activity));
        }
    }

    @Override
    public void release() {
        // Unregisters the listener added in the constructor. It does not clear the view; destroy
        // does that.
        GmsManager.Companion.getInstance().removeGmsManagerListener(restoreListener);
    }

    @Override
    public void destroy() {
        // After this, every view call in the callbacks is skipped, but the GmsManager listener
        // stays registered until release.
        view = null;
    }
}
