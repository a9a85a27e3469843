package com.garmin.health;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Tracks running timer events per slot and forwards every event to listeners, adding generated
 * STOP events when a start or stop-all ends other timers.
 */
public class TimerManager implements ResponseListener7
{
    private ArrayList<ResponseListener7> listeners;
    /**
     * The list index is the timer id, 0 to 255.
     */
    private ArrayList<LinkedList<StatusEvent>> timerQueues;    // One queue per timer slot

    private int TIMER_SLOTS = 256;
    /**
     * Slot 255 holds events without a timer id. Slot 254 receives the deprecated event types.
     */
    private int DEFAULT_SLOT = 255;
    private int START_SLOT = 254;

    public TimerManager()
    {
        listeners = new ArrayList<>();
        timerQueues = new ArrayList<>();

        // There are 256 possible timer slots. The 256th slot is used for
        // events that are not sent with a timer ID.
        for(int i = 0; i < TIMER_SLOTS; i++)
            timerQueues.add(new LinkedList<>());
    }

    public void addListener(ResponseListener7 listener)
    {
        listeners.add(listener);
    }

    public void removeListener(ResponseListener7 listener)
    {
        listeners.remove(listener);
    }

    /**
     * Listeners are called in registration order on the calling thread.
     */
    private void notifyListeners(StatusEvent event)
    {
        for (ResponseListener7 l : listeners)
        {
            l.onEvent(event);
        }
    }
    
    // Implementation of ResponseListener7 interface
    @Override
    public void onEvent(StatusEvent event)
    {
        // Type rewrites below are applied to timerMesg, never to event.
        StatusEvent timerMesg = (StatusEvent)MessageRegistry.copyMesg(event);
        int timerSlot = DEFAULT_SLOT;

        // The timer id indexes timerQueues directly, so it must be 0 to 255 or get() throws
        // IndexOutOfBoundsException.
        if(timerMesg.getTimerId() != null)
            timerSlot = timerMesg.getTimerId();

        // Events with no type are dropped and never reach listeners.
        if(timerMesg.getEventType() == null)
            return;

        // If we get BEGIN_DEPRECIATED, also interpret as a Timer start.
        // If we get END_DEPRECIATED, also interpret as a Timer stop.
        // If we get CONSECUTIVE_DEPRECIATED, also interpret as a Timer stop.
        // If we get END_ALL_DEPRECIATED, also interpret as a Timer stop all.
        switch(timerMesg.getEventType())
        {
            case BEGIN_DEPRECIATED:
                timerSlot = START_SLOT;
                timerMesg.setEventType(EventType.START);
                break;
            case END_DEPRECIATED:
                timerSlot = START_SLOT;
                timerMesg.setEventType(EventType.STOP);
                break;
            // Unlike the other deprecated types, this one keeps its original slot.
            case CONSECUTIVE_DEPRECIATED:
                timerMesg.setEventType(EventType.STOP);
                break;
            case END_ALL_DEPRECIATED:
                timerSlot = START_SLOT;
                timerMesg.setEventType(EventType.STOP_ALL);
                break;
            default:
                break;
        }

        switch (timerMesg.getEventType())
        {
            // Each queued event of the same group is reported as STOP, carrying the new start's
            // timestamp when it has one, before the START itself.
            case START:
                // Might need to add a generated STOP to the listeners if an event of the same group was already running
                for(int i = 0; i < timerQueues.get(timerSlot).size(); i++)
                {
                    if (timerQueues.get(timerSlot).get(i).getEventGroup() == timerMesg.getEventGroup())
                    {
                        StatusEvent timerMesg1 = (StatusEvent) MessageRegistry.copyMesg(timerQueues.get(timerSlot).get(i));

                        GarminTime2 stopTime = timerMesg.getTimestamp();
                        timerMesg1.setEventType(EventType.STOP);
                        if (stopTime != null)
                            timerMesg1.setTimestamp(stopTime);

                        notifyListeners(timerMesg1);
                        timerQueues.get(timerSlot).remove(i);
                    }
                }

                // The queue holds the copyMesg result, not timerMesg.
                timerQueues.get(timerSlot).add((StatusEvent)MessageRegistry.copyMesg(timerMesg));
                break;
            
            // Removes same-group entries without notifying listeners about them.
            case STOP:
            case STOP_DISABLE:
                for(int i = 0; i < timerQueues.get(timerSlot).size(); i++)
                {
                    if(timerQueues.get(timerSlot).get(i).getEventGroup() == timerMesg.getEventGroup())
                        timerQueues.get(timerSlot).remove(i);
                }
                break;
                
            // Every queued event of another group gets a STOP. The queue is then emptied and the
            // STOP_ALL itself is reported as STOP.
            case STOP_ALL:
                for(int i = 0; i < timerQueues.get(timerSlot).size(); i++)
                {
                    if(timerQueues.get(timerSlot).get(i).getEventGroup() != timerMesg.getEventGroup())
                    {
                        StatusEvent timerMesg1 = (StatusEvent)MessageRegistry.copyMesg(timerQueues.get(timerSlot).get(i));

                        // Send a STOP with the timestamp to every other queued event
                        GarminTime2 stopTime = timerMesg.getTimestamp();
                        timerMesg1.setEventType(EventType.STOP);
                        if (stopTime != null)
                            timerMesg1.setTimestamp(stopTime);

                        notifyListeners(timerMesg1);
                    }
                }
                timerQueues.get(timerSlot).clear();
                timerMesg.setEventType(EventType.STOP);
                break;

            // Same as STOP_ALL, but using STOP_DISABLE for both the generated events and the
            // reported event.
            case STOP_DISABLE_ALL:
                for(int i = 0; i < timerQueues.get(timerSlot).size(); i++)
                {
                    if(timerQueues.get(timerSlot).get(i).getEventGroup() != timerMesg.getEventGroup())
                    {
                        StatusEvent timerMesg1 = (StatusEvent)MessageRegistry.copyMesg(timerQueues.get(timerSlot).get(i));

                        GarminTime2 stopTime = timerMesg.getTimestamp();
                        timerMesg1.setEventType(EventType.STOP_DISABLE);
                        if (stopTime != null)
                            timerMesg1.setTimestamp(stopTime);

                        notifyListeners(timerMesg1);
                    }
                }
                timerQueues.get(timerSlot).clear();
                timerMesg.setEventType(EventType.STOP_DISABLE);
                break;
                
            default:    // Other events are just reported to listeners
                break;
        }

        // Listeners see any generated stops before the event that triggered them.
        notifyListeners(timerMesg);
    }
}
