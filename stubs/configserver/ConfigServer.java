// Stand-in for the app's config server (ConfigUrls.url names a server that can't be had here):
// serves one JSON file over HTTP on a loopback address and a free port, with the JDK's HTTP server.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {
    private final HttpServer server;

    public ConfigServer(Path jsonFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app-config.json", exchange -> {
            byte[] body = Files.readAllBytes(jsonFile);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/app-config.json";
    }

    public void stop() {
        server.stop(0);
    }
}
