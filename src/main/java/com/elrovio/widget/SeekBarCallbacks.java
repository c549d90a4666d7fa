/*
 * Static start-touch and stop-touch hooks for an XSeekBar progress listener, each with an extra
 * updateAlpha overload; all four bodies are empty, so calls have no effect.
 */
package com.elrovio.widget;

public final class SeekBarCallbacks
{
  public static void notifyStartTouch(XSeekBar.OnProgressChangeListener l, int percent, float progress) {}
  
  public static void notifyStartTouch(XSeekBar.OnProgressChangeListener l, int percent, float progress, boolean updateAlpha) {}
  
  public static void notifyStopTouch(XSeekBar.OnProgressChangeListener l, int percent, float progress) {}
  
  public static void notifyStopTouch(XSeekBar.OnProgressChangeListener l, int percent, float progress, boolean updateAlpha) {}
}
