/*
 * Filters message definitions and messages by rejecting any developer field or out-of-range type
 * code, checking definitions through their field levels and messages through their field types.
 */
package com.garmin.health;

import java.util.Iterator;

/**
 * Accepts only definitions and messages that have no developer fields
 * and no field whose value masked with 0x1F is above 13.
 */
class FieldValidator implements EntryFilter{

    private boolean hasEntries(MessageDefinition definition)
    {
        // True when at least one developer field is present, which rejects the record outright.
        return definition.developerFields.size() > 0;
    }

    @Override
    public boolean acceptsRecord(MessageDefinition definition)
    {
        if(hasEntries(definition))
            return false;

        Iterator<LevelRange> iterator = definition.getFields().iterator();

        while(iterator.hasNext()) {
            LevelRange field = iterator.next();
            // Only the low five bits are compared: 0x8E masks to 14 and is rejected, while 0x84
            // masks to 4 and passes.
            if((field.getMinLevel() & 0x1F) > 13)
                return false;
        }

        return true;
    }

    @Override
    public boolean acceptsMessage(Message2 message)
    {
        // Wraps the message in a definition so the same developer-field check applies.
        if(hasEntries(new MessageDefinition(message)))
            return false;

        Iterator<FieldDefinition> iterator = message.getFields().iterator();

        while(iterator.hasNext())
        {
            FieldDefinition field = iterator.next();
            if ((field.getType() & 0x1F) > 13)
                return false;
        }
        return true;
    }
}
