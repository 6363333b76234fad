/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server for this machine that
 * serves the venues of a data file, as the JSON array that MiceInterface reads, at GET /markers.
 * The file is read again on each request. Run: java stubs/server/venueserver/VenueServer.java <venues.json> [port]
 */
package venueserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class VenueServer {

    public static HttpServer start(Path venues, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/markers", exchange -> {
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(venues);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        start(Paths.get(args[0]), port);
        System.out.println("Serving " + args[0] + " at http://localhost:" + port + "/markers");
    }
}
