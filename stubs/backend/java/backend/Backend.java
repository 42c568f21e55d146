/*
 * Stand-in for the app's servers, which can't be reached from here: one small program that serves,
 * over HTTPS on 127.0.0.1, every path of the app's Retrofit services and web calls, for every host
 * name the code names (the Host header picks web pages and images; API paths are the same on every
 * host), and runs the MQTT broker that the app's quote, account and order streams use.
 * State (users, sessions, accounts, orders, funds, messages) is kept in memory; lists come from
 * stubs/backend/data.json. Usage: Backend <https port> <mqtt port> <data.json> <server.p12>
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** Answers one request; returns a value to wrap as success, an Envelope, or a Raw body. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** The app's answer shape: com.quadatia.entity.Result. */
    public static final class Envelope {
        final boolean success;
        final int errCode;
        final String message;
        final Object value;

        Envelope(boolean success, int errCode, String message, Object value) {
            this.success = success;
            this.errCode = errCode;
            this.message = message;
            this.value = value;
        }
    }

    /** A body sent as it is. */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request: its path, the Host header, query and form fields merged, uploaded files. */
    public static final class Req {
        public final String method;
        public final String path;
        public final String host;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        final HttpExchange exchange;

        Req(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String h = exchange.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceAll(":\\d+$", "").toLowerCase();
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String name, int fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        }

        public double getDouble(String name, double fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : Double.parseDouble(v);
        }

        /** The signed-in user named by the X-IDENTIFY-TOKEN header or cookie, or null. */
        public Users.User user() {
            String token = header("X-IDENTIFY-TOKEN");
            String cookie = header("Cookie");
            if (token == null && cookie != null) {
                for (String c : cookie.split(";\\s*")) {
                    if (c.startsWith("X-IDENTIFY-TOKEN=")) {
                        token = c.substring(17);
                    }
                }
            }
            return token == null ? null : Users.byToken(token);
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String data = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = between(head, "name=\"", "\"");
                if (name == null) {
                    continue;
                }
                if (head.contains("filename=")) {
                    files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String between(String s, String start, String end) {
            int i = s.indexOf(start);
            if (i < 0) {
                return null;
            }
            int j = s.indexOf(end, i + start.length());
            return j < 0 ? null : s.substring(i + start.length(), j);
        }
    }

    static final Gson GSON = new GsonBuilder().create();
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Map<String, Handler> PREFIXES = new LinkedHashMap<>();
    static JsonObject data;

    /** A path, or a host name whose every path it answers. */
    static void on(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    /** For paths that carry a value, such as /apps/profiles/{version}.json. */
    static void onPrefix(String prefix, Handler handler) {
        PREFIXES.put(prefix, handler);
    }

    public static Envelope ok(Object value) {
        return new Envelope(true, 0, null, value);
    }

    public static Envelope fail(int errCode, String message) {
        return new Envelope(false, errCode, message, null);
    }

    static Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        int mqttPort = Integer.parseInt(args[1]);
        try (Reader r = Files.newBufferedReader(Paths.get(args[2]), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, JsonObject.class);
        }
        String bind = System.getProperty("bind", "127.0.0.1");
        Broker.start(bind, mqttPort);
        Market.register();
        Users.register();
        Trading.register();
        Funds.register();
        Content.register();
        Market.startTicking();

        HttpsServer server = HttpsServer.create(new InetSocketAddress(bind, port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(args[3])));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", Backend::serve);
        server.start();
        System.out.println("backend listening on https://" + bind + ":" + port + " and tcp://" + bind + ":" + mqttPort);
    }

    private static SSLContext sslContext(String keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void serve(HttpExchange exchange) {
        try (exchange) {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            Req req = new Req(exchange, body);
            Object answer;
            try {
                answer = dispatch(req);
            } catch (Exception e) {
                e.printStackTrace();
                answer = fail(500, String.valueOf(e.getMessage()));
            }
            Raw raw = answer instanceof Raw ? (Raw) answer
                    : new Raw(200, "application/json; charset=utf-8",
                    GSON.toJson(answer instanceof Envelope ? answer : ok(answer)).getBytes(StandardCharsets.UTF_8));
            raw.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
            exchange.getResponseHeaders().add("Content-Type", raw.type);
            exchange.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(raw.body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Object dispatch(Req req) throws Exception {
        Handler h = ROUTES.containsKey(req.host) ? ROUTES.get(req.host) : ROUTES.get(req.path);
        if (h != null) {
            return h.handle(req);
        }
        for (Map.Entry<String, Handler> e : PREFIXES.entrySet()) {
            if (req.path.startsWith(e.getKey())) {
                return e.getValue().handle(req);
            }
        }
        if (req.path.matches(".*\\.(png|jpg|jpeg|gif)$") || req.host.startsWith("images.")) {
            return Content.image(req.path);
        }
        if (req.path.endsWith(".json")) {
            return new Raw(404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        }
        return page(req.host + req.path, "<p>" + req.host + req.path + "</p>");
    }
}
