// Stand-in for the app's content servers (the *.example hosts in the app's URLs: template, background and
// sticker lists and their images), which cannot be reached here. Serves the files under stubs/server/ on
// 127.0.0.1 and points every http(s) URL whose host ends in ".example" at it, JVM-wide, through a
// URLStreamHandlerFactory; the app's URLs stay as they are. Tests and the start command call start().
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class ContentServer {
    /** Port of the server once started (may be set beforehand to choose one). */
    public static final String PORT = "logomaker.server.port";
    /** Folder served (default: stubs/server of the checkout, found from the working directory). */
    public static final String ROOT = "logomaker.server.root";
    private static final String STARTED = "logomaker.server.started";

    private ContentServer() {
    }

    /**
     * Starts the server and installs the URL redirection once per JVM (Robolectric may load this class more
     * than once, so the mark is a system property); later calls do nothing.
     */
    public static void start() throws IOException {
        synchronized (System.class) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            File root = root();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger(PORT, 0)), 0);
            server.createContext("/", exchange -> serve(root, exchange));
            server.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "content-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            int port = server.getAddress().getPort();
            System.setProperty(PORT, String.valueOf(port));
            // URLs made before the factory keep the JDK's own handlers; new URLs on them inherit those.
            URL http = new URL("http://127.0.0.1/");
            URL https = new URL("https://127.0.0.1/");
            URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) || "https".equals(protocol) ? new Redirect(http, https, port) : null);
            System.setProperty(STARTED, "true");
        }
    }

    private static File root() {
        String given = System.getProperty(ROOT);
        if (given != null) {
            return new File(given);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (; dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/server");
            if (candidate.isDirectory()) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/server not found; set -D" + ROOT);
    }

    /**
     * The file for a path: the path itself, else the same with leading segments dropped, each also tried under
     * uploads/ (the app names one image by several URLs, e.g. /uploads/Sticker_List/x, /uploads/x and //x).
     */
    static File find(File root, String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (part.equals("..")) {
                return null;
            }
            if (!part.isEmpty() && !part.equals(".")) {
                parts.add(part);
            }
        }
        for (int i = 0; i < parts.size(); i++) {
            String rest = String.join("/", parts.subList(i, parts.size()));
            for (String prefix : new String[]{"", "uploads/"}) {
                File file = new File(root, prefix + rest);
                if (file.isFile()) {
                    return file;
                }
            }
        }
        return null;
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        try {
            File file = find(root, exchange.getRequestURI().getPath());
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json") ? "application/json; charset=utf-8" : "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Opens *.example URLs on the local server (path and query kept; a leading "//" becomes "/", or it would read as a
     * host) and every other URL as the JDK would.
     */
    static final class Redirect extends URLStreamHandler {
        private final URL http;
        private final URL https;
        private final int port;

        Redirect(URL http, URL https, int port) {
            this.http = http;
            this.https = https;
            this.port = port;
        }

        private URL target(URL url) throws IOException {
            if (url.getHost().endsWith(".example")) {
                return new URL(http, "http://127.0.0.1:" + port + url.getFile().replaceFirst("^/+", "/"));
            }
            return new URL("https".equals(url.getProtocol()) ? https : http, url.toExternalForm());
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return target(url).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            return target(url).openConnection(proxy);
        }

        /** No name lookup when URLs are compared or hashed (the .example hosts do not resolve). */
        @Override
        protected synchronized InetAddress getHostAddress(URL url) {
            return null;
        }
    }
}
