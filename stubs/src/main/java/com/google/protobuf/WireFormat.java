// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

public final class WireFormat {
    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_FIXED64 = 1;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final int WIRETYPE_START_GROUP = 3;
    public static final int WIRETYPE_END_GROUP = 4;
    public static final int WIRETYPE_FIXED32 = 5;

    private WireFormat() {
    }

    public static int makeTag(int fieldNumber, int wireType) {
        return (fieldNumber << 3) | wireType;
    }

    public static int getTagWireType(int tag) {
        return tag & 7;
    }

    public static int getTagFieldNumber(int tag) {
        return tag >>> 3;
    }

    /** The field types map entries use. */
    public enum FieldType {
        STRING(WIRETYPE_LENGTH_DELIMITED), INT32(WIRETYPE_VARINT), INT64(WIRETYPE_VARINT), BOOL(WIRETYPE_VARINT),
        FLOAT(WIRETYPE_FIXED32), DOUBLE(WIRETYPE_FIXED64), BYTES(WIRETYPE_LENGTH_DELIMITED), MESSAGE(WIRETYPE_LENGTH_DELIMITED);

        final int wireType;

        FieldType(int wireType) {
            this.wireType = wireType;
        }
    }
}
