package com.garmin.health

import com.garmin.android.gncs.persistence.GncsNotificationAction

/**
 * Data mapper that never selects a user action from a notification's actions.
 */
public class RejectingActionHandler : ConfigurableDataMapper() {

  /**
   * Returns -2 for any list, including an empty one, so no action index is ever chosen.
   */
  override fun indexOfFirstUserAction(actions: MutableList<GncsNotificationAction>) = -2
}
