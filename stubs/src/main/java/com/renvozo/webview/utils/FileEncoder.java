// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): encodes a file as base64 for a page.
package com.renvozo.webview.utils;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileEncoder {
    public static String encode(String path) throws IOException {
        return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
    }
}
