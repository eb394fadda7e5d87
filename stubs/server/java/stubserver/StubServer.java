/*
 * Stand-in for the app's backend server, which can't be had. It answers the app's calls on this machine
 * (http on 80, https on 443, one certificate for every host name the app uses; host names reach it through
 * the hosts file stubs/server/hosts given to the JVM as -Djdk.net.hosts.file). It keeps its own data: users,
 * sessions, SMS codes (logged, never sent), and the vehicles in stubs/server/data/vehicles.json.
 * Payment is never completed by it.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** Answers one call. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static StubServer running;

    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    StubServer(Store store) {
        this.store = store;
        Routes.register(this, store);
    }

    /**
     * Starts the server once for this JVM, on the loopback address stub.ip (default 127.0.0.1) and the ports
     * stub.http.port / stub.https.port (defaults 80 and 443).
     */
    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            StubServer server = new StubServer(new Store(dir()));
            server.listen(Integer.getInteger("stub.http.port", 80), Integer.getInteger("stub.https.port", 443));
            running = server;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start();
        log("listening; stop with Ctrl-C");
        Thread.currentThread().join();
    }

    /** stubs/server, where the key store, hosts file and data live (stub.dir, else found from the working dir). */
    static File dir() {
        String configured = System.getProperty("stub.dir");
        return configured != null ? new File(configured) : new File("stubs/server");
    }

    public Store store() {
        return store;
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void listen(int httpPort, int httpsPort) throws Exception {
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        String ip = System.getProperty("stub.ip", "127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(ip, httpPort), 50);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(ip, httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::serve);
        https.setExecutor(executor);
        https.start();
        log("http on " + ip + ":" + httpPort + ", https on " + ip + ":" + httpsPort);
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir(), "keystore.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = null;
        try {
            request = Request.read(exchange);
            Handler handler = find(request.path);
            Object reply = handler == null ? Json.fail(404, "no such call: " + request.path) : handler.handle(request);
            Response.send(exchange, reply);
        } catch (Exception e) {
            log("error on " + (request == null ? exchange.getRequestURI() : request.path) + ": " + e);
            Response.send(exchange, Json.fail(500, String.valueOf(e.getMessage())));
        }
    }

    /** The handler for a path: exact, else the longest registered prefix ending in '/'. */
    Handler find(String path) {
        Handler handler = routes.get(path);
        if (handler != null) {
            return handler;
        }
        String best = null;
        for (String key : routes.keySet()) {
            if (key.endsWith("/") && path.startsWith(key) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : routes.get(best);
    }

    static void log(String message) {
        System.out.println("[stub-server] " + message);
    }
}
