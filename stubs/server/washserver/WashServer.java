/*
 * Stand-in for the app's own HTTP server, which can't be had here. It serves the WashApi endpoints
 * (gallery.php, getWorkbook.php, getComponent.php, getChapters.php, getExercise.php,
 * downloadBooks.php) and the static files/ folder, computing every answer from the request and
 * data.json. Absolute URLs are built from the request's Host header.
 */
package washserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

public class WashServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject data;
    private final File files;

    private WashServer(int port, File root) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(new File(root, "data.json")), UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        files = new File(root, "files").getCanonicalFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "wash-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port); root holds data.json and files/. */
    public static WashServer start(int port, File root) {
        try {
            return new WashServer(port, root);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        WashServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, new File("stubs/server"));
        System.out.println("Wash server on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!ex.getRequestMethod().equals("GET")) {
                text(ex, 405, "method not allowed");
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
            } else {
                String h = ex.getRequestHeaders().getFirst("Host");
                JsonArray out = api(path, query(ex.getRequestURI().getRawQuery()),
                        "http://" + (h == null || h.isEmpty() ? "127.0.0.1:" + port() : h) + "/files/");
                if (out == null) text(ex, 404, "not found");
                else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            text(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** The JSON answer for an endpoint path, or null for an unknown path. */
    private JsonArray api(String path, Map<String, String> q, String base) {
        JsonArray out = new JsonArray();
        String id = q.get("id");
        switch (path) {
            case "/gallery.php":
                for (JsonElement e : data.getAsJsonArray("gallery")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("url", base + e.getAsString());
                    out.add(o);
                }
                return out;
            case "/getWorkbook.php":
                return rows("workbooks", "class_id", id, "id", "class_id", "workbook_name");
            case "/getComponent.php":
                return rows("components", "workbook_id", id, "id", "workbook_id", "components_name");
            case "/getChapters.php":
                return rows("chapters", "components_id", id, "id", "components_id", "chapter_name", "chapter_no");
            case "/getExercise.php":
                // Chapter by id, or else by its qr code; names come via chapter -> component -> workbook -> class.
                for (JsonObject ch : id != null ? where("chapters", "id", id) : where("chapters", "qr", q.get("qr"))) {
                    JsonObject comp = byId("components", str(ch, "components_id"));
                    JsonObject wb = byId("workbooks", str(comp, "workbook_id"));
                    for (JsonObject e : where("exercises", "chapter_id", str(ch, "id"))) {
                        JsonObject o = copy(e, new JsonObject(), "id", "chapter_id");
                        copy(ch, o, "chapter_name", "chapter_no");
                        copy(comp, o, "components_name");
                        copy(wb, o, "workbook_name");
                        o.addProperty("class_name", str(data.getAsJsonObject("classes"), str(wb, "class_id")));
                        copy(e, o, "exercise_name", "activity_type");
                        o.addProperty("exercise_url", base + str(e, "exercise_url"));
                        out.add(copy(e, o, "status"));
                    }
                }
                return out;
            case "/downloadBooks.php":
                for (JsonObject b : where("books", "class", q.get("class"))) {
                    JsonObject o = copy(b, new JsonObject(), "id", "bookname", "class");
                    String pdf = str(b, "download_url");
                    o.addProperty("download_url", base + pdf);
                    long n = new File(files, pdf).length();
                    o.addProperty("size", n < 1 << 20 ? String.format(Locale.US, "%.1f KB", n / 1024.0)
                            : String.format(Locale.US, "%.1f MB", n / 1048576.0));
                    o.addProperty("thumbnail_url", base + str(b, "thumbnail_url"));
                    out.add(o);
                }
                return out;
            default:
                return null;
        }
    }

    private JsonArray rows(String table, String key, String value, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject o : where(table, key, value)) out.add(copy(o, new JsonObject(), keys));
        return out;
    }

    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> r = new ArrayList<>();
        if (value != null)
            for (JsonElement e : data.getAsJsonArray(table))
                if (value.equals(str(e.getAsJsonObject(), key))) r.add(e.getAsJsonObject());
        return r;
    }

    private JsonObject byId(String table, String id) {
        List<JsonObject> l = where(table, "id", id);
        return l.isEmpty() ? null : l.get(0);
    }

    private static String str(JsonObject o, String key) {
        return o == null || key == null || !o.has(key) ? null : o.get(key).getAsString();
    }

    private static JsonObject copy(JsonObject src, JsonObject dst, String... keys) {
        for (String k : keys) dst.addProperty(k, str(src, k));
        return dst;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (raw != null)
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                if (!p.isEmpty()) m.putIfAbsent(URLDecoder.decode(i < 0 ? p : p.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), "UTF-8"));
            }
        return m;
    }

    /** Serves one file directly inside files/; anything else (sub-folders, "..", unknown) is a 404. */
    private void file(HttpExchange ex, String name) throws IOException {
        File f = new File(files, name).getCanonicalFile();
        if (name.contains("/") || name.contains("\\") || !files.equals(f.getParentFile()) || !f.isFile()) {
            text(ex, 404, "not found");
            return;
        }
        String n = name.toLowerCase(Locale.ROOT);
        send(ex, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".pdf") ? "application/pdf"
                : n.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", Files.readAllBytes(f.toPath()));
    }

    private static void text(HttpExchange ex, int code, String msg) throws IOException {
        send(ex, code, "text/plain; charset=utf-8", msg.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
