/*
 * Each call creates a separate LiveData for MakeupWrapper that holds no value yet.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import androidx.lifecycle.MutableLiveData

val downloadStartEventLiveData = { MutableLiveData<MakeupWrapper>() }
