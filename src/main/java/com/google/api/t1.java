/*
 * A protobuf lite message with one string at field 1 and a string-to-string map at field 2, plus a
 * nested builder that edits a held instance through static access$ helpers in this class. Getters
 * read the fields directly. The builder's mutators call La() and then pass b to a helper, which
 * checks for null (and UTF-8 where bytes are given) before storing. R3 and writeTo both omit an
 * empty string and encode each map entry through the shared template c_2.a, and R3 caches its
 * total in c_4. All parse entry points hand the single default instance X to the library, and
 * dynamicMethod supplies creation, merging, stream parsing and the lazily built parser Y.
 */
package com.google.api;

/**
 * Implements w1 so the same getters can be called on either the message or its builder.
 */
public  final class t1 extends
    com.google.protobuf.GeneratedMessageLite<
        t1, t1.b_2> implements
    w1 {
  /**
   * The string starts as "" rather than null, because R3, writeTo and VISIT call g.isEmpty()
   * without a null check; the map starts as the library's shared empty map field.
   */
  private t1() {
    g = "";
  }
  /**
   * Field number of the string, which gives wire tag (1 << 3) | 2 = 10 for a length-delimited
   * value.
   */
  public static final int V = 1;
  private int f;
  private java.lang.String g;
  @java.lang.Override
  public final java.lang.String c() {
    return g;
  }
  @java.lang.Override
  public final com.google.protobuf.ByteString
      s() {
    // copyFromUtf8 encodes again on every call, so each call returns a new ByteString built from
    // the current string.
    return com.google.protobuf.ByteString.copyFromUtf8(g);
  }
  static void access$3200(t1 t,
      java.lang.String value) {
    // A null is rejected here, so g can never become null and break the isEmpty checks elsewhere.
    if (value == null) { throw new NullPointerException(); }
    t.g = value;
  }
  // Resets the string field to the default instance's value.
  static void access$3100(t1 t) {

    // The default instance's string is the "" set by its constructor, so this resets to empty.
    t.g = b3().c();
  }
  static void access$3300(t1 t,
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Invalid UTF-8 throws before the assignment, so the field keeps its old value on bad input.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    t.g = value.toStringUtf8();
  }

  /**
   * Field number of the map, which gives wire tag (2 << 3) | 2 = 18 for each entry.
   */
  public static final int W = 2;
  private static final class c_2 {
    /**
     * Each map entry is encoded as a nested message with the key as field 1 and the value as field
     * 2, both strings that default to "".
     */
    static final com.google.protobuf.MapEntryLite<
        java.lang.String, java.lang.String> a =
            com.google.protobuf.MapEntryLite
            .newDefaultInstance(com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.STRING,
                "");
  }
  /**
   * The shared empty map field is immutable, so every writer must swap in a mutable copy first, as
   * access$3000 and the stream-parse case both do.
   */
  private com.google.protobuf.MapFieldLite<
      java.lang.String, java.lang.String> p =
          com.google.protobuf.MapFieldLite.emptyMapField();
  // Returns the map field, replacing it with a mutable copy first if it is immutable.
  static java.util.Map<java.lang.String, java.lang.String>
  access$3000(t1 t) {
    // Copying before writing means the shared empty map, or a map frozen by MAKE_IMMUTABLE, is
    // never changed in place.
    if (!t.p.isMutable()) {
      t.p = t.p.mutableCopy();
    }
    return t.p;
  }
  @java.lang.Override
  public final int u() {
    return p.size();
  }

  @java.lang.Override
  public final boolean a(
      java.lang.String key) {
    // A null key throws NullPointerException instead of being reported as absent.
    if (key == null) { throw new NullPointerException(); }
    return p.containsKey(key);
  }
  /**
   * Use {@link #U0()} instead.
   */
  @java.lang.Override
  @java.lang.Deprecated
  public final java.util.Map<java.lang.String, java.lang.String> Z() {
    return U0();
  }
  @java.lang.Override
  public final java.util.Map<java.lang.String, java.lang.String> U0() {
    // Callers get a read-only view and cannot modify p through it.
    return java.util.Collections.unmodifiableMap(
        p);
  }

  @java.lang.Override
  public final java.lang.String a(
      java.lang.String key,
      java.lang.String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<java.lang.String, java.lang.String> map =
        p;
    // containsKey is checked first, so a missing key returns defaultValue: with {"a":"1"}, key "b"
    // and default "x", the result is "x".
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }

  @java.lang.Override
  public final java.lang.String b(
      java.lang.String key) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<java.lang.String, java.lang.String> map =
        p;
    if (!map.containsKey(key)) {
      // Unlike the two-argument lookup, a missing key is an error here and throws
      // IllegalArgumentException with no message.
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }

  @java.lang.Override
  public final int R3() {
    // -1 in c_4 means the size has not been computed yet; any other value is returned at once.
    int size = c_4;
    if (size != -1) {
      return size;
    }
    size = 0;
    // An empty string is left out, which matches writeTo, so the count equals the bytes actually
    // written.
    if (!g.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, c());
    }
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry : p.entrySet()) {
      // Each entry costs its tag, a length prefix and its body. For example, key "a" and value "b"
      // give a body of 3 + 3 = 6 bytes, plus 1 tag byte and 1 length byte, for 8 bytes in total.
      size += c_2.a.computeMessageSize(2, entry.getKey(), entry.getValue());
    }
    // The cached total is reused without recomputing, so it is only correct while the fields stay
    // as they were when it was measured.
    c_4 = size;
    return size;
  }

  @java.lang.Override
  public final void writeTo(com.google.protobuf.CodedOutputStream output) {
    // Fields are written in number order under the same skip rule as R3.
    if (!g.isEmpty()) {
      output.writeString(1, c());
    }
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry : p.entrySet()) {
      c_2.a.serializeTo(output, 2, entry.getKey(), entry.getValue());
    }
  }

  /**
   * Every static parse overload passes X along with its input to the library, and the overloads
   * that declare it throw InvalidProtocolBufferException on malformed data.
   */
  public static t1 c(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        X, data);
  }
  public static t1 b(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        X, data, extensionRegistry);
  }
  public static t1 a(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        X, data);
  }
  public static t1 b(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        X, data, extensionRegistry);
  }
  public static t1 c(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        X, input);
  }
  public static t1 c(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        X, input, extensionRegistry);
  }
  public static t1 d(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.b(X, input);
  }
  public static t1 d(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.b(X, input, extensionRegistry);
  }
  public static t1 b(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        X, input);
  }
  public static t1 b(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.a(
        X, input, extensionRegistry);
  }

  public static b_2 T7() {
    return (b_2) X.s1();
  }
  public static b_2 a(t1 prototype) {
    return ((b_2) X.s1())
        .b(prototype);
  }

  /**
   * Builder whose getters read through b. Each mutator calls La() before passing b to a t1 helper
   * and then returns this, so calls can be chained.
   */
  public static final class b_2 extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        t1, b_2> implements
      w1 {
    /**
     * The builder is constructed from the default instance X.
     */
    private b_2() {
      super(X);
    }


    @java.lang.Override
    public final java.lang.String c() {
      return b.c();
    }
    @java.lang.Override
    public final com.google.protobuf.ByteString
        s() {
      return b.s();
    }
    public final b_2 j(
        java.lang.String value) {
      La();
      t1.access$3200(b, value);
      return this;
    }
    public final b_2 Na() {
      La();
      t1.access$3100(b);
      return this;
    }
    public final b_2 a(
        com.google.protobuf.ByteString value) {
      La();
      t1.access$3300(b, value);
      return this;
    }


    @java.lang.Override

    public final int u() {
      // The count is taken through the message's read-only view rather than from the map field
      // directly.
      return ((t1) b).U0().size();
    }
    @java.lang.Override

    public final boolean a(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException(); }
      return ((t1) b).U0().containsKey(key);
    }
    /**
     * Use {@link #U0()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public final java.util.Map<java.lang.String, java.lang.String> Z() {
      return U0();
    }
    @java.lang.Override
    public final java.util.Map<java.lang.String, java.lang.String> U0() {
      return java.util.Collections.unmodifiableMap(
          ((t1) b).U0());
    }
    @java.lang.Override

    public final java.lang.String a(
        java.lang.String key,
        java.lang.String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<java.lang.String, java.lang.String> map =
          ((t1) b).U0();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @java.lang.Override

    public final java.lang.String b(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<java.lang.String, java.lang.String> map =
          ((t1) b).U0();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * Going through access$3000 means a shared or frozen map is copied before it is cleared, and
     * the original is left untouched.
     */
    public final b_2 Ma() {
      La();
      t1.access$3000(b).clear();
      return this;
    }

    public final b_2 i(
        java.lang.String key) {
      // The null check runs before La(), so a null key throws before any other step is taken.
      if (key == null) { throw new NullPointerException(); }
      La();
      // Removing a key that is not present leaves the map unchanged.
      t1.access$3000(b).remove(key);
      return this;
    }
    public final b_2 b(
        java.lang.String key,
        java.lang.String value) {
      // Both key and value are checked before La(), so a null throws before the map is touched. A
      // key that is already present gets the new value.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      La();
      t1.access$3000(b).put(key, value);
      return this;
    }

    public final b_2 a(
        java.util.Map<java.lang.String, java.lang.String> values) {
      La();
      // All entries are copied in one call, and keys already present take the values from values.
      t1.access$3000(b).putAll(values);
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
        return new t1();
      }
      case IS_INITIALIZED: {
        return X;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the map in place; after this, writers must pass the mutable-copy check, so this
        // map object itself is never changed.
        p.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        t1 other = (t1) arg1;
        // Each side's has-value flag is computed as non-empty, and the visitor uses these flags to
        // pick which string to keep.
        g = visitor.visitString(
            !g.isEmpty(), g,
            !other.g.isEmpty(), other.g);
        // The visitor's result is assigned back because it may be a different map object from p.
        p = visitor.visitMap(
            p, other.p);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.a) {
          f |= other.f;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tags are read until 0, which marks the end of input.
            int tag = input.B();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2, length-delimited.
              case 10: {
                java.lang.String s = input.A();

                g = s;
                break;
              }
              // Tag 18 is field 2. Each occurrence holds one entry and is parsed into p after p is
              // made mutable, so a repeated key overwrites the earlier value.
              case 18: {
                if (!p.isMutable()) {
                  p = p.mutableCopy();
                }
                c_2.a.parseInto(p, input, extensionRegistry);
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
          // attached, so fields read before the error remain available to whoever catches it.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures are turned into InvalidProtocolBufferException carrying the
          // original message text, then wrapped the same way.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return X;
      }
      case GET_PARSER: {
        // Double-checked locking: Y is volatile, so a parser built by one thread is seen fully by
        // the others, and the lock lets only one parser be created.
        if (Y == null) {
          synchronized (t1.class) {
            if (Y == null) {
              Y =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                      X);
            }
          }
        }
        return Y;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * The single default instance is built once at class load, and P0() is called on it before
   * anything else can use it.
   */
  private static final t1 X;
  static {
    X = new t1();
    X.P0();
  }

  public static t1 b3() {
    return X;
  }

  private static volatile com.google.protobuf.Parser<t1> Y;

  public static com.google.protobuf.Parser<t1> V7() {
    return X.qa();
  }
}
