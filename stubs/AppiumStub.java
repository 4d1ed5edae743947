/*
 * Stand-in for an Appium server, for tests where no device can be had: not Appium, and no app runs.
 * It answers the W3C commands that java-client 7 sends for CMobilePage's jobs (new session,
 * appium/device/start_activity, back, appium/device/current_activity and current_package, and
 * session delete), keeps each session's stack of started activities, and prints each command it
 * serves. Start it with the JDK alone: java stubs/AppiumStub.java PORT (on 127.0.0.1, any base path).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppiumStub {
    private static final Pattern COMMAND = Pattern.compile(".*/session(?:/([^/]+)(/.*)?)?");
    private static final Map<String, Deque<String[]>> SESSIONS = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", AppiumStub::serve);
        server.start();
        System.out.println("Appium stand-in listening on " + server.getAddress().getPort());
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(method + " " + path);
        Matcher matcher = COMMAND.matcher(path);
        if (!matcher.matches()) {
            reply(exchange, 404, error("unknown command", path));
            return;
        }
        String id = matcher.group(1);
        String command = method + " " + (null == matcher.group(2) ? "" : matcher.group(2));
        if (null == id && "POST".equals(method)) {
            id = UUID.randomUUID().toString();
            SESSIONS.put(id, new ArrayDeque<>());
            // Only platformName is read and echoed in the reply, whereas a real Appium server
            // answers with the full capabilities of the new session.
            String platform = value(body, "platformName");
            reply(exchange, 200, "{\"sessionId\": \"" + id + "\", \"capabilities\": {\"platformName\": \""
                    + (null == platform ? "" : platform) + "\"}}");
            return;
        }
        Deque<String[]> activities = null == id ? null : SESSIONS.get(id);
        if (null == activities) {
            reply(exchange, 404, error("invalid session id", "No session " + id));
            return;
        }
        String[] top = activities.peek();
        switch (command) {
            case "DELETE " -> {
                SESSIONS.remove(id);
                reply(exchange, 200, "null");
            }
            case "POST /appium/device/start_activity" -> {
                activities.push(new String[] {value(body, "appPackage"), value(body, "appActivity")});
                reply(exchange, 200, "null");
            }
            case "POST /back" -> {
                // Back here only removes the last pushed activity and does nothing on an empty
                // stack, whereas a real server sends the back key to the device, whatever is
                // showing.
                activities.poll();
                reply(exchange, 200, "null");
            }
            case "GET /appium/device/current_activity" -> reply(exchange, 200, string(null == top ? null : top[1]));
            case "GET /appium/device/current_package" -> reply(exchange, 200, string(null == top ? null : top[0]));
            default -> reply(exchange, 404, error("unknown command", command));
        }
    }

    /** The string value of a member of a JSON body, wherever it stands. */
    private static String value(String body, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String string(String value) {
        return null == value ? "null" : "\"" + value + "\"";
    }

    private static String error(String error, String message) {
        return "{\"error\": \"" + error + "\", \"message\": " + string(message) + ", \"stacktrace\": \"\"}";
    }

    private static void reply(HttpExchange exchange, int status, String value) throws IOException {
        byte[] bytes = ("{\"value\": " + value + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
