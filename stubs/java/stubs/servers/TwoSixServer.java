/*
 * Replacement for the twosix upload server (an outside server), written from what TwoSixUploader
 * sends. Provisioning: POST sigma/provision/v1/device/key with {"token", "make", "model",
 * "serialNumber", "device"}; the token must be the study's (else 401). Key: POST
 * sigma/provision/v1/api/key?device=D for a provisioned device answers {"key": ...} (else 403).
 * Data: the SIGMA stream (SigmaStreamServer) under that key. The Uploader row's baseURL is
 * baseUrl(), with its trailing slash.
 *
 * Try: java -cp <classpath> stubs.servers.TwoSixServer PORT TOKEN
 */
package stubs.servers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class TwoSixServer extends SigmaStreamServer {

    public static final String PROVISION_PATH = "/sigma/provision/v1/device/key";

    private final String token;
    private final Set<String> provisioned = new HashSet<>();

    public TwoSixServer(int port, String token) throws IOException {
        super(port);
        this.token = token;
        server.createContext(PROVISION_PATH, this::provision);
        server.createContext(API_KEY_PATH, this::apiKey);
    }

    private void provision(HttpExchange exchange) throws IOException {
        if (!isPost(exchange)) {
            return;
        }
        JsonElement body = readJson(exchange);
        if (body == null) {
            return;
        }
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (!token.equals(text(request, "token"))) {
            respond(exchange, 401, error("unknown token"));
            return;
        }
        String device = text(request, "device");
        if (isBlank(device) || isBlank(text(request, "make")) || isBlank(text(request, "model"))) {
            respond(exchange, 400, error("device, make and model are needed"));
            return;
        }
        synchronized (this) {
            provisioned.add(device);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("device", device);
        respond(exchange, 200, answer);
    }

    private void apiKey(HttpExchange exchange) throws IOException {
        if (!isPost(exchange)) {
            return;
        }
        String device = query(exchange).get("device");
        boolean known;
        synchronized (this) {
            known = provisioned.contains(device);
        }
        if (!known) {
            respond(exchange, 403, error("device is not provisioned"));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", issueKey(device));
        respond(exchange, 200, answer);
    }

    public static void main(String[] args) throws IOException {
        TwoSixServer server = new TwoSixServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("twosix server at " + server.baseUrl());
    }
}
