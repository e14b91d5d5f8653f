// Stand-in server for the outside services the app calls, none of which can be reached from here: the image API (text
// and face), the photo upload (tmpfiles.org), Google Translate, the Perspective moderation score and the Firebase
// Realtime Database REST API. One JDK HttpServer on 127.0.0.1, default port 8765 (start(port) / stop()).
// URL paths (base http://127.0.0.1:8765), as res/xml/remote_config_defaults.xml and the settings point at them:
//   POST /api/image                  image API (config apiData[].url): {"input":{"width","height","prompt"}}, with
//                                    "Authorization: Bearer <token>"; answers the ImageResultBean JSON (status, output)
//   POST /api/face                   face API (config faceApiData): {"input":{"prompt","image_width","image_height",
//                                    "main_face_image",...}}, same answer; the uploaded photo is drawn into the picture
//   GET  /api/predictions/<id>       a prediction again (its urls.get)
//   POST /api/result                 result API (config result_api): {"url": <urls.get of a prediction>}
//   GET  /files/<n>/<name>           the made pictures and the uploaded files
//   GET  /cover/<name>.png           a cover picture made from its name (the config's model and face-style covers)
//   POST /api/v1/upload              upload (system property imagegen.upload.url), multipart part "file";
//                                    answers {"status":"success","data":{"url":".../files/<n>/<name>"}}
//   GET  /translate_a/single?q=...   translation (imagegen.translate.url): the text comes back as its own translation
//   POST /v1alpha1/comments:analyze  moderation (imagegen.moderation.url): attributeScores.TOXICITY from a word list
//   PUT  /<path>.json, GET /<path>.json   Realtime Database REST (e.g. database URL http://127.0.0.1:8765/database);
//                                    values are kept in memory as one JSON tree; read(path) reads them back
// pointSettingsHere() sets the system properties imagegen.upload.url, imagegen.translate.url, imagegen.moderation.url
// and app.database.url (= base + /database) to this server.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

public final class StandInServer {
    public static final int DEFAULT_PORT = 8765;
    /** Words that make a text toxic for the moderation score: one of them scores 0.8, each further one 0.1 more. */
    static final List<String> TOXIC_WORDS = Arrays.asList(
            "kill", "murder", "blood", "gore", "hate", "nude", "naked", "idiot", "stupid", "torture");

    private static HttpServer server;
    private static String baseUrl;
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final Map<String, String> predictions = new ConcurrentHashMap<>();
    private static final AtomicInteger counter = new AtomicInteger(1000);
    private static JsonObject database = new JsonObject();

    private StandInServer() {
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) if it is not running; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            System.setProperty("java.awt.headless", "true");
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "stand-in-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** Points the settings of the fixed service URLs (ImageGenerator's upload, translate and moderation; the report
     * database's "app.database.url") at this running server. */
    public static synchronized void pointSettingsHere() {
        System.setProperty("imagegen.upload.url", baseUrl + "/api/v1/upload");
        System.setProperty("imagegen.translate.url", baseUrl + "/translate_a/single");
        System.setProperty("imagegen.moderation.url", baseUrl + "/v1alpha1/comments:analyze?key=YOUR_API_KEY");
        System.setProperty("app.database.url", baseUrl + "/database");
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            if (path.endsWith(".json")) {
                database(exchange, path.substring(1, path.length() - ".json".length()), method);
            } else if (method.equals("POST") && (path.equals("/api/image") || path.equals("/api/face"))) {
                generate(exchange);
            } else if (method.equals("POST") && path.equals("/api/result")) {
                JsonObject body = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
                String url = body.has("url") ? body.get("url").getAsString() : "";
                String prediction = predictions.get(url.substring(url.lastIndexOf('/') + 1));
                send(exchange, prediction != null ? 200 : 404, "application/json",
                        prediction != null ? prediction : failed("No prediction at " + url));
            } else if (method.equals("GET") && path.startsWith("/api/predictions/")) {
                String prediction = predictions.get(path.substring("/api/predictions/".length()));
                send(exchange, prediction != null ? 200 : 404, "application/json",
                        prediction != null ? prediction : failed("No such prediction"));
            } else if (method.equals("GET") && path.startsWith("/files/") && files.containsKey(path)) {
                send(exchange, 200, contentType(path), files.get(path));
            } else if (method.equals("GET") && path.startsWith("/cover/")) {
                String name = path.substring("/cover/".length()).replaceAll("\\.[a-z]+$", "");
                send(exchange, 200, "image/png", picture(256, 256, name, null));
            } else if (method.equals("POST") && path.equals("/api/v1/upload")) {
                upload(exchange);
            } else if (method.equals("GET") && path.equals("/translate_a/single")) {
                // Only q is read, and the sentence comes back unchanged with the language always
                // en; Google Translate answers in the requested target language.
                String text = queryParameter(exchange.getRequestURI().getRawQuery(), "q");
                JsonArray sentence = new JsonArray();
                sentence.add(text);
                sentence.add(text);
                sentence.add(JsonNull.INSTANCE);
                sentence.add(JsonNull.INSTANCE);
                sentence.add(1);
                JsonArray sentences = new JsonArray();
                sentences.add(sentence);
                JsonArray answer = new JsonArray();
                answer.add(sentences);
                answer.add(JsonNull.INSTANCE);
                answer.add("en");
                send(exchange, 200, "application/json", answer.toString());
            } else if (method.equals("POST") && path.equals("/v1alpha1/comments:analyze")) {
                // Neither the key parameter nor requestedAttributes is read: the answer always
                // holds TOXICITY alone, scored from TOXIC_WORDS, while Perspective checks the key
                // and scores each requested attribute with its model.
                JsonObject body = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
                send(exchange, 200, "application/json", moderation(
                        body.getAsJsonObject("comment").get("text").getAsString()).toString());
            } else {
                send(exchange, 404, "text/plain", "Not found: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", failed("Bad request: " + e));
        }
    }

