/*
 * Stand-in for the app's feedback web service, which can't be had here. It listens on 127.0.0.1,
 * takes the GET that HttpClientHelper sends (func_tag, package_name, description_user,
 * extra_info_report), keeps and prints each report, and answers {"success":1} to a report_feedback
 * that names a package, {"success":0} to anything else.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FeedbackServer {

    /** Each request's parameters, in the order they came. */
    public final BlockingQueue<Map<String, String>> reports = new LinkedBlockingQueue<>();
    private final HttpServer server;

    private FeedbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static FeedbackServer start() throws IOException {
        return new FeedbackServer();
    }

    /** The address for the setting feedback_url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/feedback";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> report = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                report.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        System.out.println("Feedback service received: " + report);
        String packageName = report.get("package_name");
        boolean accepted = "report_feedback".equals(report.get("func_tag"))
                && packageName != null && !packageName.isEmpty();
        byte[] body = ("{\"success\":" + (accepted ? 1 : 0) + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        reports.add(report);
    }
}
