/*
 * Declares one no-argument callback, onNotify, for implementers.
 */
package com.elrovio.beautyplus.observer;

public interface Notifiable {

    void onNotify();
}
