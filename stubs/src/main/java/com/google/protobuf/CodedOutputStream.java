// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the protobuf wire format. Renamed members: static b(n, float) / b(n, String) / f(n, message) /
 * j(n, int) compute sizes; a(n, float) / a(n, String) / b(n, message) / c(n, int) write fields.
 */
public final class CodedOutputStream {

    private final Out out;

    /** Writes through, turning an IOException into an UncheckedIOException (generated writeTo methods declare none). */
    private static final class Out {
        private final OutputStream os;

        Out(OutputStream os) {
            this.os = os;
        }

        /**
         * Write failures come out as UncheckedIOException here, where the library's
         * CodedOutputStream write methods declare and throw IOException.
         */
        void write(int b) {
            try {
                os.write(b);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }

        void write(byte[] b) {
            try {
                os.write(b);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }

        void flush() throws IOException {
            os.flush();
        }
    }

    private CodedOutputStream(OutputStream out) {
        this.out = new Out(out);
    }

    /**
     * No buffer is kept: every byte goes straight to the stream as it is written, so output
     * reaches it even without flush(), whereas the library buffers (4096 bytes by default) and
     * writes nothing until the buffer fills or flush() is called.
     */
    public static CodedOutputStream newInstance(OutputStream out) {
        return new CodedOutputStream(out);
    }

    public void flush() throws IOException {
        out.flush();
    }

    // ---- sizes ----
    public static int computeRawVarint32Size(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    public static int computeRawVarint64Size(long value) {
        int n = 1;
        while ((value & ~0x7FL) != 0) {
            n++;
            value >>>= 7;
        }
        return n;
    }

    static int tagSize(int fieldNumber) {
        return computeRawVarint32Size(WireFormat.makeTag(fieldNumber, 0));
    }

    public static int computeInt32SizeNoTag(int value) {
        return value >= 0 ? computeRawVarint32Size(value) : 10;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return tagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int j(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return tagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeFloatSize(int fieldNumber, float value) {
        return tagSize(fieldNumber) + 4;
    }

    public static int b(int fieldNumber, float value) {
        return computeFloatSize(fieldNumber, value);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return tagSize(fieldNumber) + 1;
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeRawVarint32Size(length) + length;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return tagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int b(int fieldNumber, String value) {
        return computeStringSize(fieldNumber, value);
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return tagSize(fieldNumber) + computeRawVarint32Size(value.size()) + value.size();
    }

    public static int computeMessageSizeNoTag(MessageLite value) {
        int size = value.R3();
        return computeRawVarint32Size(size) + size;
    }

    public static int computeMessageSize(int fieldNumber, MessageLite value) {
        return tagSize(fieldNumber) + computeMessageSizeNoTag(value);
    }

    public static int f(int fieldNumber, MessageLite value) {
        return computeMessageSize(fieldNumber, value);
    }

    // ---- raw writes ----
    public void writeRawByte(int b) {
        out.write(b);
    }

    public void writeRawBytes(byte[] bytes) {
        out.write(bytes);
    }

    public void writeRawVarint32(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public void writeRawVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void writeRawLittleEndian32(int value) {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
        out.write((value >> 16) & 0xFF);
        out.write((value >> 24) & 0xFF);
    }

    public void writeTag(int fieldNumber, int wireType) {
        writeRawVarint32(WireFormat.makeTag(fieldNumber, wireType));
    }

    // ---- field writes ----
    public void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void c(int fieldNumber, int value) {
        writeInt32(fieldNumber, value);
    }

    public void writeInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
        writeRawVarint64(value);
    }

    public void writeBool(int fieldNumber, boolean value) {
        writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
        out.write(value ? 1 : 0);
    }

    public void writeFloat(int fieldNumber, float value) {
        writeTag(fieldNumber, WireFormat.WIRETYPE_FIXED32);
        writeRawLittleEndian32(Float.floatToRawIntBits(value));
    }

    public void a(int fieldNumber, float value) {
        writeFloat(fieldNumber, value);
    }

    public void writeString(int fieldNumber, String value) {
        writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        writeStringNoTag(value);
    }

    public void writeStringNoTag(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint32(bytes.length);
        out.write(bytes);
    }

    public void a(int fieldNumber, String value) {
        writeString(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) {
        writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint32(value.size());
        out.write(value.internalBytes());
    }

    public void writeMessageNoTag(MessageLite value) {
        writeRawVarint32(value.R3());
        value.a(this);
    }

    public void writeMessage(int fieldNumber, MessageLite value) {
        writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        writeMessageNoTag(value);
    }

    public void b(int fieldNumber, MessageLite value) {
        writeMessage(fieldNumber, value);
    }
}
