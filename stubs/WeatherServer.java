// Stand-in for the weather web service, which is not reachable here: it serves a forecast file on
// loopback, answering each request with the file as application/json. Like the service, it answers with
// a forecast that starts today: every "datetimeEpoch" is moved by the same whole number of days, so that
// the earliest one falls within the last 24 hours before now (the file on disk is not changed).
// Run: java stubs/WeatherServer.java FILE [PORT]   (PORT defaults to MainActivity's, 8765)
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

public class WeatherServer {
    public static void main(String[] args) throws Exception {
        Path file = Path.of(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Pattern epoch = Pattern.compile("(\"datetimeEpoch\"\\s*:\\s*)(\\d+)");
        server.createContext("/", exchange -> {
            String text = Files.readString(file);
            long now = System.currentTimeMillis() / 1000;
            long earliest = epoch.matcher(text).results().mapToLong(m -> Long.parseLong(m.group(2))).min().orElse(now);
            long shift = Math.floorDiv(now - earliest, 86400) * 86400;
            byte[] body = epoch.matcher(text)
                    .replaceAll(m -> m.group(1) + (Long.parseLong(m.group(2)) + shift)).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Serving " + file + " on http://localhost:" + port + "/");
    }
}
