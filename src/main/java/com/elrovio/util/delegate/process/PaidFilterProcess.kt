/*
 * Opens the subscription screen with a source tag and calls onSubscribeSuccess once request code
 * 37 returns OK.
 */
package com.elrovio.util.delegate.process

import android.app.Activity
import android.content.Intent
import com.elrovio.billing.activity.SubscribeActivity
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FilterShopActivity
import com.elrovio.util.ActivityTransitionUtils
import com.elrovio.util.delegate.DelegateFragment
import com.elrovio.util.delegate.DelegateProcess

abstract class PaidFilterProcess(filterId: Int = 0) : DelegateProcess() {

    private val useFilterId = filterId

    companion object {
        private const val SUBSCRIBE_REQUEST_CODE = 37
    }
    override fun onExecute(delegateFragment: DelegateFragment) {
        val intent = Intent(delegateFragment.context, SubscribeActivity::class.java)
        // A filter id of 12 gives SubSource "filter12"; id 0 from the filter shop gives the shop
        // label; otherwise no source is sent.
        if(useFilterId != 0){
            intent.putExtra("SubSource", "filter$useFilterId")
        }else if(delegateFragment.context is FilterShopActivity){
            intent.putExtra("SubSource", "滤镜商店页面")
        }
        delegateFragment.startActivityForResult(intent, SUBSCRIBE_REQUEST_CODE)
        // The transition runs after the launch; the cast throws if context is null or not an
        // Activity.
        ActivityTransitionUtils.applyTransition(delegateFragment.context as Activity)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == SUBSCRIBE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onSubscribeSuccess()
        }
        // Returns true for every result.
        return true
    }

    abstract fun onSubscribeSuccess()
}
