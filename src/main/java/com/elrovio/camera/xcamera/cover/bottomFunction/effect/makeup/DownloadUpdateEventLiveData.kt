/*
 * Each call creates a new LiveData for MakeupWrapper, so share one instance.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import androidx.lifecycle.MutableLiveData

val downloadUpdateEventLiveData: () -> MutableLiveData<MakeupWrapper> = { MutableLiveData() }
