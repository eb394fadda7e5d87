/* Stand-in server (see StubServer): writes a reply as JSON, or as a plain HTML page. */
package stubserver;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Response {

    /** A plain web page for the app's WebView. */
    public static class Page {
        final String title;
        final String body;

        public Page(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    /** A stored picture (an uploaded avatar, a poster) as its bytes. */
    public static class File {
        final String type;
        final byte[] bytes;

        public File(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static void send(HttpExchange exchange, Object reply) throws IOException {
        if (reply instanceof File) {
            exchange.getResponseHeaders().set("Content-Type", ((File) reply).type);
            exchange.sendResponseHeaders(200, ((File) reply).bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(((File) reply).bytes);
            }
            return;
        }
        String type;
        String text;
        if (reply instanceof Page) {
            Page page = (Page) reply;
            type = "text/html; charset=utf-8";
            text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(page.title)
                    + "</title></head><body><h1>" + escape(page.title) + "</h1><p>" + escape(page.body)
                    + "</p></body></html>";
        } else {
            type = "application/json; charset=utf-8";
            text = new GsonBuilder().serializeNulls().create().toJson(reply);
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
