// Stand-in for the app's backend server (test sources): one in-memory HTTP server on loopback that answers
// the Retrofit endpoints with the {code,msg,data} envelope and the parlung form posts.
package com.solvivel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the backend server: the JDK's HttpServer on a free loopback port, keeping its records in memory
 * (State, seeded on start). Retrofit calls post {"param":{..},"common":{"pageIndex":offset,"pageSize":n}} with the
 * token in the "token" header and get {"code","msg","data"}; parlung form posts and plain files are served too.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer instance;

    final String base;
    final State state;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, FormHandler> forms = new ConcurrentHashMap<>();
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        state = new State(this);
        UserRoutes.register(this);
        CombinationRoutes.register(this);
        ElementRoutes.register(this);
        OrderRoutes.register(this);
        CmfRoutes.register(this);
        ParlungAccountRoutes.register(this);
        ParlungToolRoutes.register(this);
        http.start();
    }

    /** Starts the JVM's single server once on a free loopback port, sets System property "solvivel.server" to "http://127.0.0.1:<port>", returns it. Later calls return the same. Must also work when called again from another class loader (Robolectric): if the property is already set and the port answers, just return it. */
    public static synchronized String start() {
        if (instance != null) return instance.base;
        String known = System.getProperty("solvivel.server");
        if (known != null && answers(known)) return known;
        try {
            instance = new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("solvivel.server", instance.base);
        return instance.base;
    }

    /** The last sms code sent to the phone by sms/validate (null when none is pending); kept JVM-wide so any class loader sees it. */
    public static String lastSmsCode(String phone) {
        return System.getProperty("solvivel.sms." + phone);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("stub server: " + start());
        Thread.currentThread().join();
    }

    private static boolean answers(String address) {
        try (Socket socket = new Socket()) {
            URI uri = URI.create(address);
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A parlung form post (application/x-www-form-urlencoded or multipart/form-data) at an absolute path such as "/app/login/index"; the handler returns the whole answer text (JSON). */
    public void form(String path, FormHandler handler) {
        forms.put(path, handler);
    }

    public interface FormHandler {
        String handle(Map<String, String> fields, Map<String, FormFile> files) throws Exception;
    }

    public static final class FormFile {
        public final String fileName;
        public final byte[] data;

        FormFile(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** Serves bytes at a GET path (uploaded avatars, seeded audio files, pages). */
    public void file(String path, byte[] data, String contentType) {
        files.put(path, new Object[]{data, contentType});
    }

    /** A Retrofit endpoint: the answer is the envelope's data, or a Fail for a non-zero code. */
    interface Route {
        Object answer(Req q);
    }

    void post(String path, Route route) {
        routes.put("/" + path, route);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One Retrofit request: its param object, paging and the user behind its token. */
    static final class Req {
        final State s;
        final String token;
        final JsonObject p;
        final int pageIndex, pageSize;

        Req(State s, String token, JsonObject body) {
            this.s = s;
            this.token = token;
            JsonElement param = body.get("param");
            p = param != null && param.isJsonObject() ? param.getAsJsonObject() : new JsonObject();
            JsonElement common = body.get("common");
            JsonObject c = common != null && common.isJsonObject() ? common.getAsJsonObject() : new JsonObject();
            pageIndex = c.has("pageIndex") ? c.get("pageIndex").getAsInt() : 0;
            pageSize = c.has("pageSize") ? c.get("pageSize").getAsInt() : 0;
        }

        String str(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        long num(String key) {
            String v = str(key);
            return v == null || v.isEmpty() ? -1 : Long.parseLong(v);
        }

        JsonArray arr(String key) {
            JsonElement e = p.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /** The user of the token: 18 when there is none. */
        State.User user() {
            State.User u = s.byToken(token);
            if (u == null) throw new Fail(18, "请先登录");
            return u;
        }

        /** A registered user: 17 for a guest. */
        State.User member() {
            State.User u = user();
            if (u.phone == null) throw new Fail(17, "请先注册或登录");
            return u;
        }

        /** The slice of the list that the offset paging asks for (all from the offset when no size is sent). */
        <T> List<T> page(List<T> all) {
            int from = Math.min(pageIndex, all.size());
            int to = pageSize > 0 ? Math.min(from + pageSize, all.size()) : all.size();
            return new ArrayList<>(all.subList(from, to));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            Object[] file = files.get(path);
            FormHandler form = forms.get(path);
            Route route = routes.get(path);
            if (file != null) {
                send(ex, 200, (String) file[1], (byte[]) file[0]);
            } else if (form != null) {
                Map<String, String> fields = new LinkedHashMap<>();
                Map<String, FormFile> parts = new LinkedHashMap<>();
                readForm(ex, fields, parts);
                String answer;
                synchronized (state) {
                    answer = form.handle(fields, parts);
                }
                send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            } else if (route != null) {
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                JsonElement json = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body);
                Req q = new Req(state, ex.getRequestHeaders().getFirst("token"), json.getAsJsonObject());
                Map<String, Object> envelope = new LinkedHashMap<>();
                try {
                    Object data;
                    synchronized (state) {
                        data = route.answer(q);
                    }
                    envelope.put("code", 0);
                    envelope.put("msg", "成功");
                    envelope.put("data", data);
                } catch (Fail f) {
                    envelope.put("code", f.code);
                    envelope.put("msg", f.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\""), FILE_NAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private static void readForm(HttpExchange ex, Map<String, String> fields, Map<String, FormFile> parts) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0 && body.length > at + delimiter.length + 1 && body[at + delimiter.length] != '-') {
                int headStart = at + delimiter.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                int next = indexOf(body, delimiter, headEnd);
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                Matcher name = NAME.matcher(head), fileName = FILE_NAME.matcher(head);
                if (name.find()) {
                    if (fileName.find()) parts.put(name.group(1), new FormFile(fileName.group(1), data));
                    else fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
                at = next;
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
