// Stand-in for the maker's HTTP library (com.renvozo.grace.http.callback, not served): a text response or the failure.
package com.renvozo.grace.http.callback;

import com.renvozo.grace.http.GraceRequest;
import com.renvozo.grace.http.GraceResponse;

public abstract class StringResponseCallback {

    public abstract void onFailure(GraceRequest request, Exception e);

    public abstract void onResponse(GraceResponse response);
}
