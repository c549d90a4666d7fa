// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

/** The R8-renamed AbstractMessageLite helper: a(bytes) is checkByteStringIsUtf8. */
public final class a_2 {
    private a_2() {
    }

    /** addAll: appends the values to the list (no nulls). */
    public static <T> void a(Iterable<T> values, java.util.Collection<? super T> list) {
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
            list.add(value);
        }
    }

    public static void a(ByteString bytes) throws IllegalArgumentException {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
    }
}
