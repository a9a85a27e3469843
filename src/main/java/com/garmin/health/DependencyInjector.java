/*
 * Lazily built, process-wide registry that maps a class to either a factory or a once-built
 * singleton. register queues ObjectRegistry instances, and the first getInstance call configures
 * every queued registry in order and merges its factories and singletons. When two registries use
 * the same class key, the later one overwrites the earlier. Registries passed to register after
 * the instance exists are configured and merged into it at once. get calls the factory anew on
 * every request, while getLazy caches the first value per class; reset drops both the queue and
 * the instance, so the next getInstance rebuilds from whatever is registered afterwards.
 */
package com.garmin.health;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class DependencyInjector {
    private static volatile DependencyInjector instance = null;

    /**
     * Holds every registry passed to register since the last reset, but it is read only when the
     * instance is first built.
     */
    private static final Collection<ObjectRegistry> pendingConfigurations = new LinkedList<>();

    private final Map<Class<?>, ValueProvider<?>> providers = new HashMap<>();
    /**
     * Holds the providers whose first result getSingleton stores in singletons and returns from
     * then on.
     */
    private final Map<Class<?>, ValueProvider<?>> lazyProviders = new HashMap<>();
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    private DependencyInjector(Collection<ObjectRegistry> registerables) {
        for (ObjectRegistry registerable : registerables) {
            registerable.configure();
            providers.putAll(registerable.getFactories());
            lazyProviders.putAll(registerable.getSingletons());
        }
    }

    public static void register(ObjectRegistry... registerables) {
       Collections.addAll(pendingConfigurations, registerables);

       DependencyInjector existingInstance = instance;

       if (existingInstance != null) {
            for (ObjectRegistry registerable : registerables) {
                registerable.configure();
                existingInstance.providers.putAll(registerable.getFactories());
                existingInstance.lazyProviders.putAll(registerable.getSingletons());
            }
        }
    }

    public static DependencyInjector getInstance() {
        // Double-checked: the volatile read lets callers skip the lock once the instance exists,
        // and the second check inside the lock keeps two racing threads from each building one.
        if (instance == null) {
            synchronized (DependencyInjector.class) {
                if (instance == null) {
                    instance = new DependencyInjector(pendingConfigurations);
                }
            }
        }
        return instance;
    }

    public static <T> T get(Class<T> klass) {
        return getInstance().getProvided(klass);
    }

    public static <T> T getLazy(Class<T> klass) {
        return getInstance().getSingleton(klass);
    }

    public static void reset() {
        pendingConfigurations.clear();
        instance = null;
    }

    public <T> T getProvided(Class<T> klass) {
        ValueProvider<T> c = (ValueProvider<T>) providers.get(klass);
        if (c == null) {
            // Only factory registrations count here, so a class registered only as a singleton
            // still throws.
            throw new UnsupportedOperationException("Could not get instance of class " + klass + ", please register one when instantiating an injector.");
        } else {
            return c.get();
        }
    }

    public <T> T getSingleton(Class<T> klass) {
        T singleton = (T) singletons.get(klass);

        // A provider that returns null is never cached, so it is called again on the next request
        // for that class.
        if (singleton == null) {
            ValueProvider<T> lazyProvider = (ValueProvider<T>) lazyProviders.get(klass);
            if (lazyProvider == null) {
                throw new UnsupportedOperationException("Could not get instance of class " + klass + ", please register one when instantiating an injector.");
            } else {
                singleton = lazyProvider.get();
                singletons.put(klass, singleton);
            }
        }

        return singleton;
    }
}
