package com.elrovio.materialmanager.download;

/** Why a material download failed: the HTTP status, an I/O error, or a zip that did not unpack. */
public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(Throwable cause) {
        super(cause);
    }
}
