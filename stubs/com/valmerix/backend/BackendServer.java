// Stand-in for the app's REST server, which can't be had here. A small working replacement on
// this machine: every endpoint is a form POST (url-encoded, or multipart for an upload) whose path
// is the method name of the app's API interfaces (see RestClient), answered in JSON from an
// in-memory store loaded from data.json beside this file. Tests start it on a free port of
// 127.0.0.1 and point RestClient at it.
package com.valmerix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** An endpoint: reads the form fields, answers an object that Gson writes as the reply. */
    interface Endpoint {
        Object handle(Map<String, String> form) throws HttpError;
    }

    /** A reply other than 200, with the message the app shows. */
    static final class HttpError extends Exception {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    final Store store;

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        Endpoints.register(this);
        SubscriptionEndpoints.register(this);
        HomeEndpoints.register(this);
        TestSearchEndpoints.register(this);
        AnalysisEndpoints.register(this);
        StreakEndpoints.register(this);
        ContentEndpoints.register(this);
        JoinCourseEndpoints.register(this);
        CourseEndpoints.register(this);
        GroupEndpoints.register(this);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one), with the shipped data.json. */
    public static BackendServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Store store;
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            store = new Store(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class));
        }
        BackendServer backend = new BackendServer(server, store);
        server.start();
        return backend;
    }

    /** The base URL to give RestClient, ending with "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Endpoint endpoint = endpoints.get(path);
        int code = 200;
        Object reply;
        try {
            if (endpoint == null) {
                throw new HttpError(404, "Unknown endpoint " + path);
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = type != null && type.startsWith("multipart/form-data")
                    ? parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()))
                    : parseForm(new String(body, StandardCharsets.UTF_8));
            synchronized (store) {
                reply = endpoint.handle(form);
            }
        } catch (HttpError e) {
            code = e.code;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            reply = error;
        } catch (RuntimeException e) {
            code = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            reply = error;
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * The parts of a multipart/form-data body: a field's text under its name; for a file, its
     * bytes in Base64 under its name and its file name under the name followed by "Name".
     */
    static Map<String, String> parseMultipart(byte[] body, String boundary) {
        Map<String, String> form = new HashMap<>();
        // ISO-8859-1 keeps one character per byte, so a file's bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            // Each part: CRLF, its headers, a blank line, its content, CRLF.
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            if (headersEnd < 0 || !name.find()) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            byte[] content = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher fileName = Pattern.compile("; filename=\"([^\"]*)\"").matcher(headers);
            if (fileName.find()) {
                form.put(name.group(1), Base64.getEncoder().encodeToString(content));
                form.put(name.group(1) + "Name", fileName.group(1));
            } else {
                form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Runs the server in the foreground: java ... BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.getBaseUrl());
    }
}
