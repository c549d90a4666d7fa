// Stand-in for the maker's utility library (com.renvozo.library.common.resource, not served): the resource helper
// under this package.
package com.renvozo.library.common.resource;

public class TextUtils2 extends com.renvozo.library.util.res.TextUtils2 {
}
