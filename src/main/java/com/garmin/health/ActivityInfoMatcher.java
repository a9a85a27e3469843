package com.garmin.health;

import com.garmin.android.gncs.NotificationInfo;

/**
 * Notification matcher that widens the time window when neither notification has an update time.
 */
public class ActivityInfoMatcher extends ActivityMatcherBase {
    @Override
    protected boolean withinTimeWindow(NotificationInfo lhs, NotificationInfo rhs) {
        // Only when both update times are zero; otherwise the parent rule applies.
        if (lhs.lastUpdateTime == 0 && rhs.lastUpdateTime == 0) {
            // Without update times, match notifications posted within one minute of each other
            long timeDifferenceMillis = lhs.postTime - rhs.postTime;
            // Inclusive on both ends, so exactly 60000 ms apart still matches.
            return timeDifferenceMillis >= -60000 && timeDifferenceMillis <= 60000;
        } else {
            return super.withinTimeWindow(lhs, rhs);
        }
    }
}
