package com.elrovio.beautyplus;

/**
 * Posted on the event bus when a save page sends the user back to Home, so screens still under it
 * can close.
 */
public class BackToHomeEvent {
}
