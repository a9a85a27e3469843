package com.garmin.health;

/**
 * Callback for each decoded RespirationRateMessage.
 */
public interface RespirationRateMessageListener {
    /**
     * A single method, so a Java or Kotlin lambda can implement it.
     */
    void onMesg(RespirationRateMessage mesg);
}
