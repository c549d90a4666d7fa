// Stand-in for the vendor country-location SDK (com.renvozo.countrylocation, not served): the result callbacks.
package com.renvozo.countrylocation;

public interface LocalizerListener {
    void onSuccess(Localizer.Type type, String content, LocationBean bean);

    void onCoordinates(double longitude, double latitude);

    void onFailed();

    void onCanceled();
}
