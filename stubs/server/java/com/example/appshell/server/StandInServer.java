package com.example.appshell.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the shop's HTTP backend (outside code, not rebuilt): one small loopback server that
 * serves every path the app calls, keeps its data in memory (files it is sent go under a folder of
 * its own) and computes each answer from the request and that data. The app reaches it through the
 * system property {@code appshell.server} (README). Each area of the app registers its paths in a
 * handler class of its own; {@link #StandInServer(int, Path)} lists them.
 */
public final class StandInServer {

    /** One request, whatever its encoding: form, JSON body and multipart files alike. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        /** The JSON body when one was sent, else null. */
        public Map<String, Object> json;

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            Object v = json == null ? null : json.get(name);
            return v == null ? null : v instanceof String ? (String) v : Json.write(v);
        }
    }

    /** Answers a request with a JSON value (Map, List, String, Number, Boolean), or a file's bytes. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Where the server keeps the files it receives. */
    public final Path dataDir;

    public StandInServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        Files.createDirectories(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        // the areas of the app, each with the paths it calls
        CoreHandlers.register(this);
        UploadHandlers.register(this);
        StoreHandlers.register(this);
        MemberHandlers.register(this);
        ProductHandlers.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's {@code appshell.server} setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Request request = read(exchange);
            Handler handler = routes.get(request.path);
            Object answer;
            if (handler == null) {
                status = 404;
                answer = Map.of("message", "no such path: " + request.path);
            } else {
                answer = handler.handle(request);
            }
            if (answer instanceof byte[]) {
                type = "application/octet-stream";
                out = (byte[]) answer;
            } else {
                out = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = Json.write(Map.of("message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Serves a file it received at the address it answered with: dataDir/name at /area/name. */
    void serveFile(String area, String name) {
        Path file = dataDir.resolve(name);
        route("/" + area + "/" + name, r -> Files.readAllBytes(file));
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request r = new Request(exchange.getRequestURI().getPath());
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            form(text, r.params);
        } else if (contentType.startsWith("multipart/form-data")) {
            multipart(r, body, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (text.trim().startsWith("{")) {
            r.json = Json.object(text);
        }
        return r;
    }

    private static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Keeps the file parts (the app sends no other kind). */
    private static void multipart(Request r, byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // past the CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start >= body.length) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = attribute(head, "name");
            r.files.put(name, Arrays.copyOfRange(body, headerEnd + 4, next - 2));
            r.fileNames.put(name, attribute(head, "filename"));
            pos = next;
        }
    }

    private static String attribute(String head, String name) {
        int start = head.indexOf(" " + name + "=\"") + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** java ... StandInServer [port] [data folder]: serves until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path data = Path.of(args.length > 1 ? args[1] : "target/stand-in-server");
        StandInServer server = new StandInServer(port, data).start();
        System.out.println("stand-in server on " + server.baseUrl());
    }
}
