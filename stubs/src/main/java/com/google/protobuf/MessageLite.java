// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

public interface MessageLite extends j1 {
    /** writeTo */
    void a(CodedOutputStream output);

    /** getSerializedSize */
    int R3();

    byte[] toByteArray();

    ByteString toByteString();

    void writeTo(OutputStream output) throws IOException;
}
