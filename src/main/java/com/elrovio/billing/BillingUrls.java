/*
 * Builds the billing server endpoints by joining a base host with fixed paths, picking the beta or
 * the regular API host from DeviceUtils.isBetaEnvironment. The derived URLs are static fields
 * computed once when the class loads, so the environment check they use is fixed at that moment,
 * while getBaseUrl checks again on each call.
 */
package com.elrovio.billing;

import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.util.DeviceUtils;

public class BillingUrls {

    private static final String situationPath = "v1/pur_situation";//支付情况
    private static final String verifyReceiptGpPath = "v1/pur_verify_receipt_gp";//验证支付
    private static final String recoveryPath = "v1/pur_recovery";//支付恢复
    private static final String collectRecoveryErrPath = "v1/pur_collect_recovery_err";//恢复废单回传
    private static final String subscriptionPlaystorePath = "v1/subscription_playstore";//订阅支付
    private static final String subsPath = "v1/subs";
    private static final String manualUnlockPath = "v1/manual_unlock";

    private static final String releaseBaseUrl = ServerUrls.INSTANCE.getBetaMrApiHost() + "/";

    private static final String overseasBaseUrl = ServerUrls.INSTANCE.getMrApiHost() + "/";

    /**
     * These depend on the two base fields above being initialised first; static fields run in
     * textual order, so moving the base fields below would make getBaseUrl return null and give
     * URLs such as "nullv1/pur_situation".
     */
    private static final String situationUrl = getBaseUrl() + situationPath;//支付情况
    private static final String verifyReceiptGpUrl = getBaseUrl() + verifyReceiptGpPath;//验证支付
    private static final String recoveryUrl = getBaseUrl() + recoveryPath;//支付恢复
    private static final String collectRecoveryErrUrl = getBaseUrl() + collectRecoveryErrPath;//恢复废单回传
    private static final String subscriptionPlaystoreUrl = getBaseUrl() + subscriptionPlaystorePath;//订阅支付
    private static final String subsUrl = getBaseUrl() + subsPath;
    private static final String manualUnlockUrl = getBaseUrl() + manualUnlockPath;

    public static String getSituationUrl() {
        return situationUrl;
    }

    public static String getCollectRecoveryErrUrl() {
        return collectRecoveryErrUrl;
    }

    public static String getBaseUrl() {
        return DeviceUtils.isBetaEnvironment() ? releaseBaseUrl : overseasBaseUrl;
    }

    public static String getManualUnlockUrl() {
        return manualUnlockUrl;
    }

    public static String getRecoveryUrl() {
        return recoveryUrl;
    }

    public static String getVerifyReceiptGpUrl() {
        return verifyReceiptGpUrl;
    }

    public static String getSubsUrl() {
        return subsUrl;
    }

    /**
     * Builds from the regular host every time, whatever the beta setting.
     */
    public static String getSubscriptionPlaystoreUrl() {
        return overseasBaseUrl + subscriptionPlaystorePath;
    }


}
