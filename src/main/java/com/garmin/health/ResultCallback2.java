/*
 * Single-method callback that receives one PartnerDataMessage through onResult.
 */
package com.garmin.health;

public interface ResultCallback2 {
    void onResult( final PartnerDataMessage data );
}
