package com.garmin.health;

import com.garmin.android.gncs.NotificationInfo;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Base class defining the set of fields to use when determining if Android
 * notifications represent the same activity.
 */
public class ActivityMatcherBase {
    /**
     * Sixty seconds in milliseconds is the bound used by withinTimeWindow.
     */
    protected static final int MATCH_WINDOW_MS = 60*1000;

    /**
     * Keys have the form "package:versionCode", where version 0 stands for every version of that
     * package. Registering the same key again replaces the earlier class.
     */
    private static final Map<String, Class<? extends ActivityMatcherBase>> matchers = new HashMap<>();
    /**
     * This single shared instance is returned whenever no subclass is registered or construction
     * fails, so its use must not depend on per-call state.
     */
    private static final ActivityMatcherBase DEFAULT = new ActivityMatcherBase();

    /**
     * Select an ActivityMatcher subclass for the given package and version number, or return
     * the default implementation if no matcher has been registered.
     * 
     * @param packageName the package ID to find a matcher for.
     * @param versionCode the version code to find a matcher for.
     * @return an instance of a ActivityMatcherBase subclass if a matcher is registered for that pkgName:versionCode,
     * otherwise an instance of the ActivityMatcherBase base class that uses default logic.
     */
    public static ActivityMatcherBase getMatcher(String packageName, int versionCode) {
        // An exact package and version registration wins over a package-wide one.
        Class<? extends ActivityMatcherBase> klass = matchers.get(packageName + ":" + versionCode);

        // If no matcher has been registered for that package and specific version,
        // then use any registered default matcher associated with the package.
        if(klass == null) {
            // Falls back to the version 0 entry. For example, "com.example:0" applies when
            // "com.example:42" is absent.
            klass = matchers.get(packageName + ":" + 0);
        }

        // Create a new instance of the registered subclass, or use the default ActivityMatcherBase class.
        try {
            if (klass != null) {
                // Each call creates a fresh instance, so every registered class needs a public
                // no-argument constructor.
                return klass.getConstructor().newInstance();
            }
        } catch (Exception e) {
            // Any reflection failure is logged and the default matcher is used instead, so lookup
            // never throws for this reason.
            Log.logException(e);
        }

        return DEFAULT;
    }

    /**
     * Convenience wrapper around {@link #matchesFields(NotificationInfo, NotificationInfo, boolean)}
     * which uses the ActivityMatcherBase subclass registry to locate an appropriate subclass.
     */
    public static boolean matches(NotificationInfo n1, NotificationInfo n2, boolean compareTime) {
        // This always looks up version 0, so only package-wide registrations take effect here. n1
        // must not be null.
        return ActivityMatcherBase.getMatcher(n1.packageName, 0).matchesFields(n1, n2, compareTime);
    }

    /**
     * Register a specific ActivityMatcherBase subclass implementation for a package ID & version code.
     * Use version code 0 to apply your matcher to all versions of the specified package.
     * 
     * @param packageName The package ID to register the provided matcherClass for.
     * @param versionCode The version code to register the provided matcherClass for. Use 0 for all versions.
     * @param matcherClass A subclass of ActivityMatcherBase, which an instance of will be created via a
     * no-argument constructor and used as the ActivityMatcherBase implementation for candidate notifications
     * matching the package & version code provided.
     */
    public static void register(String packageName, int versionCode, Class<? extends ActivityMatcherBase> matcherClass) {
        matchers.put(packageName + ":" + versionCode, matcherClass);
    }

    /**
     * Configure field comparison used to determine whether two Android notifications represent the same activity.
     *
     * Default implementation performs a standard 60sec threshold time check and a title/text/subtext match
     *
     * @param exisitng Info for notification already posted
     * @param candidate Info for notification being evaluated for choice of representative
     * @param compareTime If true, apply standard time check based on last update time. If false, ignore time.
     * @return true if exisitng and candidate represent the same activity, false otherwise.
     */
    public boolean matchesFields(NotificationInfo exisitng, NotificationInfo candidate, boolean compareTime) {
        // This starts as true so that the field checks alone decide the result when compareTime is
        // false.
        boolean result = true;

        if (compareTime) {
            // If the time check fails, the field comparisons below short-circuit and the result
            // stays false.
            result = withinTimeWindow(exisitng, candidate);
        }

        // Objects.equals treats two null titles, texts or subtexts as equal and a single null as
        // unequal.
        result = result && Objects.equals(exisitng.title, candidate.title);
        result = result && Objects.equals(exisitng.text, candidate.text);
        result = result && Objects.equals(exisitng.subText, candidate.subText);

        return result;
    }

    /**
     * Convenience function returning if first & second notification have sufficiently similar update times.
     *
     * @param first One notification
     * @param second The other notification
     * @return True if the notifications were updated less than 60 seconds apart, false otherwise
     */
    protected boolean withinTimeWindow(NotificationInfo first, NotificationInfo second) {
        // The bound is strict, so updates exactly 60000 ms apart do not match. Both times are
        // taken to be in milliseconds.
        return Math.abs(first.lastUpdateTime - second.lastUpdateTime) < MATCH_WINDOW_MS;
    }
}
