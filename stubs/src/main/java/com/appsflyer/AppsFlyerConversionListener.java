// Stand-in for the AppsFlyer SDK 4.8 (com.appsflyer:af-android-sdk; the code calls renamed members, so the served
// jar cannot be used): the conversion-data listener.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String errorMessage);
}
