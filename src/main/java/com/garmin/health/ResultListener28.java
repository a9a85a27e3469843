/*
 * Callback that hands an AntTimeoutLogMessage record to its implementer through onResult.
 */
package com.garmin.health;

public interface ResultListener28 {

  void onResult(AntTimeoutLogMessage record);

}
