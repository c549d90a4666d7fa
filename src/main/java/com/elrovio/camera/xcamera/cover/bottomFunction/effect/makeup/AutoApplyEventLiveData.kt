/*
 * Each call returns a new MediatorLiveData for MakeupWrapper that has no sources attached yet.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import androidx.lifecycle.MediatorLiveData

 val autoApplyEventLiveData: () -> MediatorLiveData<MakeupWrapper> = { MediatorLiveData() }
