// Stands in for the maker's backend (the app API that retrofit.ApiStores, datasource.remote.APIService, okhttputils and Volley call), on localhost.
package com.valderel.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend stand-in. Use:
 * <pre>
 *   FakeServer server = new FakeServer();
 *   String url = server.start(0);                 // "http://127.0.0.1:PORT/"
 *   System.setProperty("valderel.api", url);      // the app's setting (retrofit.ApiClient.url)
 *   ...
 *   server.stop();
 * </pre>
 * or FakeServer.shared(), one per JVM, already started and set as valderel.api.
 * Its records are data/*.json (users, home, nav), read at start and again on reset().
 * Endpoints live in a table path -> handler (see StartApi, UserApi); a handler reads the data and
 * the request, and answers {"code":200,"msg":..,"data":..}. App routes check the signature as
 * util.SHA signs (timeStamp, randStr, signature) and answer encrypted as util.SHA decrypts; plain
 * routes (the oldest API: APIService and Volley; the update check) answer plain JSON.
 * Run alone: java com.valderel.server.FakeServer [port] (from the project folder).
 * Only a test's own call marks a user VIP (markVip), an order paid (markPaid), or makes an
 * endpoint answer a permission code (answerCode).
 */
public class FakeServer {

    /** A handler: answers a JsonElement or object (sent as JSON), a String (sent as it is) or a byte[] (a PNG). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The same token and key as util.SHA. */
    private static final String TOKEN = "valderel";
    private static final byte[] KEY = "valderel-app-key".getBytes(StandardCharsets.UTF_8);

    private static FakeServer shared;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> plain = new HashSet<>();
    private final File dataDir;
    private HttpServer http;
    private ExecutorService executor;
    private String url;

    private Map<String, JsonElement> data = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final List<String[]> log = new ArrayList<>();
    private final List<Map<String, String>> logParams = new ArrayList<>();
    private int busy;
    private long lastAnswer;

    public FakeServer() {
        this(new File(System.getProperty("valderel.server.data", "stubs/server/data")));
    }

    public FakeServer(File dataDir) {
        this.dataDir = dataDir;
        reset(); // handlers may read the data as they register
        StartApi.register(this);
        UserApi.register(this);
        MineApi.register(this);
        DatabaseApi.register(this);
        SpecialtyApi.register(this);
        AnalyticsApi.register(this);
        NewsApi.register(this);
        OrderApi.register(this);
        OldestApi.register(this);
        AccountApi.register(this);
        SearchFormApi.register(this);
    }

