/*
 * Sends the manual unlock request and turns its response into a locally stored subscription expiry
 * plus a simple unlocked flag for the caller. ManualUnlockCallback sits between the network layer
 * and the caller's listener, forwarding completion and errors unchanged.
 */
package app.net.api

import app.camera.settings.SubscribeStore
import app.context.AppContextHolder
import app.net.ApiClient
import app.net.ResponseListener
import com.elrovio.billing.bean.ManualUnlockStatusInfo
import com.elrovio.statistics.AnalyticsAgent
import com.elrovio.util.SubscriptionUtils
import com.elrovio.util.print

/**
 * 订阅相关接口
 */
class SubscribeApi {

    /**
     * 手动解锁
     * @param responseListener 请求回调监听器
     */
    fun manualUnlock(responseListener: ResponseListener<Boolean>?) {
        ApiClient.getInstance()
                .getRequest("${ApiClient.getHost()}/v1/manual_unlock")
                .addParam("app_id", "YOUR_APP_ID")
                .addParam("gid", AnalyticsAgent.getEventPrefix())
                .enqueue(ManualUnlockCallback(responseListener))
    }

    /**
     * 手动解锁结果监听回调
     * @param listener 真实回调监听器
     */
    class ManualUnlockCallback(private val listener: ResponseListener<Boolean>?)
        : ResponseListener<ManualUnlockStatusInfo> {

        override fun onComplete() {
            listener?.onComplete()
        }

        override fun onError(throwable: Throwable) {
            listener?.onError(throwable)
        }

        /**
         * Any success response overwrites the stored expiry: a non-zero vip_expires_date in
         * seconds is stored multiplied by 1000, e.g. 2000 becomes 2000000, while a null body or a
         * zero date stores -1.
         */
        override fun onSuccess(info: ManualUnlockStatusInfo?) {
            // 如果返回成功且vip_expires_date字段不为0, 则视为解锁成功
            if (info != null && info.vip_expires_date != 0L) {
                // s -> ms
                SubscribeStore.setSubExpiryTime(AppContextHolder.getContext(), info.vip_expires_date * 1000)
                "manualUnlock, 手动解锁：success".print(SubscriptionUtils.TAG)
            } else {
                SubscribeStore.setSubExpiryTime(AppContextHolder.getContext(), -1)
                "manualUnlock, 手动解锁：failed".print(SubscriptionUtils.TAG)
            }
            // The caller receives the unlocked state read after the store write, not the raw
            // response.
            listener?.onSuccess(SubscribeStore.isFeatureUnlocked())
        }
    }
}
