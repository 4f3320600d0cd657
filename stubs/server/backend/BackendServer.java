// Stands in for the app's backend (a server that can't be had): one loopback HTTP server that
// answers every API the app calls (VendorApi, CarWashApi, AddonsApi, FuelOrdersApi, IpApi,
// LoyaltyApi, deals, tracking, payment instruments, wallet, card tokenisation, 3-D Secure pages,
// the Firebase database and remote config) from the in-memory State, plus a control API for the
// tests and the start command. Plain Java: com.sun.net.httpserver and Gson.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sends every exchange through handle, which matches the normalised path against routes in the
 * order vendor and plain added them. It answers 503 under an outage prefix or 404 with no match,
 * and otherwise builds a Call and runs the route's handler. All handlers run holding the monitor
 * of state, so the shared State changes one request at a time, although exchanges arrive on a pool
 * of threads. A Reply result goes out as is. Any other result is wrapped by ok according to the
 * route's Style, and a thrown Fail is shaped by error. All routes are added in start before
 * listening begins.
 */
public final class BackendServer {

    /**
     * Shared by replies and the JSON helpers on every request thread; Gson instances are
     * thread-safe, so one is enough.
     */
    static final Gson GSON = new Gson();

    /**
     * Every handler runs inside synchronized (state) in handle, so route code may read and change
     * it without locks of its own; start also stores the base URL here.
     */
    final State state = new State();
    /**
     * Only start adds to this list, and it does so before http.start, so request threads only read
     * it; the first route whose method and pattern both match wins.
     */
    private final List<Route> routes = new ArrayList<>();
    /**
     * Null while stopped; start and stop use it to tell whether the server is running.
     */
    private HttpServer http;
    private ExecutorService pool;

    /** Starts the server on a free loopback port and prints its base URL; runs until killed. */
    public static void main(String[] args) throws IOException {
        // Printing the URL lets whatever launched the process read the chosen port from standard
        // output.
        System.out.println(new BackendServer().start());
    }

    /** Starts on 127.0.0.1 and a free port; returns the base URL "http://127.0.0.1:PORT". */
    public synchronized String start() throws IOException {
        // A second call while running returns the same URL without binding again or registering
        // the route groups twice.
        if (http != null) return state.baseUrl;
        // Port 0 lets the system pick a free port, and a backlog of 0 asks HttpServer for the
        // system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        // One context for "/" so every path reaches handle, which does its own routing.
        http.createContext("/", this::handle);
        // The base URL is set before the route groups are built, so any of them that read
        // state.baseUrl while registering already see it.
        state.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        FuelRoutes fuel = new FuelRoutes(state);
        CarServiceRoutes carServices = new CarServiceRoutes(state);
        new VendorRoutes(state).register(this);
        fuel.register(this);
        carServices.register(this);
        ServiceRoutes services = new ServiceRoutes(state);
        services.register(this);
        // The same ServiceRoutes object made above is passed on, so PaymentRoutes works with that
        // instance rather than a new one.
        new PaymentRoutes(state, services).register(this);
        // ControlRoutes gets the same fuel and carServices objects that registered their routes
        // above.
        new ControlRoutes(state, fuel, carServices).register(this);
        // Listening starts only after every group has registered, so no request can see a partial
        // route table.
        http.start();
        return state.baseUrl;
    }

    public synchronized void stop() {
        if (http == null) return;
        // stop(0) closes at once without waiting for open exchanges, and shutdownNow interrupts
        // pool threads still running them.
        http.stop(0);
        pool.shutdownNow();
        // Clearing http lets a later start build a new server and pool.
        http = null;
    }

    public String baseUrl() {
        return state.baseUrl;
    }

    // ---- routing -------------------------------------------------------------------------

    interface Handler {
        /**
         * May return a Reply, which is sent untouched, or any other object, null included, which
         * ok serialises; it may also throw Fail for an error reply.
         */
        Object handle(Call call) throws IOException;
    }

    /** VENDOR replies go in the {"status","message","data"} envelope; PLAIN replies go bare. */
    enum Style { VENDOR, PLAIN }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Style style;
        final Handler handler;

