/*
 * Stand-in for the app's API server, for tries and tests on this machine: every answer is computed
 * from the request and sections.tsv, jobs.tsv and img/ beside this file. From the project's root:
 * java stubs/server/stub/ApiServer.java 8765
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final Path DIR = Path.of("stubs/server");
    private final List<Map<String, String>> sections = read("sections.tsv"), jobs = read("jobs.tsv");
    /** The collected busIds of each token. */
    private final Map<String, Set<String>> collections = new ConcurrentHashMap<>();

    private ApiServer() throws IOException {
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** Serves on 127.0.0.1 at this port, or at a free one for 0. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new ApiServer()::handle);
        server.start();
        return server;
    }

    private static List<Map<String, String>> read(String name) throws IOException {
        List<String> lines = Files.readAllLines(DIR.resolve(name));
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            Map<String, String> row = new LinkedHashMap<>();
            String[] keys = lines.get(0).split("\t"), values = line.split("\t", -1);
            for (int i = 0; i < keys.length; i++) {
                row.put(keys[i], values[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1), raw = exchange.getRequestURI().getRawQuery();
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=");
            query.put(URLDecoder.decode(keyValue[0], UTF_8), URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", UTF_8));
        }
        byte[] body = path.startsWith("img/") ? Files.readAllBytes(DIR.resolve(path))
                : answer(path, query, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/").getBytes(UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String answer(String api, Map<String, String> query, String base) {
        String token = query.getOrDefault("token", ""), busId = query.getOrDefault("busId", "");
        Map<String, String> job = jobs.stream().filter(row -> row.get("busId").equals(busId)).findFirst().orElse(null);
        if (api.equals("getSection")) {
            return reply(0, "", array(sections, base, token));
        } else if (api.equals("getJobList")) {
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> row : jobs) {
                boolean match = (row.get("title") + row.get("summary")).contains(query.getOrDefault("keyword", ""));
                for (String key : new String[] {"type", "area"}) {
                    match &= query.getOrDefault(key, "").isEmpty() || query.get(key).equals(row.get(key));
                }
                if (match) {
                    found.add(row);
                }
            }
            // Four jobs a page.
            int from = Math.min(found.size(), Integer.parseInt(query.getOrDefault("page", "1")) * 4 - 4);
            return reply(0, "", array(found.subList(from, Math.min(found.size(), from + 4)), base, token));
        } else if (api.equals("getDetail") && job != null) {
            return reply(0, "", object(job, base, token));
        } else if (!api.endsWith("Collection") || job == null) {
            return reply(1, "没有这个职位或接口", "null");
        } else if (token.isEmpty()) {
            return reply(1, "请先登录", "null");
        } else if (job.get("collectable").equals("0")) {
            return reply(1, "该职位不能收藏", "null");
        }
        Set<String> collected = collections.computeIfAbsent(token, key -> ConcurrentHashMap.newKeySet());
        if (api.equals("addCollection")) {
            collected.add(busId);
            return reply(0, "收藏成功", "null");
        }
        collected.remove(busId);
        return reply(0, "已取消收藏", "null");
    }

    private static String reply(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
    }

    private String array(List<Map<String, String>> rows, String base, String token) {
        StringJoiner json = new StringJoiner(",", "[", "]");
        rows.forEach(row -> json.add(object(row, base, token)));
        return json.toString();
    }

    /** A row as JSON, empty fields left out, images as addresses, and a job's collection for this
     *  token: 0 when it can't be collected, 2 when collected, else 1. */
    private String object(Map<String, String> row, String base, String token) {
        Map<String, String> fields = new LinkedHashMap<>(row);
        if (row.containsKey("busId")) {
            boolean collected = collections.getOrDefault(token, Set.of()).contains(row.get("busId"));
            fields.put("collection", row.get("collectable").equals("0") ? "0" : collected ? "2" : "1");
        }
        StringJoiner json = new StringJoiner(",", "{", "}");
        fields.forEach((key, value) -> {
            if (!value.isEmpty()) {
                json.add("\"" + key + "\":\"" + (value.startsWith("img/") ? base : "") + value.replace("\"", "\\\"") + "\"");
            }
        });
        return json.toString();
    }
}
