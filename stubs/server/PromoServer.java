// Stand-in for the maker's promo/params/payment-link server (the real one cannot be reached),
// written from the app's PromoClient: it never accepts a promo code and never confirms a payment.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens on 127.0.0.1 only. Requests are routed by the last path segment, so any prefix works
 * (the app uses /maker_server/promo.php, /PRODUCTION/app_params.php and
 * /PRODUCTION/ROBOKASSA/pay.php under its base address):
 * <ul>
 * <li>.../promo.php: {"op":"kod","result":"0"} — every code is refused;</li>
 * <li>.../app_params.php: {"op":"remote_counter_full","remote_counter_full":"N"} with this server's
 * setting N (default 3, system property promo.remoteCounterFull, or the second argument of main);</li>
 * <li>.../pay.php: {"op":"pay_link","pay_link":"http://127.0.0.1:PORT/pay.html"};</li>
 * <li>/pay.html: a page saying payment is unavailable, linking only to /pay_fail.html;</li>
 * <li>/pay_fail.html: a page saying no payment was made.</li>
 * </ul>
 * No answer or page ever leads to a URL containing "success".
 */
public final class PromoServer {
    public static final int DEFAULT_REMOTE_COUNTER_FULL = 3;

    private static final Pattern PARAM_NAME = Pattern.compile("\"param_name\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer http;
    private final int remoteCounterFull;

    private PromoServer(int port, int remoteCounterFull) throws IOException {
        this.remoteCounterFull = remoteCounterFull;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.http.createContext("/", this::handle);
    }

    /** Starts on the port (0 = any free port) with remote_counter_full from promo.remoteCounterFull (default 3). */
    public static PromoServer start(int port) throws IOException {
        return start(port, Integer.getInteger("promo.remoteCounterFull", DEFAULT_REMOTE_COUNTER_FULL));
    }

    public static PromoServer start(int port, int remoteCounterFull) throws IOException {
        PromoServer server = new PromoServer(port, remoteCounterFull);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8089/ — the app's request paths go after it unchanged. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = readBody(exchange.getRequestBody());
            log(exchange.getRequestMethod() + " " + path + " " + body);
            String name = path.substring(path.lastIndexOf('/') + 1);
            switch (name) {
                case "promo.php":
                    sendJson(exchange, 200, "{\"op\":\"kod\",\"result\":\"0\"}");
                    break;
                case "app_params.php":
                    sendJson(exchange, 200, appParams(body));
                    break;
                case "pay.php":
                    sendJson(exchange, 200, "{\"op\":\"pay_link\",\"pay_link\":\"" + getBaseUrl() + "pay.html\"}");
                    break;
                case "pay.html":
                    sendHtml(exchange, 200, "Оплата недоступна",
                            "<h1>Оплата недоступна</h1>"
                                    + "<p>Payment is not available on this test server.</p>"
                                    + "<p><a href=\"/pay_fail.html\">Вернуться / Back</a></p>");
                    break;
                case "pay_fail.html":
                    sendHtml(exchange, 200, "Оплата не выполнена",
                            "<h1>Оплата не выполнена</h1><p>No payment was made.</p>");
                    break;
                default:
                    sendJson(exchange, 404, "{\"error\":\"not found\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private String appParams(String body) {
        Matcher m = PARAM_NAME.matcher(body);
        if (m.find() && !"remote_counter_full".equals(m.group(1))) {
            // Unknown parameter: an op the app ignores.
            return "{\"op\":\"unknown_param\",\"param_name\":\"" + jsonEscape(m.group(1)) + "\"}";
        }
        return "{\"op\":\"remote_counter_full\",\"remote_counter_full\":\"" + remoteCounterFull + "\"}";
    }

    private static String jsonEscape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json);
    }

    private static void sendHtml(HttpExchange exchange, int status, String title, String bodyHtml)
            throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + bodyHtml + "</body></html>";
        send(exchange, status, "text/html; charset=utf-8", page);
    }

    private static void send(HttpExchange exchange, int status, String contentType, String text)
            throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        log("  -> " + status + " " + text.length() + " chars");
    }

    private static void log(String line) {
        System.out.println("[PromoServer] " + line);
    }

    /** Usage: java -cp target/classes server.PromoServer [port (0 = any)] [remote_counter_full] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        PromoServer server = args.length > 1
                ? start(port, Integer.parseInt(args[1]))
                : start(port);
        System.out.println("PromoServer listening on " + server.getBaseUrl()
                + " (remote_counter_full=" + server.remoteCounterFull + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
