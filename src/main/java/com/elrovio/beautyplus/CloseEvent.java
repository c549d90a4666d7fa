package com.elrovio.beautyplus;

/**
 * EventBus event: screens that subscribe to it (the legacy album) close themselves.
 */
public class CloseEvent {
}
