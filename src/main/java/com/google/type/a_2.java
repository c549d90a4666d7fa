/*
 * Holds a lite protocol buffer message with three float fields and an optional q0 message field 4,
 * together with its builder, its parse entry points and the runtime dispatch method. R3 sums the
 * encoded size and a(CodedOutputStream) writes the fields in number order, skipping any float
 * equal to zero and field 4 while it is null. Builders write b's fields after calling La(), and
 * field 4 can be set, replaced, cleared or combined with a new value. Parsing in MERGE_FROM_STREAM
 * reads tags until the end of input.
 */
package com.google.type;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.j0;
import com.google.protobuf.q0;
import com.google.protobuf.s1;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lite message with three float fields (1 to 3) and an optional message
 * field 4.
 */
public final class a_2 extends
    GeneratedMessageLite<a_2, a_2.b_2> implements
    com.google.type.b_2 {
  /**
   * Number of field 1.
   */
  public static final int W = 1;
  private float f;
  /**
   * Value of field 1.
   */
  @Override
  public final float aa() {
    return f;
  }

  /**
   * Number of field 2.
   */
  public static final int X = 2;
  private float g;
  /**
   * Value of field 2.
   */
  @Override
  public final float G7() {
    return g;
  }

  /**
   * Number of field 3.
   */
  public static final int Y = 3;
  private float p;
  /**
   * Value of field 3.
   */
  @Override
  public final float L5() {
    return p;
  }

  /**
   * Number of field 4.
   */
  public static final int Z = 4;
  /**
   * Null is the only unset state for field 4, unlike the floats, whose unset state is zero.
   */
  private q0 V;
  /**
   * Whether field 4 is set.
   */
  @Override
  public final boolean c5() {
    return V != null;
  }
  /**
   * Value of field 4, or its default instance when unset.
   */
  @Override
  public final q0 w5() {
    return V == null ? q0.b3() : V;
  }

  @Override
  public final int R3() {
    // c_4 holds the cached size, with -1 meaning not yet computed.
    int size = this.c_4;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Java's != treats -0.0F as equal to 0.0F, so negative zero is neither counted nor written,
    // while NaN is always counted and written.
    if (f != 0.0F) {
      size += CodedOutputStream.b(1, f);
    }
    if (g != 0.0F) {
      size += CodedOutputStream.b(2, g);
    }
    if (p != 0.0F) {
      size += CodedOutputStream.b(3, p);
    }
    if (V != null) {
      // V is non-null here, so w5() returns V itself.
      size += CodedOutputStream.f(4, w5());
    }
    this.c_4 = size;
    return size;
  }

  @Override
  public final void a(CodedOutputStream output) {
    // These conditions mirror R3 so that the cached size matches the bytes written.
    if (f != 0.0F) {
      output.a(1, f);
    }
    if (g != 0.0F) {
      output.a(2, g);
    }
    if (p != 0.0F) {
      output.a(3, p);
    }
    if (V != null) {
      output.b(4, w5());
    }
  }

  /**
   * Every parse overload passes a0 as the prototype, and the d overloads call
   * GeneratedMessageLite.b instead of a.
   */
  public static a_2 b(ByteString data, j0 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(a0, data, extensionRegistry);
  }

  public static a_2 c(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(a0, data);
  }

  public static a_2 a(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(a0, data);
  }

  public static a_2 b(byte[] data, j0 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(a0, data, extensionRegistry);
  }

  public static a_2 c(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(a0, input);
  }

  public static a_2 c(InputStream input, j0 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(a0, input, extensionRegistry);
  }

  public static a_2 d(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.b(a0, input);
  }

  public static a_2 d(InputStream input, j0 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.b(a0, input, extensionRegistry);
  }

  public static a_2 b(com.google.protobuf.q input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(a0, input);
  }

  public static a_2 b(com.google.protobuf.q input, j0 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(a0, input, extensionRegistry);
  }

  /**
   * Builders start from a0, and a(a_2) loads a prototype through the new builder's b.
   */
  public static a_2.b_2 T7() {
    return a0.s1();
  }

  public static a_2.b_2 a(a_2 prototype) {
    return a0.s1().b(prototype);
  }

  public static a_2 b3() {
    return a0;
  }

  public static s1<a_2> V7() {
    return a0.qa();
  }

  /**
   * Builder of {@link a_2}.
   */
  public static final class b_2 extends
      GeneratedMessageLite.b_2<
        a_2, a_2.b_2> implements
      com.google.type.b_2 {
    private b_2() {
      super(a0);
    }


    @Override
    public final float aa() {
      return b.aa();
    }
    /**
     * Sets field 1.
     */
    public final a_2.b_2 c(float value) {
      La();
      b.f = value;
      return this;
    }
    /**
     * Clears field 1.
     */
    public final a_2.b_2 Pa() {
      La();
      // Clearing sets 0.0F, the value R3 treats as unset, so the field is then left out of the
      // encoding.
      b.f = 0.0F;
      return this;
    }

    @Override
    public final float G7() {
      return b.G7();
    }
    /**
     * Sets field 2.
     */
    public final a_2.b_2 b(float value) {
      La();
      b.g = value;
      return this;
    }
    /**
     * Clears field 2.
     */
    public final a_2.b_2 Oa() {
      La();
      b.g = 0.0F;
      return this;
    }

    @Override
    public final float L5() {
      return b.L5();
    }
    /**
     * Sets field 3.
     */
    public final a_2.b_2 a(float value) {
      La();
      b.p = value;
      return this;
    }
    /**
     * Clears field 3.
     */
    public final a_2.b_2 Na() {
      La();
      b.p = 0.0F;
      return this;
    }

    @Override
    public final boolean c5() {
      return b.c5();
    }
    @Override
    public final q0 w5() {
      return b.w5();
    }
    /**
     * Sets field 4.
     */
    public final a_2.b_2 b(q0 value) {
      La();
      if (value == null) {
        // throw null raises NullPointerException before field 4 changes; use Ma() to unset the
        // field.
        throw null;
      }
      b.V = value;
      return this;
    }
    /**
     * Sets field 4 to a built value.
     */
    public final a_2.b_2 a(
        q0.b_2 builderForValue) {
      La();
      // The built value replaces field 4 without combining it with the old one.
      b.V = builderForValue.build();
      return this;
    }
    /**
     * Merges the given value into field 4.
     */
    public final a_2.b_2 a(q0 value) {
      La();
      // Combines only when field 4 is set and is not q0's default instance by identity; otherwise
      // the argument is stored as it is, so with V unset, a(x) just stores x.
      if (b.V != null &&
          b.V != q0.b3()) {
        b.V =
          q0.a(b.V).b(value).B4();
      } else {
        b.V = value;
      }
      return this;
    }
    /**
     * Clears field 4.
     */
    public final a_2.b_2 Ma() {
      La();
      // Null marks field 4 unset, so c5() returns false and R3 skips it.
      b.V = null;
      return this;
    }

  }
  @Override
  protected final Object a(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new a_2();
      }
      case IS_INITIALIZED: {
        return a0;
      }
      case MAKE_IMMUTABLE: {
        // No field here is a container, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case VISIT: {
        GeneratedMessageLite.k visitor =
            (GeneratedMessageLite.k) arg0;
        a_2 other = (a_2) arg1;
        // Presence is judged by non-zero value, so 0F on either side counts as absent.
        f = visitor.a(f != 0F,
            f, other.f != 0F, other.f);
        g = visitor.a(g != 0F,
            g, other.g != 0F, other.g);
        p = visitor.a(p != 0F,
            p, other.p != 0F, other.p);
        // Field 4 uses the two-value visitor overload, with null marking absence.
        V = visitor.a(V, other.V);
        GeneratedMessageLite.j_2 combinedInfo = GeneratedMessageLite.j_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.q input = (com.google.protobuf.q) arg0;
        j0 extensionRegistry =
            (j0) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tags are field number << 3 | wire type: 13, 21 and 29 are fields 1 to 3 as 32-bit
            // fixed (1<<3|5 = 13), and 34 is field 4 as length-delimited (4<<3|2).
            int tag = input.B();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unmatched tags go to input.g, and a false return ends the loop.
                if (!input.g(tag)) {
                  done = true;
                }
                break;
              }
              case 13: {

                f = input.m();
                break;
              }
              case 21: {

                g = input.m();
                break;
              }
              case 29: {

                p = input.m();
                break;
              }
              case 34: {
                // When field 4 was already set, the newly read value passes through a builder made
                // from the earlier value before being stored, the same pattern as the builder's
                // a(q0).
                q0.b_2 subBuilder = null;
                if (V != null) {
                  subBuilder = V.s1();
                }
                V = input.a(q0.V7(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.b(V);
                  V = subBuilder.B4();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Failures are rethrown inside a RuntimeException that carries this partly parsed
            // message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Falls through: parsing returns the default instance.
      }
      case GET_DEFAULT_INSTANCE: {
        return a0;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile b0 creates a single parser even under concurrent
        // first calls.
        if (b0 == null) {    synchronized (a_2.class) {
            if (b0 == null) {
              b0 = new GeneratedMessageLite.c_2<>(a0);
            }
          }
        }
        return b0;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * This shared default instance is made in the static block and serves as the prototype for
   * parsing and builders.
   */
  private static final a_2 a0;
  static {
    a0 = new a_2();
    a0.P0();
  }

  /**
   * The parser is created lazily in GET_PARSER.
   */
  private static volatile s1<a_2> b0;
}
