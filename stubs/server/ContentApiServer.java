/*
 * Stand-in for the app's content API (the host behind ApiModule's base URL, default https://api.example/),
 * which can't be had. A small working server on the JDK's HTTP server that answers, from the data file
 * beside it (content-api.json), every query shape the app builds:
 *   graphql              GET ?query= or POST form query=; the query's root fields and their arguments pick,
 *                        filter and page the items, the selection sets pick their fields; {"data":{...}}
 *   apistorage           per-user rows (group membership) keyed by the user in the Cookie header
 *                        (dts-=<ui=...&sid=...>): mutation insert adds a row, storage(...) lists or counts
 *   apps/<name>/android/v1.0.json   the ad-slot config of app <name>
 *   GET api/sessions/<sid>             the user of session <sid> with its active flag (data file "sessions"), 404 if unknown
 *   DELETE api/sessions/logout/<sid>   ends a session (it acknowledges the id; the data file stays)
 *   revive/<zone>                   the house ad of zone <zone> (what a slot of source "revive" names as its ad id)
 * An unknown root field, a query that does not parse or a missing query gets 400; an unknown path 404.
 * Start: ContentApiServer.start() (a free port on 127.0.0.1; also points the app's api.base_url at it).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Serves the app's HTTP calls from one JSON object loaded at start. handle routes each exchange by
 * path: the config, house-ad and session routes read a keyed entry of that object, while graphql
 * and apistorage parse the query with Parser into a tree of Field, answer each root field through
 * content or storage, and trim the answer to the requested fields with project. Storage rows live
 * in an array inside that same object, so inserts change what later queries and data() see. A
 * Notice keeps its own status; any other runtime failure becomes a 400, both with an errors body.
 */
public final class ContentApiServer {
    /** The app's setting that ApiModule reads for its base URL. */
    public static final String BASE_URL_SETTING = "api.base_url";

    private final HttpServer http;
    private final JsonObject data;
    private final JsonArray storage;

