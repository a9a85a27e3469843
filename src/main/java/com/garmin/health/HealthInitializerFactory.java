/*
 * Factory contract that builds a ControlCenter from a context, a lazy context supplier and init
 * arguments, and may fail with an initialization exception.
 */
package com.garmin.health;

import android.content.Context;

import com.garmin.health.internal.InitArgs;

import java.util.function.Supplier;

@Retained
interface HealthInitializerFactory {

    ControlCenter createComponent(
            final Context context,
            final Supplier<Context> contextLazy,
            final InitArgs initArgs
    ) throws GarminHealthInitializationException;
}
