// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.io.IOException;

/** The R8-renamed Duration: seconds (1), nanos (2). */
public final class u extends GeneratedMessageLite<u, u.b_2> {

    private static final u DEFAULT = new u();
    private static volatile Parser<u> PARSER;

    private long seconds = 0L;
    private int nanos = 0;

    private u() {
    }

    static {
        DEFAULT.P0();
    }

    /** The default instance. */
    public static u b3() {
        return DEFAULT;
    }

    public static Parser<u> V7() {
        return DEFAULT.qa();
    }

    public static b_2 newBuilder() {
        return DEFAULT.newBuilderForType();
    }

    /** newBuilder(prototype) */
    public static b_2 a(u prototype) {
        return DEFAULT.newBuilderForType().b(prototype);
    }

    public static u parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.a(DEFAULT, data);
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanos() {
        return nanos;
    }

    @Override
    public void a(CodedOutputStream output) {
        if (seconds != 0L) {
            output.writeInt64(1, seconds);
        }
        if (nanos != 0) {
            output.writeInt32(2, nanos);
        }
    }

    @Override
    public int R3() {
        int size = c_4;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (seconds != 0L) {
            size += CodedOutputStream.computeInt64Size(1, seconds);
        }
        if (nanos != 0) {
            size += CodedOutputStream.computeInt32Size(2, nanos);
        }
        c_4 = size;
        return size;
    }

    @Override
    protected Object a(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new u();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new b_2();
            case VISIT: {
                k visitor = (k) arg0;
                u other = (u) arg1;
                seconds = visitor.a(seconds != 0L, seconds, other.seconds != 0L, other.seconds);
                nanos = visitor.a(nanos != 0, nanos, other.nanos != 0, other.nanos);
                return this;
            }
            case MERGE_FROM_STREAM: {
                q input = (q) arg0;
                try {
                    int tag;
                    while ((tag = input.B()) != 0) {
                        switch (tag) {
                            case 8:
                                seconds = input.readInt64();
                                break;
                            case 16:
                                nanos = input.n();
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
                    synchronized (u.class) {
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

    public static final class b_2 extends GeneratedMessageLite.b_2<u, b_2> {
        private b_2() {
            super(DEFAULT);
        }

        public b_2 setSeconds(long value) {
            La();
            b.seconds = value;
            return this;
        }

        public b_2 setNanos(int value) {
            La();
            b.nanos = value;
            return this;
        }
    }
}
