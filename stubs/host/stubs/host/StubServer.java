// Stand-in for the app's remote hosts (config API, Bing image search): a local HTTP server set as the JVM's HTTP proxy,
// and for HTTPS a CONNECT proxy that tunnels to a local HTTPS server holding a certificate for api.example (data/tls.p12).
package stubs.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Unlike the real hosts, every answer comes from files under stubs/data: the config request gets a
 * fixed config.json, a search gets a page built from file names, image URLs get those files, and
 * anything else gets 404.
 */
public class StubServer {
    static final File DATA = new File("stubs/data");
    static final String FILES = "http://www.bing.com/images/file/";
    static HttpServer server;
    static HttpsServer tls;
    static ServerSocket tunnel;

    /**
     * Starts the servers once, points http(s).proxyHost/http(s).proxyPort at them, and has HTTPS
     * connections trust the stand-in's certificate.
     */
    public static synchronized HttpServer start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::handle);
            server.start();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(DATA, "tls.p12"))) {
                keys.load(in, "stubpass".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stubpass".toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
            tls.createContext("/", StubServer::handle);
            tls.start();
            tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            daemon(StubServer::acceptTunnels);
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        return server;
    }

    static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    static void acceptTunnels() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                daemon(() -> connect(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers a CONNECT request, then pipes the bytes both ways between the client and the HTTPS server. */
    static void connect(Socket client) {
        try (Socket c = client; Socket up = new Socket("127.0.0.1", tls.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            // Skips the request line and headers, up to the blank line.
            for (int tail = 0; tail != 0x0d0a0d0a; ) {
                int b = in.read();
                if (b == -1) return;
                tail = tail << 8 | b;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
            daemon(() -> {
                try {
                    up.getInputStream().transferTo(c.getOutputStream());
                } catch (IOException ignored) {
                }
            });
            in.transferTo(up.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String where = ex.getRequestHeaders().getFirst("Host") + uri.getPath();
        byte[] body = null;
        // The config request carries the device's ids, so it is answered over HTTPS only.
        if (where.equals("api.example/v2/facechanger_stickers.php") && ex instanceof HttpsExchange) {
            body = Files.readAllBytes(new File(DATA, "config.json").toPath());
        } else if (where.equals("www.bing.com/images/search")) {
            body = search(uri.getRawQuery()).getBytes("UTF-8");
        } else if (where.startsWith("www.bing.com/images/file/")) {
            File f = new File(DATA, "search/" + new File(uri.getPath()).getName());
            if (f.isFile()) body = Files.readAllBytes(f.toPath());
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    /** A results page listing the search images whose names contain any word of the q parameter. */
    static String search(String query) throws IOException {
        String[] words = {};
        for (String p : query.split("&")) {
            if (p.startsWith("q=")) words = URLDecoder.decode(p.substring(2), "UTF-8").toLowerCase().trim().split("\\s+");
        }
        File[] files = new File(DATA, "search").listFiles();
        Arrays.sort(files);
        StringBuilder sb = new StringBuilder("<html><body>\n");
        for (File f : files) {
            for (String w : words) {
                // No real search runs here: a file is listed when its case-folded name contains
                // any query word, and the break lists it only once; e.g. q=Red+Car lists both
                // red_bus.png and car.jpg.
                if (!w.isEmpty() && f.getName().toLowerCase().contains(w)) {
                    String url = FILES + f.getName();
                    sb.append("<div class=\"item\"><a class=\"thumb\" href=\"").append(url).append("\"><img src=\"")
                            .append(url).append("?thumb\"></a></div>\n");
                    break;
                }
            }
        }
        return sb.append("</body></html>\n").toString();
    }
}