    /** One server for the whole JVM, started on a free port and set as the app's valderel.api. */
    public static synchronized FakeServer shared() {
        if (shared == null) {
            shared = new FakeServer();
            shared.start(0);
            Runtime.getRuntime().addShutdownHook(new Thread(shared::stop));
        }
        // each Robolectric sandbox loads its own server: point the app at the one of the calling test
        System.setProperty("valderel.api", shared.url());
        return shared;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(new FakeServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    /** Starts on the port (0: a free one); returns the base URL, e.g. "http://127.0.0.1:43210/". */
    public synchronized String start(int port) {
        try {
            reset();
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", ex -> {
                synchronized (this) {
                    busy++;
                }
                try {
                    serve(ex);
                } finally {
                    synchronized (this) {
                        busy--;
                        lastAnswer = System.currentTimeMillis();
                    }
                }
            });
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "FakeServer");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            http.start();
            url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            return url;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The base URL, "http://127.0.0.1:PORT/". */
    public String url() {
        return url;
    }

    /** Reloads the data files and forgets logins, codes, payments and the request log. */
    public synchronized void reset() {
        Map<String, JsonElement> d = new HashMap<>();
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no data folder " + dataDir.getAbsolutePath() + " (set -Dvalderel.server.data)");
        }
        for (File f : files) {
            try {
                d.put(f.getName().replace(".json", ""), JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        data = d;
        tokens.clear();
        codes.clear();
        paid.clear();
        log.clear();
        logParams.clear();
    }

    // ---- the table ----

    /** An app route (ApiStores, okhttputils): signed requests, encrypted answers. Paths are matched without case. */
    public void on(String path, Handler handler) {
        routes.put(key(path), handler);
    }

    /** The handler on the path so far, or null (a class registered later wraps it to add its own cases). */
    public Handler route(String path) {
        return routes.get(key(path));
    }

    /** A plain route (APIService, Volley, the update check): no signature, plain JSON. */
    public void plain(String path, Handler handler) {
        on(path, handler);
        plain.add(key(path));
    }

    /** An app route answering data/FILE.json's member NAME as its data. */
    public void data(String path, String file, String name) {
        on(path, c -> Call.ok(data(file).getAsJsonObject().get(name)));
    }

    // ---- test hooks ----

    /** Makes a user (by username, mobile or uid) a VIP for a year. */
    public synchronized void markVip(String user) {
        JsonObject u = findUser(user);
        u.addProperty("is_vip", 1);
        u.addProperty("vip_grade", 3);
        u.addProperty("vip_grade_true", 3);
        u.addProperty("grade_name_ture", "VIP会员");
        u.addProperty("endtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 86400000L)));
    }

    /** Marks an order paid; until then every order stays unpaid. */
    public synchronized void markPaid(String orderNo) {
        paid.add(orderNo);
    }

    public synchronized boolean isPaid(String orderNo) {
        return paid.contains(orderNo);
    }

    /** Makes the endpoint answer {"code":code} (a permission code, an error); code 200 undoes it. */
    public synchronized void answerCode(String path, int code) {
        if (code == 200) {
            codes.remove(key(path));
        } else {
            codes.put(key(path), code);
        }
    }

    /** The parameters of each request the app sent to the path, oldest first. */
    public synchronized List<Map<String, String>> sent(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (int i = 0; i < log.size(); i++) {
            if (log.get(i)[0].equals(key(path))) {
                out.add(logParams.get(i));
            }
        }
        return out;
    }

    /** True when no request is being answered and the last answer went out at least ms milliseconds ago. */
    public synchronized boolean quietFor(long ms) {
        return busy == 0 && System.currentTimeMillis() - lastAnswer >= ms;
    }

    /** Every request, as "path status", oldest first (status 404: no handler). */
    public synchronized List<String> requests() {
        List<String> out = new ArrayList<>();
        for (String[] l : log) {
            out.add(l[0] + " " + l[1]);
        }
        return out;
    }

    // ---- data ----

    /** data/NAME.json as held now (handlers may change it; reset() reloads). */
    public synchronized JsonElement data(String name) {
        JsonElement e = data.get(name);
        if (e == null) {
            throw new IllegalStateException("no data/" + name + ".json");
        }
        return e;
    }

    public JsonArray users() {
        return data("users").getAsJsonArray();
    }

    /** A user by username, mobile, email or uid, or null. */
    public synchronized JsonObject findUser(String name) {
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            for (String f : new String[]{"username", "mobile", "email", "uid"}) {
                if (u.has(f) && !u.get(f).getAsString().isEmpty() && u.get(f).getAsString().equals(name)) {
                    return u;
                }
            }
        }
        return null;
    }

    // ---- the exchange ----

    private void serve(HttpExchange ex) throws IOException {
        Call call = new Call(this, ex);
        String path = key(call.path);
        Object out;
        int status = 200;
        boolean isPlain = plain.contains(path);
        Handler h = routes.get(path);
        Integer code;
        synchronized (this) {
            code = codes.get(path);
        }
        try {
            if (h == null) {
                status = 404;
                System.err.println("FakeServer: no handler for " + ex.getRequestMethod() + " " + call.path);
                out = Call.fail(404, "接口不存在");
            } else if (!isPlain && !signed(call.params)) {
                out = Call.fail(400, "签名错误");
            } else if (code != null) {
                out = Call.fail(code, "暂无权限");
            } else {
                synchronized (this) {
                    out = h.handle(call);
                }
            }
        } catch (Call.Answer a) {
            out = a.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Call.fail(500, String.valueOf(e));
        }
        synchronized (this) {
            log.add(new String[]{path, String.valueOf(status)});
            logParams.add(Collections.unmodifiableMap(call.params));
        }
        String type = "image/png";
        byte[] bytes;
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
        } else {
            String body = (out instanceof String ? (String) out : GSON.toJson(out)).replace("${api}", url);
            boolean html = body.startsWith("<");
            type = (html ? "text/html" : isPlain ? "application/json" : "text/plain") + "; charset=utf-8";
            bytes = (isPlain || html ? body : encrypt(body)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String key(String path) {
        return path.replaceAll("^/+", "").toLowerCase();
    }

    // ---- util.SHA's scheme ----

    static boolean signed(Map<String, String> p) {
        String ts = p.get("timeStamp"), rand = p.get("randStr"), sig = p.get("signature");
        return ts != null && rand != null && sig != null && sig.equals(sign(ts, rand));
    }

    /** SHA.arithmetic: hex SHA-1 of the token, timeStamp and randStr, sorted and joined. */
    public static String sign(String timeStamp, String randStr) {
        String[] parts = {TOKEN, timeStamp, randStr};
        Arrays.sort(parts);
        return hex("SHA-1", parts[0] + parts[1] + parts[2]);
    }

    /** SHA.md5. */
    public static String md5(String text) {
        return hex("MD5", text);
    }

    /** SHA.encrypt: AES/ECB/PKCS5Padding, URL-safe Base64. */
    public static String encrypt(String text) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.getUrlEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
