package com.pridelio.router;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the implementation of a plugin's router interface: the class named after the interface
 * with "Impl" appended, created once.
 */
public final class RouterClient {
    private static final Map<Class<?>, Object> ROUTERS = new HashMap<>();

    private RouterClient() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> router) {
        Object impl = ROUTERS.get(router);
        if (impl == null) {
            try {
                // The Impl class needs a no-argument constructor reachable from here. For example,
                // com.x.UserRouter resolves to com.x.UserRouterImpl. A lookup failure becomes an
                // IllegalStateException.
                impl = Class.forName(router.getName() + "Impl").newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No router for " + router.getName(), e);
            }
            // Cached per interface, so every later call returns the same object.
            ROUTERS.put(router, impl);
        }
        return (T) impl;
    }
}
