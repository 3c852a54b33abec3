package openmeteo;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;

/** Stands in for Open-Meteo on this machine. */
public class WeatherServer {
    public static volatile int weatherCode;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Ignores the query and sends only the weathercode, unlike Open-Meteo.
        server.createContext("/v1/forecast", exchange -> {
            byte[] body = ("{\"current_weather\":{\"weathercode\":" + weatherCode + "}}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        weatherCode = Integer.parseInt(args[1]);
        start(Integer.parseInt(args[0]));
    }
}
