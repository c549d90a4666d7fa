/*
 * Opens the subscription screen tagged with source and, once it returns under request code 1000,
 * reports whether the feature is unlocked.
 */
package com.elrovio.util.delegate.process

import android.content.Intent
import app.camera.settings.SubscribeStore
import com.elrovio.billing.activity.SubscribeActivity
import com.elrovio.util.delegate.DelegateFragment
import com.elrovio.util.delegate.DelegateProcess

abstract class SubscribeProcess(source: String) : DelegateProcess() {


    /**
     * Mutable, so a caller may change the tag before onExecute reads it.
     */
    var source: String = ""

    init {
        this.source = source
    }

    override fun onExecute(delegateFragment: DelegateFragment) {
        val intent = Intent(delegateFragment.context, SubscribeActivity::class.java)
        intent.putExtra("SubSource", source)
        delegateFragment.startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == 1000) {
            // Success comes from SubscribeStore, not resultCode, so a cancelled screen still
            // reports true if the feature is already unlocked.
            val isSuccess = SubscribeStore.isFeatureUnlocked()
            onSubscribeResult(isSuccess)
        }
        return true
    }

    abstract fun onSubscribeResult(isSuccess: Boolean)
}
