/*
 * Callback interface whose single method receives a ResponseData value.
 */
package com.garmin.health;

public interface ResponseListener8 {

    public void onResponse(ResponseData data);

}
