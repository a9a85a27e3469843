package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for registering dependencies. Subclasses register them in {@link #configure()}.
 */
public abstract class ObjectRegistry {
    /**
     * factories and singletons are exposed to package code only through the getters below. A
     * second registration for the same type replaces the first.
     */
    private final Map<Class<?>, ValueProvider<?>> factories = new HashMap<Class<?>, ValueProvider<?>>();
    private final Map<Class<?>, ValueProvider<?>> singletons = new HashMap<Class<?>, ValueProvider<?>>();

    /**
     * Abstract method where the dependencies must be registered
     */
    public abstract void configure();

    /**
     * Registers a dependencyInterface type and its implementation class.
     *
     * @param dependencyInterface the dependencyInterface class type
     * @param implementationClass the dependencyInterface implementation class type
     */
    protected <T> void registerClass(Class<T> dependencyInterface, final Class<? extends T> implementationClass) {

        factories.put(dependencyInterface, new ValueProvider<T>() {
            @Override
            public T get() {
                try {
                    // Needs a public no-argument constructor. Each get() builds a new instance,
                    // and any failure is wrapped in a RuntimeException.
                    return implementationClass.newInstance();
                } catch (Exception e) {
                    throw new RuntimeException("Fail to new instance of type: " +
                            implementationClass.getName(), e);
                }
            }
        });
    }

    /**
     * Registers a dependencyInterface type and a instance singleton that implements the interface.
     *
     * @param dependencyInterface   the dependencyInterface class type
     * @param implementationInstance the instance of the object
     */
    protected <T> void registerSingleton(Class<T> dependencyInterface, final T implementationInstance) {
        singletons.put(dependencyInterface, new ValueProvider<T>() {

            @Override
            public T get() {
                return implementationInstance;
            }
        });
    }

    Map<Class<?>, ValueProvider<?>> getSingletons() {
        return singletons;
    }

    /**
     * Registers a dependencyInterface type and its instance object.
     *
     * @param dependencyInterface the dependencyInterface class type
     * @param instance the instance of the object
     */
    protected <T> void registerInstance(Class<T> dependencyInterface, final T instance) {
        // Stored among the factories, yet get() always returns the same object given here.
        factories.put(dependencyInterface, new ValueProvider<T>() {
            @Override
            public T get() {
                return instance;
            }
        });
    }

    Map<Class<?>, ValueProvider<?>> getFactories() {
        return factories;
    }

    /**
     * Registers a dependencyInterface type implemented by the factory.
     *
     * @param dependencyInterface the dependencyInterface class type
     * @param factory the factory used to create an instance of the class
     */
    protected <T> void registerFactory(Class<T> dependencyInterface, ValueProvider<T> factory) {
        // The factory goes into the singletons map, not into factories.
        singletons.put(dependencyInterface, factory);
    }
}
