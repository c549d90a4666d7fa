package com.elrovio.camera.xcamera.o

import com.renvozo.library.d.a.h.a_2

/**
 * ARCore 会话事件（挂载、跟踪状态变化等）的监听，由 CameraCallbackHub 按注册顺序分发。
 */
interface ArSessionListener : a_2
