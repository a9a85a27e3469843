package com.garmin.health;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A storage for services factories.
 *
 * <p>
 * Factories are kept in a {@link ConcurrentHashMap}, so they may be registered and looked up from several threads.
 */
public final class ServiceRegistry {

    /**
     * Keyed by feature id. Putting a factory under an existing id replaces the old one.
     */
    private static final ConcurrentHashMap<Integer, AudioController.Factory> FACTORIES = new ConcurrentHashMap<>();

    private ServiceRegistry() {
        // prevents instantiation
    }

    /**
     * Register a factory to produce an instance of the specified service.
     * An existing factory registered with the same service id will be replaced.
     *
     * @param feature the feature id the factory produce services for.
     * @param factory the factory to produce an instance of the service.
     * @throws IllegalArgumentException if feature or factory is null.
     **/
    @Deprecated
    public static void registerService(FeatureType feature, AudioController.Factory factory) {
        if (feature == null) {
            throw new IllegalArgumentException("service is null");
        }
        // Uses the feature's code, so it shares an id space with registerServiceId.
        registerServiceId(feature.code, factory);
    }

    /**
     * Register a factory to produce an instance of the specified service.
     * An existing factory registered with the same service id will be replaced.
     *
     * @param featureId the feature id the factory produce services for.
     * @param factory   the factory to produce an instance of the service.
     * @throws IllegalArgumentException if factory is null.
     */
    public static void registerServiceId(int featureId, AudioController.Factory factory) {
        if (factory == null) {
            throw new IllegalArgumentException("factory is null");
        }

        // A later registration under the same id overwrites the earlier one.
        FACTORIES.put(featureId, factory);
    }

    /**
     * Create the specified service.
     *
     * @param context      the context to create service.
     * @param featureId    the service id to create.
     * @param communicator the communicator passed to the factory.
     * @return the created service or null if no factory is registered or the factory returns null.
     * @throws IllegalArgumentException if context or communicator is null.
     */
    public static AudioController createService(Context context, int featureId, MultiLinkCommunicator communicator) {
        // Both checks run before the lookup, so a null argument fails even when no factory is
        // registered.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        if (communicator == null) {
            throw new IllegalArgumentException("communicator is null");
        }

        AudioController.Factory factory = FACTORIES.get(featureId);
        // Returns null for an unregistered id. Otherwise the factory's result, which may be null,
        // is returned unchanged.
        return factory == null ? null : factory.create(context, featureId, communicator);
    }

    public static Set<Integer> getServiceIds() {
        // Returns a copy, so the caller's set does not change with later registrations.
        return new HashSet<>(FACTORIES.keySet());
    }

}
