// Stand-in for the SDK's (com.pelteno.insider) servers: session start and stop, error log, device token,
// GDPR consent, geofences and their notify, recommendations and the analytics endpoint; the live
// experiment panel's websocket endpoint; and the placeholder images that pushes name (stubs/images, one
// solid shape each).
package standin.insider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * A small working replacement for the SDK's servers on 127.0.0.1. It answers from a state seeded by
 * insider-seed.json (in-apps, experiments, analytics status, sdk_disabled, the apps to look for, geofences
 * and recommendations per product id) and keeps every request body it receives, by path, for a test to
 * read back. The SDK reaches it through the system property insider.url (StaticUtils.startRequest).
 * The experiment panel is a websocket endpoint beside it (panelUrl): what a device sends is kept under
 * the path /panel, and panelSend sends the panel's changes to the connected devices.
 */
public final class InsiderServer {
    private static final String[] START_KEYS = {"inapps", "experiments", "analytics_status", "sdk_disabled", "apps"};

    private final Map<String, List<JsonObject>> received = new HashMap<>();
    private JsonObject state;
    private HttpServer http;
    private Panel panel;

    private InsiderServer() {
        reset();
    }

    /** Starts a stand-in on 127.0.0.1; port 0 picks a free port. */
    public static InsiderServer start(int port) throws IOException {
        InsiderServer s = new InsiderServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.panel = s.new Panel();
        s.panel.start();
        try {
            s.panel.started.await();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return s;
    }

    /** The value for the insider.url setting: scheme, host and port. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The experiment panel's websocket address. */
    public String panelUrl() {
        return "ws://127.0.0.1:" + panel.getPort() + "/panel";
    }

    /** Sends text from the panel to every device connected to it. */
    public void panelSend(String text) {
        panel.broadcast(text);
    }

    /** Reloads the seed and forgets what was received. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(InsiderServer.class.getResourceAsStream("/insider-seed.json"), StandardCharsets.UTF_8)) {
            state = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /insider-seed.json from the class path", e);
        }
        received.clear();
    }

    /** Replaces one key of the state (a key of insider-seed.json) with the given JSON, e.g. set("inapps", "[{...}]"). */
    public synchronized void set(String key, String json) {
        state.add(key, new JsonParser().parse(json));
    }

    /** The bodies received on a path (such as /session/stop), oldest first; a GET gives its query as an object. */
    public synchronized List<JsonObject> received(String path) {
        List<JsonObject> bodies = received.get(path);
        return bodies == null ? new ArrayList<>() : new ArrayList<>(bodies);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            try (InputStream in = InsiderServer.class.getResourceAsStream(path)) {
                if (in == null) {
                    send(ex, 404, "Not found");
                } else {
                    send(ex, 200, path.endsWith(".gif") ? "image/gif" : "image/png", readAll(in));
                }
            }
            return;
        }
        JsonObject answer = new JsonObject();
        JsonElement list = null;
        synchronized (this) {
            JsonObject body = body(ex);
            received.computeIfAbsent(path, p -> new ArrayList<>()).add(body);
            if (path.equals("/session/start")) {
                for (String key : START_KEYS) {
                    answer.add(key, state.get(key));
                }
            } else if (path.equals("/geofences")) {
                answer.add("geofences", state.get("geofences"));
            } else if (path.startsWith("/predictive/")) {
                list = state.getAsJsonObject("recommendations").get(path.substring("/predictive/".length()));
                list = list == null ? new JsonArray() : list;
            } else if (!path.matches("/session/stop|/error|/device/token|/gdpr/consent|/geofences/notify|/analytics")) {
                send(ex, 404, "Not found");
                return;
            }
        }
        send(ex, 200, (list != null ? list : answer).toString());
    }

    /** The experiment panel's endpoint: keeps each JSON message a device sends under its path. */
    private final class Panel extends WebSocketServer {
        private final CountDownLatch started = new CountDownLatch(1);

        Panel() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            synchronized (InsiderServer.this) {
                received.computeIfAbsent(conn.getResourceDescriptor(), p -> new ArrayList<>())
                        .add(new JsonParser().parse(message).getAsJsonObject());
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            started.countDown(); // a failed start ends the wait too
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("GET")) {
            JsonObject query = new JsonObject();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            return query;
        }
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(readAll(in), StandardCharsets.UTF_8).trim();
        }
        return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
