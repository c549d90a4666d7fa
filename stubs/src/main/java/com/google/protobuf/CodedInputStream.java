// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;

/** The real-named reader; the same reader as q. */
public class CodedInputStream extends q {

    CodedInputStream(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }

    public static CodedInputStream newInstance(byte[] buffer) {
        return new CodedInputStream(buffer, 0, buffer.length);
    }

    public static CodedInputStream newInstance(InputStream input) throws IOException {
        return newInstance(readAll(input));
    }

    public int readTag() throws IOException {
        return B();
    }

    public boolean skipField(int tag) throws IOException {
        return g(tag);
    }

    public String readStringRequireUtf8() throws IOException {
        return A();
    }

    public float readFloat() throws IOException {
        return m();
    }

    public int readInt32() throws IOException {
        return n();
    }

    public <T> T readMessage(s1<T> parser, j0 extensionRegistry) throws IOException {
        return a(parser, extensionRegistry);
    }
}
