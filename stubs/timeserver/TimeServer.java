/*
 * Stand-in for the game's time server, whose address in TimeRequest can't be reached from here:
 * answers every request on loopback with the current Unix time in seconds, bare digits.
 * Start it with `java stubs/timeserver/TimeServer.java [port]` and point TimeRequest at it with
 * -DTimeRequest.url=http://127.0.0.1:<port>/prod/time
 */
package timeserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class TimeServer {
    /** Port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Long.toString(System.currentTimeMillis() / 1000).getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Time server: http://127.0.0.1:" + server.getAddress().getPort() + "/prod/time");
    }
}
