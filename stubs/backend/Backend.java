// Stand-in for the app's web backend (ad ids, chapter and solution PDFs): a plain local file
// server. Run: java stubs/backend/Backend.java <folder> <port>

package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Backend {

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java Backend.java <folder> <port>");
            System.exit(2);
        }
        HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Backend serving " + Paths.get(args[0]).toAbsolutePath().normalize()
                + " at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts serving the folder on 127.0.0.1; port 0 picks a free port (see getAddress()). */
    public static HttpServer start(Path folder, int port) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                serve(root, exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void serve(Path root, HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        if (!method.equals("GET") && !method.equals("POST")) {
            exchange.getResponseHeaders().set("Allow", "GET, POST");
            exchange.sendResponseHeaders(405, -1);
            return;
        }
        Path file = resolve(root, exchange.getRequestURI().getPath());
        if (file == null) {
            byte[] text = "Not found\n".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(404, text.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(text);
            }
            return;
        }
        byte[] data = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
        exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** The regular file the (already decoded) path names under root, or null. */
    private static Path resolve(Path root, String path) {
        if (path == null) return null;
        String relative = path.startsWith("/") ? path.substring(1) : path;
        if (relative.isEmpty()) return null;
        try {
            Path file = root.resolve(relative).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) return null;
            return file;
        } catch (InvalidPathException e) {
            return null;
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".pdf")) return "application/pdf";
        if (lower.endsWith(".json") || lower.endsWith(".php")) return "application/json; charset=utf-8";
        return "application/octet-stream";
    }
}
