/*
 * Holds text in a StringBuilder that callers edit directly through getBuffer and can empty in
 * place with clearBuffer, while readStream builds a new instance from a byte stream decoded as
 * UTF-8.
 */
package com.renvozo.media.util.plist;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class PlistBuffer {
    private StringBuilder buffer;

    public PlistBuffer() {
        buffer = new StringBuilder();
    }

    public PlistBuffer(String string) {
        buffer = new StringBuilder(string);
    }

    public StringBuilder getBuffer() {
        return buffer;
    }

    /**
     * Sets the length to zero and returns the same builder, so any reference taken earlier also
     * sees the empty contents.
     */
    public StringBuilder clearBuffer() {
        buffer.setLength(0);
        return buffer;
    }

    public static PlistBuffer readStream(InputStream stream) throws IOException {
        PlistBuffer contents = new PlistBuffer();
        // A null stream gives an empty buffer instead of an error.
        if (stream != null) {
            char[] tmp = new char[1024];
            Reader reader;
            try {
                reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                int numRead;
                // Appends only the numRead chars just filled, since the rest of tmp may still hold
                // text from an earlier read.
                while ((numRead = reader.read(tmp)) != -1) {
                    contents.getBuffer().append(tmp, 0, numRead);
                }
            } finally {
                stream.close();
            }
        }
        return contents;
    }
}
