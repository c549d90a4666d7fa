/*
 * Each call creates a separate LiveData for MakeupWrapper, initially holding no value.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import androidx.lifecycle.MutableLiveData

val downloadSuccessEventLiveData: () -> MutableLiveData<MakeupWrapper> = { MutableLiveData() }
