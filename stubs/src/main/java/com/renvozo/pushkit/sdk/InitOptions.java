// Stand-in for the push SDK (com.renvozo.pushkit): no push service is reached; the options the app passes at init.
package com.renvozo.pushkit.sdk;

public class InitOptions {
    private String flavor;
    private String country;
    private String appLang;
    private boolean showLog;

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAppLang(String appLang) {
        this.appLang = appLang;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    public String getCountry() {
        return country;
    }
}
