/*
 * Stand-in for Domoticz, the home-automation server the app talks to (not rebuilt here), written
 * from the app's callers, for local runs and tests. It answers /json.htm getdevices and
 * switchlight for a few light switches kept in memory.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DomoticzServer {

    private static class Device {
        final String name, type;
        String status;

        Device(String name, String type, String status) {
            this.name = name;
            this.type = type;
            this.status = status;
        }
    }

    private final HttpServer server;
    private final String expectedAuth;
    private final Map<Integer, Device> devices = new TreeMap<>();

    private DomoticzServer(HttpServer server, String user, String password) {
        this.server = server;
        this.expectedAuth = user == null || user.isEmpty() ? null : "Basic " + Base64.getEncoder()
                .encodeToString((user + ":" + (password == null ? "" : password)).getBytes(StandardCharsets.UTF_8));
        devices.put(1, new Device("Lampu Teras", "Light/Switch", "Off"));
        devices.put(2, new Device("Lampu Dapur", "Light/Switch", "On"));
        devices.put(3, new Device("Lampu Kamar", "Light/Switch", "Off"));
    }

    public static DomoticzServer start(int port, String user, String password) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        DomoticzServer domoticz = new DomoticzServer(http, user, password);
        http.createContext("/", domoticz::handle);
        http.start();
        return domoticz;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String status(int idx) {
        Device d = devices.get(idx);
        return d == null ? null : d.status;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String user = args.length > 1 ? args[1] : null;
        String password = args.length > 2 ? args[2] : "";
        DomoticzServer domoticz = start(port, user, password);
        System.out.println("DomoticzServer listening on http://127.0.0.1:" + domoticz.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JSONObject body;
        try {
            if (expectedAuth != null && !expectedAuth.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                code = 401;
                ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Domoticz\"");
                body = error("Unauthorized");
            } else if (!ex.getRequestURI().getPath().equals("/json.htm")) {
                code = 404;
                body = error("Not found");
            } else {
                synchronized (this) {
                    body = command(JournalServer.query(ex.getRequestURI().getRawQuery()));
                }
            }
        } catch (JSONException e) {
            code = 500;
            body = new JSONObject();
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject command(Map<String, String> q) throws JSONException {
        if (!"command".equals(q.get("type"))) {
            return error("Unknown type");
        }
        String param = q.getOrDefault("param", "");
        if (param.equals("getdevices")) {
            JSONArray result = new JSONArray();
            for (Map.Entry<Integer, Device> e : devices.entrySet()) {
                Device d = e.getValue();
                result.put(new JSONObject().put("idx", String.valueOf(e.getKey())).put("Name", d.name)
                        .put("Type", d.type).put("Status", d.status));
            }
            return new JSONObject().put("status", "OK").put("title", "getdevices").put("result", result);
        }
        if (param.equals("switchlight")) {
            Device d;
            try {
                d = devices.get(Integer.valueOf(q.getOrDefault("idx", "")));
            } catch (NumberFormatException e) {
                d = null;
            }
            String cmd = q.get("switchcmd");
            if (d == null) {
                return error("Unknown idx");
            }
            if (!"On".equals(cmd) && !"Off".equals(cmd)) {
                return error("Unknown switchcmd");
            }
            d.status = cmd;
            return new JSONObject().put("status", "OK").put("title", "SwitchLight");
        }
        return error("Unknown param");
    }

    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("status", "ERR").put("message", message);
    }
}
