package com.garmin.health;

/**
 * An object that passes through all entries.
 *
 */
class AcceptAllVisitor implements EntryFilter
{

    /**
     * Visits a message and accepts it.
     *
     * @param message Message accepted.
     *
     * @return Always true.
     */
    @Override
    public boolean acceptsMessage(Message2 message)
    {
        // Accepts every message, so no message is filtered out.
        return true;
    }

    /**
     * Visits a record and accepts it.
     *
     * @param item Record accepted.
     *
     * @return Always true.
     */
    @Override
    public boolean acceptsRecord(MessageDefinition item)
    {
        // Accepts every definition record, whatever it contains.
        return true;
    }

}
