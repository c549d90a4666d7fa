/*
 * Supplies a new, empty MutableLiveData for makeup group lists each time it is invoked.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import androidx.lifecycle.MutableLiveData

internal object DataEventInitializer : () -> MutableLiveData<List<MakeupGroup>> {
    override fun invoke(): MutableLiveData<List<MakeupGroup>> = MutableLiveData()
}
