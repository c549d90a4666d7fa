package com.google.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the message t2 and its builder (R8-renamed OrBuilder): three string fields.
 */
public interface u2 extends MessageLiteOrBuilder {

    String getName();

    ByteString a();

    String I9();

    ByteString G5();

    String u2();

    ByteString m7();
}
