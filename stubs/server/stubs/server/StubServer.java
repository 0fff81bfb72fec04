// Stand-in for the app's backend server (not part of the app): the HTTPS front of the stub.
// Reads stubs/server.properties (each key overridable by a system property of the same name),
// serves TLS with the key in stubs/tls, hands every request to Api and writes its JSON answer.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Properties;

public class StubServer {

    private static final List<String> KEYS = List.of("port", "host", "minimumRequiredVersion",
            "minimumNotifiedVersion", "operatingSystem", "keystore", "keystorePassword",
            "sessionMinutes", "demoUsername", "demoPassword", "demoRegisteredDaysAgo", "monitors",
            "monitorButtonPresses", "helpContentURL", "resetCode");

    private final HttpsServer server;
    private final Api api;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(Properties settings, Path settingsDir) throws Exception {
        api = new Api(settings);
        String host = settings.getProperty("host");
        int port = Integer.parseInt(settings.getProperty("port"));
        server = HttpsServer.create(new InetSocketAddress(host, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(
                settingsDir.resolve(settings.getProperty("keystore")),
                settings.getProperty("keystorePassword").toCharArray())));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Reads the settings, starts listening and returns the running server. */
    public static StubServer start() {
        Path file = Path.of(System.getProperty("settings", "stubs/server.properties")).toAbsolutePath();
        try {
            return new StubServer(settings(file), file.getParent());
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer stub = start();
        System.out.println("Stub server listening on https://"
                + stub.server.getAddress().getHostString() + ":" + stub.port() + "/v3");
    }

    private static Properties settings(Path file) throws IOException {
        Properties settings = new Properties();
        settings.setProperty("port", "443");
        settings.setProperty("host", "127.0.0.1");
        settings.setProperty("minimumRequiredVersion", "1.0.0");
        settings.setProperty("minimumNotifiedVersion", "1.0.0");
        settings.setProperty("operatingSystem", "Android");
        settings.setProperty("keystore", "tls/server.p12");
        settings.setProperty("keystorePassword", "changeit");
        settings.setProperty("sessionMinutes", "60");
        settings.setProperty("demoUsername", "patient@app.example");
        settings.setProperty("demoPassword", "Password1");
        settings.setProperty("monitors", "");
        settings.setProperty("resetCode", "");
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                settings.load(reader);
            }
        }
        for (String key : KEYS) {
            String override = System.getProperty(key);
            if (override != null) settings.setProperty(key, override);
        }
        return settings;
    }

    private static SSLContext sslContext(Path keystore, char[] password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Api.Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = body.isBlank() ? null : gson.fromJson(body, JsonObject.class);
            reply = api.handle(method, path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("X-Auth-Token"), json == null ? new JsonObject() : json);
        } catch (JsonParseException | ClassCastException e) {
            reply = Api.error(400, Api.BAD_REQUEST, "Malformed JSON body");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Api.error(500, Api.SERVER_ERROR, "Internal error: " + e);
        }
        byte[] bytes = gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
        System.out.println(method + " " + path + " " + reply.status());
    }
}
