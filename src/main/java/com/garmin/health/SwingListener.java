package com.garmin.health;

/**
 Listener that wants to be notified of swing events.
 **/
public interface SwingListener {
    /**
     * This method is called when the swing listener is notified that a swing event
     * has occurred
     * @param swingEvent the swing event which has occurred
     */
    public void onSwing(ShotInfoMessage swingEvent);

}