    private ContentApiServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        // This is the array held inside data, not a copy, so rows added by insert also show
        // through data(); insert and rows() both lock on it.
        this.storage = data.getAsJsonArray("storage");
    }

    /** Starts the server on a free loopback port and points the app's API at it. */
    public static ContentApiServer start() throws IOException {
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(
                ContentApiServer.class.getResourceAsStream("content-api.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        ContentApiServer server = new ContentApiServer(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0), data);
        // One context for every path, so all routing happens in handle.
        server.http.createContext("/", server::handle);
        server.http.start();
        // Set only once the server is listening, so anything that reads the setting afterwards
        // reaches a live port.
        System.setProperty(BASE_URL_SETTING, server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 closes at once without waiting for exchanges still in progress.
        http.stop(0);
    }

    /** The data it answers from (content-api.json as loaded): a test may change it before the app asks. */
    public JsonObject data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String path = exchange.getRequestURI().getPath();
            // Query-string parameters come first; for a POST the form body is merged over them, so
            // a query given in the body wins over one in the URL.
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String query = params.get("query");
            // For /apps/demo/android/v1.0.json the split gives "", "apps", "demo", ..., so index 2
            // is the app name; the same holds for the revive zone below.
            if (path.matches("/apps/[^/]+/android/v1\\.0\\.json")) {
                body = data.getAsJsonObject("apps").get(path.split("/")[2]);
                if (body == null) throw new Notice(404, "no config for " + path);
            } else if (path.matches("/revive/[^/]+")) {
                body = data.getAsJsonObject("revive").get(path.split("/")[2]);
                if (body == null) throw new Notice(404, "no house ad for " + path);
            } else if (path.matches("/api/sessions/[^/]+") && "GET".equals(exchange.getRequestMethod())) {
                // For /api/sessions/s1 the split gives "", "api", "sessions", "s1", so index 3 is
                // the session id; another method on this path falls through to the 404.
                body = data.getAsJsonObject("sessions").get(path.split("/")[3]);
                if (body == null) throw new Notice(404, "no session " + path);
            } else if (path.startsWith("/api/sessions/logout/") && "DELETE".equals(exchange.getRequestMethod())) {
                JsonObject out = new JsonObject();
                // Echoes the id after the prefix; no entry of the sessions data is touched.
                out.addProperty("logout", path.substring("/api/sessions/logout/".length()));
                body = out;
            } else if (path.equals("/graphql") || path.equals("/apistorage")) {
                if (query == null) throw new Notice(400, "no query");
                Field root = new Parser(query).document();
                // Only apistorage reads the cookie; graphql answers every caller the same.
                String user = path.equals("/apistorage") ? user(exchange.getRequestHeaders().getFirst("Cookie")) : null;
                JsonObject out = new JsonObject();
                for (Field field : root.selection) {
                    // root.name is query or mutation, which storage needs to tell an insert from a
                    // read.
                    JsonElement value = path.equals("/graphql") ? content(field) : storage(field, user, root.name);
                    // Each answer is cut down to the field's own selection set, so a source may
                    // hold more fields than are asked for.
                    out.add(field.name, project(value, field.selection));
                }
                body = new JsonObject();
                body.getAsJsonObject().add("data", out);
            } else {
                throw new Notice(404, "no such path " + path);
            }
        } catch (Notice notice) {
            status = notice.status;
            body = errors(notice.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = errors(String.valueOf(e));
        }
        // The length sent is that of the UTF-8 bytes, not of the string, since sendResponseHeaders
        // needs the exact body size.
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Every failure gets this one shape: {"errors":[{"message": ...}]}.
     */
    private static JsonObject errors(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray list = new JsonArray();
        list.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", list);
        return body;
    }

    // ---- graphql: each root field names a source in the data file; its arguments filter and page it ----

    private JsonElement content(Field field) {
        // The root field's name is looked up under data.fields; a name not listed there is the
        // unknown-field 400.
        JsonObject source = data.getAsJsonObject("fields").getAsJsonObject(field.name);
        if (source == null) throw new Notice(400, "unknown field " + field.name);
        // A source with a fixed value answers with it as it stands and ignores the arguments.
        if (source.has("value")) return source.get("value");
        List<JsonObject> items = new ArrayList<>();
        // Otherwise the source names a list under data.collections; an item is kept only when it
        // passes both the source's where rules and the field's arguments.
        for (JsonElement item : data.getAsJsonObject("collections").getAsJsonArray(source.get("from").getAsString())) {
            if (matches(item.getAsJsonObject(), source.getAsJsonObject("where"), field.args)) items.add(item.getAsJsonObject());
        }
        if (source.has("sort")) {
            String key = source.get("sort").getAsString();
            // Sorted by the number at the dotted sort key, highest first; a missing or non-numeric
            // value counts as 0 and so sorts last.
            items.sort(Comparator.comparingDouble((JsonObject item) -> number(path(item, key))).reversed());
        }
        if (source.has("single")) {
            // A single source answers with one dotted field of the first kept item instead of a
            // page, or null when no item is kept.
            return items.isEmpty() ? JsonNull.INSTANCE : path(items.get(0), source.get("single").getAsString());
        }
        // The field's limit argument wins over the source's; with neither the limit is 20, and
        // Math.max keeps it at least 1, so the page arithmetic never divides by zero.
        JsonElement limitArg = field.args.containsKey("limit") ? field.args.get("limit") : source.get("limit");
        int limit = Math.max(1, limitArg == null ? 20 : (int) number(limitArg));
        int page = Math.max(1, (int) number(field.args.getOrDefault("page", new JsonPrimitive(1))));
        // With 45 items, limit 20 and page 3, from is 40 and the page holds items 40 to 44; page 5
        // clamps from to 45 and gives an empty page, while totalPage stays (45 + 19) / 20 = 3.
        int from = Math.min(items.size(), (page - 1) * limit);
        JsonArray pageItems = new JsonArray();
        items.subList(from, Math.min(items.size(), from + limit)).forEach(pageItems::add);
        JsonObject meta = new JsonObject();
        meta.addProperty("total", items.size());
        meta.addProperty("limit", limit);
        meta.addProperty("page", page);
        meta.addProperty("totalPage", (items.size() + limit - 1) / limit);
        // This is the publish timestamp of the last kept item overall, not of the page; when the
        // source sorts by that timestamp it is the oldest kept item, and it is empty text when
        // nothing is kept.
        meta.addProperty("lastDate", items.isEmpty() ? "" : text(path(items.get(items.size() - 1), "date.publishTimestamp")));
        JsonObject result = new JsonObject();
        result.add("items", pageItems);
        result.addProperty("limit", limit);
        result.addProperty("page", page);
        // kanal is echoed from the arguments as given, or null when absent.
        result.add("kanal", field.args.getOrDefault("kanal", JsonNull.INSTANCE));
        result.add("metadata", meta);
        return result;
    }

    /** The rules an argument applies to an item; an argument no rule names must equal the item's field. */
    private static boolean matches(JsonObject item, JsonObject where, Map<String, JsonElement> args) {
        if (where != null) {
            for (Map.Entry<String, JsonElement> rule : where.entrySet()) {
                // Where rules compare the exact text at the item's dotted path, case included, so
                // a rule of "video" drops an item whose value is "Video".
                if (!text(path(item, rule.getKey())).equals(text(rule.getValue()))) return false;
            }
        }
        for (Map.Entry<String, JsonElement> arg : args.entrySet()) {
            // Argument values are trimmed and lowercased before every test below.
            String value = text(arg.getValue()).trim().toLowerCase(Locale.ROOT);
            switch (arg.getKey()) {
                // Paging arguments are used by content, not matched against items.
                case "limit": case "page":
                    break;
                case "tags":
                    List<String> own = new ArrayList<>();
                    JsonElement tags = item.get("tags");
                    if (tags != null) tags.getAsJsonArray().forEach(t -> own.add(t.getAsString().toLowerCase(Locale.ROOT)));
                    boolean any = false;
                    // Tags are separated by | and any one is enough: "News | sport" keeps an item
                    // tagged "Sport", since both sides are lowercased and each part trimmed.
                    for (String tag : value.split("\\|")) any |= own.contains(tag.trim());
                    if (!any) return false;
                    break;
                case "query": case "keyword":
                    // The keyword has to be a substring of the title or of the summary, ignoring
                    // case; an empty keyword keeps every item.
                    if (!text(item.get("title")).toLowerCase(Locale.ROOT).contains(value)
                            && !text(item.get("summary")).toLowerCase(Locale.ROOT).contains(value)) return false;
                    break;
                case "gender":
                    // Genders are split on + with any spaces around it, as in "male + female", and
                    // the item's gender is compared as stored; an empty value keeps every item.
                    if (!value.isEmpty() && !List.of(value.split("\\s*\\+\\s*")).contains(text(item.get("gender")))) return false;
                    break;
                case "kanal": case "parentkanal":
                    // "0" keeps every item; any other value must equal the item's idkanal or its
                    // parentkanal.
                    if (!value.equals("0") && !value.equals(text(item.get("idkanal"))) && !value.equals(text(item.get("parentkanal")))) return false;
                    break;
                case "lastDate":
                    // Keeps only items published strictly before the given timestamp: with 500, an
                    // item at 500 is dropped and one at 499 kept.
                    if (!value.isEmpty() && number(path(item, "date.publishTimestamp")) >= Double.parseDouble(value)) return false;
                    break;
                default:
                    // Any other argument must equal the item's top-level field of that name,
                    // ignoring case; a missing field reads as empty text.
                    if (!value.equals(text(item.get(arg.getKey())).toLowerCase(Locale.ROOT))) return false;
            }
        }
        return true;
    }

    // ---- apistorage: rows of {storage_Type, user, fields...}; user_Storage sees only the caller's ----

    private JsonElement storage(Field field, String user, String operation) {
        // Only the insert field of a mutation writes, and it needs a user from the cookie, else
        // 401.
        if ("mutation".equals(operation) && field.name.equals("insert")) {
            if (user == null) throw new Notice(401, "not signed in");
            JsonObject row = new JsonObject();
            row.addProperty("user", user);
            row.add("storage_Type", field.args.get("storage_Type"));
            row.addProperty("is_delete", "False");
            // values is a list of {field, value} pairs; a value of digits with an optional minus
            // is stored as a number, so "42" becomes 42 while "4.2" stays text.
            for (JsonElement value : field.args.get("values").getAsJsonArray()) {
                String text = text(value.getAsJsonObject().get("value"));
                row.add(text(value.getAsJsonObject().get("field")), text.matches("-?\\d+") ? new JsonPrimitive(Long.valueOf(text)) : new JsonPrimitive(text));
            }
            // The same lock rows() takes, so a read never walks the array while a row is being
            // added.
            synchronized (storage) {
                storage.add(row);
            }
            JsonObject info = new JsonObject();
            info.addProperty("status", 200);
            info.addProperty("message", "inserted");
            JsonObject result = new JsonObject();
            result.add("response_Info", info);
            return result;
        }
        // user_Storage holds no data of its own: each inner field is answered in turn, and the
        // Parser has marked those inner fields parentUser.
        if (field.name.equals("user_Storage")) {
            JsonObject result = new JsonObject();
            for (Field inner : field.selection) result.add(inner.name, storage(inner, user, operation));
            return result;
        }
        // Under a mutation any field but insert is refused, and outside user_Storage only storage
        // is known.
        if (!field.name.equals("storage") || "mutation".equals(operation)) throw new Notice(400, "unknown field " + field.name);
        // Under user_Storage rows are limited to the caller; a caller with no cookie user gets the
        // empty string, so only rows without a user match, while a top-level storage field passes
        // null and sees every user's rows.
        return rows(field.args, !field.parentUser ? null : user == null ? "" : user);
    }

    private JsonObject rows(Map<String, JsonElement> args, String user) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (storage) {
            for (JsonElement element : storage) {
                JsonObject row = element.getAsJsonObject();
                // Each condition is combined into keep with and: user, storage_Type and every
                // {field, value} filter, all compared as text.
                boolean keep = user == null || user.equals(text(row.get("user")));
                if (args.containsKey("storage_Type")) keep &= text(args.get("storage_Type")).equals(text(row.get("storage_Type")));
                if (args.containsKey("filter")) {
                    for (JsonElement f : args.get("filter").getAsJsonArray()) {
                        keep &= text(f.getAsJsonObject().get("value")).equals(text(row.get(text(f.getAsJsonObject().get("field")))));
                    }
                }
                if (keep) rows.add(row);
            }
        }
        List<String> fields = new ArrayList<>();
        if (args.containsKey("field")) args.get("field").getAsJsonArray().forEach(f -> fields.add(f.getAsString()));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonArray counted = args.containsKey("group_By_Func") ? args.get("group_By_Func").getAsJsonArray() : null;
        for (JsonObject row : rows) {
            JsonObject out = new JsonObject();
            // Without a field argument every column except user is returned.
            for (String f : fields.isEmpty() ? row.keySet().stream().filter(k -> !k.equals("user")).collect(Collectors.toList()) : fields) {
                out.add(f, row.has(f) ? row.get(f) : JsonNull.INSTANCE);
            }
            // Without group_By_Func each row gets its own key (the map's size so far), so nothing
            // merges; with it, rows whose projected fields have the same JSON text share one
            // group.
            String key = counted == null ? String.valueOf(groups.size()) : out.toString();
            JsonObject group = groups.computeIfAbsent(key, k -> out);
            if (counted != null) {
                for (JsonElement func : counted) {
                    String alias = text(func.getAsJsonObject().get("alias"));
                    // Each alias counts the rows of its group: two rows that both project to
                    // {"kind":"a"} give one group with that alias at 2.
                    group.addProperty(alias, group.has(alias) ? group.get(alias).getAsInt() + 1 : 1);
                }
            }
        }
        List<JsonObject> ordered = new ArrayList<>(groups.values());
        if (args.containsKey("order_By")) {
            for (JsonElement by : args.get("order_By").getAsJsonArray()) {
                // Each pass sorts ascending by the column's number and List.sort is stable, so the
                // last order_By key ends up primary; non-numeric values count as 0.
                ordered.sort(Comparator.comparingDouble((JsonObject row) -> number(row.get(by.getAsString()))));
            }
        }
        JsonArray edges = new JsonArray();
        // Each row is wrapped as {"node":{"data": row}} in the edges list.
        for (JsonObject row : ordered) {
            JsonObject node = new JsonObject();
            node.add("data", row);
            JsonObject edge = new JsonObject();
            edge.add("node", node);
            edges.add(edge);
        }
        JsonObject result = new JsonObject();
        result.add("edges", edges);
        return result;
    }

    /** The user named by the session cookie (dts-=<url-encoded ui=..&sid=..>), or null when there is none. */
    static String user(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            // Only a cookie named dts- whose value is neither empty nor the text null counts.
            if (pair.length == 2 && pair[0].equals("dts-") && !pair[1].isEmpty() && !pair[1].equals("null")) {
                Map<String, String> values = form(URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
                // The value is URL-decoded and read as a form: ui%3D7%26sid%3Dx gives ui=7&sid=x
                // and so user 7; without a ui key the raw cookie value itself is the user.
                return values.getOrDefault("ui", pair[1]);
            }
        }
        return null;
    }

    // ---- helpers ----

    private static JsonElement project(JsonElement value, List<Field> selection) {
        if (selection == null || value == null || value.isJsonNull() || value.isJsonPrimitive()) {
            // Primitives and nulls come back unchanged, an absent value as JSON null, and a
            // missing selection set returns the value whole.
            return value == null ? JsonNull.INSTANCE : value;
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            // A list applies the same selection to each element.
            for (JsonElement item : value.getAsJsonArray()) out.add(project(item, selection));
            return out;
        }
        JsonObject out = new JsonObject();
        // An object keeps only the selected fields, in selection order; a selected field it lacks
        // becomes null.
        for (Field field : selection) out.add(field.name, project(value.getAsJsonObject().get(field.name), field.selection));
        return out;
    }

    private static JsonElement path(JsonObject item, String dotted) {
        JsonElement value = item;
        for (String key : dotted.split("\\.")) {
            // Walks one key per dot; meeting a missing key or a non-object yields null, as with
            // date.publishTimestamp on an item whose date is a string.
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
        }
        return value;
    }

    private static String text(JsonElement value) {
        // Null or absent reads as empty text, a primitive as its string, an array or object as its
        // JSON text.
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static double number(JsonElement value) {
        try {
            // Anything that does not parse as a double, empty text included, counts as 0.
            return Double.parseDouble(text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            // Both sides are URL-decoded, so + becomes a space; a pair without = maps to empty
            // text, and a repeated key keeps its last value.
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    private static final class Notice extends RuntimeException {
        /**
         * The HTTP status that handle sends with the errors body.
         */
        final int status;

        Notice(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A field of a query: name, arguments (as JSON values) and its selection set (null for a leaf). */
    static final class Field {
        String name;
        /**
         * Set by the Parser when the field sits directly in a user_Storage selection set; storage
         * then limits its rows to the caller.
         */
        boolean parentUser;
        final Map<String, JsonElement> args = new LinkedHashMap<>();
        List<Field> selection;
    }

    /** Reads a GraphQL document: [query|mutation [name]] { field(arg: value ...) { ... } ... }. */
    static final class Parser {
        private final String s;
        /**
         * The read position shared by every method below; each leaves it just past what it read.
         */
        private int i;

        Parser(String s) {
            this.s = s;
        }

        Field document() {
            Field root = new Field();
            root.name = "query";
            // A document opening with { is an anonymous query; otherwise an operation word comes
            // first, and an operation name after it is read and dropped.
            if (peek() != '{') {
                root.name = name();
                if (!root.name.equals("query") && !root.name.equals("mutation")) throw new Notice(400, "unknown operation " + root.name);
                if (peek() != '{') name();
            }
            root.selection = selection(false);
            // After the closing brace only blanks and commas may remain.
            if (peek() != 0) throw new Notice(400, "text after the query at " + i);
            return root;
        }

        private List<Field> selection(boolean userScope) {
            expect('{');
            List<Field> fields = new ArrayList<>();
            // If the text ends before }, peek gives 0 and name() fails with a 400.
            while (peek() != '}') {
                Field field = new Field();
                field.name = name();
                field.parentUser = userScope;
                // Arguments are key: value pairs up to ), with commas between them skipped by
                // peek.
                if (peek() == '(') {
                    i++;
                    while (peek() != ')') {
                        String key = name();
                        expect(':');
                        field.args.put(key, value());
                    }
                    i++;
                }
                // Only fields directly inside user_Storage get the user scope; selection sets
                // below them are parsed with it off again.
                if (peek() == '{') field.selection = selection(field.name.equals("user_Storage"));
                fields.add(field);
            }
            // Steps past the closing }.
            i++;
            return fields;
        }

        private JsonElement value() {
            char c = peek();
            if (c == '"') {
                StringBuilder out = new StringBuilder();
                // A backslash takes the next character as it is, so \" gives a quote and \n the
                // letter n; an unclosed string runs off the end, and the index error becomes a 400
                // in handle.
                for (i++; s.charAt(i) != '"'; i++) {
                    out.append(s.charAt(i) == '\\' ? s.charAt(++i) : s.charAt(i));
                }
                i++;
                return new JsonPrimitive(out.toString());
            }
            if (c == '[') {
                i++;
                JsonArray list = new JsonArray();
                while (peek() != ']') list.add(value());
                i++;
                return list;
            }
            if (c == '{') {
                i++;
                JsonObject object = new JsonObject();
                while (peek() != '}') {
                    String key = name();
                    expect(':');
                    object.add(key, value());
                }
                i++;
                return object;
            }
            int start = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "-._".indexOf(s.charAt(i)) >= 0)) i++;
            if (start == i) throw new Notice(400, "value expected at " + i);
            String word = s.substring(start, i);
            // A bare word may hold letters, digits, -, . and _; only digits with an optional minus
            // become a number, so 12 is a number while 1.5 or true stay strings.
            return word.matches("-?\\d+") ? new JsonPrimitive(Long.valueOf(word)) : new JsonPrimitive(word);
        }

        private String name() {
            // Called only to skip blanks and commas before the name.
            peek();
            int start = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
            if (start == i) throw new Notice(400, "name expected at " + i);
            return s.substring(start, i);
        }

        private void expect(char c) {
            if (peek() != c) throw new Notice(400, "'" + c + "' expected at " + i);
            i++;
        }

        /** Skips blanks and commas; the next character, or 0 at the end. */
        private char peek() {
            while (i < s.length() && (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == ',')) i++;
            return i < s.length() ? s.charAt(i) : 0;
        }
    }
}
