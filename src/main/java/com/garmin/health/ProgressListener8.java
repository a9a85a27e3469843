/*
 * Callback that receives progress as a MessageDefinitionDebugTag.
 */
package com.garmin.health;

public interface ProgressListener8 {
    void onProgress(MessageDefinitionDebugTag progress);
}
