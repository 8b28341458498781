package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * Stand-in for the app's portal (its server is not to be had): answers GET /mobile.do?act=...
 * from portal-data.json beside it. Run: PortalStandIn [port], on 127.0.0.1.
 */
public class PortalStandIn {

    /** The data the answers are computed from. */
    public final JsonObject data;

    /** The query of every request, and every agent application, in order. */
    public final List<String> requests = new ArrayList<>();
    public final List<Map<String, String>> applications = new ArrayList<>();

    private final HttpServer server;

    public PortalStandIn(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                PortalStandIn.class.getResourceAsStream("portal-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mobile.do", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        JsonElement answer;
        synchronized (this) { // a test holding this lock holds back the answers
            requests.add(raw);
            answer = answer(query);
        }
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(Map<String, String> query) {
        JsonObject answer = new JsonObject();
        switch (String.valueOf(query.get("act"))) {
            case "version":
                return data.get("version");
            case "search":
                String keyword = query.get("keyword");
                return page(rows("items").filter(o -> o.get("title").getAsString().contains(keyword)
                        || o.get("content").getAsString().contains(keyword)).collect(Collectors.toList()), query);
            case "nearby":
                double lat = Double.parseDouble(query.get("lat")), lng = Double.parseDouble(query.get("lng"));
                return page(rows("stores").map(s -> {
                    double km = distanceKm(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
                    JsonObject row = new JsonObject();
                    row.addProperty("title", s.get("name").getAsString());
                    row.addProperty("content", String.format("%s  %.1f公里", s.get("address").getAsString(), km));
                    row.addProperty("km", km);
                    return row;
                }).sorted(Comparator.comparingDouble(row -> row.get("km").getAsDouble())).collect(Collectors.toList()), query);
            case "shake":
                JsonArray messages = data.getAsJsonArray("shake");
                answer.add("message", messages.get(new Random().nextInt(messages.size())));
                return answer;
            case "agentApply":
                Map<String, String> application = new HashMap<>();
                for (String key : new String[] {"name", "phone", "content"}) {
                    application.put(key, query.get(key));
                }
                applications.add(application);
                System.out.println("agentApply: " + application);
                answer.addProperty("success", true);
                return answer;
            default:
                return null;
        }
    }

    private java.util.stream.Stream<JsonObject> rows(String name) {
        return StreamSupport.stream(data.getAsJsonArray(name).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    /** Page "page" (from 1) of 10 rows. */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> query) {
        int from = Math.min((Integer.parseInt(query.getOrDefault("page", "1")) - 1) * 10, rows.size());
        JsonArray list = new JsonArray();
        rows.subList(from, Math.min(from + 10, rows.size())).forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    public static void main(String[] args) throws IOException {
        System.out.println("portal stand-in at " + new PortalStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }
}
