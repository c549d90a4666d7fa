package com.elrovio.util.common;

/**
 * Callback for a view holder event with two values (e.g. a show state and the holder). It is also a
 * BaseCallback2, so it can be handed to RecyclerView traversal helpers.
 */
public interface ViewHolderCallback<A, B> extends BaseCallback2<A, B> {

    void onCall(A a, B b);

    @Override
    default void callback(A a, B b) {
        onCall(a, b);
    }
}
