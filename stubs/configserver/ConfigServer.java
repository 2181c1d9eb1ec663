package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the ad union's config server, on this machine's loopback: GET /config?appId=ID
 * answers the file ID.json of the data folder (the app's platforms and position ids), 404 for an
 * app with no file there.
 */
public class ConfigServer {

    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", exchange -> {
            Matcher appId = Pattern.compile("appId=(\\w+)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            Path file = appId.find() ? dataDir.resolve(appId.group(1) + ".json") : null;
            byte[] body = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
