// Stand-in for the vendor GLES library's EGL check exception (com.renvozo.library.deviceinfo.gles.exception):
// carries the EGL error code of a failed call.
package com.renvozo.library.deviceinfo.gles.exception;

public class MTEglCheckRuntimeException extends RuntimeException {

    public MTEglCheckRuntimeException(int error, String message) {
        super(message);
    }
}
