package com.google.type;

import com.google.protobuf.j1;
import com.google.protobuf.q0;

/**
 * Read access to the four fields, implemented by both a_2 and its builder.
 */
public interface b_2 extends
    j1 {

  /**
   * Value of field 1.
   */
  float aa();

  /**
   * Value of field 2.
   */
  float G7();

  /**
   * Value of field 3.
   */
  float L5();

  /**
   * Whether field 4 is set.
   */
  boolean c5();
  /**
   * Value of field 4, or its default instance when unset.
   */
  q0 w5();
}
