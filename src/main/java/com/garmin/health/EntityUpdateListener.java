/*
 * Filters attribute updates against a capability bitmask and passes the survivors to a
 * MusicControlHandler as EntityAttributeMessage objects. Only updates for entity 0 or entity 2 can
 * pass. Each kept update becomes one message, in input order, and the whole batch goes to the
 * handler in a single call.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.List;

class EntityUpdateListener implements MusicManager.DeviceTransport {

    private final MusicControlHandler handler;

    EntityUpdateListener(MusicControlHandler handler) {
        this.handler = handler;
    }

    @Override
    public void sendEntityUpdates(String macAddress, List<AttributeUpdate> entityUpdates, byte supportedCommands) {
        List<EntityAttributeMessage> entityAttributeMessages = new ArrayList<>(entityUpdates.size());

        for (AttributeUpdate update : entityUpdates) {
            int entityId = update.entityId;
            // A continue inside either switch skips to the next update, so only a break reaches
            // the add below. For example, with supportedCommands 5, entity 2 passes on bit 1 and
            // entity 0 attribute 2 passes on bit 4, while entity 0 attributes 0 and 1 are dropped.
            switch (entityId) {
                case 2: {
                    if ((supportedCommands & 1) == 0) {
                        continue;
                    }

                    break;
                }
                case 0:
                    int attributeId = update.attributeId;
                    // each attribute is only forwarded when the matching capability bit is set
                    switch (attributeId) {
                        case 0:
                            if ((supportedCommands & 8) == 0)
                                continue;
                            break;
                        case 1:
                            if ((supportedCommands & 2) == 0)
                                continue;
                            break;
                        case 2:
                            if ((supportedCommands & 4) == 0)
                                continue;
                            break;
                        default:
                            continue;
                    }
                    break;
                default:
                    continue;
            }

            // Entity, attribute and flag values are cast to byte, which keeps only their low eight
            // bits.
            entityAttributeMessages.add(
                    new EntityAttributeMessage(
                            (byte) entityId,
                            (byte) update.attributeId,
                            (byte) update.entityUpdateFlags,
                            update.value
                    )
            );
        }

        // The handler is called even when every update was filtered out, and then it receives an
        // empty list.
        handler.sendMediaEntityUpdates(entityAttributeMessages);
    }
}
