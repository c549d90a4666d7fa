// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// the remote ad configuration callback.
package com.renvozo.hwbusinesskit.core.listener;

public interface OnRemoteDataListener {
    void onLoaded(String data);
}
