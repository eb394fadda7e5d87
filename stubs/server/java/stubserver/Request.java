/* Stand-in server (see StubServer): one call's method, path, headers and parameters. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Request {

    public final String method;
    public final String host;
    public final String path;
    /** Query, form, multipart text parts and top-level JSON body fields, in that order of precedence. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The session token sent as the "token" header, or null. */
    public String tokenHeader;
    /** Multipart file parts: field name to bytes. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    private Request(String method, String host, String path) {
        this.method = method;
        this.host = host;
        this.path = path;
    }

    static Request read(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        Request request = new Request(exchange.getRequestMethod(), host, exchange.getRequestURI().getPath());
        request.tokenHeader = exchange.getRequestHeaders().getFirst("token");
        request.parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            if (type != null && type.startsWith("multipart/form-data")) {
                request.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type != null && type.contains("json")) {
                request.parseJson(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("image/")) {
                // an object-store upload (PUT of the picture's bytes)
                request.files.put("body", body);
            } else {
                request.parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }
        return request;
    }

    /** A parameter, or "" when it wasn't sent. */
    public String get(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The first of several names that was sent (the app sends the same thing under different names). */
    public String any(String... names) {
        for (String name : names) {
            if (!get(name).isEmpty()) {
                return get(name);
            }
        }
        return "";
    }

    public int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void parseQuery(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!name.isEmpty() && !params.containsKey(name)) {
                params.put(name, value);
            }
        }
    }

    private void parseJson(String text) {
        JsonElement element = new JsonParser().parse(text);
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : object.keySet()) {
                JsonElement value = object.get(key);
                params.putIfAbsent(key, value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                params.putIfAbsent(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
