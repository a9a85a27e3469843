package com.garmin.health;

public interface EventLogger {
    /**
     * Log a supported analytic event.
     *
     * @param event Supported event in {@link AnalyticEvent}
     * @param includeLogfile Specify {@code true} to include the current logfile; otherwise {@code false}
     */
    void logEvent(AnalyticEvent event, boolean includeLogfile);

    /**
     * @return the name of the logger
     */
    String getName();

    final class DefaultImpls {
        /**
         * The mask flags which arguments were left out; a non-null handler means a super call,
         * which is not supported.
         */
        public static void logEvent$default(EventLogger logger, AnalyticEvent event, boolean includeLogfile, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logEvent");
            }
            // bit 2 of the mask marks includeLogfile as omitted, which defaults it to false
            logger.logEvent(event, (mask & 2) != 0 ? false : includeLogfile);
        }
    }
}
