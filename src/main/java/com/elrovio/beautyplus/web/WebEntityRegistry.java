/*
 * Process-wide singleton holding WebEntity objects so they can all be marked as pushed at once,
 * which makes needShare false for each. getInstance uses double-checked locking on a volatile
 * field, and every set operation is synchronized on the instance.
 */
package com.elrovio.beautyplus.web;

import java.util.HashSet;

public class WebEntityRegistry {
    /**
     * WebEntity shows no equals or hashCode, so the set compares by identity. The same object is
     * stored once, and entities are held until removeEntity is called.
     */
    private HashSet<WebEntity> entities = new HashSet<>();

    private static volatile WebEntityRegistry instance;

    private WebEntityRegistry() {

    }

    public static WebEntityRegistry getInstance() {
        if (instance == null) {
            synchronized (WebEntityRegistry.class) {
                if (instance == null) {
                    instance = new WebEntityRegistry();
                }
            }
        }
        return instance;
    }

    public synchronized void addEntity(WebEntity entity) {
        entities.add(entity);
    }

    public synchronized void markAllAsPushed() {
        for (WebEntity entity : entities) {
            // The HashSet accepts null through addEntity, so nulls are skipped.
            if (entity != null)
                entity.setHasPush(true);
        }
    }

    public synchronized void removeEntity(WebEntity entity) {
        entities.remove(entity);
    }
}
