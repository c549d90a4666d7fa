/*
 * Registers a fixed list of device identifiers as Facebook test devices through HWBusinessSDK, but
 * only in a test environment. The use case takes no request values and sends no response; it only
 * has this side effect.
 */
package com.elrovio.beautyplus.start.testdevice;

import com.elrovio.beautyplus.base.presenter.UseCase;
import com.elrovio.util.DeviceUtils;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;

import java.util.ArrayList;

public class FacebookTestDeviceTask extends UseCase<UseCase.RequestValues, UseCase.ResponseValue> {
    @Override
    protected void executeUseCase(RequestValues requestValues) {

        // Outside a test environment it returns at once, so release builds never register these
        // identifiers.
        if (!DeviceUtils.isTestEnvironment()) return;

        ArrayList<String> facebookTestDevices = new ArrayList();
        facebookTestDevices.add("da9de9db550e696749ea5ec4e0a3b3c2");
        facebookTestDevices.add("388f821fed3a9dbd2f7ce13424fc9759");
        facebookTestDevices.add("7f9da49063726a937de97775325058aa");
        facebookTestDevices.add("8f6ce4059d4677881a86c5c0f274ea20");
        facebookTestDevices.add("8b27c935b05cab3aa535c61756cfa72f");
        facebookTestDevices.add("13b460a9d9557fcc790765a0fdde3c8a");
        facebookTestDevices.add("9e9a86449fd58ece9b27ecada47222b2");
        facebookTestDevices.add("a0b12f85475fc01d02ff3e03bcc832b3");
        facebookTestDevices.add("ea47a9a53bb6025b17c537b3538e53f2");
        facebookTestDevices.add("985a309fdc3dcfb2a9a6619a3e0b88a8");
        facebookTestDevices.add("df5f3de4-26e7-430a-8440-5b9ccf144a1f");
        // The whole list is passed in one call after it is built.
        HWBusinessSDK.setFacebookTestDevices(facebookTestDevices);
    }
}
