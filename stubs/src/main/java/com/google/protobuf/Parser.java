// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

public interface Parser<T> extends s1<T> {
    T parseFrom(byte[] data) throws InvalidProtocolBufferException;
}
