// Stand-in for the app's remote hosts (config API, Bing image search): a local HTTP server set as the JVM's HTTP proxy.
package stubs.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Arrays;

public class StubServer {
    static final File DATA = new File("stubs/data");
    static final String FILES = "http://www.bing.com/images/file/";
    static HttpServer server;

    /** Starts the server once and points http.proxyHost/http.proxyPort at it. */
    public static synchronized HttpServer start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    static void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String where = uri.getHost() + uri.getPath();
        byte[] body = null;
        if (where.equals("api.example/v2/facechanger_stickers.php")) {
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
