/*
 * Stand-in for the online lookup service that VirusScanThread asks for a file's analysis page; the
 * real service can't be had here. It listens on 127.0.0.1 and serves GET <base><sha256>/analysis/
 * for each hash in its data file, with the page built from that hash's row; any other address gets
 * 404. The data file holds one row a line, tab-separated, '#' starting a comment:
 *
 *   sha256  file name  detections  engines  engine=finding[;engine=finding...]
 *
 * The page has the two tbody elements that VirusScanThread reads: the first with the cells
 * 'File name:' and 'Detection ratio:' ('detections / engines'), the second with a row for each
 * flagging engine, its finding in a cell of class 'ltr text-red'.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class LookupServer {

    private final HttpServer server;
    private final Map<String, String> pages = new HashMap<>();

    private LookupServer(File dataFile) throws IOException {
        if (dataFile != null) {
            for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] row = line.split("\t");
                pages.put(row[0].trim().toLowerCase(), page(row));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file/", this::serve);
        server.start();
    }

    /** Starts the server on a free port of 127.0.0.1 with the rows of dataFile, none when null. */
    public static LookupServer start(File dataFile) throws IOException {
        return new LookupServer(dataFile);
    }

    /** The base address, to which the hash and "/analysis/" are appended. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/file/";
    }

    public void stop() {
        server.stop(0);
    }

    private static String page(String[] row) {
        StringBuilder html = new StringBuilder("<html><body><table><tbody>")
                .append("<tr><td>File name:</td><td>").append(escape(row[1])).append("</td></tr>")
                .append("<tr><td>Detection ratio:</td><td>").append(row[2].trim()).append(" / ")
                .append(row[3].trim()).append("</td></tr></tbody></table><table><tbody>");
        if (row.length > 4) {
            for (String finding : row[4].split(";")) {
                String[] engine = finding.split("=", 2);
                html.append("<tr><td>").append(escape(engine[0])).append("</td>")
                        .append("<td class=\"ltr text-red\">")
                        .append(escape(engine.length > 1 ? engine[1] : "")).append("</td></tr>");
            }
        }
        return html.append("</tbody></table></body></html>").toString();
    }

    private static String escape(String text) {
        return text.trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // /file/<sha256>/analysis/ splits into "", "file", the hash, "analysis"
        String page = parts.length == 4 && parts[3].equals("analysis")
                ? pages.get(parts[2].toLowerCase()) : null;
        byte[] body = (page == null ? "Not found" : page).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page == null
                ? "text/plain; charset=utf-8" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
