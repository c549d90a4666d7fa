// Stand-in for the camera SDK's renamed (shrunk) node interface (no camera device runs here): anything that can
// sit on a node server (o.g_2) and hear the camera's events. Every callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.o;

import com.renvozo.library.camera.MTCamera;

public interface f_2 {

    /** The server this node was registered on. */
    default g_2 getNodesServer() {
        return null;
    }

    /** Called by the server when the node is registered. */
    default void a(g_2 nodesServer) {
    }

    default String getName() {
        return getClass().getSimpleName();
    }

    // camera events (names as the SDK's renamed observers call them)
    default void a(MTCamera camera, MTCamera.h_2 info) {
    }

    default void a(MTCamera.h_2 info) {
    }

    default void a(MTCamera.c_2 ratio) {
    }

    default void a(MTCamera.c_2 newRatio, MTCamera.c_2 oldRatio) {
    }

    default void a(com.renvozo.library.renderarch.arch.data.b.d_2 pictureData) {
    }

    default void b() {
    }

    default void b(int value) {
    }

    default void b(String message) {
    }

    default void c(int value) {
    }

    default void c(String message) {
    }

    default void f() {
    }

    default void f(String message) {
    }

    default void g() {
    }

    default void i() {
    }

    default void k() {
    }

    default void o() {
    }

    default void s() {
    }

    default void y() {
    }

    default void z() {
    }

    default void B() {
    }

    default void F() {
    }

    default boolean G() {
        return false;
    }

    default void I() {
    }

    default void K() {
    }

    default boolean M() {
        return false;
    }

    default void S() {
    }

    default void W() {
    }

    default boolean X() {
        return false;
    }

    default void g0() {
    }

    default void n() {
    }

    default void u() {
    }
}
