/*
 * Receives volume-change broadcasts, reads the new stream volume from the intent extra and
 * forwards it to the MusicManager singleton. Broadcasts that lack the extra are logged as errors
 * and otherwise ignored.
 */
package com.garmin.health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.slf4j.Logger;

class VolumeChangeReceiver extends BroadcastReceiver {
    private static final String EXTRA_VOLUME_STREAM = "android.media.EXTRA_VOLUME_STREAM_VALUE";
    private final Logger logger = LogManager.getLogger("MC#AndroidVolumeChangedBroadcastReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!intent.hasExtra(EXTRA_VOLUME_STREAM)) {
            logger.error("intent missing extra [" + EXTRA_VOLUME_STREAM + "]");
            return;
        }

        // The default 0 is not reached in practice, because the extra's presence was checked
        // above.
        int value = intent.getIntExtra(EXTRA_VOLUME_STREAM, 0);
        logger.debug("updating volume to " + value);

        MusicManager.getInstance().setVolumeLevel(value);
    }
}
