/*
 * Theme material ids and names used by ArMaterialHelper's tag and name lookups.
 */
package com.elrovio.camera;

public interface ThemeIds {
    /**
     * SanrioMaterialId
     */
    int sanrioMaterialId = 510026;

    int astroboyMaterialId = 510028;

    String sanrioName = "sanrio";
    String astroboyName = "astroboy";
}
