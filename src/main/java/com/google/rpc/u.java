/*
 * Holds a lite protocol buffer message with an int field 1, a string field 2 and a repeated
 * message field 3, along with its builder, its parse entry points and the dispatch method that the
 * GeneratedMessageLite runtime calls. Serialization runs R3 to size the message and
 * a(CodedOutputStream) to write it. Both emit fields in number order, skipping field 1 when it is
 * zero and field 2 when it is empty. Parsing goes through the MERGE_FROM_STREAM case, which fills
 * a fresh instance tag by tag. The builder edits the fields of b directly, calling La() before
 * each change and Ma() before changing the list in place.
 */
package com.google.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.j0;
import com.google.protobuf.s1;
import com.google.protobuf.z0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Lite message with an integer field 1, a string field 2 and a repeated
 * message field 3.
 */
public final class u extends
    GeneratedMessageLite<u, u.b_2> implements
    v {
  /**
   * Number of field 1.
   */
  public static final int W = 1;
  /**
   * Field 1, where zero counts as unset: R3 and a(CodedOutputStream) skip it at 0, and VISIT
   * reports it absent.
   */
  private int g;
  /**
   * Value of field 1.
   */
  @Override
  public final int Y() {
    return g;
  }

  /**
   * Number of field 2.
   */
  public static final int X = 2;
  /**
   * Field 2 starts as the empty string, which is also the value that R3, a(CodedOutputStream) and
   * VISIT treat as unset.
   */
  private String p = "";
  /**
   * Value of field 2.
   */
  @Override
  public final String E() {
    return p;
  }
  /**
   * Value of field 2 as UTF-8 bytes.
   */
  @Override
  public final ByteString
      E0() {
    return ByteString.copyFromUtf8(p);
  }

  /**
   * Number of field 3.
   */
  public static final int Y = 3;
  /**
   * Every in-place change to this list first goes through Ma() or the matching check during
   * parsing, while Na replaces the list outright.
   */
  private z0.j_2<com.google.protobuf.d_2> V = GeneratedMessageLite.k7();
  /**
   * Entries of field 3.
   */
  @Override
  public final List<com.google.protobuf.d_2> Z9() {
    return V;
  }
  /**
   * Returns the same live list as Z9(), typed with a wildcard of e_2.
   */
  public final List<? extends com.google.protobuf.e_2>
      b3() {
    return V;
  }
  /**
   * Number of entries in field 3.
   */
  @Override
  public final int n2() {
    return V.size();
  }
  /**
   * Entry of field 3 at the given index.
   */
  @Override
  public final com.google.protobuf.d_2 F(int index) {
    return V.get(index);
  }
  public final com.google.protobuf.e_2 J0(
      int index) {
    return V.get(index);
  }
  // Replaces the list of field 3 with a modifiable copy when it is frozen.
  private void Ma() {
    if (!V.D()) {
      V = GeneratedMessageLite.a(V);
    }
  }

  @Override
  public final int R3() {
    // c_4 caches the computed size, and -1 means not yet computed, so later calls return the
    // stored sum.
    int size = this.c_4;
    if (size != -1) {
      return size;
    }
    // Each field adds its size only when non-default; for example g=0, p="" and an empty list
    // leave size at 0, so such a message encodes to no bytes.
    size = 0;
    if (g != 0) {
      size += CodedOutputStream.j(1, g);
    }
    if (!p.isEmpty()) {
      size += CodedOutputStream.b(2, E());
    }
    for (int i = 0; i < V.size(); i++) {
      size += CodedOutputStream.f(3, V.get(i));
    }
    this.c_4 = size;
    return size;
  }

  @Override
  public final void a(CodedOutputStream output) {
    // Uses the same default checks and order as R3; changing one without the other makes the
    // cached size disagree with the bytes written.
    if (g != 0) {
      output.c(1, g);
    }
    if (!p.isEmpty()) {
      output.a(2, E());
    }
    for (int i = 0; i < V.size(); i++) {
      output.b(3, V.get(i));
    }
  }

  /**
   * All parse overloads pass Z as the prototype and accept a ByteString, byte array, InputStream
   * or q, with or without an extension registry; the d overloads call GeneratedMessageLite.b
   * instead of a.
   */
  public static u b(ByteString data, j0 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(Z, data, extensionRegistry);
  }

  public static u c(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(Z, data);
  }

  public static u a(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(Z, data);
  }

  public static u b(byte[] data, j0 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(Z, data, extensionRegistry);
  }

  public static u c(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(Z, input);
  }

  public static u c(InputStream input, j0 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(Z, input, extensionRegistry);
  }

  public static u d(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.b(Z, input);
  }

  public static u d(InputStream input, j0 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.b(Z, input, extensionRegistry);
  }

  public static u b(com.google.protobuf.q input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(Z, input);
  }

  public static u b(com.google.protobuf.q input, j0 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(Z, input, extensionRegistry);
  }

  public static u.b_2 V7() {
    return Z.s1();
  }

  public static u.b_2 a(u prototype) {
    return Z.s1().b(prototype);
  }

  public static u T7() {
    return Z;
  }

  public static s1<u> p8() {
    return Z.qa();
  }

  /**
   * Builder of {@link u}.
   */
  public static final class b_2 extends
      GeneratedMessageLite.b_2<
        u, u.b_2> implements
      v {
    /**
     * Each builder starts from the shared default instance Z.
     */
    private b_2() {
      super(Z);
    }


    @Override
    public final int Y() {
      // Getters read from b, so they reflect every setter called before them.
      return b.Y();
    }
    /**
     * Sets field 1.
     */
    public final u.b_2 K0(int value) {
      La();
      b.g = value;
      return this;
    }
    /**
     * Clears field 1.
     */
    public final u.b_2 Ma() {
      La();
      b.g = 0;
      return this;
    }

    @Override
    public final String E() {
      return b.E();
    }
    @Override
    public final ByteString
        E0() {
      return b.E0();
    }
    /**
     * Sets field 2.
     */
    public final u.b_2 i(
        String value) {
      La();
      if (value == null) {
        // Throwing null raises NullPointerException, so a null argument leaves field 2 unchanged.
        throw null;
      }
      b.p = value;
      return this;
    }
    /**
     * Resets field 2 to the default instance's value.
     */
    public final u.b_2 Oa() {
      La();
      // T7() returns Z, whose field 2 keeps its initial empty string, so this sets field 2 to "".
      b.p = T7().E();
      return this;
    }
    /**
     * Sets field 2 from UTF-8 bytes.
     */
    public final u.b_2 a(
        ByteString value) {
      La();
      if (value == null) {
        throw null;
      }
      com.google.protobuf.a_2.a(value);
      b.p = value.toStringUtf8();
      return this;
    }

    @Override
    public final List<com.google.protobuf.d_2> Z9() {
      // The unmodifiable view forces edits through the builder methods, which call Ma() first.
      return Collections.unmodifiableList(
          b.Z9());
    }
    @Override
    public final int n2() {
      return b.n2();
    }
    @Override
    public final com.google.protobuf.d_2 F(int index) {
      return b.F(index);
    }
    /**
     * Replaces the entry of field 3 at the given index.
     */
    public final u.b_2 b(
        int index, com.google.protobuf.d_2 value) {
      La();
      if (value == null) {
        throw null;
      }
      // Ma() must run before set so that the change lands on a writable list.
      b.Ma();
      b.V.set(index, value);
      return this;
    }
    /**
     * Replaces the entry of field 3 at the given index with a built value.
     */
    public final u.b_2 b(
        int index,
        com.google.protobuf.d_2.b_2 builderForValue) {
      La();
      b.Ma();
      // builderForValue.build() is evaluated before set, so a failing build leaves the list
      // unchanged.
      b.V.set(index, builderForValue.build());
      return this;
    }
    /**
     * Appends an entry to field 3.
     */
    public final u.b_2 a(com.google.protobuf.d_2 value) {
      La();
      if (value == null) {
        throw null;
      }
      b.Ma();
      b.V.add(value);
      return this;
    }
    /**
     * Inserts an entry into field 3 at the given index.
     */
    public final u.b_2 a(
        int index, com.google.protobuf.d_2 value) {
      La();
      if (value == null) {
        throw null;
      }
      b.Ma();
      b.V.add(index, value);
      return this;
    }
    /**
     * Appends a built entry to field 3.
     */
    public final u.b_2 a(
        com.google.protobuf.d_2.b_2 builderForValue) {
      La();
      b.Ma();
      b.V.add(builderForValue.build());
      return this;
    }
    /**
     * Inserts a built entry into field 3 at the given index.
     */
    public final u.b_2 a(
        int index, com.google.protobuf.d_2.b_2 builderForValue) {
      La();
      b.Ma();
      b.V.add(index, builderForValue.build());
      return this;
    }
    /**
     * Appends all given entries to field 3.
     */
    public final u.b_2 a(
        Iterable<? extends com.google.protobuf.d_2> values) {
      La();
      b.Ma();
      com.google.protobuf.a_2.a(
          values, b.V);
      return this;
    }
    /**
     * Clears field 3.
     */
    public final u.b_2 Na() {
      La();
      // Replacing the list outright needs no Ma() call first.
      b.V = GeneratedMessageLite.k7();
      return this;
    }
    /**
     * Removes the entry of field 3 at the given index.
     */
    public final u.b_2 J0(int index) {
      La();
      b.Ma();
      b.V.remove(index);
      return this;
    }

  }
  @Override
  protected final Object a(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new u();
      }
      case IS_INITIALIZED: {
        return Z;
      }
      case MAKE_IMMUTABLE: {
        // The list is the only field handled here, since g is a primitive and p is a String.
        V.l();
        return null;
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case VISIT: {
        GeneratedMessageLite.k visitor =
            (GeneratedMessageLite.k) arg0;
        u other = (u) arg1;
        // Presence is judged by non-default value, so 0 and the empty string count as absent on
        // either side.
        g = visitor.a(g != 0, g,
            other.g != 0, other.g);
        p = visitor.a(
            !p.isEmpty(), p,
            !other.p.isEmpty(), other.p);
        V = visitor.a(V, other.V);
        // The bits of other.f are ORed into f only for the visitor j_2.a, compared by identity.
        if (visitor == GeneratedMessageLite.j_2.a) {
          f |= other.f;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.q input = (com.google.protobuf.q) arg0;
        j0 extensionRegistry =
            (j0) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tags follow protobuf's field number << 3 | wire type: 8 is field 1 as a varint
            // (1<<3|0), while 18 and 26 are fields 2 and 3 as length-delimited (2<<3|2, 3<<3|2),
            // and 0 ends the input.
            int tag = input.B();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Any other tag goes to input.g, and a false return stops the loop.
                if (!input.g(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                g = input.n();
                break;
              }
              case 18: {
                String s = input.A();
                // If field 2 appears more than once, the last value read is kept.
                p = s;
                break;
              }
              case 26: {
                // Applies the same writability check as Ma(), inline, before appending a parsed
                // entry.
                if (!V.D()) {
                  V =
                      GeneratedMessageLite.a(V);
                }
                V.add(
                    input.a(com.google.protobuf.d_2.V7(), extensionRegistry));
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Errors are rethrown inside a RuntimeException with this partly filled message
            // attached, and a plain IOException is first turned into an
            // InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Falls through: parsing returns the default instance.
      }
      case GET_DEFAULT_INSTANCE: {
        return Z;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile a0 lets concurrent first calls create only one
        // parser.
        if (a0 == null) {    synchronized (u.class) {
            if (a0 == null) {
              a0 = new GeneratedMessageLite.c_2<>(Z);
            }
          }
        }
        return a0;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * This shared default instance is built once in the static block and is used by the parse
   * methods, the builders and GET_DEFAULT_INSTANCE.
   */
  private static final u Z;
  static {
    Z = new u();
    Z.P0();
  }

  private static volatile s1<u> a0;

  /**
   * VISIT combines these bits with other.f for the j_2.a visitor.
   */
  private int f;
}
