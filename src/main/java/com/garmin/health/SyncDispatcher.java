package com.garmin.health;

import java.util.ArrayList;

/**
 * The {@link SyncDispatcher} passes every received event to the registered callbacks.
 */
public class SyncDispatcher implements EventListener10 {

    /**
     * A single PlainMessage is reused: each event updates it and is then passed to every listener.
     */
    private PlainMessage dispatcher = new PlainMessage();
    /**
     * A plain ArrayList, so adding or removing a listener during onEvent throws
     * ConcurrentModificationException.
     */
    private ArrayList<ResultCallback20> listeners = new ArrayList<>();

    /**
     * Register a {@link ResultCallback20}.
     *
     * @param listener The result callback to register.
     */
    public void addListener(ResultCallback20 listener) {
        this.listeners.add(listener);
    }

    /**
     * Unregister a {@link ResultCallback20}.
     *
     * @param listener The result callback to unregister.
     */
    public void removeListener(ResultCallback20 listener) {
        this.listeners.remove(listener);
    }

    /**
     * Dispatch an event to the set of registered listeners.
     *
     * @param event   The event that was received.
     */
    @Override
    public void onEvent(BaseMessage event) {
        // The update runs before dispatch, so every listener sees the same updated object.
        dispatcher.update(event);
        for (ResultCallback20 listener : listeners) {
            listener.onResult(dispatcher);
        }
    }
}
