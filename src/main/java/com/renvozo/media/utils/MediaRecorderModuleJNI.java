/*
 * Every method is static and takes the handle and owner without reading them. Results are fixed,
 * except for transfer, which copies its input, and flush, which returns an empty array.
 */
package com.renvozo.media.utils;

/**
 * The bridge to the native audio tempo module. The native library is not part of this build, so this
 * bridge keeps no state: audio passes through unchanged (speed 1, pitch 1) and setters report 0 (ok).
 */
final class MediaRecorderModuleJNI {

    private MediaRecorderModuleJNI() {
    }

    /**
     * Returns 1 for every instance, so handles cannot tell instances apart.
     */
    static long new_AudioTempoUtils() {
        return 1L;
    }

    static void delete_AudioTempoUtils(long ptr) {
    }

    static int AudioTempoUtils_init(long ptr, AudioTempoUtils self) {
        return 0;
    }

    static int AudioTempoUtils_release(long ptr, AudioTempoUtils self) {
        return 0;
    }

    static int AudioTempoUtils_setRecordRate(long ptr, AudioTempoUtils self, float speed) {
        return 0;
    }

    static int AudioTempoUtils_setInAudioParam(long ptr, AudioTempoUtils self, int bitRate, int channel, int sampleRate) {
        return 0;
    }

    static int AudioTempoUtils_setRecordPitch(long ptr, AudioTempoUtils self, float pitch) {
        return 0;
    }

    static int AudioTempoUtils_setDropFrame(long ptr, AudioTempoUtils self, float[] sampleFreq, int perFreqNum) {
        return 0;
    }

    static byte[] AudioTempoUtils_transfer(long ptr, AudioTempoUtils self, byte[] pcm, int pcmLength) {
        // Copies min(pcmLength, pcm.length) bytes, never a negative count: a 4096-byte buffer with
        // pcmLength 1024 gives 1024 bytes, pcmLength -5 gives an empty array, and a null pcm
        // throws.
        byte[] out = new byte[Math.max(0, Math.min(pcmLength, pcm.length))];
        System.arraycopy(pcm, 0, out, 0, out.length);
        return out;
    }

    /**
     * Nothing is held between transfer calls, so there is never pending audio to flush.
     */
    static byte[] AudioTempoUtils_flush(long ptr, AudioTempoUtils self) {
        return new byte[0];
    }

    static int AudioTempoUtils_setOutDataLimitDuration(long ptr, AudioTempoUtils self, long minTime) {
        return 0;
    }

    static int AudioTempoUtils_setNolinearBezierParam(long ptr, AudioTempoUtils self, float p0, float p1, float p2, float p3, float p4) {
        return 0;
    }

    static int AudioTempoUtils_setLogLevel(long ptr, AudioTempoUtils self, int logLevel) {
        return 0;
    }
}
