/*
 * Decides whether to accept a Smart protobuf message, given a SmartMessageSender.
 */
package com.garmin.health;

import com.garmin.proto.generated.GDISmartProto;

public interface SmartMessageHandler
{
    boolean accept(GDISmartProto.Smart smart, SmartMessageSender smartMessageSender);
}
