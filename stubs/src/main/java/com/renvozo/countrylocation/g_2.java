// Stand-in for the vendor country-location SDK (com.renvozo.countrylocation, not served): the result callback
// under the shrunk names its callers implement (a = success / failure / coordinates, b = cancel), handed on
// from the LocalizerListener calls.
package com.renvozo.countrylocation;

public interface g_2 extends LocalizerListener {

    void a(Localizer.Type type, String content, LocationBean bean);

    void a();

    void a(double latitude, double longitude);

    void b();

    @Override
    default void onSuccess(Localizer.Type type, String content, LocationBean bean) {
        a(type, content, bean);
    }

    @Override
    default void onCoordinates(double longitude, double latitude) {
        a(latitude, longitude);
    }

    @Override
    default void onFailed() {
        a();
    }

    @Override
    default void onCanceled() {
        b();
    }
}
