package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Replacement for the app's API server, on loopback. It answers from the JSON files in a folder:
 * GET /details (details.json), GET /files (files.json), GET /files/{id} (that file) and
 * GET /download/{name} (that file, only with a "token" header that tokens.json holds).
 */
public class ApiServer {
    private final File data;
    private final HttpServer server;

    public ApiServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
    }

    /** Starts the server and gives its base URL. */
    public String start() {
        server.start();
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String body = null;
        int status = 404;
        if (path.length == 2 && (path[1].equals("details") || path[1].equals("files"))) {
            body = read(path[1] + ".json");
        } else if (path.length == 3 && path[1].equals("files")) {
            body = find("id", path[2]);
        } else if (path.length == 3 && path[1].equals("download")) {
            String token = String.valueOf(exchange.getRequestHeaders().getFirst("token"));
            if (JsonParser.parseString(read("tokens.json")).getAsJsonArray().contains(new JsonPrimitive(token))) {
                body = find("name", path[2]);
            } else {
                status = 403;
            }
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? status : 200, body == null ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private String find(String key, String value) throws IOException {
        for (JsonElement file : JsonParser.parseString(read("files.json")).getAsJsonArray()) {
            if (file.getAsJsonObject().get(key).getAsString().equals(value)) return file.toString();
        }
        return null;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
    }
}
