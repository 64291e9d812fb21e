package centralservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the central service (connect/token, api/eventos/..., api/oab-conteudo/...), which
 * can't be had here: a small HTTP server on 127.0.0.1 over the data file central-data.json beside
 * it. It checks clients and users, issues bearer tokens and answers 401 without a valid one, and
 * computes every answer from its data and the request.
 * Usage: java centralservice.CentralServer PORT [DATA_FILE]
 */
public class CentralServer {

    private static final String ROOT = "/centralservice/";
    private static final JsonObject USER_REQUIRED = error("user_required");

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Token> tokens = new HashMap<>();
    /** Check-ins and check-outs of the virtual rooms, in the order they came. */
    public final List<JsonObject> roomEntries = Collections.synchronizedList(new ArrayList<JsonObject>());

    static class Token {
        String scope;
        String email;
        long expires;
    }

    public CentralServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new CentralServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/central/central-data.json");
        System.out.println("central service stand-in on http://127.0.0.1:" + args[0] + ROOT);
    }

    /** The base URL the app is to be given (eventos.central.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            Map<String, String> query = params(ex.getRequestURI().getRawQuery());
            if (path.equals("connect/token")) {
                body = token(params(new String(readAll(ex), StandardCharsets.UTF_8)));
                if (body == null) {
                    status = 400;
                    body = error("invalid_client");
                }
            } else if (path.startsWith("api/")) {
                String[] parts = path.substring(4).split("/", 2);
                Token token = bearer(ex, parts[0]);
                if (token == null) {
                    status = 401;
                    body = error("unauthorized");
                } else {
                    body = api(parts[0], parts.length > 1 ? parts[1] : "", query, token);
                    if (body == USER_REQUIRED) {
                        status = 401;
                    } else if (body == null) {
                        status = 404;
                        body = error("not_found");
                    }
                }
            } else {
                status = 404;
                body = error("not_found");
            }
        } catch (RuntimeException e) {
            status = 400;
            body = error(String.valueOf(e.getMessage()));
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** client_credentials needs a known client; password needs a known user as well. */
    private JsonElement token(Map<String, String> form) {
        boolean client = false;
        for (JsonElement c : data.getAsJsonArray("clients")) {
            JsonObject o = c.getAsJsonObject();
            client |= o.get("id").getAsString().equals(form.get("client_id"))
                    && o.get("secret").getAsString().equals(form.get("client_secret"));
        }
        String grant = form.get("grant_type");
        String scope = form.get("scope");
        if (!client || scope == null || !data.getAsJsonArray("scopes").toString().contains('"' + scope + '"')) {
            return null;
        }
        Token token = new Token();
        token.scope = scope;
        if ("password".equals(grant)) {
            for (JsonElement u : data.getAsJsonArray("users")) {
                JsonObject o = u.getAsJsonObject();
                if (o.get("email").getAsString().equalsIgnoreCase(form.get("username"))
                        && o.get("password").getAsString().equals(form.get("password"))) {
                    token.email = o.get("email").getAsString();
                }
            }
            if (token.email == null) {
                return null;
            }
        } else if (!"client_credentials".equals(grant)) {
            return null;
        }
        int expiresIn = data.get("expiresIn").getAsInt();
        token.expires = System.currentTimeMillis() + expiresIn * 1000L;
        String accessToken = UUID.randomUUID().toString();
        synchronized (tokens) {
            tokens.put(accessToken, token);
        }
        JsonObject result = new JsonObject();
        result.addProperty("access_token", accessToken);
        result.addProperty("token_type", "Bearer");
        result.addProperty("expires_in", expiresIn);
        return result;
    }

    private Token bearer(HttpExchange ex, String scope) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        synchronized (tokens) {
            Token token = tokens.get(header.substring(7));
            return token != null && token.scope.equals(scope) && token.expires > System.currentTimeMillis() ? token : null;
        }
    }

    /** Answers one call of the api; null when there is no such call, USER_REQUIRED without a user. */
    private JsonElement api(String scope, String path, Map<String, String> q, Token token) {
        String[] parts = path.split("/");
        if (scope.equals("oab-conteudo") && path.equals("ultimas-noticias")) {
            List<JsonObject> news = select("news", "CodiArea", q.get("codiArea"));
            news.sort((a, b) -> b.get("DataPubl").getAsString().compareTo(a.get("DataPubl").getAsString()));
            int skip = Math.min(Integer.parseInt(q.getOrDefault("skip", "0")), news.size());
            int take = Integer.parseInt(q.getOrDefault("take", "10"));
            return toArray(news.subList(skip, Math.min(news.size(), skip + take)));
        } else if (!scope.equals("eventos")) {
            return null;
        }
        switch (parts[0]) {
            case "todos":
                return data.get("events");
            case "programacao":
            case "painel": {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject item : select("schedules", "IdenEven", q.get("idenEven"))) {
                    boolean panel = item.has("IsPainel") && item.get("IsPainel").getAsBoolean();
                    if (String.valueOf(item.get("IdenCateProg")).equals(q.get("idenCateProg"))
                            && !item.has("Pai") && !item.has("Painel") && panel == parts[0].equals("painel")) {
                        items.add(item);
                    }
                }
                return parts[0].equals("painel") ? toArray(withChildren(items)) : byDay(items);
            }
            case "painel-programacao":
                return byDay(select("schedules", "Painel", q.get("idenEvenProg")));
            case "informacoes-sessao-virtual":
            case "registrar-entrada-saida": {
                if (token.email == null) {
                    return USER_REQUIRED;
                }
                List<JsonObject> found = select("schedules", "IdenEvenProg", parts[1]);
                if (found.isEmpty() || !found.get(0).has("FlagEvenVirt") || !found.get(0).get("FlagEvenVirt").getAsBoolean()) {
                    return null;
                }
                JsonObject item = found.get(0);
                JsonObject result = new JsonObject();
                if (parts[0].equals("registrar-entrada-saida")) {
                    result.addProperty("IdenEvenProg", item.get("IdenEvenProg").getAsInt());
                    result.addProperty("Email", token.email);
                    result.addProperty("Entrada", Boolean.parseBoolean(q.get("entrada")));
                    result.addProperty("Momento", System.currentTimeMillis());
                    roomEntries.add(result);
                    return result;
                }
                JsonObject info = new JsonObject();
                for (String key : new String[]{"IdenEven", "IdenEvenProg", "TituEven", "DescEven", "DataHoraInic", "DataHoraFinl", "UrlAces"}) {
                    if (item.has(key)) {
                        info.add(key, item.get(key));
                    }
                }
                info.add("SessoesVirtuaisFilhas", toArray(withChildren(children(item))));
                info.add("ProgramacaoPatrocinios", item.has("Patrocinios") ? item.get("Patrocinios") : new JsonArray());
                result.add("Data", info);
                return result;
            }
            default:
                return null;
        }
    }

    /** The items of a list of the data file whose field has the given value. */
    private List<JsonObject> select(String list, String field, String value) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                items.add(o);
            }
        }
        items.sort((a, b) -> String.valueOf(a.get("DataHoraInic")).compareTo(String.valueOf(b.get("DataHoraInic"))));
        return items;
    }

    private List<JsonObject> children(JsonObject item) {
        return select("schedules", "Pai", item.get("IdenEvenProg").getAsString());
    }

    /** Copies of the items, each with its child sessions and the flags the app reads. */
    private List<JsonObject> withChildren(List<JsonObject> items) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject copy = item.deepCopy();
            for (String flag : new String[]{"IsPainel", "FlagEvenVirt"}) {
                if (!copy.has(flag)) {
                    copy.addProperty(flag, false);
                }
            }
            List<JsonObject> children = children(item);
            if (!children.isEmpty()) {
                copy.add("ProgramacoesFilhas", toArray(withChildren(children)));
            }
            copies.add(copy);
        }
        return copies;
    }

    /** Groups the items by the day they start on: [{Dia, Programacao}], days in order. */
    private JsonArray byDay(List<JsonObject> items) {
        Map<String, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject item : withChildren(items)) {
            String day = item.get("DataHoraInic").getAsString().substring(0, 10);
            days.computeIfAbsent(day, d -> new ArrayList<>()).add(item);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> day : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Dia", day.getKey() + "T00:00:00.000Z");
            o.add("Programacao", toArray(day.getValue()));
            result.add(o);
        }
        return result;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
