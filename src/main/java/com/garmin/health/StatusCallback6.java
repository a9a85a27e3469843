/*
 * A single-method callback that receives a ReplyEvent through onReply.
 */
package com.garmin.health;

public interface StatusCallback6 {

    void onReply(final ReplyEvent reply);

}
