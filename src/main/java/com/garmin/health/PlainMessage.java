/*
 * A BaseMessage subclass that adds no state or behaviour beyond a no-argument constructor.
 */
package com.garmin.health;

public class PlainMessage extends BaseMessage {
   public PlainMessage() {
   }
}
