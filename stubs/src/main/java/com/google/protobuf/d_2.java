// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.io.IOException;

/** The R8-renamed Any: type_url (1), value (2). */
public final class d_2 extends GeneratedMessageLite<d_2, d_2.b_2> implements e_2 {

    private static final d_2 DEFAULT = new d_2();
    private static volatile Parser<d_2> PARSER;

    private String typeUrl = "";
    private ByteString value = ByteString.EMPTY;

    private d_2() {
    }

    static {
        DEFAULT.P0();
    }

    /** The default instance. */
    public static d_2 b3() {
        return DEFAULT;
    }

    public static Parser<d_2> V7() {
        return DEFAULT.qa();
    }

    public static b_2 newBuilder() {
        return DEFAULT.newBuilderForType();
    }

    /** newBuilder(prototype) */
    public static b_2 a(d_2 prototype) {
        return DEFAULT.newBuilderForType().b(prototype);
    }

    public static d_2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.a(DEFAULT, data);
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public ByteString getValue() {
        return value;
    }

    @Override
    public void a(CodedOutputStream output) {
        if (!typeUrl.isEmpty()) {
            output.writeString(1, typeUrl);
        }
        if (!value.isEmpty()) {
            output.writeBytes(2, value);
        }
    }

    @Override
    public int R3() {
        int size = c_4;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!typeUrl.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, typeUrl);
        }
        if (!value.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, value);
        }
        c_4 = size;
        return size;
    }

    @Override
    protected Object a(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new d_2();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new b_2();
            case VISIT: {
                k visitor = (k) arg0;
                d_2 other = (d_2) arg1;
                typeUrl = visitor.a(!typeUrl.isEmpty(), typeUrl, !other.typeUrl.isEmpty(), other.typeUrl);
                value = visitor.a(!value.isEmpty(), value, !other.value.isEmpty(), other.value);
                return this;
            }
            case MERGE_FROM_STREAM: {
                q input = (q) arg0;
                try {
                    int tag;
                    while ((tag = input.B()) != 0) {
                        switch (tag) {
                            case 10:
                                typeUrl = input.A();
                                break;
                            case 18:
                                value = input.readBytes();
                                break;
                            default:
                                if (!input.g(tag)) {
                                    return DEFAULT;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (d_2.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class b_2 extends GeneratedMessageLite.b_2<d_2, b_2> {
        private b_2() {
            super(DEFAULT);
        }

        public b_2 setTypeUrl(String value) {
            // Unlike the generated Any builder, which throws NullPointerException for a null type
            // URL, this stub stores null without a check; setValue below does the same.
            La();
            b.typeUrl = value;
            return this;
        }

        public b_2 setValue(ByteString value) {
            La();
            b.value = value;
            return this;
        }
    }
}
