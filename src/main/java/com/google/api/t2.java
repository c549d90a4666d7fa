/*
 * A protobuf lite message of three strings at field numbers 1, 2 and 3, with a nested builder that
 * can set, reset or set from bytes each one through static access$ helpers. Every field starts as
 * "" and is left out of the encoding while it is empty. This rule applies both to the size that R3
 * caches in c_4 and to writeTo, and both handle the fields in number order. Parse entry points
 * hand the default instance Y to the library, and dynamicMethod handles creation, merging, stream
 * parsing and the lazily built parser Z.
 */
package com.google.api;

public  final class t2 extends
    com.google.protobuf.GeneratedMessageLite<
        t2, t2.b_2> implements
    u2 {
  /**
   * All three strings start as "" rather than null, because R3, writeTo and VISIT call isEmpty()
   * on them without a null check.
   */
  private t2() {
    f = "";
    g = "";
    p = "";
  }
  /**
   * Field number of f, which gives wire tag (1 << 3) | 2 = 10.
   */
  public static final int V = 1;
  private java.lang.String f;
  @java.lang.Override
  public final java.lang.String getName() {
    return f;
  }
  @java.lang.Override
  public final com.google.protobuf.ByteString
      a() {
    // Encodes on every call, so each call returns a new ByteString.
    return com.google.protobuf.ByteString.copyFromUtf8(f);
  }
  static void access$3700(t2 t,
      java.lang.String value) {
    // A null is rejected so f can never become null.
    if (value == null) { throw new NullPointerException(); }
    t.f = value;
  }
  // Resets the first string field to the default instance's value.
  static void access$3200(t2 t) {

    // Resets to the "" that the default instance's constructor set.
    t.f = b3().getName();
  }
  static void access$3800(t2 t,
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Invalid UTF-8 throws before the assignment, so f keeps its old value on bad input.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    t.f = value.toStringUtf8();
  }

  /**
   * Field number of g, which gives wire tag (2 << 3) | 2 = 18.
   */
  public static final int W = 2;
  private java.lang.String g;
  @java.lang.Override
  public final java.lang.String I9() {
    return g;
  }
  @java.lang.Override
  public final com.google.protobuf.ByteString
      G5() {
    return com.google.protobuf.ByteString.copyFromUtf8(g);
  }
  static void access$3400(t2 t,
      java.lang.String value) {
    // A null is rejected so g can never become null.
    if (value == null) { throw new NullPointerException(); }
    t.g = value;
  }
  // Resets the second string field to the default instance's value.
  static void access$3100(t2 t) {

    t.g = b3().I9();
  }
  static void access$3600(t2 t,
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Invalid UTF-8 throws before the assignment, leaving g unchanged.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    t.g = value.toStringUtf8();
  }

  /**
   * Field number of p, which gives wire tag (3 << 3) | 2 = 26.
   */
  public static final int X = 3;
  private java.lang.String p;
  @java.lang.Override
  public final java.lang.String u2() {
    return p;
  }
  @java.lang.Override
  public final com.google.protobuf.ByteString
      m7() {
    return com.google.protobuf.ByteString.copyFromUtf8(p);
  }
  static void access$3300(t2 t,
      java.lang.String value) {
    // A null is rejected so p can never become null.
    if (value == null) { throw new NullPointerException(); }
    t.p = value;
  }
  // Resets the third string field to the default instance's value.
  static void access$3000(t2 t) {

    t.p = b3().u2();
  }
  static void access$3500(t2 t,
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Invalid UTF-8 throws before the assignment, leaving p unchanged.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    t.p = value.toStringUtf8();
  }

  @java.lang.Override
  public final int R3() {
    // -1 in c_4 means the size has not been computed yet; any other value is returned without
    // recomputing, so it is only correct while the fields are unchanged.
    int size = c_4;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Each non-empty string costs a tag byte, a length varint and its UTF-8 bytes. For example, if
    // f is "ab" and the others are empty, the size is 1 + 1 + 2 = 4.
    if (!f.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getName());
    }
    if (!g.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, I9());
    }
    if (!p.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(3, u2());
    }
    c_4 = size;
    return size;
  }

  @java.lang.Override
  public final void writeTo(com.google.protobuf.CodedOutputStream output) {
    // Uses the same skip rule and order as R3, so the bytes written match its count.
    if (!f.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!g.isEmpty()) {
      output.writeString(2, I9());
    }
    if (!p.isEmpty()) {
      output.writeString(3, u2());
    }
  }

  /**
   * Every static parse overload passes Y along with its input to the library, and the overloads
   * that declare it throw InvalidProtocolBufferException on malformed data.
   */
  public static t2 c(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        Y, data);
  }
  public static t2 b(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        Y, data, extensionRegistry);
  }
  public static t2 a(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        Y, data);
  }
  public static t2 b(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        Y, data, extensionRegistry);
  }
  public static t2 c(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        Y, input);
  }
  public static t2 c(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        Y, input, extensionRegistry);
  }
  public static t2 d(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.b(Y, input);
  }
  public static t2 d(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.b(Y, input, extensionRegistry);
  }
  public static t2 b(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        Y, input);
  }
  public static t2 b(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        Y, input, extensionRegistry);
  }

  public static b_2 T7() {
    return (b_2) Y.s1();
  }
  public static b_2 a(t2 prototype) {
    return ((b_2) Y.s1())
        .b(prototype);
  }

  /**
   * Builder whose getters read through b. Each field has three mutators (set from a String, reset
   * to the default, set from UTF-8 bytes), each calls La() before passing b to a t2 helper, and
   * each returns this.
   */
  public static final class b_2 extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        t2, b_2> implements
      u2 {
    private b_2() {
      // The builder is constructed from the default instance Y.
      super(Y);
    }


    @java.lang.Override
    public final java.lang.String getName() {
      return b.getName();
    }
    @java.lang.Override
    public final com.google.protobuf.ByteString
        a() {
      return b.a();
    }
    public final b_2 j(
        java.lang.String value) {
      La();
      t2.access$3700(b, value);
      return this;
    }
    public final b_2 Na() {
      La();
      t2.access$3200(b);
      return this;
    }
    public final b_2 c(
        com.google.protobuf.ByteString value) {
      La();
      t2.access$3800(b, value);
      return this;
    }


    @java.lang.Override
    public final java.lang.String I9() {
      return b.I9();
    }
    @java.lang.Override
    public final com.google.protobuf.ByteString
        G5() {
      return b.G5();
    }
    public final b_2 i(
        java.lang.String value) {
      La();
      t2.access$3400(b, value);
      return this;
    }
    public final b_2 Ma() {
      La();
      t2.access$3100(b);
      return this;
    }
    public final b_2 a(
        com.google.protobuf.ByteString value) {
      La();
      t2.access$3600(b, value);
      return this;
    }


    @java.lang.Override
    public final java.lang.String u2() {
      return b.u2();
    }
    @java.lang.Override
    public final com.google.protobuf.ByteString
        m7() {
      return b.m7();
    }
    public final b_2 k(
        java.lang.String value) {
      La();
      t2.access$3300(b, value);
      return this;
    }
    public final b_2 Oa() {
      La();
      t2.access$3000(b);
      return this;
    }
    public final b_2 d(
        com.google.protobuf.ByteString value) {
      La();
      t2.access$3500(b, value);
      return this;
    }
  }
  /**
   * Dispatches the library's lifecycle requests for this type; any case not handled falls to the
   * final throw.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new t2();
      }
      case IS_INITIALIZED: {
        return Y;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing, because the only fields are Strings, which cannot be changed in
        // place.
        return null;
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        t2 other = (t2) arg1;
        // Each side's has-value flag is computed as non-empty, and the visitor uses these flags to
        // choose which string to keep for each field.
        f = visitor.visitString(
            !f.isEmpty(), f,
            !other.f.isEmpty(), other.f);
        g = visitor.visitString(
            !g.isEmpty(), g,
            !other.g.isEmpty(), other.g);
        p = visitor.visitString(
            !p.isEmpty(), p,
            !other.p.isEmpty(), other.p);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.a) {

        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            // Tags are read until 0, which marks the end of input.
            int tag = input.B();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1, length-delimited; a repeated occurrence replaces the earlier
              // value.
              case 10: {
                java.lang.String s = input.A();

                f = s;
                break;
              }
              // Tag 18 is field 2, length-delimited.
              case 18: {
                java.lang.String s = input.A();

                g = s;
                break;
              }
              // Tag 26 is field 3, length-delimited.
              case 26: {
                java.lang.String s = input.A();

                p = s;
                break;
              }
              default: {
                // Unknown fields are skipped; skipField returning false also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Parse errors are wrapped in a RuntimeException with this partly filled message
          // attached, so fields read before the error remain available.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures become InvalidProtocolBufferException carrying the original message
          // text, then are wrapped the same way.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return Y;
      }
      case GET_PARSER: {
        // Double-checked locking: Z is volatile, so a parser built by one thread is seen fully by
        // the others, and the lock lets only one parser be created.
        if (Z == null) {
          synchronized (t2.class) {
            if (Z == null) {
              Z =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                      Y);
            }
          }
        }
        return Z;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * The single default instance is built once at class load, and P0() is called on it before any
   * other use.
   */
  private static final t2 Y;
  static {
    Y = new t2();
    Y.P0();
  }

  public static t2 b3() {
    return Y;
  }

  private static volatile com.google.protobuf.Parser<t2> Z;

  public static com.google.protobuf.Parser<t2> V7() {
    return Y.qa();
  }
}
