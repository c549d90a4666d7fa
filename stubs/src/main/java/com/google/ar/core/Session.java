// Stand-in for ARCore (com.google.ar.core, DEPS.md): no AR session runs under the host here; a session that tracks nothing.
package com.google.ar.core;

import java.util.ArrayList;
import java.util.Collection;

public class Session {

    public <T extends Trackable> Collection<T> getAllTrackables(Class<T> filterClass) {
        return new ArrayList<>();
    }
}
