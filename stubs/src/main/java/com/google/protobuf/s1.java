// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

/** The R8-renamed Parser. */
public interface s1<T> {
    /** parsePartialFrom */
    T a(q input, j0 extensionRegistry) throws InvalidProtocolBufferException;
}
