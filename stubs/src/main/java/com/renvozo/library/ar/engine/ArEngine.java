// Stand-in for the AR library's engine (com.renvozo.library.ar.engine): no AR engine runs here; only the
// session configuration type that listeners receive.
package com.renvozo.library.ar.engine;

public class ArEngine {

    public static class SessionConfig {
    }
}
