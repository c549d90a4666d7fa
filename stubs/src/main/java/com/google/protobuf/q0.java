// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.io.IOException;

/** The R8-renamed FloatValue: value (1). */
public final class q0 extends GeneratedMessageLite<q0, q0.b_2> {

    private static final q0 DEFAULT = new q0();
    private static volatile Parser<q0> PARSER;

    private float value = 0F;

    private q0() {
    }

    static {
        DEFAULT.P0();
    }

    /** The default instance. */
    public static q0 b3() {
        return DEFAULT;
    }

    public static Parser<q0> V7() {
        return DEFAULT.qa();
    }

    public static b_2 newBuilder() {
        return DEFAULT.newBuilderForType();
    }

    /** newBuilder(prototype) */
    public static b_2 a(q0 prototype) {
        return DEFAULT.newBuilderForType().b(prototype);
    }

    public static q0 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.a(DEFAULT, data);
    }

    public float getValue() {
        return value;
    }

    @Override
    public void a(CodedOutputStream output) {
        if (value != 0F) {
            output.writeFloat(1, value);
        }
    }

    @Override
    public int R3() {
        int size = c_4;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (value != 0F) {
            size += CodedOutputStream.computeFloatSize(1, value);
        }
        c_4 = size;
        return size;
    }

    @Override
    protected Object a(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new q0();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new b_2();
            case VISIT: {
                k visitor = (k) arg0;
                q0 other = (q0) arg1;
                value = visitor.a(value != 0F, value, other.value != 0F, other.value);
                return this;
            }
            case MERGE_FROM_STREAM: {
                q input = (q) arg0;
                try {
                    int tag;
                    while ((tag = input.B()) != 0) {
                        switch (tag) {
                            case 13:
                                value = input.m();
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
                    synchronized (q0.class) {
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

    public static final class b_2 extends GeneratedMessageLite.b_2<q0, b_2> {
        private b_2() {
            super(DEFAULT);
        }

        public b_2 setValue(float value) {
            La();
            b.value = value;
            return this;
        }
    }
}
