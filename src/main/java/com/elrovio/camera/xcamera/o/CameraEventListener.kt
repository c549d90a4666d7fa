package com.elrovio.camera.xcamera.o

import com.renvozo.library.camera.o.i.r

/**
 * 相机事件（打开、预览、比例变化、错误等）的监听，由 CameraCallbackHub 按注册顺序分发。
 */
interface CameraEventListener : r
