/*
 * Picks an EntryFilter by protocol version: V1_0 gets a FieldValidator and every other version
 * gets an AcceptAllVisitor. A null version throws NullPointerException at the switch.
 */
package com.garmin.health;

public class ProtocolFactory {
   private ProtocolFactory() {
   }

   public static EntryFilter createForVersion(InvalidValues.ProtocolVersion protocolVersion) {
      switch(protocolVersion) {
      case V1_0:
         return new FieldValidator();
      default:
         return new AcceptAllVisitor();
      }
   }
}
