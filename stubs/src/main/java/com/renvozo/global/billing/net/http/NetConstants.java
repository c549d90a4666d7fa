// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// server choice.
package com.renvozo.global.billing.net.http;

public final class NetConstants {
    private NetConstants() {
    }

    public enum ServerType {
        DEV, PRE, PRO
    }
}
