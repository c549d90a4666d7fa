/*
 * Holds the host's script key in a public static field; it is null until set.
 */
package com.renvozo.ipstore.web.scripts;

/**
 * 商店网页脚本的配置：宿主给出的脚本密钥（IpStore.Builder.setScriptKey）。
 */
public final class WebScripts {

    public static String scriptKey;

    private WebScripts() {
    }
}
