// Stand-in for the app's own servers (the https://*.example addresses of its code): see the class comment.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own servers, the https://*.example addresses of its code (media.example,
 * audio-files.example, files.example, apps.example, appcatalog.example, appsettings.example,
 * settings.example): an HTTPS file server run with `java`, not part of the app's classes. A GET
 * answers the file kept beside this one under the request's host name and path (e.g.
 * media.example/quranen/ktaiyaba.mp3), the part of it that a Range header asks for, or 404 when
 * there is no such file. Two answers are computed: the device check (check_device_id.php) answers
 * "not_exists" for every device id, so no device is ever let off the ads, and the push token
 * registration (a POST to fcm_token.php) writes the posted device_id and token to the log and
 * answers a short text.
 * Started by the script run beside it: java StandInServer.java ROOT PORT KEYSTORE PASSWORD, with
 * the PKCS12 key store that holds the key and certificate for those host names.
 */
public class StandInServer {

    static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    static Path root;

    public static void main(String[] args) throws Exception {
        root = Path.of(args[0]).toAbsolutePath().normalize();
        int port = Integer.parseInt(args[1]);
        char[] password = args[3].toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[2])) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("listening on 127.0.0.1:" + port + ", files from " + root);
    }

    /** Answers one request; every request and its status go to the log. */
    static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            int status;
            if (path.endsWith("/check_device_id.php")) {
                status = text(exchange, 200, "not_exists");
            } else if (path.endsWith("/fcm_token.php") && method.equals("POST")) {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                System.out.println("fcm_token: device_id=" + form.get("device_id") + " token=" + form.get("token"));
                status = text(exchange, 200, "token saved");
            } else if (method.equals("GET")) {
                status = file(exchange, root.resolve(host + path).normalize());
            } else {
                status = text(exchange, 405, "method not allowed");
            }
            System.out.println(method + " https://" + host + exchange.getRequestURI() + " " + status);
        }
    }

    /**
     * Sends the file, or from the byte that a Range header (bytes=from- or bytes=from-to) names
     * (206); 416 when the range starts past its end, 404 when there is no such file under the root.
     */
    static int file(HttpExchange exchange, Path file) throws IOException {
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            return text(exchange, 404, "not found");
        }
        byte[] bytes = Files.readAllBytes(file);
        int from = 0;
        int to = bytes.length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches()) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) {
                to = Math.min(to, Integer.parseInt(m.group(2)));
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                return text(exchange, 416, "range not satisfiable");
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        exchange.getResponseHeaders().set("Content-Type", type(file.getFileName().toString()));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(status, to - from + 1 == 0 ? -1 : to - from + 1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes, from, to - from + 1);
        }
        return status;
    }

    /** Sends a short UTF-8 text with the given status. */
    static int text(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return status;
    }

    /** The fields of a form body (name=value&name=value, URL-encoded). */
    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The content type for a file name's extension; JSON and text as UTF-8. */
    static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "json": return "application/json; charset=utf-8";
            case "mp3": return "audio/mpeg";
            case "pdf": return "application/pdf";
            case "png": return "image/png";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }
}
