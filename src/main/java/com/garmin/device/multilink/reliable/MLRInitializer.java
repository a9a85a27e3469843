/*
 * Loads and powers up the native reliable-multilink library at most once, and keeps the debug flag
 * that the other MLR classes read. Each initialize call updates that flag and, when needed,
 * creates or disables the "MLR" detail logger. Validation results are fanned out to listeners that
 * each remove themselves after their first result.
 */
package com.garmin.device.multilink.reliable;

import com.garmin.health.LogManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MLRInitializer {

    private static final Logger LOGGER = LoggerFactory.getLogger("MLRInitializer");

    /**
     * Static initialization state
     */
    // Lock guarding HAS_LOADED
    private static final byte[] LOADED_LOCK = new byte[0];
    /**
     * Read and written only while holding LOADED_LOCK.
     */
    private static boolean HAS_LOADED = false;
    // Unsafe access
    private static boolean IS_DEBUG = false;
    private static final Set<MLRValidationListener> LISTENERS = new CopyOnWriteArraySet<>();

    private static native void performValidation();

    public static void runLibraryTests(final MLRValidationListener listener) {
        // The wrapper removes itself after its first result, so each listener hears one validation
        // outcome. CopyOnWriteArraySet allows that removal while onPerformValidationResult is
        // iterating.
        LISTENERS.add(new MLRValidationListener() {
            @Override
            public void onPerformValidationResult(boolean isSuccess) {
                listener.onPerformValidationResult(isSuccess);
                synchronized (LISTENERS) {
                    LISTENERS.remove(this);
                }
            }
        });
        // The listener is added before validation starts, so a result reported during this call
        // still reaches it.
        MLRInitializer.performValidation();
    }

    private static native void powerUp();
    private static native void powerDown();

    public interface MLRValidationListener {
        void onPerformValidationResult(boolean succeeded);
    }

    public synchronized static void initialize(boolean isDebug) {
        // The public entry point never runs the library tests.
        initialize(isDebug, false);
    }

    static synchronized void initialize(boolean isDebug, boolean runMlrTests) {
        boolean changed = false;
        if (IS_DEBUG != isDebug) {
            changed = true;
            IS_DEBUG = isDebug;
        }
        synchronized (LOADED_LOCK) {
            // A failed load leaves HAS_LOADED false, so a later initialize call tries again.
            if (!HAS_LOADED) {
                try {
                    System.loadLibrary("reliable-ml");
                    MLRInitializer.powerUp();
                    if (runMlrTests) {
                        // On failure this listener throws AssertionError out of
                        // onPerformValidationResult, to whatever code delivers the validation
                        // result.
                        runLibraryTests((succeeded) -> {
                            if (!succeeded) {
                                LOGGER.error("/MLR Test: failure");
                                throw new AssertionError("Failed MLR tests");
                            }
                            LOGGER.debug("/MLR Test: success");
                        });
                    }
                    HAS_LOADED = true;
                    // A fresh load always (re)configures the detailed logger
                    changed = true;
                } catch (Exception | Error t) {
                    LOGGER.error("Failed to initialize MLR", t);
                }
            }
        }
        try {
            // The logger is set up again when something changed, or when debug is on but the
            // logger is disabled. For example, with debug already on and the logger disabled, it
            // is recreated.
            if (changed || (IS_DEBUG && !LogManager.isLoggerEnabled("MLR"))) {
                if (IS_DEBUG) {
                    LogManager.createLogger("MLR", false);
                } else {
                    LogManager.setLoggerEnabled("MLR", false);
                }
            }
        } catch (Exception | Error t) {
            LOGGER.error("Failed to initialize MLR detailed logger: " + t.getMessage());
        }
    }

    static void onPerformValidationResult(boolean isSuccess) {
        for (MLRValidationListener listener : LISTENERS) {
            listener.onPerformValidationResult(isSuccess);
        }
    }

    public static boolean isDebug() {
        return IS_DEBUG;
    }

    public static boolean isLoaded() {
        synchronized (LOADED_LOCK) {
            return HAS_LOADED;
        }
    }
}
