package com.elrovio.beautyplus;

/**
 * 推送或外部链接进入时发出，通知已打开的页面。
 */
public class PushSchemeEvent {
}
