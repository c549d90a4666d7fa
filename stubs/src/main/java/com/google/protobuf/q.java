// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The R8-renamed CodedInputStream: reads the wire format from a byte array. Renamed members: B() readTag,
 * g(tag) skipField, A() readStringRequireUtf8, m() readFloat, n() readInt32, a(parser, registry) readMessage.
 */
public class q {

    private final byte[] buffer;
    private int pos;
    private int limit;
    private int lastTag;

    q(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.limit = offset + length;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    public boolean isAtEnd() {
        return pos >= limit;
    }

    public int getLastTag() {
        return lastTag;
    }

    public int B() throws IOException {
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (WireFormat.getTagFieldNumber(lastTag) == 0) {
            throw InvalidProtocolBufferException.invalidTag();
        }
        return lastTag;
    }

    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (lastTag != value) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
    }

    public byte readRawByte() throws IOException {
        if (pos >= limit) {
            throw InvalidProtocolBufferException.truncated();
        }
        return buffer[pos++];
    }

    public byte[] readRawBytes(int size) throws IOException {
        if (size < 0 || size > limit - pos) {
            throw InvalidProtocolBufferException.truncated();
        }
        byte[] out = new byte[size];
        System.arraycopy(buffer, pos, out, 0, size);
        pos += size;
        return out;
    }

    public int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    public int readRawLittleEndian32() throws IOException {
        return (readRawByte() & 0xFF) | ((readRawByte() & 0xFF) << 8) | ((readRawByte() & 0xFF) << 16) | ((readRawByte() & 0xFF) << 24);
    }

    public long readRawLittleEndian64() throws IOException {
        long lo = readRawLittleEndian32() & 0xFFFFFFFFL;
        long hi = readRawLittleEndian32() & 0xFFFFFFFFL;
        return lo | (hi << 32);
    }

    /** Skips the field with this tag; false for an end-group tag. */
    public boolean g(int tag) throws IOException {
        switch (WireFormat.getTagWireType(tag)) {
            case WireFormat.WIRETYPE_VARINT:
                readRawVarint64();
                return true;
            case WireFormat.WIRETYPE_FIXED64:
                readRawBytes(8);
                return true;
            case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                readRawBytes(readRawVarint32());
                return true;
            case WireFormat.WIRETYPE_START_GROUP:
                int t;
                do {
                    t = B();
                } while (t != 0 && g(t));
                checkLastTagWas(WireFormat.makeTag(WireFormat.getTagFieldNumber(tag), WireFormat.WIRETYPE_END_GROUP));
                return true;
            case WireFormat.WIRETYPE_END_GROUP:
                return false;
            case WireFormat.WIRETYPE_FIXED32:
                readRawBytes(4);
                return true;
            default:
                throw InvalidProtocolBufferException.invalidWireType();
        }
    }

    public String A() throws IOException {
        byte[] bytes = readRawBytes(readRawVarint32());
        ByteString bs = ByteString.wrap(bytes);
        if (!bs.isValidUtf8()) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public String readString() throws IOException {
        return new String(readRawBytes(readRawVarint32()), StandardCharsets.UTF_8);
    }

    public ByteString readBytes() throws IOException {
        return ByteString.wrap(readRawBytes(readRawVarint32()));
    }

    public float m() throws IOException {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    public int n() throws IOException {
        return readRawVarint32();
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    public boolean readBool() throws IOException {
        return readRawVarint64() != 0;
    }

    /** Reads a length-delimited message with the parser. */
    public <T> T a(s1<T> parser, j0 extensionRegistry) throws IOException {
        // Unlike protobuf's CodedInputStream, which counts nesting depth and rejects messages
        // nested deeper than its recursion limit (100 by default), this stub keeps no depth count,
        // so any depth of nested messages is parsed.
        int length = readRawVarint32();
        if (length < 0 || length > limit - pos) {
            throw InvalidProtocolBufferException.truncated();
        }
        int oldLimit = limit;
        limit = pos + length;
        T result = parser.a(this, extensionRegistry);
        checkLastTagWas(0);
        pos = limit;
        limit = oldLimit;
        return result;
    }
}
