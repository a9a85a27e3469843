/*
 * Replacement for the analytics (OMT) server (an outside server), written from what the analytics
 * uploader (ActivityUploader) sends: a POST to Rce/ProtobufApi/ApplicationService/ReportGenericAnalyticEvents
 * with Content-Type application/x-protobuf, the Garmin-Client-Name/-Version/-Guid headers and an
 * AnalyticEventsProto.EventRequest body whose events carry a type, a millisecond timestamp and a
 * gzip-compressed payload. A request without the client headers, with a body that is not such a
 * request, or with an event that has no type, a timestamp in another unit or a payload that does
 * not unzip is answered 400; accepted events are kept (payload unzipped) and answered 200.
 *
 * Try: java -cp <classpath> stubs.servers.OmtAnalyticsServer PORT
 */
package stubs.servers;

import com.garmin.health.AnalyticEventsProto;
import com.garmin.health.ValueScaleProto;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class OmtAnalyticsServer extends StubServer {

    /** One accepted event. */
    public static final class Received {
        public final String clientName;
        public final String clientGuid;
        public final String type;
        public final long timestampMillis;
        public final String payload;

        Received(String clientName, String clientGuid, String type, long timestampMillis, String payload) {
            this.clientName = clientName;
            this.clientGuid = clientGuid;
            this.type = type;
            this.timestampMillis = timestampMillis;
            this.payload = payload;
        }
    }

    private final List<Received> events = new ArrayList<>();
    private int requests;

    public OmtAnalyticsServer(int port) throws IOException {
        super(port);
        server.createContext("/Rce/ProtobufApi/ApplicationService/ReportGenericAnalyticEvents", this::report);
    }

    /** Every accepted event, in the order received. */
    public synchronized List<Received> events() {
        return new ArrayList<>(events);
    }

    /** The number of accepted requests (batches). */
    public synchronized int requests() {
        return requests;
    }

    private void report(HttpExchange exchange) throws IOException {
        if (!isPost(exchange)) {
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String name = exchange.getRequestHeaders().getFirst("Garmin-Client-Name");
        String version = exchange.getRequestHeaders().getFirst("Garmin-Client-Version");
        String guid = exchange.getRequestHeaders().getFirst("Garmin-Client-Guid");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (contentType == null || !contentType.startsWith("application/x-protobuf")) {
            respond(exchange, 400, error("Content-Type must be application/x-protobuf"));
            return;
        }
        if (isBlank(name) || isBlank(version) || isBlank(guid)) {
            respond(exchange, 400, error("missing client headers"));
            return;
        }
        AnalyticEventsProto.EventRequest request;
        try {
            request = AnalyticEventsProto.EventRequest.parseFrom(body);
        } catch (IOException e) {
            respond(exchange, 400, error("body is not an EventRequest"));
            return;
        }
        if (request.getEventCount() == 0) {
            respond(exchange, 400, error("no events"));
            return;
        }
        List<Received> accepted = new ArrayList<>();
        for (AnalyticEventsProto.Event event : request.getEventList()) {
            if (isBlank(event.getType()) || !event.hasTimestamp()
                    || event.getTimestamp().getScale() != ValueScaleProto.DurationUnit.MILLISECONDS) {
                respond(exchange, 400, error("event needs a type and a millisecond timestamp"));
                return;
            }
            String payload;
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(event.getPayload().toByteArray()))) {
                payload = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                respond(exchange, 400, error("payload is not gzip"));
                return;
            }
            accepted.add(new Received(name, guid, event.getType(), event.getTimestamp().getValue(), payload));
        }
        synchronized (this) {
            events.addAll(accepted);
            requests++;
        }
        respond(exchange, 200, new JsonObject());
    }

    public static void main(String[] args) throws IOException {
        OmtAnalyticsServer server = new OmtAnalyticsServer(Integer.parseInt(args[0]));
        System.out.println("OMT analytics server at " + server.baseUrl());
    }
}