    /** Makes a picture of the requested size from the prompt and answers it as a succeeded prediction. */
    private static void generate(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.length() <= 7) {
            send(exchange, 401, "application/json", failed("Unauthenticated: no bearer token"));
            return;
        }
        JsonObject input = JsonParser.parseString(readBody(exchange)).getAsJsonObject().getAsJsonObject("input");
        String prompt = input.has("prompt") ? input.get("prompt").getAsString().trim() : "";
        int width = input.has("width") ? input.get("width").getAsInt() : input.has("image_width") ? input.get("image_width").getAsInt() : 0;
        int height = input.has("height") ? input.get("height").getAsInt() : input.has("image_height") ? input.get("image_height").getAsInt() : 0;
        if (prompt.isEmpty()) {
            send(exchange, 422, "application/json", failed("The prompt is empty"));
            return;
        }
        if (width < 64 || width > 2048 || height < 64 || height > 2048) {
            send(exchange, 422, "application/json", failed("The size must be 64..2048: " + width + "x" + height));
            return;
        }
        byte[] face = null;
        if (input.has("main_face_image")) {
            String faceUrl = input.get("main_face_image").getAsString();
            face = faceUrl.startsWith(baseUrl) ? files.get(faceUrl.substring(baseUrl.length())) : null;
            if (face == null) {
                send(exchange, 422, "application/json", failed("The face image is not here: " + faceUrl));
                return;
            }
        }
        long started = System.currentTimeMillis();
        String id = "p" + counter.incrementAndGet();
        String file = "/files/" + id + "/" + id + ".png";
        files.put(file, picture(width, height, prompt, face));
        JsonObject prediction = new JsonObject();
        prediction.addProperty("id", id);
        prediction.addProperty("model", "stand-in");
        prediction.addProperty("version", "1");
        prediction.add("input", input);
        prediction.addProperty("logs", "");
        JsonArray output = new JsonArray();
        output.add(baseUrl + file);
        prediction.add("output", output);
        prediction.addProperty("data_removed", false);
        prediction.add("error", JsonNull.INSTANCE);
        prediction.addProperty("status", "succeeded");
        String now = Instant.now().toString();
        prediction.addProperty("created_at", now);
        prediction.addProperty("started_at", now);
        prediction.addProperty("completed_at", now);
        JsonObject urls = new JsonObject();
        urls.addProperty("get", baseUrl + "/api/predictions/" + id);
        urls.addProperty("cancel", baseUrl + "/api/predictions/" + id + "/cancel");
        prediction.add("urls", urls);
        JsonObject metrics = new JsonObject();
        metrics.addProperty("predict_time", (System.currentTimeMillis() - started) / 1000.0);
        prediction.add("metrics", metrics);
        predictions.put(id, prediction.toString());
        send(exchange, 201, "application/json", prediction.toString());
    }

    /** A PNG: a gradient in two colours from the text's hash, a few circles, the face photo if any, the text. */
    static byte[] picture(int width, int height, String text, byte[] face) throws IOException {
        Random random = new Random(text.hashCode());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, new Color(random.nextInt(0xFFFFFF)), width, height, new Color(random.nextInt(0xFFFFFF))));
        g.fillRect(0, 0, width, height);
        for (int i = 0; i < 6; i++) {
            int size = width / 8 + random.nextInt(width / 3);
            g.setColor(new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256), 110));
            g.fillOval(random.nextInt(width) - size / 2, random.nextInt(height) - size / 2, size, size);
        }
        BufferedImage photo = face != null ? ImageIO.read(new ByteArrayInputStream(face)) : null;
        if (photo != null) {
            int size = Math.min(width, height) / 2;
            Ellipse2D circle = new Ellipse2D.Double((width - size) / 2.0, height / 8.0, size, size);
            g.setClip(circle);
            g.drawImage(photo, (width - size) / 2, height / 8, size, size, null);
            g.setClip(null);
            g.setColor(Color.WHITE);
            g.setStroke(new BasicStroke(Math.max(2, size / 40f)));
            g.draw(circle);
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, width / 18)));
        FontMetrics metrics = g.getFontMetrics();
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.split("\\s+")) {
            if (line.length() > 0 && metrics.stringWidth(line + " " + word) > width * 0.85) {
                lines.add(line.toString());
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(line.toString());
        int y = height - metrics.getHeight() * lines.size() - height / 16 + metrics.getAscent();
        for (String text1 : lines) {
            int x = (width - metrics.stringWidth(text1)) / 2;
            g.setColor(new Color(0, 0, 0, 160));
            g.drawString(text1, x + 2, y + 2);
            g.setColor(Color.WHITE);
            g.drawString(text1, x, y);
            y += metrics.getHeight();
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Keeps the multipart part "file" and answers its URL as tmpfiles.org does. */
    private static void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readBytes(exchange.getRequestBody());
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            send(exchange, 400, "application/json", "{\"status\":\"error\",\"message\":\"Not multipart\"}");
            return;
        }
        byte[] delimiter = ("--" + type.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int contentStart = indexOf(body, headerEnd, headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (contentStart < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, contentStart - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                int nameAt = headers.indexOf("filename=\"");
                String name = nameAt < 0 ? "file" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                String file = "/files/" + counter.incrementAndGet() + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(file, Arrays.copyOfRange(body, contentStart + 4, next - 2));
                send(exchange, 200, "application/json", "{\"status\":\"success\",\"data\":{\"url\":\"" + baseUrl + file + "\"}}");
                return;
            }
            start = next;
        }
        send(exchange, 400, "application/json", "{\"status\":\"error\",\"message\":\"No file part\"}");
    }

    /** The Perspective answer: one span per listed word found, and the summary score. */
    static JsonObject moderation(String text) {
        JsonArray spans = new JsonArray();
        int hits = 0;
        java.util.regex.Matcher word = java.util.regex.Pattern.compile("[\\p{L}']+").matcher(text);
        while (word.find()) {
            if (TOXIC_WORDS.contains(word.group().toLowerCase(Locale.ROOT))) {
                hits++;
                JsonObject span = new JsonObject();
                span.addProperty("begin", word.start());
                span.addProperty("end", word.end());
                span.add("score", score(0.8));
                spans.add(span);
            }
        }
        JsonObject toxicity = new JsonObject();
        toxicity.add("spanScores", spans);
        toxicity.add("summaryScore", score(hits == 0 ? 0.02 : Math.min(0.99, 0.7 + 0.1 * hits)));
        JsonObject scores = new JsonObject();
        scores.add("TOXICITY", toxicity);
        JsonObject answer = new JsonObject();
        answer.add("attributeScores", scores);
        JsonArray languages = new JsonArray();
        languages.add("en");
        answer.add("languages", languages);
        return answer;
    }

    private static JsonObject score(double value) {
        JsonObject score = new JsonObject();
        score.addProperty("value", Math.round(value * 100) / 100.0);
        score.addProperty("type", "PROBABILITY");
        return score;
    }

    /** PUT stores the JSON at the path (ServerValue.TIMESTAMP becomes the time); GET reads it back (null if none). */
    private static synchronized void database(HttpExchange exchange, String path, String method) throws IOException {
        String[] keys = path.isEmpty() ? new String[0] : path.split("/");
        if (method.equals("PUT")) {
            JsonElement value = withTimestamps(JsonParser.parseString(readBody(exchange)));
            if (keys.length == 0) {
                database = value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
            } else {
                JsonObject parent = database;
                for (int i = 0; i < keys.length - 1; i++) {
                    if (!parent.has(keys[i]) || !parent.get(keys[i]).isJsonObject()) {
                        parent.add(keys[i], new JsonObject());
                    }
                    parent = parent.getAsJsonObject(keys[i]);
                }
                parent.add(keys[keys.length - 1], value);
            }
            send(exchange, 200, "application/json", value.toString());
        } else if (method.equals("GET")) {
            send(exchange, 200, "application/json", String.valueOf(read(path)));
        } else {
            send(exchange, 405, "application/json", "{\"error\":\"Only PUT and GET\"}");
        }
    }

    /** The stored JSON at a database path ("" = the root), or null. */
    public static synchronized JsonElement read(String path) {
        JsonElement node = database;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        return node;
    }

    private static JsonElement withTimestamps(JsonElement value) {
        if (value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            if (object.size() == 1 && object.has(".sv") && "timestamp".equals(object.get(".sv").getAsString())) {
                return new JsonPrimitive(System.currentTimeMillis());
            }
            for (String key : new ArrayList<>(object.keySet())) {
                object.add(key, withTimestamps(object.get(key)));
            }
        }
        return value;
    }

    private static String failed(String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "failed");
        answer.add("output", JsonNull.INSTANCE);
        answer.addProperty("error", error);
        return answer.toString();
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    private static String queryParameter(String rawQuery, String name) {
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        return new String(readBytes(exchange.getRequestBody()), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type + (type.startsWith("image/") ? "" : "; charset=utf-8"), body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
