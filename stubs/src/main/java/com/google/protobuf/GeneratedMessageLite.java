// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the generated lite messages (the 3.0 "dynamicMethod" form). Each message answers
 * MethodToInvoke requests; parsing, merging, building and serialising go through them.
 * Renamed members: a(method, arg0, arg1) dynamicMethod, a(output) writeTo, R3() getSerializedSize,
 * s1() toBuilder, qa() getParserForType, P0() makeImmutable, c_4 the memoized size, k7() emptyProtobufList,
 * a(list) mutableCopy, k Visitor, j_2 MergeFromVisitor, b_2 Builder, c_2 DefaultInstanceBasedParser.
 */
@SuppressWarnings("unchecked")
public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.b_2<M, B>>
        implements MessageLite {

    protected int c_4 = -1;

    public enum MethodToInvoke {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    // ---- the dynamic method, under both names (each message overrides one of them) ----
    protected Object a(MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(method, arg0, arg1);
    }

    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return a(method, arg0, arg1);
    }

    final Object call(MethodToInvoke method) {
        return a(method, null, null);
    }

    final Object call(MethodToInvoke method, Object arg0, Object arg1) {
        return a(method, arg0, arg1);
    }

    // ---- serialisation, under both names ----
    @Override
    public void a(CodedOutputStream output) {
        writeTo(output);
    }

    public void writeTo(CodedOutputStream output) {
        a(output);
    }

    @Override
    public int R3() {
        return getSerializedSize();
    }

    public int getSerializedSize() {
        return R3();
    }

    @Override
    public byte[] toByteArray() {
        // The library fills a byte array of exactly getSerializedSize bytes and throws when the
        // bytes written fall short of it or overrun it; here the output just grows, so a wrong
        // size goes unnoticed.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(R3());
        try {
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            a(out);
            out.flush();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
        return bytes.toByteArray();
    }

    @Override
    public ByteString toByteString() {
        return ByteString.wrap(toByteArray());
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        output.write(toByteArray());
    }

    public void writeDelimitedTo(OutputStream output) throws IOException {
        byte[] bytes = toByteArray();
        CodedOutputStream out = CodedOutputStream.newInstance(output);
        out.writeRawVarint32(bytes.length);
        out.writeRawBytes(bytes);
        out.flush();
    }

    // ---- builders, parser, immutability ----
    /** toBuilder */
    public final B s1() {
        B builder = (B) call(MethodToInvoke.NEW_BUILDER);
        builder.b((M) this);
        return builder;
    }

    public final B newBuilderForType() {
        return (B) call(MethodToInvoke.NEW_BUILDER);
    }

    /** getParserForType */
    public final Parser<M> qa() {
        return (Parser<M>) call(MethodToInvoke.GET_PARSER);
    }

    /** makeImmutable */
    protected final void P0() {
        call(MethodToInvoke.MAKE_IMMUTABLE);
    }

    public final M getDefaultInstanceForType() {
        return (M) call(MethodToInvoke.GET_DEFAULT_INSTANCE);
    }

    void mergeFromInstance(M other) {
        call(MethodToInvoke.VISIT, MergeFromVisitor.a, other);
        c_4 = -1;
    }

    @Override
    public boolean equals(Object other) {
        // The library compares field by field with a visitor; this stub compares serialized bytes,
        // so messages whose encodings differ only in order compare unequal, and hash values differ
        // from the library's.
        return this == other || (other != null && getClass() == other.getClass()
                && java.util.Arrays.equals(toByteArray(), ((MessageLite) other).toByteArray()));
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(toByteArray());
    }

    // ---- lists ----
    protected static <E> z0.j_2<E> k7() {
        return (z0.j_2<E>) z0.ProtobufArrayList.EMPTY;
    }

    protected static <E> z0.j_2<E> a(z0.j_2<E> list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    // ---- parsing ----
    static <T extends GeneratedMessageLite<T, ?>> T parsePartialFrom(T defaultInstance, q input, j0 extensionRegistry)
            throws InvalidProtocolBufferException {
        T result = (T) defaultInstance.call(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        try {
            result.call(MethodToInvoke.MERGE_FROM_STREAM, input,
                    extensionRegistry == null ? ExtensionRegistryLite.getEmptyRegistry() : extensionRegistry);
            result.call(MethodToInvoke.MAKE_IMMUTABLE);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        }
        return result;
    }

    private static CodedInputStream stream(q input) {
        return (CodedInputStream) input;
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T a(T defaultInstance, q input) throws InvalidProtocolBufferException {
        return parsePartialFrom(defaultInstance, input, ExtensionRegistryLite.getEmptyRegistry());
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T a(T defaultInstance, q input, j0 extensionRegistry) throws InvalidProtocolBufferException {
        return parsePartialFrom(defaultInstance, stream(input), extensionRegistry);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T a(T defaultInstance, byte[] data) throws InvalidProtocolBufferException {
        return a(defaultInstance, data, ExtensionRegistryLite.getEmptyRegistry());
    }

    /**
     * Unlike the library's parseFrom, no IS_INITIALIZED check runs on the parsed message, so a
     * message missing required fields is returned instead of failing with
     * InvalidProtocolBufferException.
     */
    protected static <T extends GeneratedMessageLite<T, ?>> T a(T defaultInstance, byte[] data, j0 extensionRegistry) throws InvalidProtocolBufferException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        T message = parsePartialFrom(defaultInstance, in, extensionRegistry);
        in.checkLastTagWas(0);
        return message;
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T a(T defaultInstance, ByteString data) throws InvalidProtocolBufferException {
        return a(defaultInstance, data.internalBytes());
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T a(T defaultInstance, ByteString data, j0 extensionRegistry) throws InvalidProtocolBufferException {
        return a(defaultInstance, data.internalBytes(), extensionRegistry);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T a(T defaultInstance, InputStream input) throws InvalidProtocolBufferException {
        return a(defaultInstance, input, ExtensionRegistryLite.getEmptyRegistry());
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T a(T defaultInstance, InputStream input, j0 extensionRegistry) throws InvalidProtocolBufferException {
        try {
            return a(defaultInstance, q.readAll(input), extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    /** parseDelimitedFrom: a varint length, then the message; null at the end of the stream. */
    protected static <T extends GeneratedMessageLite<T, ?>> T b(T defaultInstance, InputStream input) throws InvalidProtocolBufferException {
        return b(defaultInstance, input, ExtensionRegistryLite.getEmptyRegistry());
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T b(T defaultInstance, InputStream input, j0 extensionRegistry) throws InvalidProtocolBufferException {
        try {
            int first = input.read();
            if (first == -1) {
                return null;
            }
            // The library's length reader throws for a varint longer than ten bytes and drops bits
            // above 32; here there is no byte limit and Java masks a shift to 5 bits, so a sixth
            // byte, shifted by 35, lands shifted by 3 in the low bits of size.
            int size = first & 0x7F;
            int shift = 7;
            int b = first;
            while ((b & 0x80) != 0) {
                b = input.read();
                if (b == -1) {
                    throw InvalidProtocolBufferException.truncated();
                }
                size |= (b & 0x7F) << shift;
                shift += 7;
            }
            byte[] data = new byte[size];
            int read = 0;
            while (read < size) {
                int n = input.read(data, read, size - read);
                if (n < 0) {
                    throw InvalidProtocolBufferException.truncated();
                }
                read += n;
            }
            return a(defaultInstance, data, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    // ---- visitors ----
    /** The R8-renamed Visitor: a(...) visits a field of each kind. */
    public interface k {
        boolean a(boolean mineHas, boolean mine, boolean otherHas, boolean other);

        int a(boolean mineHas, int mine, boolean otherHas, int other);

        long a(boolean mineHas, long mine, boolean otherHas, long other);

        float a(boolean mineHas, float mine, boolean otherHas, float other);

        double a(boolean mineHas, double mine, boolean otherHas, double other);

        String a(boolean mineHas, String mine, boolean otherHas, String other);

        ByteString a(boolean mineHas, ByteString mine, boolean otherHas, ByteString other);

        <T extends MessageLite> T a(T mine, T other);

        <T> z0.j_2<T> a(z0.j_2<T> mine, z0.j_2<T> other);

        <K, V> MapFieldLite<K, V> a(MapFieldLite<K, V> mine, MapFieldLite<K, V> other);
    }

    public interface Visitor extends k {
        default boolean visitBoolean(boolean mineHas, boolean mine, boolean otherHas, boolean other) { return a(mineHas, mine, otherHas, other); }
        default int visitInt(boolean mineHas, int mine, boolean otherHas, int other) { return a(mineHas, mine, otherHas, other); }
        default long visitLong(boolean mineHas, long mine, boolean otherHas, long other) { return a(mineHas, mine, otherHas, other); }
        default float visitFloat(boolean mineHas, float mine, boolean otherHas, float other) { return a(mineHas, mine, otherHas, other); }
        default double visitDouble(boolean mineHas, double mine, boolean otherHas, double other) { return a(mineHas, mine, otherHas, other); }
        default String visitString(boolean mineHas, String mine, boolean otherHas, String other) { return a(mineHas, mine, otherHas, other); }
        default ByteString visitByteString(boolean mineHas, ByteString mine, boolean otherHas, ByteString other) { return a(mineHas, mine, otherHas, other); }
        default <T extends MessageLite> T visitMessage(T mine, T other) { return a(mine, other); }
        default <T> z0.j_2<T> visitList(z0.j_2<T> mine, z0.j_2<T> other) { return a(mine, other); }
        default <K, V> MapFieldLite<K, V> visitMap(MapFieldLite<K, V> mine, MapFieldLite<K, V> other) { return a(mine, other); }
    }

    /** The merge visitor: set fields of the other message win; lists and maps are joined. a is the one instance. */
    public static class MergeFromVisitor implements Visitor {
        public static final MergeFromVisitor a;
        public static final MergeFromVisitor INSTANCE;

        static {
            // j_2.a is set here, not by j_2's own initializer, so both names hold this one instance
            // whichever class is initialized first.
            j_2 instance = new j_2();
            j_2.a = instance;
            a = instance;
            INSTANCE = instance;
        }

        MergeFromVisitor() {
        }

        @Override public boolean a(boolean mineHas, boolean mine, boolean otherHas, boolean other) { return otherHas ? other : mine; }
        @Override public int a(boolean mineHas, int mine, boolean otherHas, int other) { return otherHas ? other : mine; }
        @Override public long a(boolean mineHas, long mine, boolean otherHas, long other) { return otherHas ? other : mine; }
        @Override public float a(boolean mineHas, float mine, boolean otherHas, float other) { return otherHas ? other : mine; }
        @Override public double a(boolean mineHas, double mine, boolean otherHas, double other) { return otherHas ? other : mine; }
        @Override public String a(boolean mineHas, String mine, boolean otherHas, String other) { return otherHas ? other : mine; }
        @Override public ByteString a(boolean mineHas, ByteString mine, boolean otherHas, ByteString other) { return otherHas ? other : mine; }

        @Override
        public <T extends MessageLite> T a(T mine, T other) {
            if (mine == null) {
                return other;
            }
            if (other == null) {
                return mine;
            }
            GeneratedMessageLite<?, ?> m = (GeneratedMessageLite<?, ?>) mine;
            b_2 builder = m.s1();
            builder.b((GeneratedMessageLite) other);
            return (T) builder.B4();
        }

        @Override
        public <T> z0.j_2<T> a(z0.j_2<T> mine, z0.j_2<T> other) {
            if (other.isEmpty()) {
                return mine;
            }
            z0.j_2<T> result = mine.D() ? mine : mine.mutableCopyWithCapacity(mine.size() + other.size());
            result.addAll(other);
            return result;
        }

        @Override
        public <K, V> MapFieldLite<K, V> a(MapFieldLite<K, V> mine, MapFieldLite<K, V> other) {
            if (other.isEmpty()) {
                return mine;
            }
            MapFieldLite<K, V> result = mine.isMutable() ? mine : mine.mutableCopy();
            result.mergeFrom(other);
            return result;
        }
    }

    /** The R8-renamed MergeFromVisitor; j_2.a names the same single instance. */
    public static final class j_2 extends MergeFromVisitor {
        public static j_2 a;

        j_2() {
        }
    }

    // ---- builders ----
    /** The R8-renamed Builder: b the message being built, La() copyOnWrite, B4() buildPartial, b(m) mergeFrom. */
    public abstract static class b_2<M extends GeneratedMessageLite<M, B>, B extends b_2<M, B>> {
        private final M defaultInstance;
        protected M b;
        protected boolean isBuilt;

        protected b_2(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.b = (M) defaultInstance.call(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        }

        protected void La() {
            if (isBuilt) {
                M copy = (M) b.call(MethodToInvoke.NEW_MUTABLE_INSTANCE);
                copy.mergeFromInstance(b);
                b = copy;
                isBuilt = false;
            }
            b.c_4 = -1;
        }

        public M B4() {
            if (isBuilt) {
                return b;
            }
            b.call(MethodToInvoke.MAKE_IMMUTABLE);
            isBuilt = true;
            return b;
        }

        public M buildPartial() {
            return B4();
        }

        /**
         * The library's build() throws UninitializedMessageException for a message that is not
         * initialized; this stub returns the buildPartial result without asking IS_INITIALIZED.
         */
        public M build() {
            return B4();
        }

        public B b(M other) {
            La();
            b.mergeFromInstance(other);
            return (B) this;
        }

        public B mergeFrom(M other) {
            return b(other);
        }

        public B clear() {
            b = (M) b.call(MethodToInvoke.NEW_MUTABLE_INSTANCE);
            isBuilt = false;
            return (B) this;
        }

        public M getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> extends b_2<M, B> {
        protected Builder(M defaultInstance) {
            super(defaultInstance);
        }
    }

    // ---- parsers ----
    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements Parser<T> {
        private final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T a(q input, j0 extensionRegistry) throws InvalidProtocolBufferException {
            return parsePartialFrom(defaultInstance, input, extensionRegistry);
        }

        @Override
        public T parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.a(defaultInstance, data);
        }
    }

    /** The R8-renamed DefaultInstanceBasedParser. */
    public static class c_2<T extends GeneratedMessageLite<T, ?>> extends DefaultInstanceBasedParser<T> {
        public c_2(T defaultInstance) {
            super(defaultInstance);
        }
    }
}
