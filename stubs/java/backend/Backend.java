package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import mobi.talbevo.app.undefman;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend, whose server is not to be had: a small HTTP server on
 * 127.0.0.1 (port: the setting backend.port) that answers every path the app calls under /api/.
 * Users, sessions, balances, offers and gift cards come from a data file (the setting
 * backend.data) and are kept in memory; each answer is worked out from the request and that data.
 */
public final class Backend implements HttpHandler {
    private record Reply(int code, String type, byte[] body) {
    }

    public final JSONObject data;
    public final HttpServer server;
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Map<String, Deque<Long>> calls = new HashMap<>();

    public Backend(final String dataFile, final int port) throws IOException, JSONException {
        // "{api}" in the data stands for this server's own base URL.
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8).replace("{api}", "http://localhost:" + port + "/api/"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this);
        server.start();
    }

    public static Backend start() throws IOException, JSONException {
        return new Backend(System.getProperty("backend.data", "stubs/backend-data.json"), Integer.getInteger("backend.port", 8917));
    }

    public void stop() {
        server.stop(0);
    }

    public JSONObject user(final String email) {
        final JSONArray users = data.optJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.optJSONObject(i).optString("email").equalsIgnoreCase(email)) {
                return users.optJSONObject(i);
            }
        }
        return null;
    }

    @Override
    public void handle(final HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            final Map<String, String> query = new HashMap<>();
            final String raw = exchange.getRequestURI().getRawQuery();
            for (final String pair : raw == null ? new String[0] : raw.split("&")) {
                final String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            final String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply = answer(exchange.getRequestURI().getPath().substring("/api/".length()), query,
                    text.isEmpty() ? new JSONObject() : new JSONObject(text), exchange.getRequestHeaders());
        } catch (Exception ex) {
            reply = json(500, 0, 500, ex.toString());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private static Reply json(final int code, final JSONObject body) {
        return new Reply(code, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply json(final int code, final int success, final int status, final String message) {
        final Map<String, Object> body = Map.of("success", success, "status", status, "message", message);
        return json(code, new JSONObject(body));
    }

    private static Reply html(final String body) {
        return new Reply(200, "text/html", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** True while the key has made no more calls in the last minute than the data's limit for the path. */
    private boolean allowed(final String path, final String key) {
        final int limit = data.optJSONObject("limits").optInt(path, Integer.MAX_VALUE);
        final Deque<Long> times = calls.computeIfAbsent(path + ":" + key, k -> new ArrayDeque<>());
        final long now = System.currentTimeMillis();
        while (!times.isEmpty() && now - times.peekFirst() > 60_000) {
            times.removeFirst();
        }
        times.addLast(now);
        return times.size() <= limit;
    }

    private Reply answer(final String path, final Map<String, String> query, final JSONObject body, final Headers headers) throws Exception {
        switch (path) {
            case "welcome":
                return html("<h1>Talbevo</h1><p>" + data.getJSONObject("offers").length() + " offer lists, " + data.getJSONArray("offerwall").length() + " wall offers today.</p>");
            case "config":
                return json(200, new JSONObject().put("offerwall_config", data.getJSONObject("offerwall_config")));
            case "login":
                return login(body);
            case "image":
                return image(query.getOrDefault("color", ""));
            case "offerwall":
            case "cpx":
                if (userById(query.get("user_id")) == null) {
                    return json(403, 0, 403, "Unknown user");
                }
                return path.equals("cpx") ? surveys() : json(200, new JSONObject().put("offers", data.getJSONArray("offerwall")));
            default:
                break;
        }
        final String auth = String.valueOf(headers.getFirst("Authorization"));
        final JSONObject user = sessions.get(auth.startsWith("Bearer ") ? auth.substring(7) : "");
        if (user == null) {
            return json(401, 0, 401, "Invalid token");
        }
        if (!hashOk(headers)) {
            return json(403, 0, 403, "Invalid hash");
        }
        if (!allowed(path, user.getString("user_id"))) {
            return json(429, 0, 429, "Too many requests");
        }
        final JSONObject offers = data.getJSONObject("offers");
        if (offers.has(path)) {
            return json(200, new JSONObject().put("offers", offers.getJSONArray(path)));
        }
        final JSONObject tango = data.getJSONObject("tango");
        switch (path) {
            case "balance":
                return json(200, new JSONObject().put("success", 1).put("status", 200).put("balance", user.getLong("balance")));
            case "update":
                final int latest = data.getInt("latest_version");
                user.put("update_target", body.optInt("target"));
                return json(200, new JSONObject().put("success", 1).put("status", 200).put("latest_version", latest)
                        .put("update", Integer.parseInt(headers.getFirst("versionCode")) < latest));
            case "details":
                final JSONArray required = data.getJSONArray("required_details");
                for (int i = 0; i < required.length(); i++) {
                    if (!body.optString(required.getString(i)).isEmpty()) {
                        user.put(required.getString(i), body.getString(required.getString(i)));
                    }
                }
                return json(200, new JSONObject().put("success", 1).put("status", 200).put("missing", missing(user)));
            case "tango_get_categories":
                return json(200, new JSONObject().put("categories", Objects.requireNonNullElse(tango.getJSONObject("categories").optJSONArray(body.optString("geo")), new JSONArray())));
            case "tango_get_exchangerates":
                if (!tango.getJSONObject("rates").has(body.optString("rewardCurrency"))) {
                    return json(404, 0, 404, "Unknown currency");
                }
                return json(200, new JSONObject().put("rate", tango.getJSONObject("rates").getDouble(body.getString("rewardCurrency"))));
            case "face-session-token":
                final String token = UUID.randomUUID().toString();
                user.put("face_session", token);
                return json(200, new JSONObject().put("sessionToken", token));
            case "tango_redeem":
                return redeem(user, body, headers, tango);
            default:
                return json(404, 0, 404, "No such path: " + path);
        }
    }

    private boolean hashOk(final Headers headers) throws JSONException {
        final String message = headers.getFirst("pkgName") + ":" + headers.getFirst("versionCode");
        final JSONArray keys = data.getJSONArray("hash_keys");
        for (int i = 0; i < keys.length(); i++) {
            if (undefman.hash(keys.getString(i), message).equals(headers.getFirst("hash"))) {
                return true;
            }
        }
        return false;
    }

    private JSONObject userById(final String id) {
        for (final JSONObject user : sessions.values()) {
            if (user.optString("user_id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    private JSONArray missing(final JSONObject user) throws JSONException {
        final JSONArray missing = new JSONArray();
        final JSONArray required = data.getJSONArray("required_details");
        for (int i = 0; i < required.length(); i++) {
            if (user.optString(required.getString(i)).isEmpty()) {
                missing.put(required.getString(i));
            }
        }
        return missing;
    }

    /** The demo account by email and password, or a Google id token for this app's client id. */
    private Reply login(final JSONObject body) throws JSONException {
        JSONObject user;
        if (body.has("id_token")) {
            final String[] parts = body.getString("id_token").split("\\.");
            final JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts.length == 3 ? parts[1] : ""), StandardCharsets.UTF_8));
            if (!data.getString("google_client_id").equals(claims.optString("aud")) || claims.optString("email").isEmpty()) {
                return json(200, 0, 401, "Invalid Google token");
            }
            user = user(claims.getString("email"));
            if (user == null) {
                user = new JSONObject().put("email", claims.getString("email")).put("user_id", String.valueOf(2000 + data.getJSONArray("users").length())).put("balance", 0);
                data.getJSONArray("users").put(user);
            }
        } else {
            if (!allowed("login", body.optString("email"))) {
                return json(429, 0, 429, "Too many tries");
            }
            user = user(body.optString("email"));
            if (user == null || !user.optString("password").equals(body.optString("password"))) {
                return json(200, 0, 401, "Wrong email or password");
            }
        }
        final String token = UUID.randomUUID().toString();
        final String nonce = String.valueOf(Math.abs(new Random().nextLong()));
        sessions.values().remove(user);
        sessions.put(token, user);
        user.put("nonce", nonce);
        return json(200, new JSONObject().put("success", 1).put("status", 200).put("message", "Welcome").put("token", token)
                .put("user_id", user.getString("user_id")).put("email", user.getString("email")).put("nonce", nonce)
                .put("support_email", data.getString("support_email")).put("missing", missing(user)));
    }

    /** Checks the signed nonce and the face scan, then pays the card from the balance. */
    private Reply redeem(final JSONObject user, final JSONObject body, final Headers headers, final JSONObject tango) throws JSONException {
        final String rnd = String.valueOf(headers.getFirst("rnd"));
        if (!rnd.equals(user.optString("nonce")) || !undefman.hash(data.getString("package"), rnd).equals(headers.getFirst("asha"))) {
            return json(403, 0, 403, "Invalid signature");
        }
        final String session = user.optString("face_session", null);
        if (session == null || !body.optString("face_scan").startsWith(session + ":")) {
            return json(200, 0, 403, "Face check failed");
        }
        user.remove("face_session");
        final String[] code = body.optString("code").split("_");
        final JSONArray categories = tango.getJSONObject("categories").names();
        for (int c = 0; code.length == 3 && c < categories.length(); c++) {
            final JSONArray list = tango.getJSONObject("categories").getJSONArray(categories.getString(c));
            for (int k = 0; k < list.length(); k++) {
                final JSONArray items = list.getJSONObject(k).getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    final JSONObject item = items.getJSONObject(i);
                    if (item.getString("utid").equals(code[0]) && item.getString("faceValue").equals(code[1]) && item.getString("currencyCode").equals(code[2])) {
                        final long price = (long) Math.ceil(item.getInt("faceValue") * tango.getJSONObject("rates").getDouble(code[2]));
                        if (user.getLong("balance") < price) {
                            return json(200, new JSONObject().put("success", 0).put("status", 402).put("message", "Not enough points")
                                    .put("suggestion", "You need " + price + " points; you have " + user.getLong("balance") + "."));
                        }
                        user.put("balance", user.getLong("balance") - price);
                        return json(200, 1, 200, "Your " + list.getJSONObject(k).getString("name") + " card is on its way to " + body.optString("email"));
                    }
                }
            }
        }
        return json(200, 0, 404, "Unknown card");
    }

    private Reply surveys() throws JSONException {
        final StringBuilder page = new StringBuilder("<h1>Surveys</h1><ul>");
        final JSONArray surveys = data.getJSONObject("offers").getJSONArray("dingads_survey");
        for (int i = 0; i < surveys.length(); i++) {
            final JSONObject survey = surveys.getJSONObject(i);
            page.append("<li><a href=\"").append(survey.getString("link")).append("\">").append(survey.getString("title"))
                    .append("</a> ").append(survey.getString("reward")).append("</li>");
        }
        return html(page.append("</ul>").toString());
    }

    /** A small square PNG of the given RGB hex colour. */
    private static Reply image(final String color) throws IOException {
        if (!color.matches("[0-9a-fA-F]{6}")) {
            return json(404, 0, 404, "No such image");
        }
        final BufferedImage square = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                square.setRGB(x, y, Integer.parseInt(color, 16));
            }
        }
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(square, "png", png);
        return new Reply(200, "image/png", png.toByteArray());
    }
}
