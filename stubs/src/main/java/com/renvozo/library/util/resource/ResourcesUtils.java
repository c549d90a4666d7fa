// Stand-in for the maker's utility library (com.renvozo.library.util.resource, not served): the application's
// strings by resource id.
package com.renvozo.library.util.resource;

public class ResourcesUtils extends com.renvozo.library.util.res.TextUtils2 {
}
