package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Plain stand-in for the ad server, for tests and the start: serves the files under stubs/adserver
 * on 127.0.0.1 at a port it picks. In the JSON files, {server} becomes this server's address.
 */
public class AdServer {
    final HttpServer server;
    public final String address;

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            File file = new File("stubs/adserver", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            if (!file.getName().endsWith(".png"))
                body = new String(body, StandardCharsets.UTF_8).replace("{server}", address)
                        .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
