/*
 * Audio control contract: a factory creates instances with a starting volume, and muting defaults
 * to false.
 */
package com.garmin.health;

import android.content.Context;

public interface AudioController {

  void setVolume(int volume);

  interface Factory {
    AudioController create(Context context, int volume, MultiLinkCommunicator multiLinkCommunicator);
  }

  default boolean isMuted() {
    return false;
  }

  void release();
}
