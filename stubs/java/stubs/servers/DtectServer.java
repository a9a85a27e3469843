/*
 * Replacement for the dtect upload server (an outside server), written from what DTECTUploader
 * sends. Key: the URL in the participant's QR code, here baseUrl() + sigma/provision/v1/api/key;
 * a POST with the query device, make, model, serial, withApiKey=true and user (the participant)
 * answers {"token": ...} (else 400). Data: the SIGMA stream (SigmaStreamServer) under that token.
 * The Uploader row's baseURL is baseUrl(), with its trailing slash.
 *
 * Try: java -cp <classpath> stubs.servers.DtectServer PORT
 */
package stubs.servers;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DtectServer extends SigmaStreamServer {

    private final Map<String, String> usersByDevice = new HashMap<>();

    public DtectServer(int port) throws IOException {
        super(port);
        server.createContext(API_KEY_PATH, this::apiKey);
    }

    /**
     * The URL a participant's QR code holds.
     */
    public String keyUrl() {
        return baseUrl() + API_KEY_PATH.substring(1);
    }

    /**
     * The participant each device asked a key for.
     */
    public synchronized Map<String, String> users() {
        return new HashMap<>(usersByDevice);
    }

    private void apiKey(HttpExchange exchange) throws IOException {
        if (!isPost(exchange)) {
            return;
        }
        Map<String, String> query = query(exchange);
        String device = query.get("device");
        if (isBlank(device) || isBlank(query.get("user")) || isBlank(query.get("make"))
                || isBlank(query.get("model")) || !"true".equals(query.get("withApiKey"))) {
            respond(exchange, 400, error("device, make, model, user and withApiKey=true are needed"));
            return;
        }
        synchronized (this) {
            usersByDevice.put(device, query.get("user"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", issueKey(device));
        respond(exchange, 200, answer);
    }

    public static void main(String[] args) throws IOException {
        DtectServer server = new DtectServer(Integer.parseInt(args[0]));
        System.out.println("dtect server at " + server.baseUrl() + ", QR code URL " + server.keyUrl());
    }
}
