/*
 * Callback that hands a GlucoseTodAlertMessage record to its implementer through onData.
 */
package com.garmin.health;

public interface DataListener13 {

  void onData(GlucoseTodAlertMessage record);

}
