package com.google.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Read access shared by the message t1 and its builder (R8-renamed OrBuilder): a string field and a
 * string-to-string map.
 */
public interface w1 extends MessageLiteOrBuilder {

    String c();

    ByteString s();

    /** The number of map entries. */
    int u();

    boolean a(String key);

    /** The map (deprecated form). */
    Map<String, String> Z();

    Map<String, String> U0();

    String a(String key, String defaultValue);

    /** The value for key; IllegalArgumentException when absent. */
    String b(String key);
}
