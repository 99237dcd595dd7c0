// Part of the backend stand-in (FakeServer): one request to it, and the answers a handler gives.
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A request: its path, its parameters (query, form or JSON body fields, first value each), the user it is sent for. */
public class Call {

    /** Thrown by a handler to answer at once, e.g. need() when no one is logged in. */
    static class Answer extends RuntimeException {
        final JsonObject body;

        Answer(JsonObject body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    public final FakeServer server;
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final String body;

    Call(FakeServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getRawPath();
        parse(ex.getRequestURI().getRawQuery());
        this.body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("x-www-form-urlencoded")) {
            parse(body);
        } else if (type.contains("json") && body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.putIfAbsent(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
    }

    private void parse(String query) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            params.putIfAbsent(k, v);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---- parameters ----

    /** The parameter, or "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The logged-in user this request is sent for (its accesstoken / access_token), or null. */
    public JsonObject user() {
        String token = params.containsKey("accesstoken") ? param("accesstoken") : param("access_token");
        return server.tokens.get(token);
    }

    /** The user, or answers 11051 "请先登录" at once. */
    public JsonObject need() {
        JsonObject u = user();
        if (u == null) {
            throw new Answer(fail(11051, "请先登录"));
        }
        return u;
    }

    // ---- answers ----

    public static JsonObject ok(Object data) {
        JsonObject o = ok();
        o.add("data", data instanceof JsonElement ? (JsonElement) data : FakeServer.GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "成功");
        return o;
    }

    /** {"code":200,"msg":msg}. */
    public static JsonObject done(String msg) {
        return fail(200, msg);
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    // ---- lists ----

    /** The items whose given fields hold the keyword (all items for an empty keyword). */
    public static JsonArray filter(JsonArray items, String keyword, String... fields) {
        if (keyword == null || keyword.isEmpty()) {
            return items;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            for (String f : fields) {
                JsonElement v = e.getAsJsonObject().get(f);
                if (v != null && !v.isJsonNull() && v.getAsString().contains(keyword)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    /** Input hints: for each parameter sent and not skipped, the distinct values of that field that hold its text. */
    public JsonArray hints(JsonArray items, Set<String> skip) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (skip.contains(p.getKey()) || p.getValue().isEmpty()) {
                continue;
            }
            for (JsonElement e : filter(items, p.getValue(), p.getKey())) {
                if (!out.contains(e.getAsJsonObject().get(p.getKey()))) {
                    out.add(e.getAsJsonObject().get(p.getKey()));
                }
            }
        }
        return out;
    }

    /** The items one of whose values holds the words (all items for empty words). */
    public static JsonArray holding(JsonArray items, String words) {
        if (words == null || words.isEmpty()) {
            return items;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().contains(words)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    /** The items' count and the request's page of them: {count, res}. */
    public JsonObject counted(JsonArray items) {
        JsonObject list = new JsonObject();
        list.addProperty("count", items.size());
        list.add("res", page(items));
        return list;
    }

    /** The database lists' answer: {List: {count, res}}. */
    public JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("List", counted(items));
        return ok(data);
    }

    /** The items whose field equals the value. */
    public static JsonArray byField(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * The items a list filter keeps (AdapterDataBaseKeySrceenResutl.getString): "field_eq=v1\u10e6v2 _and field2_eq=v3",
     * values URL-encoded; each field must hold one of its values.
     */
    public static JsonArray where(JsonArray items, String condition) {
        for (String cond : condition.split(" _and ")) {
            String[] kv = cond.trim().split("_eq=", 2);
            if (kv.length < 2) {
                continue;
            }
            java.util.Set<String> values = new java.util.HashSet<>();
            for (String v : kv[1].split("\u10e6")) {
                values.add(URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            JsonArray kept = new JsonArray();
            for (JsonElement e : items) {
                JsonElement v = e.getAsJsonObject().get(kv[0]);
                if (v != null && !v.isJsonNull() && values.contains(v.getAsString())) {
                    kept.add(e);
                }
            }
            items = kept;
        }
        return items;
    }

    /** The second filter's menus (onSecondOption, a list's GroupList): {field: [{key, doc_count, label}]} of the items, for each filter field of a config. */
    public static JsonObject groups(JsonArray filter, JsonArray items) {
        JsonObject groups = new JsonObject();
        for (JsonElement f : filter == null ? new JsonArray() : filter) {
            String field = f.getAsJsonObject().get("field").getAsString();
            Map<String, Integer> n = new LinkedHashMap<>();
            for (JsonElement e : items) {
                JsonElement v = e.getAsJsonObject().get(field);
                if (v != null && !v.isJsonNull()) {
                    n.merge(v.getAsString(), 1, Integer::sum);
                }
            }
            JsonArray menu = new JsonArray();
            n.forEach((k, v) -> {
                JsonObject m = new JsonObject();
                m.addProperty("key", k);
                m.addProperty("doc_count", String.valueOf(v));
                m.addProperty("label", k);
                menu.add(m);
            });
            groups.add(field, menu);
        }
        return groups;
    }

    /** The items sorted by an order "field asc|desc" (AdapterIRankResutl); as they are for any other order. */
    public static JsonArray sorted(JsonArray items, String order) {
        String[] o = order.split(" ");
        if (o.length != 2) {
            return items;
        }
        java.util.List<JsonElement> rows = new java.util.ArrayList<>();
        items.forEach(rows::add);
        java.util.Comparator<JsonElement> by = java.util.Comparator.comparing(r -> {
            JsonElement v = r.getAsJsonObject().get(o[0]);
            return v == null || v.isJsonNull() ? "" : v.getAsString();
        }, (a, b) -> a.matches("-?\\d+(\\.\\d+)?") && b.matches("-?\\d+(\\.\\d+)?")
                ? Double.compare(Double.parseDouble(a), Double.parseDouble(b)) : a.compareTo(b));
        rows.sort(o[1].equals("desc") ? by.reversed() : by);
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** The request's page of the items (params page from 1, pageSize / pagesize, 10 by default). */
    public JsonArray page(JsonArray items) {
        int page = Math.max(1, intParam("page", 1));
        int size = intParam("pageSize", intParam("pagesize", 10));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            out.add(items.get(i));
        }
        return out;
    }
}
