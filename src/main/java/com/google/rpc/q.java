/*
 * Defines a lite protocol buffer message with four string fields, numbered 1 to 4, along with its
 * builder b_2 and its parsing entry points. Values enter through the builder's setters, which call
 * the private mutators on the message in b, or through the stream merge, which assigns fields by
 * tag. They leave through a, which passes only non-empty fields to the output. R3 sizes those same
 * non-empty fields and keeps the total in c_4 so later calls skip the work. One shared default
 * instance, a0, backs the builders, the parsers and the clear methods.
 */
package com.google.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with four string fields; field 4 holds a description.
 */
public final class q extends
    GeneratedMessageLite<q, q.b_2> implements
    r {
  /**
   * Every field starts as an empty string, never null. The setters reject null, and a, R3 and the
   * visitor call isEmpty on each field directly, so a null there would throw.
   */
  private q() {
    f = "";
    g = "";
    p = "";
    V = "";
  }
  /**
   * Field number of the first string. It matches tag 10 in the stream merge, since 1 << 3 | 2 =
   * 10.
   */
  public static final int W = 1;
  private String f;

  @Override
  public final String g6() {
    return f;
  }

  @Override
  public final ByteString
      U9() {
    // Builds a new ByteString from the current text on every call, so the bytes follow the latest
    // value of f.
    return ByteString.copyFromUtf8(f);
  }

  // Mutators of field 1, reached through the builder.
  private void setFirstField(String value) {
    // Null is refused because an empty string, not null, is how this message represents an unset
    // field.
    if (value == null) {
      throw new NullPointerException();
    }
    f = value;
  }

  private void clearFirstField() {
    // Resets f to the default instance's value, which its constructor set to the empty string, so
    // a cleared field is skipped when writing and sizing.
    f = b3().g6();
  }

  private void setFirstFieldBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The bytes are handed to a_2.a before they are decoded into f. The null check above has to
    // come first.
    com.google.protobuf.a_2.a(value);
    f = value.toStringUtf8();
  }

  /**
   * Field number 2, read back from tag 18 (2 << 3 | 2).
   */
  public static final int X = 2;
  private String g;

  @Override
  public final String e0() {
    return g;
  }

  @Override
  public final ByteString
      Z0() {
    return ByteString.copyFromUtf8(g);
  }

  // Mutators of field 2, reached through the builder.
  private void setSecondField(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    g = value;
  }

  private void clearSecondField() {
    g = b3().e0();
  }

  private void setSecondFieldBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.a_2.a(value);
    g = value.toStringUtf8();
  }

  /**
   * Field number 3, read back from tag 26.
   */
  public static final int Y = 3;
  private String p;

  @Override
  public final String w4() {
    return p;
  }

  @Override
  public final ByteString
      f4() {
    return ByteString.copyFromUtf8(p);
  }

  // Mutators of field 3, reached through the builder.
  private void setThirdField(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    p = value;
  }

  private void clearThirdField() {
    p = b3().w4();
  }

  private void setThirdFieldBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.a_2.a(value);
    p = value.toStringUtf8();
  }

  /**
   * Field number 4, the description, read back from tag 34.
   */
  public static final int Z = 4;
  private String V;

  @Override
  public final String getDescription() {
    return V;
  }

  @Override
  public final ByteString
      b() {
    return ByteString.copyFromUtf8(V);
  }

  // Mutators of the description field, reached through the builder.
  private void setDescription(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    V = value;
  }

  private void clearDescription() {
    V = b3().getDescription();
  }

  private void setDescriptionBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.a_2.a(value);
    V = value.toStringUtf8();
  }

  /**
   * Fields go to output in ascending field order, and each empty one is skipped, so a message with
   * all four empty produces no output calls at all.
   */
  @Override
  public final void a(CodedOutputStream output) {
    if (!f.isEmpty()) {
      output.a(1, g6());
    }
    if (!g.isEmpty()) {
      output.a(2, e0());
    }
    if (!p.isEmpty()) {
      output.a(3, w4());
    }
    if (!V.isEmpty()) {
      output.a(4, getDescription());
    }
  }

  @Override
  public final int R3() {
    // c_4 holds the last computed size, with -1 meaning not yet computed. Any other value is
    // returned without recounting.
    int size = c_4;
    if (size != -1) return size;

    // Example: with only field 4 set, the sum takes the single term CodedOutputStream.b(4,
    // getDescription()), and that total is stored in c_4.
    size = 0;
    if (!f.isEmpty()) {
      size += CodedOutputStream
        .b(1, g6());
    }
    if (!g.isEmpty()) {
      size += CodedOutputStream
        .b(2, e0());
    }
    if (!p.isEmpty()) {
      size += CodedOutputStream
        .b(3, w4());
    }
    if (!V.isEmpty()) {
      size += CodedOutputStream
        .b(4, getDescription());
    }
    c_4 = size;
    return size;
  }

  /**
   * Each overload parses against the default instance a0. The forms differ only in the input
   * source and in whether an extension registry is passed.
   */
  public static q c(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        a0, data);
  }
  public static q b(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        a0, data, extensionRegistry);
  }
  public static q a(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        a0, data);
  }
  public static q b(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        a0, data, extensionRegistry);
  }
  public static q c(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        a0, input);
  }
  public static q c(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        a0, input, extensionRegistry);
  }
  /**
   * These two InputStream forms go through GeneratedMessageLite.b instead of the .a used by
   * c(InputStream).
   */
  public static q d(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.b(
        a0, input);
  }
  public static q d(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.b(
        a0, input, extensionRegistry);
  }


  public static q b(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(a0, input);
  }
  public static q b(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(a0, input, extensionRegistry);
  }

  public static b_2 T7() {
    return a0.s1();
  }
  /**
   * Starts from the same builder source as T7, then passes the prototype to that builder's b
   * before returning it.
   */
  public static b_2 a(q prototype) {
    return ((b_2) a0.s1())
        .b(prototype);
  }

  /**
   * Getters read through to the q held in b. Setters call q's private mutators on it, each after
   * La(), and return this so calls can be chained.
   */
  public static final class b_2 extends
      GeneratedMessageLite.Builder<
        q, b_2> implements
      r {
    private b_2() {
      super(a0);
    }


    @Override
    public final String g6() {
      return b.g6();
    }
    @Override
    public final ByteString
        U9() {
      return b.U9();
    }
    /**
     * l, k, j and i set fields 1 to 4 from text. e, d, c and a set the same fields from UTF-8
     * bytes.
     */
    public final b_2 l(
        String value) {
      La();
      b.setFirstField(value);
      return this;
    }
    /**
     * Pa, Oa, Na and Ma clear fields 1 to 4 in turn, back to the default instance's value.
     */
    public final b_2 Pa() {
      La();
      b.clearFirstField();
      return this;
    }
    public final b_2 e(
        ByteString value) {
      La();
      b.setFirstFieldBytes(value);
      return this;
    }

    @Override
    public final String e0() {
      return b.e0();
    }
    @Override
    public final ByteString
        Z0() {
      return b.Z0();
    }
    public final b_2 k(
        String value) {
      La();
      b.setSecondField(value);
      return this;
    }
    public final b_2 Oa() {
      La();
      b.clearSecondField();
      return this;
    }
    public final b_2 d(
        ByteString value) {
      La();
      b.setSecondFieldBytes(value);
      return this;
    }

    @Override
    public final String w4() {
      return b.w4();
    }
    @Override
    public final ByteString
        f4() {
      return b.f4();
    }
    public final b_2 j(
        String value) {
      La();
      b.setThirdField(value);
      return this;
    }
    public final b_2 Na() {
      La();
      b.clearThirdField();
      return this;
    }
    public final b_2 c(
        ByteString value) {
      La();
      b.setThirdFieldBytes(value);
      return this;
    }

    @Override
    public final String getDescription() {
      return b.getDescription();
    }
    @Override
    public final ByteString
        b() {
      return b.b();
    }
    public final b_2 i(
        String value) {
      La();
      b.setDescription(value);
      return this;
    }
    public final b_2 Ma() {
      La();
      b.clearDescription();
      return this;
    }
    public final b_2 a(
        ByteString value) {
      La();
      b.setDescriptionBytes(value);
      return this;
    }
  }
  // Performs the operation that GeneratedMessageLite requests.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object a(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // NEW_MUTABLE_INSTANCE and NEW_BUILDER hand out fresh objects. The default-instance and
        // parser cases return shared ones.
        return new q();
      }
      case IS_INITIALIZED: {
        return a0;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case VISIT: {
        // For each field, the visitor gets a flag saying whether this side's string is non-empty,
        // this side's value, the same flag for other, and other's value. Its result replaces the
        // field.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        q other = (q) arg1;
        f = visitor.a(!f.isEmpty(),
            f, !other.f.isEmpty(), other.f);
        g = visitor.a(!g.isEmpty(),
            g, !other.g.isEmpty(), other.g);
        p = visitor.a(!p.isEmpty(),
            p, !other.p.isEmpty(), other.p);
        V = visitor.a(!V.isEmpty(),
            V, !other.V.isEmpty(), other.V);
        GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        // Tags are read until tag 0 arrives or input.g returns false for an unrecognised tag. Each
        // known tag is the field number shifted left three bits plus wire type 2, so 10, 18, 26
        // and 34 map to fields 1 to 4.
        CodedInputStream input = (CodedInputStream) arg0;
        boolean done = false;
        while (!done) {
            try {
              int tag = input.B();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.g(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // If a field appears more than once in the input, it is assigned again each
                  // time, so the last occurrence wins.
                  f = input.A();
                  break;
                }
                case 18: {
                  g = input.A();
                  break;
                }
                case 26: {
                  p = input.A();
                  break;
                }
                case 34: {
                  V = input.A();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors leave the loop as unchecked exceptions that carry this partly filled
              // message. A plain IOException is first turned into an
              // InvalidProtocolBufferException with the same text.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
        }
        return a0;
      }
      case GET_PARSER: {
        // Double-checked creation: the outer test skips locking once b0 exists, and the inner test
        // stops a second parser from being built when two threads race. The volatile on b0 lets
        // other threads see the finished object.
        if (b0 == null) {
          synchronized (q.class) {
            if (b0 == null) {
              b0 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  a0);
            }
          }
        }
        return b0;
      }
      case GET_DEFAULT_INSTANCE: {
        return a0;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final q a0;
  static {
    // Built once, when the class loads. b3, every parse method and GET_DEFAULT_INSTANCE all refer
    // to this same instance.
    a0 = new q();
    a0.P0();
  }

  public static q b3() {
    return a0;
  }

  private static volatile Parser<q> b0;

  public static Parser<q> V7() {
    return a0.qa();
  }
}
