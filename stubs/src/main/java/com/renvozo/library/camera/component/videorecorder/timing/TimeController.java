// Stand-in for the camera SDK's recording time control (com.renvozo.library.camera.component.videorecorder.timing):
// decides which frames (nanoseconds from the start) a recording keeps and when each plays.
package com.renvozo.library.camera.component.videorecorder.timing;

public interface TimeController {

    boolean shouldRecord(long timeNs);

    long getPresentationTime(long timeNs);
}
