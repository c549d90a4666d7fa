// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

public class ExtensionRegistryLite extends j0 {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }

    public static ExtensionRegistryLite newInstance() {
        return new ExtensionRegistryLite();
    }
}
