package com.google.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.j1;

import java.util.List;

/**
 * Read access to the fields of u, implemented by both the message and its builder.
 */
public interface v extends
    j1 {

  /**
   * Value of field 1.
   */
  int Y();

  /**
   * Value of field 2.
   */
  String E();
  /**
   * Value of field 2 as UTF-8 bytes.
   */
  ByteString
      E0();

  /**
   * Entries of field 3.
   */
  List<com.google.protobuf.d_2>
      Z9();
  /**
   * Entry of field 3 at the given index.
   */
  com.google.protobuf.d_2 F(int index);
  /**
   * Number of entries in field 3.
   */
  int n2();
}
