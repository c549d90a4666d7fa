package com.google.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to the string fields of {@link q}, as text and as UTF-8 bytes.
 */
public interface r extends
    MessageLiteOrBuilder {

  String g6();
  ByteString
      U9();

  String e0();
  ByteString
      Z0();

  String w4();
  ByteString
      f4();

  String getDescription();
  ByteString
      b();
}
