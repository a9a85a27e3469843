package com.garmin.health;

/**
 * Callback for each message as it is received.
 */
public interface MessageListener11 {
    /**
     * Callback method that receives a new <code>Mesg</code> object.
     * @param mesg The <code>Mesg</code> received
     */
    public void onMessage(Message2 mesg);

}
