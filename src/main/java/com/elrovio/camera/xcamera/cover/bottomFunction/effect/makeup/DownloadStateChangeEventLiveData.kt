/*
 * Each call returns a new MediatorLiveData for MakeupWrapper with no sources added.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import androidx.lifecycle.MediatorLiveData

val downloadStateChangeEventLiveData : () -> MediatorLiveData<MakeupWrapper> = { MediatorLiveData() }
