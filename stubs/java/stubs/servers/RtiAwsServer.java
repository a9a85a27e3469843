/*
 * Replacement for the rtiaws upload server (an outside server), written from what RTIAWSUploader
 * sends: a POST to the Uploader row's baseURL + dataEndpoint with the headers x-api-key, studyId,
 * deviceId and participantId and the body {"data": {"metadata": {...}, "battery": [...], ...}}.
 * A wrong x-api-key is refused with 403; a request whose headers and metadata disagree gets 400;
 * an accepted upload is kept and answered 200.
 *
 * Try: java -cp <classpath> stubs.servers.RtiAwsServer PORT API_KEY DATA_PATH
 */
package stubs.servers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RtiAwsServer extends StubServer {

    private final String apiKey;
    private final List<JsonObject> uploads = new ArrayList<>();

    /**
     * @param dataPath the path part of the Uploader row's dataEndpoint, e.g. "/prod/upload"
     */
    public RtiAwsServer(int port, String apiKey, String dataPath) throws IOException {
        super(port);
        this.apiKey = apiKey;
        server.createContext(dataPath, this::upload);
    }

    /**
     * The "data" object of every accepted upload, in the order received.
     */
    public synchronized List<JsonObject> uploads() {
        return new ArrayList<>(uploads);
    }

    private void upload(HttpExchange exchange) throws IOException {
        if (!isPost(exchange)) {
            return;
        }
        if (!apiKey.equals(exchange.getRequestHeaders().getFirst("x-api-key"))) {
            respond(exchange, 403, error("Forbidden"));
            return;
        }
        String studyId = exchange.getRequestHeaders().getFirst("studyId");
        String deviceId = exchange.getRequestHeaders().getFirst("deviceId");
        String participantId = exchange.getRequestHeaders().getFirst("participantId");
        JsonElement body = readJson(exchange);
        if (body == null) {
            return;
        }
        JsonObject data = body.isJsonObject() && body.getAsJsonObject().get("data") instanceof JsonObject
                ? body.getAsJsonObject().getAsJsonObject("data") : null;
        JsonObject metadata = data != null && data.get("metadata") instanceof JsonObject
                ? data.getAsJsonObject("metadata") : null;
        if (isBlank(studyId) || isBlank(deviceId) || isBlank(participantId) || metadata == null
                || !studyId.equals(text(metadata, "appStudyId"))
                || !participantId.equals(text(metadata, "participantId"))
                || !deviceId.equals(text(metadata, "wearableDeviceDeviceId"))) {
            respond(exchange, 400, error("headers and metadata must name the same study, participant and device"));
            return;
        }
        int readings = 0;
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            if (!entry.getKey().equals("metadata")) {
                if (!entry.getValue().isJsonArray()) {
                    respond(exchange, 400, error(entry.getKey() + " is not a list"));
                    return;
                }
                readings += entry.getValue().getAsJsonArray().size();
            }
        }
        synchronized (this) {
            uploads.add(data);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "ok");
        answer.addProperty("received", readings);
        respond(exchange, 200, answer);
    }

    public static void main(String[] args) throws IOException {
        RtiAwsServer server = new RtiAwsServer(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("rtiaws server at " + server.baseUrl() + " (dataEndpoint " + args[2] + ")");
    }
}
