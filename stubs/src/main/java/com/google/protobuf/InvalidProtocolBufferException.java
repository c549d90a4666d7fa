// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    private MessageLite unfinishedMessage;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public InvalidProtocolBufferException setUnfinishedMessage(MessageLite message) {
        this.unfinishedMessage = message;
        return this;
    }

    public MessageLite getUnfinishedMessage() {
        return unfinishedMessage;
    }

    static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
    }

    static InvalidProtocolBufferException invalidTag() {
        return new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }

    static InvalidProtocolBufferException invalidWireType() {
        return new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
    }

    static InvalidProtocolBufferException invalidUtf8() {
        return new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
    }
}
