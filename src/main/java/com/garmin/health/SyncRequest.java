/*
 * Callback contract for a sync that covers file consumers, progress values, a finish flag and
 * completion.
 */
package com.garmin.health;

import java.io.File;
import java.util.function.Consumer;

public interface SyncRequest {

   void onFile(Consumer<File> consumer);

   void onFinished(boolean finished);

   void onProgress(float progress);

   void onComplete();
}
