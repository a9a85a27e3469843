package com.garmin.health;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads a FIT file through its decoder and hands every message to the registered listeners: the
 * plain ones get each message, the typed ones only the messages of their number, wrapped in their
 * message class.
 */
public class FitDispatcher {
    private final Decoder decoder;
    private final ArrayList<FieldDefinitionListener> listeners = new ArrayList<FieldDefinitionListener>();

    public FitDispatcher() {
        this(new Decoder());
    }

    public FitDispatcher(Decoder decoder) {
        this.decoder = decoder;
    }

    /**
     * Decodes the stream, dispatching each message as it is read.
     */
    public void read(InputStream in) {
        decoder.read(in, this::onMessage, null);
    }

    public void onMessage(Message2 message) {
        for (FieldDefinitionListener listener : listeners) {
            listener.onDefinition(message);
        }
    }

    public void addListener(FieldDefinitionListener listener) {
        listeners.add(listener);
    }

    public void addListener(StateListener2 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == DeviceEvent.FIELD_DEFINITIONS.getNum()) {
                listener.onStateChanged(new DeviceEvent(message));
            }
        });
    }

    public void addListener(HsaGyroscopeDataMessageListener listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == HsaGyroscopeDataMessage.PROFILE.getNum()) {
                listener.handleMessage(new HsaGyroscopeDataMessage(message));
            }
        });
    }

    public void addListener(EventListener4 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == HsaEvent.HSA_EVENT.getNum()) {
                listener.onEvent(new HsaEvent(message));
            }
        });
    }

    public void addListener(MessageListener listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == UnderwaterWaypointMessage.MESG_PROFILE.getNum()) {
                listener.onMessage(new UnderwaterWaypointMessage(message));
            }
        });
    }
}
