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

    public void addListener(RespirationRateMessageListener listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == RespirationRateMessage.PROFILE.getNum()) {
                listener.onMesg(new RespirationRateMessage(message));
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

    public void addListener(EventListener3 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == ErrorEvent.FILE_ID.getNum()) {
                listener.onEvent(new ErrorEvent(message));
            }
        });
    }

    public void addListener(ResultListener9 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == NeuralNetworkInfoMessage.DEFINITION.getNum()) {
                listener.onResult(new NeuralNetworkInfoMessage(message));
            }
        });
    }

    public void addListener(PayloadListener listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == PayloadMesg.BLOOD_PRESSURE.getNum()) {
                listener.onPayload(new PayloadMesg(message));
            }
        });
    }

    public void addListener(ResultListener29 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == ActivityRecord.MESSAGE.getNum()) {
                listener.onResult(new ActivityRecord(message));
            }
        });
    }

    public void addListener(StatusListener22 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == StatusEvent4.LAP.getNum()) {
                listener.onStatusEvent(new StatusEvent4(message));
            }
        });
    }

    public void addListener(StatusListener18 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == Status.WEATHER_CONDITIONS.getNum()) {
                listener.accept(new Status(message));
            }
        });
    }

    public void addListener(EventListener10 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == BaseMessage.RECORD.getNum()) {
                listener.onEvent(new BaseMessage(message));
            }
        });
    }

    public void addListener(SessionListener listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == SessionEvent.EVENT.getNum()) {
                listener.onSessionEvent(new SessionEvent(message));
            }
        });
    }

    public void addListener(MessageListener17 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == MessageEvent2.SESSION.getNum()) {
                listener.onMessage(new MessageEvent2(message));
            }
        });
    }

    public void addListener(ErrorListener listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == ActivityEvent.SWING_PATH.getNum()) {
                listener.onError(new ActivityEvent(message));
            }
        });
    }

    public void addListener(ResultListener2 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == ResultData.LENGTH.getNum()) {
                listener.onResult(new ResultData(message));
            }
        });
    }

    public void addListener(RecordListener listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == MapProvidersMesg.MAP_PROVIDERS_PROFILE.getNum()) {
                listener.onRecord(new MapProvidersMesg(message));
            }
        });
    }

    public void addListener(SummaryListener listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == SummaryMesg.SEGMENT_LAP.getNum()) {
                listener.onSummary(new SummaryMesg(message));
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

    public void addListener(LapCallback listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == Lap.MONITORING_INFO.getNum()) {
                listener.onEvent(new Lap(message));
            }
        });
    }

    public void addListener(RoadRoughnessListener listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == IopMessage.INERTIAL_IOP.getNum()) {
                listener.onEvent(new IopMessage(message));
            }
        });
    }

    public void addListener(StatusListener9 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == NeuralNetworkData.DEFINITION.getNum()) {
                listener.onUpdate(new NeuralNetworkData(message));
            }
        });
    }

    public void addListener(EventMessageListener listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == EventMessage.JUMP.getNum()) {
                listener.accept(new EventMessage(message));
            }
        });
    }

    public void addListener(StatusListener15 listener) {
        addListener((FieldDefinitionListener) message -> {
            if (message.getNum() == SleepRestlessMomentsMessage.SLEEP_RESTLESS_MOMENTS.getNum()) {
                listener.onNotify(new SleepRestlessMomentsMessage(message));
            }
        });
    }
}
