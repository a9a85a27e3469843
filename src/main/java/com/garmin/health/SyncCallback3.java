/*
 * Callback interface whose one method takes an HttpResponse.
 */
package com.garmin.health;

public interface SyncCallback3 {
    void onSync(HttpResponse result);
}
