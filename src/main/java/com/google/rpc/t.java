package com.google.rpc;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to the nested message field of {@link s}.
 */
public interface t extends
    MessageLiteOrBuilder {

  /**
   * False means s9 yields a default instance, not a set value.
   */
  boolean V6();
  com.google.protobuf.u s9();
}
