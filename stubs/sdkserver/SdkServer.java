package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK server (a game's server, which can't be had here), on 127.0.0.1 at a free port.
 * It answers the two endpoints the app calls: "?ct=order&ac=pay_status" says unpaid (code 1) until
 * markPaid names the order, then code 0 with the order as data; "?ct=log&ac=putin_log" records the
 * report and answers code 0. Point the Constants URL fields at url().
 */
public class SdkServer {
    public final List<Map<String, String>> orderQueries = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    private final Set<String> paidOrders = Collections.synchronizedSet(new HashSet<String>());
    private final HttpServer server;

    public SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void markPaid(String orderId) {
        paidOrders.add(orderId);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = parse(read(exchange.getRequestBody()));
        JSONObject answer = new JSONObject();
        int status = 200;
        try {
            if ("order".equals(query.get("ct")) && "pay_status".equals(query.get("ac"))) {
                orderQueries.add(form);
                if (paidOrders.contains(form.get("order_id"))) {
                    JSONObject order = new JSONObject();
                    order.put("order_id", form.get("order_id"));
                    order.put("user_id", form.get("user_id"));
                    order.put("amount", Integer.parseInt(form.get("amount")));
                    answer.put("code", 0).put("msg", "paid").put("data", order);
                } else {
                    answer.put("code", 1).put("msg", "unpaid");
                }
            } else if ("log".equals(query.get("ct")) && "putin_log".equals(query.get("ac"))) {
                reports.add(form);
                answer.put("code", 0).put("msg", "ok");
            } else {
                status = 404;
                answer.put("code", 404).put("msg", "no such endpoint");
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
        }
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), "UTF-8");
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }
}
