package com.garmin.health;

/**
 * Generic time source.
 */
public interface Clock {

  /**
   * The default clock is reached through HOLDER.getDefault() because interface fields cannot hold
   * private state.
   */
  Holder HOLDER = Holder.INSTANCE;

  /**
   * Gets the timestamp of the current point in time.
   *
   * @return The timestamp of the current point in time.
   */
  long getTimestamp();

    final class Holder {

        private Holder() {
        }

        /**
         * Gets the default implementation of this interface.
         *
         * @return The default implementation of this interface.
         */
        public final Clock getDefault() {
            return DEFAULT_IMPL;
        }

        static final Holder INSTANCE = new Holder();

        /**
         * Every caller of getDefault() gets this one shared instance.
         */
        private static final Clock DEFAULT_IMPL = new ElapsedRealtimeClock();
    }

}
