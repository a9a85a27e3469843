/*
 * Replacement for the SIGMA event stream that the twosix and dtect upload servers (outside
 * servers) share, written from what TwoSixUploader and DTECTUploader send: POST sigma/stream/v1
 * with the headers X-Sigma-API-Key and X-Sigma-Device-ID, the body one event or a list of events
 * ({"id", "topic", "sequence", "data": {"@type": topic, ...}}). The key must be the one this server
 * issued to that device (else 401). RegisterDeviceRequest registers the device,
 * RegisterSensorRequest a sensor and its components; SensorReadingEvent and SensorStatusEvent must
 * name registered sensors and components (else 400, and nothing of the request is kept).
 * How keys are issued is each server's own (TwoSixServer, DtectServer).
 */
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public abstract class SigmaStreamServer extends StubServer {

    public static final String STREAM_PATH = "/sigma/stream/v1";
    public static final String API_KEY_PATH = "/sigma/provision/v1/api/key";

    private static final String REGISTER_DEVICE = "sigma.proto.event.RegisterDeviceRequest";
    private static final String REGISTER_SENSOR = "sigma.proto.event.RegisterSensorRequest";
    private static final String READING = "sigma.proto.event.SensorReadingEvent";
    private static final String STATUS = "sigma.proto.event.SensorStatusEvent";

    private final Map<String, String> keysByDevice = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, Set<String>> componentsBySensor = new HashMap<>();
    private final List<JsonObject> readings = new ArrayList<>();
    private final List<JsonObject> statuses = new ArrayList<>();

    protected SigmaStreamServer(int port) throws IOException {
        super(port);
        server.createContext(STREAM_PATH, this::stream);
    }

    /**
     * A new key for the device; an earlier key of the device stops working.
     */
    protected synchronized String issueKey(String device) {
        String key = UUID.randomUUID().toString();
        keysByDevice.put(device, key);
        return key;
    }

    /**
     * Every reading of every accepted SensorReadingEvent, in the order received.
     */
    public synchronized List<JsonObject> readings() {
        return new ArrayList<>(readings);
    }

    /**
     * Every status of every accepted SensorStatusEvent, in the order received.
     */
    public synchronized List<JsonObject> statuses() {
        return new ArrayList<>(statuses);
    }

    public synchronized Set<String> devices() {
        return new HashSet<>(devices.keySet());
    }

    public synchronized Set<String> sensors() {
        return new HashSet<>(componentsBySensor.keySet());
    }

    private void stream(HttpExchange exchange) throws IOException {
        if (!isPost(exchange)) {
            return;
        }
        String device = exchange.getRequestHeaders().getFirst("X-Sigma-Device-ID");
        String key = exchange.getRequestHeaders().getFirst("X-Sigma-API-Key");
        synchronized (this) {
            if (isBlank(key) || !key.equals(keysByDevice.get(device))) {
                respond(exchange, 401, error("unknown API key for device " + device));
                return;
            }
        }
        JsonElement body = readJson(exchange);
        if (body == null) {
            return;
        }
        JsonArray events = new JsonArray();
        if (body.isJsonArray()) {
            events = body.getAsJsonArray();
        } else {
            events.add(body);
        }
        String problem;
        synchronized (this) {
            try {
                problem = check(events, device);
            } catch (RuntimeException e) {
                problem = "malformed event: " + e.getMessage();
            }
            if (problem == null) {
                keep(events);
            }
        }
        if (problem != null) {
            respond(exchange, 400, error(problem));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("accepted", events.size());
        respond(exchange, 200, answer);
    }

    /**
     * Null when every event can be kept, else what is wrong.
     */
    private String check(JsonArray events, String device) {
        Map<String, Set<String>> sensors = new HashMap<>(componentsBySensor);
        for (JsonElement element : events) {
            JsonObject data = element.isJsonObject() && element.getAsJsonObject().get("data") instanceof JsonObject
                    ? element.getAsJsonObject().getAsJsonObject("data") : null;
            if (data == null || !element.getAsJsonObject().has("id") || !element.getAsJsonObject().has("sequence")) {
                return "an event needs id, sequence and data";
            }
            String topic = text(element.getAsJsonObject(), "topic");
            if (topic == null || !topic.equals(text(data, "@type"))) {
                return "the event's topic and data @type differ";
            }
            switch (topic) {
                case REGISTER_DEVICE:
                    if (!(data.get("device") instanceof JsonObject) || !device.equals(text(data.getAsJsonObject("device"), "id"))) {
                        return "the registered device is not the sending device";
                    }
                    break;
                case REGISTER_SENSOR:
                    if (!devices.containsKey(device)) {
                        return "register the device before its sensors";
                    }
                    JsonObject sensor = data.get("sensor") instanceof JsonObject ? data.getAsJsonObject("sensor") : null;
                    if (sensor == null || text(sensor, "id") == null || !(sensor.get("components") instanceof JsonArray)) {
                        return "a sensor needs an id and components";
                    }
                    Set<String> components = new HashSet<>();
                    for (JsonElement component : sensor.getAsJsonArray("components")) {
                        components.add(text(component.getAsJsonObject(), "id"));
                    }
                    sensors.put(text(sensor, "id"), components);
                    break;
                case READING:
                    if (!(data.get("readings") instanceof JsonArray)) {
                        return "a reading event needs readings";
                    }
                    for (JsonElement reading : data.getAsJsonArray("readings")) {
                        Set<String> known = sensors.get(text(reading.getAsJsonObject(), "sensorId"));
                        if (known == null || !known.contains(text(reading.getAsJsonObject(), "componentId"))) {
                            return "a reading names a sensor or component that is not registered";
                        }
                    }
                    break;
                case STATUS:
                    if (!(data.get("status") instanceof JsonArray)) {
                        return "a status event needs status";
                    }
                    for (JsonElement status : data.getAsJsonArray("status")) {
                        if (!sensors.containsKey(text(status.getAsJsonObject(), "sensorId"))) {
                            return "a status names a sensor that is not registered";
                        }
                    }
                    break;
                default:
                    return "unknown topic " + topic;
            }
        }
        return null;
    }

    private void keep(JsonArray events) {
        for (JsonElement element : events) {
            JsonObject data = element.getAsJsonObject().getAsJsonObject("data");
            switch (text(element.getAsJsonObject(), "topic")) {
                case REGISTER_DEVICE:
                    JsonObject device = data.getAsJsonObject("device");
                    devices.put(text(device, "id"), device);
                    break;
                case REGISTER_SENSOR:
                    JsonObject sensor = data.getAsJsonObject("sensor");
                    Set<String> components = new HashSet<>();
                    for (JsonElement component : sensor.getAsJsonArray("components")) {
                        components.add(text(component.getAsJsonObject(), "id"));
                    }
                    componentsBySensor.put(text(sensor, "id"), components);
                    break;
                case READING:
                    for (JsonElement reading : data.getAsJsonArray("readings")) {
                        readings.add(reading.getAsJsonObject());
                    }
                    break;
                default:
                    for (JsonElement status : data.getAsJsonArray("status")) {
                        statuses.add(status.getAsJsonObject());
                    }
                    break;
            }
        }
    }
}