        Route(String method, String path, Style style, Handler handler) {
            this.method = method;
            // Each "{name}" becomes a capture group for one path segment, for example
            // "/orders/{id}/cancel" becomes "/orders/([^/]+)/cancel", and group 1 is then
            // Call.pathParam(0). Other regex characters in the path keep their regex meaning.
            this.pattern = Pattern.compile(path.replaceAll("\\{[^/]+}", "([^/]+)"));
            this.style = style;
            this.handler = handler;
        }
    }

    void vendor(String method, String path, Handler handler) {
        routes.add(new Route(method, path, Style.VENDOR, handler));
    }

    void plain(String method, String path, Handler handler) {
        routes.add(new Route(method, path, Style.PLAIN, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            // Works on the raw, still percent-encoded path with runs of slashes collapsed, so
            // "//api///orders/" becomes "/api/orders/".
            String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            // Drops one trailing slash, so "/api/orders/" matches a route for "/api/orders", while
            // a lone "/" stays as it is.
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String method = exchange.getRequestMethod();
            Route route = null;
            Matcher matcher = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                // The method is compared exactly, and matches() needs the whole path to fit the
                // pattern, not just a prefix.
                if (r.method.equals(method) && m.matches()) {
                    route = r;
                    matcher = m;
                    break;
                }
            }
            String down = null;
            synchronized (state) {
                // Read under the same lock the handlers hold, since outages is part of the shared
                // State. The loop does not stop early, so when several prefixes match, the last
                // one in iteration order names the message.
                for (String prefix : state.outages) if (path.startsWith(prefix)) down = prefix;
            }
            // An outage wins over both a matching route and a missing one, so a down prefix
            // answers 503 even for an unknown path, and the handler never runs.
            if (down != null) {
                // Outages and unknown paths use PLAIN style, so they always go out as non-2xx
                // ErrorCode bodies, even on VENDOR paths.
                reply = error(Style.PLAIN, new Fail(503, 503, "Service unavailable: " + down));
            } else if (route == null) {
                reply = error(Style.PLAIN, new Fail(404, 404, "No route for " + method + " " + path));
            } else {
                // The Call reads the whole body before the lock is taken, so a slow upload does
                // not hold up other requests. Exceptions from it, such as a bad percent escape in
                // the query or a path parameter, fall to the outer catch as 500.
                Call call = new Call(exchange, path, matcher);
                try {
                    Object result;
                    // This lock serialises all handlers across pool threads.
                    synchronized (state) {
                        result = route.handler.handle(call);
                    }
                    // A Reply lets a handler choose its own status and content type, for example
                    // an HTML page, and bypass the envelope.
                    reply = result instanceof Reply ? (Reply) result : ok(route.style, result);
                } catch (Fail fail) {
                    reply = error(route.style, fail);
                } catch (NumberFormatException | IllegalStateException | com.google.gson.JsonParseException e) {
                    reply = error(route.style, new Fail(400, 400, "Bad request: " + e.getMessage()));
                }
            }
        } catch (RuntimeException e) {
            // Any other runtime failure is printed and answered as a PLAIN 500 whose message is
            // the exception's toString.
            e.printStackTrace();
            reply = error(Style.PLAIN, new Fail(500, 500, String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        // For HttpExchange, a length of -1 means no body, while 0 would mean a chunked body of
        // unknown length, so an empty body must be sent as -1.
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        // Closing the response stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply ok(Style style, Object result) {
        // A null result becomes {}, so a VENDOR route returning null still sends
        // {"status":200,"message":"success","data":{}}.
        JsonElement data = result == null ? new JsonObject() : GSON.toJsonTree(result);
        if (style == Style.PLAIN) return Reply.json(200, data);
        return Reply.json(200, o("status", 200, "message", "success", "data", data));
    }

    /**
     * A VENDOR route reports an app-level failure (http 200) inside the envelope, and a bad token as
     * status 101; coded errors go out as non-2xx {"ErrorCode","ErrorMessage"} for every style.
     */
    private static Reply error(Style style, Fail fail) {
        // Traces: Fail.message("x") on a VENDOR route gives http 200 with
        // {"status":201,"message":"x"}, and require's missing parameter gives status 100 the same
        // way.
        if (style == Style.VENDOR && fail.http == 200) return Reply.json(200, o("status", fail.code, "message", fail.getMessage()));
        // Fail.unauthorized on a VENDOR route becomes http 200 with status 101, while on a PLAIN
        // route it stays http 401 with ErrorCode 401.
        if (style == Style.VENDOR && fail.http == 401) return Reply.json(200, o("status", 101, "message", fail.getMessage()));
        // An envelope-only error (http 200) on a PLAIN route cannot stay 200, so it goes out as
        // 400.
        int http = fail.http == 200 ? 400 : fail.http;
        // On a PLAIN route such an error also loses its app code: Fail.message gives ErrorCode
        // 400, not 201. Fail.code(200006, ...) keeps 200006 in either style.
        int code = style == Style.PLAIN && fail.http == 200 ? 400 : fail.code;
        // The message is sent under both "ErrorMessage" and "message", so either key can be read.
        return Reply.json(http, o("ErrorCode", code, "ErrorMessage", fail.getMessage(), "message", fail.getMessage()));
    }

    // ---- request and reply ------------------------------------------------------------------

    /** An error reply: http 200 keeps it in the envelope (VENDOR), any other code goes out as is. */
    static final class Fail extends RuntimeException {
        /**
         * The HTTP status to send, with 200 meaning the error stays inside the VENDOR envelope.
         */
        final int http;
        /**
         * The app-level code that goes in "status" (envelope) or "ErrorCode".
         */
        final int code;

        Fail(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }

        /** A message the app shows (status 201, SHOW_ERROR_MESSAGE). */
        static Fail message(String message) {
            // http 200 keeps it in the envelope on VENDOR routes; on PLAIN routes error turns it
            // into a 400.
            return new Fail(200, 201, message);
        }

        /** An error code the app tells apart (slot gone 200006, payment failed 200007, ...). */
        static Fail code(int code, String message) {
            // http 400 makes both styles send a non-2xx body carrying this code.
            return new Fail(400, code, message);
        }

        static Fail unauthorized() {
            return new Fail(401, 401, "Your session has expired, please sign in again");
        }

        static Fail notFound(String what) {
            // For example, notFound("Order") gives 404 with "Order not found".
            return new Fail(404, 404, what + " not found");
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        /**
         * Always status 200; used for pages a handler returns as a Reply.
         */
        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    static final class Call {
        final String method;
        final String path;
        final Headers headers;
        final byte[] body;
        final Map<String, String> query;
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final String remoteAddress;
        private final String[] pathParams;
        private JsonObject json;

        Call(HttpExchange exchange, String path, Matcher matcher) throws IOException {
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.headers = exchange.getRequestHeaders();
            // The body is read once, in full, because the request stream cannot be read again, and
            // the form, multipart and json() parsing all work from these bytes.
            this.body = exchange.getRequestBody().readAllBytes();
            this.remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
            // Decoded by parseForm, so "+" becomes a space and a later duplicate key replaces an
            // earlier one.
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            // Groups come from the raw path and are decoded here, so "/users/a%20b" gives
            // pathParam(0) "a b"; the indexes follow the order of the "{...}" parts.
            this.pathParams = new String[matcher.groupCount()];
            for (int i = 0; i < pathParams.length; i++)
                pathParams[i] = URLDecoder.decode(matcher.group(i + 1), StandardCharsets.UTF_8);
            String type = header("Content-Type");
            // Only url-encoded and multipart bodies fill form; for JSON or other types it stays
            // empty, and param falls through to the JSON body and the query.
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            else if (type != null && type.startsWith("multipart/"))
                parseMultipart(type);
        }

        String pathParam(int index) {
            return pathParams[index];
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** The JSON body as an object (empty when there is none or it isn't an object). */
        JsonObject json() {
            // Parsed at most once and cached, an empty result included. A body that does not start
            // with "{" gives an empty object, while a "{" body that fails to parse throws, and
            // handle answers 400.
            if (json == null) {
                json = new JsonObject();
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) json = JsonParser.parseString(text).getAsJsonObject();
            }
            return json;
        }

        /** A named value from the form, the JSON body or the query, in that order. */
        String param(String name) {
            // A form key that is present wins even when its value is "", hiding the same name in
            // the JSON body or query.
            if (form.containsKey(name)) return form.get(name);
            String header = header("Content-Type");
            // The JSON body is consulted only when the Content-Type says application/json; without
            // that header, param ignores it, although json() can still read it.
            if (header != null && header.startsWith("application/json")) {
                // str turns JSON numbers and booleans into text, so {"qty":5} gives "5" and JSON
                // null counts as absent.
                String value = str(json(), name);
                if (value != null) return value;
            }
            return query.get(name);
        }

        String require(String name) {
            String value = param(name);
            // An empty value counts as missing. On a VENDOR route this Fail becomes envelope
            // status 100, and on a PLAIN route http 400.
            if (value == null || value.isEmpty()) throw new Fail(200, 100, "Parameter missing: " + name);
            return value;
        }

        int intParam(String name, int fallback) {
            String value = param(name);
            try {
                // Parsed as a double and truncated toward zero, so "12.9" gives 12 and "-1.5"
                // gives -1. Unparsable text gives the fallback, "NaN" gives 0, and values beyond
                // int range saturate at Integer.MIN_VALUE or MAX_VALUE.
                return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        double doubleParam(String name, double fallback) {
            String value = param(name);
            try {
                // Unparsable text such as "abc" gives the fallback, while "NaN" and "Infinity"
                // parse as those doubles.
                return value == null || value.isEmpty() ? fallback : Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The access token from the headers the interceptors add, or the form / JSON field. */
        String token() {
            // Sources are checked in this order: the two custom headers, a Bearer Authorization
            // header, then the app_access_token parameter; an empty header value is skipped.
            // Headers lookups ignore case.
            for (String name : new String[]{"Cafu-Jw-Access-Token", "app_access_token"}) {
                String value = header(name);
                if (value != null && !value.isEmpty()) return value;
            }
            String auth = header("Authorization");
            // Only the exact prefix "Bearer " with that case is accepted; "bearer x" falls through
            // to the parameter.
            if (auth != null && auth.startsWith("Bearer ")) return auth.substring(7);
            // Null when no source carries a token.
            return param("app_access_token");
        }

        private static Map<String, String> parseForm(String text) {
            Map<String, String> map = new LinkedHashMap<>();
            if (text == null || text.isEmpty()) return map;
            // "a=1&&b" gives {"a":"1","":"","b":""}: a pair without "=" is a key with an empty
            // value, and insertion order is kept.
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                // URLDecoder turns "+" into a space and throws IllegalArgumentException on a
                // malformed "%" escape.
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }

        private void parseMultipart(String contentType) {
            // The boundary may be quoted and ends at a quote or semicolon, so both boundary=abc
            // and boundary="abc"; charset=... work.
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) return;
            // ISO-8859-1 maps each character to one byte, so the delimiter can be searched for
            // directly in the raw body.
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int partStart = start + delimiter.length;
                // "--boundary--" is the closing delimiter, so the parse ends there.
                if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') break;
                int next = indexOf(body, delimiter, partStart);
                if (next < 0) break;
                // The part's headers end at the first blank line after the delimiter.
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
                // A part with no blank line before the next delimiter stops parsing; fields from
                // earlier parts are kept.
                if (headerEnd < 0 || headerEnd > next) break;
                String partHeaders = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                // next - 2 strips the CRLF before the next delimiter. For example, headerEnd 100
                // and next 110 give data bytes 104 to 107; max keeps the range from inverting when
                // a part is empty.
                int dataEnd = Math.max(dataStart, next - 2);
                byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(partHeaders);
                if (name.find()) {
                    // Any part with filename= goes to files as raw bytes, the rest to form as
                    // UTF-8 text. A later part with the same name replaces an earlier one, and
                    // parts without a name are dropped.
                    if (partHeaders.contains("filename=")) files.put(name.group(1), data);
                    else form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
                // The next delimiter starts the next part.
                start = next;
            }
        }

        /**
         * A plain byte-by-byte search; it returns -1 when the needle is longer than what remains
         * after from.
         */
        private static int indexOf(byte[] data, byte[] needle, int from) {
            outer:
            for (int i = from; i <= data.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++)
                    if (data[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ---- JSON helpers ---------------------------------------------------------------------

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject o(Object... keysAndValues) {
        // Keys must be Strings, or the cast throws and handle answers 500. A trailing key without
        // a value is ignored, and null values are skipped, so o("a", 1, "b", null) gives {"a":1}.
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value == null) continue;
            // JsonElements are added as they are, and anything else is serialised with GSON; a
            // repeated key replaces the earlier value.
            object.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return object;
    }

    static JsonArray a(Iterable<?> items) {
        JsonArray array = new JsonArray();
        // Unlike o, null items are kept, because toJsonTree(null) gives JsonNull.
        for (Object item : items) array.add(item instanceof JsonElement ? (JsonElement) item : GSON.toJsonTree(item));
        return array;
    }

    static String str(JsonObject object, String key) {
        JsonElement e = object == null ? null : object.get(key);
        // Missing keys and JSON null give null, primitives give their text, and objects or arrays
        // give their JSON text, so {"a":1} becomes the string {"a":1}.
        return e == null || e instanceof JsonNull ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(JsonObject object, String key) {
        JsonElement e = object == null ? null : object.get(key);
        // Null for a missing key or any non-object value, and for a null object.
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject object, String key) {
        JsonElement e = object == null ? null : object.get(key);
        // A missing or non-array value gives a fresh empty array, so callers can loop without a
        // null check; that array is not attached to object.
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static double num(JsonObject object, String key, double fallback) {
        // Going through str means both "3.5" and 3.5 give 3.5, while true, an object or unparsable
        // text gives the fallback.
        String value = str(object, key);
        try {
            return value == null || value.isEmpty() ? fallback : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
