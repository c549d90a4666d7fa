// Stand-in for the app's material, feed, feedback and subscription servers: a small HTTP server on
// this machine that answers from the data files in one folder. Point the app at it with
// ApiClient.setHost(server.getUrl()) (or -Dapp.api.host=...).
//
// How a request finds its file, for path P (e.g. /v1/material):
//   - with a "type" parameter (query or form):  <data>/P/<type>.json
//   - otherwise:                                <data>/P            (a file: json, zip, image ...)
// A missing file is a 404. Nothing else is answered.
//
// Run alone: java localserver.MaterialServer <data folder> [port]
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class MaterialServer {

    private final File dataDir;
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /** Listens on this machine's loopback address; port 0 picks a free one. */
    public MaterialServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public MaterialServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** http://localhost:port, the value for ApiClient's host. */
    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** Each request answered so far, as "METHOD /path?query". */
    public List<String> getRequests() {
        return Collections.unmodifiableList(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = parse(query);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equals(exchange.getRequestMethod()) && (contentType == null || !contentType.startsWith("multipart/"))) {
            try (InputStream in = exchange.getRequestBody()) {
                params.putAll(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
        }
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        File file = resolve(path, params.get("type"));
        try (OutputStream out = exchange.getResponseBody()) {
            if (file == null || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            exchange.sendResponseHeaders(200, body.length);
            out.write(body);
        }
    }

    private File resolve(String path, String type) throws IOException {
        File base = new File(dataDir, path);
        File file = type != null ? new File(base, type + ".json") : base;
        // Only files inside the data folder are served.
        String root = dataDir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(root) ? file : null;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".jpg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: MaterialServer <data folder> [port]");
            return;
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        MaterialServer s = new MaterialServer(new File(args[0]), port).start();
        System.out.println("serving " + args[0] + " at " + s.getUrl());
    }
}
