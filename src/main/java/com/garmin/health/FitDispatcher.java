/*
 * Connects a Decoder to listeners: read passes onMessage to the decoder as its per-message
 * callback, and onMessage calls every registered FieldDefinitionListener in the order added. Each
 * typed addListener overload adapts its listener into such a FieldDefinitionListener through the
 * private helper. On a matching message number, that helper builds the listener's message class
 * from the message. The listener list is the only state; it is a plain ArrayList with no locking,
 * and messages that no listener matches are passed over.
 */
package com.garmin.health;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Reads a FIT file through its decoder and hands every message to the registered listeners: the
 * plain ones get each message, the typed ones only the messages of their number, wrapped in their
 * message class.
 */
public class FitDispatcher {
    /**
     * Set once; every read call goes through this decoder.
     */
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
        // The method reference binds this dispatcher, so listeners added before the call see every
        // message of the stream.
        decoder.read(in, this::onMessage, null);
    }

    /**
     * Public, so messages from another source can be dispatched without decoding a stream.
     */
    public void onMessage(Message2 message) {
        for (FieldDefinitionListener listener : listeners) {
            // Listeners must not be added from inside a listener while this loop runs: the
            // ArrayList's for-each iterator would throw ConcurrentModificationException.
            listener.onDefinition(message);
        }
    }

    public void addListener(FieldDefinitionListener listener) {
        // No duplicate check: a listener added twice is called twice per message.
        listeners.add(listener);
    }

    /**
     * Registers a typed listener: only the messages of the profile's number reach it, wrapped in its
     * message class.
     */
    private <T> void addListener(Message2 profile, Function<Message2, T> wrap, Consumer<T> listener) {
        // The cast selects the FieldDefinitionListener overload among the many addListener
        // overloads that take a single-method interface.
        addListener((FieldDefinitionListener) message -> {
            // Matching uses only the number. Each matching listener builds its own wrapper, so two
            // listeners of one kind get two wrapper objects over the same message.
            if (message.getNum() == profile.getNum()) {
                listener.accept(wrap.apply(message));
            }
        });
    }

    public void addListener(StateListener2 listener) {
        // The constant passed as profile matters only for its number, whatever it is called, as
        // with FIELD_DEFINITIONS here.
        addListener(DeviceEvent.FIELD_DEFINITIONS, DeviceEvent::new, listener::onStateChanged);
    }

    public void addListener(HsaGyroscopeDataMessageListener listener) {
        addListener(HsaGyroscopeDataMessage.PROFILE, HsaGyroscopeDataMessage::new, listener::handleMessage);
    }

    public void addListener(RespirationRateMessageListener listener) {
        addListener(RespirationRateMessage.PROFILE, RespirationRateMessage::new, listener::onMesg);
    }

    public void addListener(MessageListener listener) {
        addListener(UnderwaterWaypointMessage.MESG_PROFILE, UnderwaterWaypointMessage::new, listener::onMessage);
    }

    public void addListener(EventListener3 listener) {
        addListener(ErrorEvent.FILE_ID, ErrorEvent::new, listener::onEvent);
    }

    public void addListener(ResultListener9 listener) {
        addListener(NeuralNetworkInfoMessage.DEFINITION, NeuralNetworkInfoMessage::new, listener::onResult);
    }

    public void addListener(PayloadListener listener) {
        addListener(PayloadMesg.BLOOD_PRESSURE, PayloadMesg::new, listener::onPayload);
    }

    public void addListener(ResultListener29 listener) {
        addListener(ActivityRecord.MESSAGE, ActivityRecord::new, listener::onResult);
    }

    public void addListener(StatusListener22 listener) {
        addListener(StatusEvent4.LAP, StatusEvent4::new, listener::onStatusEvent);
    }

    public void addListener(StatusListener18 listener) {
        addListener(Status.WEATHER_CONDITIONS, Status::new, listener::accept);
    }

    public void addListener(EventListener10 listener) {
        addListener(BaseMessage.RECORD, BaseMessage::new, listener::onEvent);
    }

    public void addListener(SessionListener listener) {
        addListener(SessionEvent.EVENT, SessionEvent::new, listener::onSessionEvent);
    }

    public void addListener(MessageListener17 listener) {
        addListener(MessageEvent2.SESSION, MessageEvent2::new, listener::onMessage);
    }

    public void addListener(ErrorListener listener) {
        addListener(ActivityEvent.SWING_PATH, ActivityEvent::new, listener::onError);
    }

    public void addListener(ResultListener2 listener) {
        addListener(ResultData.LENGTH, ResultData::new, listener::onResult);
    }

    public void addListener(RecordListener listener) {
        addListener(MapProvidersMesg.MAP_PROVIDERS_PROFILE, MapProvidersMesg::new, listener::onRecord);
    }

    public void addListener(SummaryListener listener) {
        addListener(SummaryMesg.SEGMENT_LAP, SummaryMesg::new, listener::onSummary);
    }

    public void addListener(EventListener4 listener) {
        addListener(HsaEvent.HSA_EVENT, HsaEvent::new, listener::onEvent);
    }

    public void addListener(LapCallback listener) {
        addListener(Lap.MONITORING_INFO, Lap::new, listener::onEvent);
    }

    public void addListener(RoadRoughnessListener listener) {
        addListener(IopMessage.INERTIAL_IOP, IopMessage::new, listener::onEvent);
    }

    public void addListener(StatusListener9 listener) {
        addListener(NeuralNetworkData.DEFINITION, NeuralNetworkData::new, listener::onUpdate);
    }

    public void addListener(EventMessageListener listener) {
        addListener(EventMessage.JUMP, EventMessage::new, listener::accept);
    }

    public void addListener(StatusListener15 listener) {
        addListener(SleepRestlessMomentsMessage.SLEEP_RESTLESS_MOMENTS, SleepRestlessMomentsMessage::new, listener::onNotify);
    }

    public void addListener(HeartRateMessageListener listener) {
        addListener(HeartRateMesg.PROFILE, HeartRateMesg::new, listener::onHeartRateMessage);
    }

    public void addListener(EventCallback listener) {
        addListener(EventMesg.PROFILE, EventMesg::new, listener::handleEvent);
    }

    public void addListener(Spo2Listener listener) {
        addListener(Spo2Mesg.PROFILE, Spo2Mesg::new, listener::processMessage);
    }

    public void addListener(StepLogMesgListener listener) {
        addListener(StepLogMesg.PROFILE, StepLogMesg::new, listener::processMessage);
    }

    public void addListener(DetailLevelListener listener) {
        addListener(StressMesg.PROFILE, StressMesg::new, listener::onUpdate);
    }

    public void addListener(BbiMessageListener listener) {
        addListener(BbiMessage.PROFILE, BbiMessage::new, listener::onEvent);
    }

    public void addListener(StatusListener11 listener) {
        addListener(BbiRecord.PROFILE, BbiRecord::new, listener::onStatusUpdate);
    }

    public void addListener(AccelerometerMessageListener listener) {
        addListener(AccelerometerMessage.PROFILE, AccelerometerMessage::new, listener::onMessage);
    }

    public void addListener(ZeroCrossingMesgListener listener) {
        addListener(ZeroCrossingMesg.PROFILE, ZeroCrossingMesg::new, listener::onMesg);
    }

    public void addListener(ActigraphyMesgListener listener) {
        addListener(ActigraphyMesg.PROFILE, ActigraphyMesg::new, listener::onStateChanged);
    }

    public void addListener(StatusCallback listener) {
        addListener(CapabilitiesMessage.PROFILE, CapabilitiesMessage::new, listener::onStatus);
    }

    public void addListener(SportProfileCallback listener) {
        // As with every overload, messages dispatched before registration are not replayed to the
        // new listener.
        addListener(SportProfile.SPORT_FIELDS, SportProfile::new, listener::onResult);
    }
}
