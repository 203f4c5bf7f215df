// Stand-in for the cloud file server that the app talks to: plain Java on the JDK's HTTP server,
// over a folder whose subfolders are the repos, each named by its id. Run it with
// java stubs/server/CloudServer.java PORT DIR
// Calls, each on /repos/{id}/{op}?p={path}, the path within the repo:
// dir (listing), file (GET sends the bytes, PUT replaces them), rename&to={name},
// delete, copy&to={folder}, move&to={folder}, star, share (answers a link under /links/).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public class CloudServer {
    private final Path mRoot;
    private final HttpServer mServer;
    private final Set<Path> mStarred = ConcurrentHashMap.newKeySet();
    private final Map<String, Path> mLinks = new ConcurrentHashMap<>();

    public CloudServer(int port, Path root) throws IOException {
        mRoot = root;
        mServer = HttpServer.create(new InetSocketAddress(port), 0);
        mServer.createContext("/repos/", this::handleRepo);
        mServer.createContext("/links/", this::handleLink);
        mServer.setExecutor(Executors.newCachedThreadPool());
        mServer.start();
    }

    public static void main(String[] args) throws IOException {
        CloudServer server = new CloudServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Serving " + args[1] + " on port " + server.getPort());
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handleRepo(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", StandardCharsets.UTF_8));
        }
        try {
            if (parts.length != 4) {
                throw new NoSuchFileException(exchange.getRequestURI().getPath());
            }
            Path repo = mRoot.resolve(parts[2]);
            Path target = resolve(repo, query.get("p"));
            String to = query.get("to");
            if (!Files.exists(target)) {
                throw new NoSuchFileException(query.get("p"));
            }
            byte[] answer = new byte[0];
            switch (parts[3]) {
                case "dir":
                    answer = listing(target);
                    break;
                case "file":
                    if ("PUT".equals(exchange.getRequestMethod())) {
                        Files.write(target, exchange.getRequestBody().readAllBytes());
                    } else {
                        answer = Files.readAllBytes(target);
                    }
                    break;
                case "rename":
                    Files.move(target, target.resolveSibling(to));
                    break;
                case "delete":
                    try (Stream<Path> paths = Files.walk(target)) {
                        for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                            Files.delete(path);
                        }
                    }
                    break;
                case "copy":
                    Path copy = resolve(repo, to).resolve(target.getFileName().toString());
                    try (Stream<Path> paths = Files.walk(target)) {
                        for (Path path : (Iterable<Path>) paths::iterator) {
                            Files.copy(path, copy.resolve(target.relativize(path).toString()));
                        }
                    }
                    break;
                case "move":
                    Files.move(target, resolve(repo, to).resolve(target.getFileName().toString()));
                    break;
                case "star":
                    mStarred.add(target);
                    break;
                case "share":
                    String token = UUID.randomUUID().toString();
                    mLinks.put(token, target);
                    answer = ("http://" + exchange.getRequestHeaders().getFirst("Host") + "/links/" + token)
                            .getBytes(StandardCharsets.UTF_8);
                    break;
                default:
                    throw new NoSuchFileException(parts[3]);
            }
            send(exchange, 200, answer);
        } catch (IOException e) {
            send(exchange, e instanceof NoSuchFileException ? 404 : 409, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handleLink(HttpExchange exchange) throws IOException {
        Path target = mLinks.get(exchange.getRequestURI().getPath().substring("/links/".length()));
        try {
            if (target == null) {
                throw new NoSuchFileException(exchange.getRequestURI().getPath());
            }
            send(exchange, 200, Files.isDirectory(target) ? listing(target) : Files.readAllBytes(target));
        } catch (IOException e) {
            send(exchange, 404, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Path resolve(Path repo, String path) {
        return repo.resolve(path == null ? "" : path.replaceFirst("^/+", "")).normalize();
    }

    private byte[] listing(Path dir) throws IOException {
        StringBuilder json = new StringBuilder("[");
        try (Stream<Path> entries = Files.list(dir)) {
            for (Path entry : (Iterable<Path>) entries.sorted()::iterator) {
                boolean isDir = Files.isDirectory(entry);
                json.append(json.length() > 1 ? "," : "").append(String.format(
                        "{\"name\":\"%s\",\"type\":\"%s\",\"size\":%d,\"starred\":%b}",
                        entry.getFileName().toString().replace("\\", "\\\\").replace("\"", "\\\""),
                        isDir ? "dir" : "file", isDir ? 0 : Files.size(entry), mStarred.contains(entry)));
            }
        }
        return json.append(']').toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
