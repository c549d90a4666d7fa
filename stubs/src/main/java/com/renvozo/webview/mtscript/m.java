// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): the common H5 parameters appended to page requests.
package com.renvozo.webview.mtscript;

import java.util.HashMap;

public class m {
    private HashMap<String, String> params;

    public void a(HashMap<String, String> params) {
        this.params = params;
    }

    public HashMap<String, String> b() {
        return params;
    }
}
