// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.io.IOException;

/** One map entry on the wire: a message with the key as field 1 and the value as field 2. */
public final class MapEntryLite<K, V> {
    private final WireFormat.FieldType keyType;
    private final K defaultKey;
    private final WireFormat.FieldType valueType;
    private final V defaultValue;

    private MapEntryLite(WireFormat.FieldType keyType, K defaultKey, WireFormat.FieldType valueType, V defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    public static <K, V> MapEntryLite<K, V> newDefaultInstance(WireFormat.FieldType keyType, K defaultKey,
                                                               WireFormat.FieldType valueType, V defaultValue) {
        return new MapEntryLite<>(keyType, defaultKey, valueType, defaultValue);
    }

    private static int fieldSize(int number, WireFormat.FieldType type, Object value) {
        switch (type) {
            case STRING: return CodedOutputStream.computeStringSize(number, (String) value);
            case INT32: return CodedOutputStream.computeInt32Size(number, (Integer) value);
            case INT64: return CodedOutputStream.computeInt64Size(number, (Long) value);
            case BOOL: return CodedOutputStream.computeBoolSize(number, (Boolean) value);
            case FLOAT: return CodedOutputStream.computeFloatSize(number, (Float) value);
            case BYTES: return CodedOutputStream.computeBytesSize(number, (ByteString) value);
            case MESSAGE: return CodedOutputStream.computeMessageSize(number, (MessageLite) value);
            default: throw new UnsupportedOperationException(type.name());
        }
    }

    private static void writeField(CodedOutputStream out, int number, WireFormat.FieldType type, Object value) {
        switch (type) {
            case STRING: out.writeString(number, (String) value); break;
            case INT32: out.writeInt32(number, (Integer) value); break;
            case INT64: out.writeInt64(number, (Long) value); break;
            case BOOL: out.writeBool(number, (Boolean) value); break;
            case FLOAT: out.writeFloat(number, (Float) value); break;
            case BYTES: out.writeBytes(number, (ByteString) value); break;
            case MESSAGE: out.writeMessage(number, (MessageLite) value); break;
            default: throw new UnsupportedOperationException(type.name());
        }
    }

    /**
     * Unlike protobuf's MapEntryLite, which parses every field type, this stub reads only the
     * types listed here: a MESSAGE or DOUBLE key or value throws UnsupportedOperationException on
     * parse, even though MESSAGE values still serialize through fieldSize and writeField.
     */
    private static Object readField(q in, WireFormat.FieldType type) throws IOException {
        switch (type) {
            case STRING: return in.A();
            case INT32: return in.n();
            case INT64: return in.readInt64();
            case BOOL: return in.readBool();
            case FLOAT: return in.m();
            case BYTES: return in.readBytes();
            default: throw new UnsupportedOperationException(type.name());
        }
    }

    private int entrySize(K key, V value) {
        return fieldSize(1, keyType, key) + fieldSize(2, valueType, value);
    }

    public int computeMessageSize(int fieldNumber, K key, V value) {
        int size = entrySize(key, value);
        return CodedOutputStream.tagSize(fieldNumber) + CodedOutputStream.computeRawVarint32Size(size) + size;
    }

    public void serializeTo(CodedOutputStream output, int fieldNumber, K key, V value) {
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        output.writeRawVarint32(entrySize(key, value));
        writeField(output, 1, keyType, key);
        writeField(output, 2, valueType, value);
    }

    @SuppressWarnings("unchecked")
    public void parseInto(MapFieldLite<K, V> map, q input, j0 extensionRegistry) throws IOException {
        byte[] entry = input.readRawBytes(input.readRawVarint32());
        CodedInputStream in = CodedInputStream.newInstance(entry);
        K key = defaultKey;
        V value = defaultValue;
        int tag;
        while ((tag = in.B()) != 0) {
            if (tag == WireFormat.makeTag(1, keyType.wireType)) {
                key = (K) readField(in, keyType);
            } else if (tag == WireFormat.makeTag(2, valueType.wireType)) {
                value = (V) readField(in, valueType);
            } else if (!in.g(tag)) {
                break;
            }
        }
        map.put(key, value);
    }
}
