/*
 * Callback interface with a single method that receives a ReplyMessage.
 */
package com.garmin.health;

public interface ResponseListener5 {
  public void onReply(ReplyMessage response);
}
