/*
 * Replacement for the study server (an outside server) that LoginVM asks for a study's
 * configuration: a GET of baseUrl() + study/PIN answers the configuration given for that PIN,
 * {"study": {Study's fields}, "uploaders": [{Uploader's fields}], "surveys": [{Survey's fields}]},
 * and 404 for a PIN that no study has. The app's setting study_server_url is baseUrl().
 *
 * Try: java -cp <classpath> stubs.servers.StudyServer PORT PIN CONFIG.json
 */
package stubs.servers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StudyServer extends StubServer {

    static final String STUDY_PATH = "/study/";

    private final Map<String, JsonObject> configurations = new HashMap<>();

    public StudyServer(int port) throws IOException {
        super(port);
        server.createContext(STUDY_PATH, this::study);
    }

    /**
     * Gives the study with this PIN its configuration (study, uploaders, surveys).
     */
    public synchronized void putStudy(String pin, JsonObject configuration) {
        configurations.put(pin, configuration);
    }

    private void study(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            respond(exchange, 405, error("GET only"));
            return;
        }
        String pin = exchange.getRequestURI().getPath().substring(STUDY_PATH.length());
        JsonObject configuration;
        synchronized (this) {
            configuration = configurations.get(pin);
        }
        if (configuration == null) {
            respond(exchange, 404, error("No study with this PIN"));
            return;
        }
        respond(exchange, 200, configuration);
    }

    public static void main(String[] args) throws IOException {
        StudyServer server = new StudyServer(Integer.parseInt(args[0]));
        server.putStudy(args[1], JsonParser.parseString(Files.readString(Paths.get(args[2]))).getAsJsonObject());
        System.out.println("study server at " + server.baseUrl() + ", study PIN " + args[1]);
    }
}
