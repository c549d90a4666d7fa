/*
 * Defines a lite protocol buffer message whose single field, number 1, holds a
 * com.google.protobuf.u, together with its builder b_2 and its parse entry points. Presence is
 * tracked by null: f is null when unset, V6 reports this, and s9 substitutes u's default instance.
 * The builder can set the field outright, set it from a u builder, or merge into what is already
 * there. The stream merge also routes a repeated field through the earlier value. One shared
 * default instance, p, backs the builders, the parsers and parsing.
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
 * Message holding a single optional nested message in field 1.
 */
public final class s extends
    GeneratedMessageLite<s, s.b_2> implements
    t {
  /**
   * f stays null here, which is how a new message reads as having no value.
   */
  private s() {
  }

  /**
   * Field number 1, read back as tag 10 (1 << 3 | 2).
   */
  public static final int g = 1;
  private com.google.protobuf.u f;

  @Override
  public final boolean V6() {
    return f != null;
  }

  // Returns the default instance when the field is unset.
  @Override
  public final com.google.protobuf.u s9() {
    return f == null ? com.google.protobuf.u.b3() : f;
  }

  private void setValue(com.google.protobuf.u value) {
    // Null is refused here. Unsetting goes through clearValue instead.
    if (value == null) {
      throw new NullPointerException();
    }
    f = value;

  }

  private void setValue(com.google.protobuf.u.b_2 builderForValue) {
    // Stores the result of build() on the given builder, not the builder itself.
    f = builderForValue.build();
  }

  private void mergeValue(com.google.protobuf.u value) {
    // When f holds a value other than u's default instance, a builder is made from f with u.a,
    // value is passed to its b, and the result of B4 is stored. Otherwise value simply replaces f,
    // so merging x into an unset field leaves f equal to x.
    if (f != null &&
        f != com.google.protobuf.u.b3()) {
      f =
        com.google.protobuf.u.a(f).b((com.google.protobuf.u) value).B4();
    } else {
      f = value;
    }

  }

  /**
   * Back to null, so V6 returns false and both a and R3 skip the field.
   */
  private void clearValue() {  f = null;

  }

  @Override
  public final void a(CodedOutputStream output) {
    // Only a present field is passed to output. Because f is non-null here, s9 returns f itself
    // rather than the default.
    if (f != null) {
      output.b(1, s9());
    }
  }

  @Override
  public final int R3() {
    // c_4 caches the size, with -1 meaning not yet computed. With f unset the total is 0; with f
    // set it is the single term CodedOutputStream.f(1, s9()).
    int size = c_4;
    if (size != -1) return size;

    size = 0;
    if (f != null) {
      size += CodedOutputStream
        .f(1, s9());
    }
    c_4 = size;
    return size;
  }

  /**
   * Each overload parses against the default instance p, differing only in the input source and in
   * whether a registry is passed.
   */
  public static s c(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        p, data);
  }
  public static s b(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        p, data, extensionRegistry);
  }
  public static s a(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        p, data);
  }
  public static s b(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        p, data, extensionRegistry);
  }
  public static s c(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        p, input);
  }
  public static s c(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(
        p, input, extensionRegistry);
  }
  /**
   * These two InputStream forms go through GeneratedMessageLite.b rather than .a.
   */
  public static s d(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.b(
        p, input);
  }
  public static s d(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.b(
        p, input, extensionRegistry);
  }


  public static s b(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(p, input);
  }
  public static s b(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.a(p, input, extensionRegistry);
  }

  public static b_2 T7() {
    return p.s1();
  }
  /**
   * Starts from the same builder source as T7 and passes the prototype to that builder's b.
   */
  public static b_2 a(s prototype) {
    return ((b_2) p.s1())
        .b(prototype);
  }

  /**
   * Getters read the s held in b. b(u) and a(u.b_2) replace the field, a(u) merges into it, and Ma
   * clears it. Each calls La() first and returns this.
   */
  public static final class b_2 extends
      GeneratedMessageLite.Builder<
        s, b_2> implements
      t {
    private b_2() {
      super(p);
    }


    @Override
    public final boolean V6() {
      return b.V6();
    }
    @Override
    public final com.google.protobuf.u s9() {
      return b.s9();
    }
    public final b_2 b(com.google.protobuf.u value) {
      La();
      b.setValue(value);
      return this;
      }
    public final b_2 a(com.google.protobuf.u.b_2 builderForValue) {
      La();
      b.setValue(builderForValue);
      return this;
    }
    public final b_2 a(com.google.protobuf.u value) {
      La();
      b.mergeValue(value);
      return this;
    }
    public final b_2 Ma() {  La();
      b.clearValue();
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
        return new s();
      }
      case IS_INITIALIZED: {
        return p;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        s other = (s) arg1;
        // Either of the two nested values given to the visitor may be null. The visitor's result
        // replaces f.
        f = visitor.a(f, other.f);
        GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        // The registry from arg1 is passed along when the nested message is read.
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                // If field 1 was already read, a builder from the earlier value is made first. The
                // newly read message is then passed to its b and f becomes its B4 result, so a
                // repeated field 1 goes through the earlier value instead of replacing f outright.
                com.google.protobuf.u.b_2 subBuilder = null;
                if (f != null) {
                  subBuilder = ((com.google.protobuf.u) f).s1();
                }
                  f = input.a(com.google.protobuf.u.V7(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.b((com.google.protobuf.u) f);
                    f = subBuilder.B4();
                  }

                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Errors leave as unchecked exceptions carrying this partly filled message. An
              // IOException is first wrapped as an InvalidProtocolBufferException with the same
              // text.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
        }
        return p;
      }
      case GET_PARSER: {
        // The outer check avoids locking once V exists, and the inner check prevents two racing
        // threads from each building a parser. The volatile on V publishes the result.
        if (V == null) {
          synchronized (s.class) {
            if (V == null) {
              V = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  p);
            }
          }
        }
        return V;
      }
      case GET_DEFAULT_INSTANCE: {
        return p;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final s p;
  static {
    // Created once, when the class loads, and shared by b3, the parse methods, the builders and
    // GET_DEFAULT_INSTANCE.
    p = new s();
    p.P0();
  }

  public static s b3() {
    return p;
  }

  private static volatile Parser<s> V;

  public static Parser<s> V7() {
    return p.qa();
  }
}
