// A stand-in for the app's backend (the "label-print-api" server), written for this project from the
// app's calls: a local HTTP server on 127.0.0.1 that keeps accounts, sessions and SMS codes in memory
// and serves the catalogue (banners, printer series, template types, templates) from catalogue.json
// and the images under f/ beside this file. The README's start command and the tests start it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class BackendServer {
    public static final String ROOT = "/label-print-api/";

    private final HttpServer server;
    private final Path dir;
    private final JsonObject catalogue;
    private final Map<String, JsonObject> accountsByPhone = new HashMap<>();
    private final Map<String, JsonObject> accountsByToken = new HashMap<>();
    /** The SMS codes sent, by their code uuid: {phone, code}. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastCodeByPhone = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId;

    /** Starts the server on a free port of 127.0.0.1 over the files of [dir] (stubs/server). */
    public BackendServer(Path dir) throws IOException {
        this.dir = dir;
        catalogue = JsonParser.parseString(Files.readString(dir.resolve("catalogue.json"))).getAsJsonObject();
        for (JsonElement e : catalogue.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject().deepCopy();
            accountsByPhone.put(account.get("phone").getAsString(), account);
            nextId = Math.max(nextId, account.get("id").getAsInt());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    /** The base URL the app's NetConstant.BASE_URL is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    /** The code last sent by SMS to [phone], as the phone's owner would read it. */
    public synchronized String lastSmsCode(String phone) {
        return lastCodeByPhone.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length()).replaceFirst("^/+", "");
        String method = exchange.getRequestMethod();
        try {
            if (path.startsWith("f/")) {
                file(exchange, path);
                return;
            }
            JsonObject body = "POST".equals(method) ? readBody(exchange) : new JsonObject();
            String token = exchange.getRequestHeaders().getFirst("x-access-token");
            JsonObject result = route(method, path, body, token);
            reply(exchange, result == null ? 404 : 200, result == null ? fail(404, "No such interface: " + path) : result);
        } catch (RuntimeException e) {
            reply(exchange, 200, fail(201, String.valueOf(e.getMessage())));
        }
    }

    private JsonObject route(String method, String path, JsonObject body, String token) {
        Matcher m;
        if (method.equals("POST") && path.equals("session/login")) return login(body);
        if (method.equals("GET") && (m = match("sms/send/([^/]+)", path)) != null) return sendSms(m.group(1));
        if (method.equals("POST") && path.equals("employee/register")) return register(body);
        if (method.equals("POST") && path.equals("resetpassword")) return resetPassword(body);
        if (method.equals("POST") && path.equals("employee/nickname/update")) return updateNickname(body, token);
        if (method.equals("POST") && path.equals("employee/updatePwd")) return updatePassword(body, token);
        if (method.equals("GET") && path.equals("banner/list/query")) return ok(catalogue.get("banners"));
        if (method.equals("POST") && path.equals("equipmentType/list/query")) return ok(catalogue.get("series"));
        if (method.equals("GET") && (m = match("templateType/query/equipTypeId/([^/]+)", path)) != null) {
            return ok(sectionsOf(m.group(1)));
        }
        if (method.equals("GET") && (m = match("([^/]+)/templateType/sub/query/([^/]+)", path)) != null) {
            return ok(childrenOf(sectionsOf(m.group(1)), m.group(2)));
        }
        if (method.equals("GET") && (m = match("template/query/typeId/([^/]+)", path)) != null) {
            JsonElement list = catalogue.getAsJsonObject("templates").get(m.group(1));
            return list == null ? fail(109, "No templates for this type") : ok(list);
        }
        if (method.equals("POST") && (m = match("template/([^/]+)", path)) != null) {
            for (Map.Entry<String, JsonElement> type : catalogue.getAsJsonObject("templates").entrySet()) {
                for (JsonElement t : type.getValue().getAsJsonArray()) {
                    if (t.getAsJsonObject().get("id").getAsString().equals(m.group(1))) return ok(t);
                }
            }
            return fail(109, "No such template");
        }
        // issue 9 (printing): the printer's firmware versions, one for each file under f/firmware/
        if (method.equals("POST") && path.equals("firmwareVersion/getFirmwareVersions")) return firmwareVersions();
        return null;
    }

    private JsonObject firmwareVersions() {
        JsonArray list = new JsonArray();
        try (Stream<Path> files = Files.list(dir.resolve("f/firmware"))) {
            for (Path file : files.sorted().toArray(Path[]::new)) {
                String name = file.getFileName().toString();
                JsonObject version = new JsonObject();
                version.addProperty("id", list.size() + 1);
                version.addProperty("versionCode", list.size() + 1);
                version.addProperty("version", name.replaceFirst("\\.bin$", ""));
                version.addProperty("desc", "");
                version.addProperty("path", "firmware/" + name);
                version.addProperty("firmwareUrl", baseUrl() + "f/firmware/" + name);
                version.addProperty("mandatory", 0);
                list.add(version);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ok(list);
    }

    private JsonObject login(JsonObject body) {
        JsonObject account = accountsByPhone.get(str(body, "loginName"));
        if (account == null || !account.get("password").getAsString().equals(str(body, "loginPwd"))) {
            return fail(104, "Wrong phone number or password");
        }
        String token = UUID.randomUUID().toString();
        accountsByToken.values().remove(account);
        accountsByToken.put(token, account);
        JsonObject user = account.deepCopy();
        user.remove("password");
        user.addProperty("loginName", account.get("phone").getAsString());
        user.addProperty("xaccessToken", token);
        return ok(user);
    }

    private JsonObject sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) return fail(301, "Invalid phone number");
        String code = String.format("%06d", random.nextInt(1_000_000));
        String uuid = UUID.randomUUID().toString();
        smsCodes.put(uuid, new String[]{phone, code});
        lastCodeByPhone.put(phone, code);
        System.out.println("[backend stand-in] SMS to " + phone + ": code " + code);
        return ok(new com.google.gson.JsonPrimitive(uuid));
    }

    /** Checks, and uses up, the code sent to [phone] under [uuid]. */
    private boolean takeCode(String phone, String code, String uuid) {
        String[] sent = smsCodes.get(uuid);
        if (sent == null || !sent[0].equals(phone) || !sent[1].equals(code)) return false;
        smsCodes.remove(uuid);
        return true;
    }

    private JsonObject register(JsonObject body) {
        String phone = str(body, "phone");
        String password = str(body, "loginPwd");
        if (phone.isEmpty() || password.isEmpty()) return fail(301, "Incomplete parameters");
        if (accountsByPhone.containsKey(phone)) return fail(110, "This phone number is already registered");
        if (!takeCode(phone, str(body, "code"), str(body, "codeUuid"))) return fail(201, "Wrong verification code");
        JsonObject account = new JsonObject();
        account.addProperty("id", ++nextId);
        account.addProperty("phone", phone);
        account.addProperty("password", password);
        account.addProperty("nickName", "User" + phone.substring(phone.length() - 4));
        account.addProperty("actualName", "");
        account.addProperty("departmentId", 0);
        account.addProperty("departmentName", "");
        accountsByPhone.put(phone, account);
        return ok(new com.google.gson.JsonPrimitive("registered"));
    }

    private JsonObject resetPassword(JsonObject body) {
        String phone = str(body, "phone");
        JsonObject account = accountsByPhone.get(phone);
        if (account == null) return fail(109, "This phone number is not registered");
        if (!takeCode(phone, str(body, "code"), str(body, "codeUuid"))) return fail(201, "Wrong verification code");
        if (str(body, "loginPwd").isEmpty()) return fail(301, "Incomplete parameters");
        account.addProperty("password", str(body, "loginPwd"));
        accountsByToken.values().remove(account);
        return ok(new com.google.gson.JsonPrimitive("reset"));
    }

    private JsonObject updateNickname(JsonObject body, String token) {
        JsonObject account = token == null ? null : accountsByToken.get(token);
        if (account == null) return fail(50401, "Please log in first");
        if (str(body, "nickName").isEmpty()) return fail(301, "Incomplete parameters");
        account.addProperty("nickName", str(body, "nickName"));
        return ok(new com.google.gson.JsonPrimitive("updated"));
    }

    private JsonObject updatePassword(JsonObject body, String token) {
        JsonObject account = token == null ? null : accountsByToken.get(token);
        if (account == null) return fail(50401, "Please log in first");
        if (!account.get("password").getAsString().equals(str(body, "oldPwd"))) return fail(104, "The old password is wrong");
        if (str(body, "pwd").isEmpty()) return fail(301, "Incomplete parameters");
        account.addProperty("password", str(body, "pwd"));
        accountsByToken.values().remove(account);
        return ok(new com.google.gson.JsonPrimitive("updated"));
    }

    private JsonArray sectionsOf(String seriesId) {
        JsonElement list = catalogue.getAsJsonObject("templateTypes").get(seriesId);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private static JsonArray childrenOf(JsonArray sections, String parentId) {
        for (JsonElement s : sections) {
            if (s.getAsJsonObject().get("id").getAsString().equals(parentId)) {
                JsonElement children = s.getAsJsonObject().get("children");
                return children == null ? new JsonArray() : children.getAsJsonArray();
            }
        }
        return new JsonArray();
    }

    private void file(HttpExchange exchange, String path) throws IOException {
        Path file = dir.resolve(path).normalize();
        if (!file.startsWith(dir.resolve("f")) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject readBody(HttpExchange exchange) {
        JsonElement e = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = envelope(1, "", true);
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(int code, String msg) {
        return envelope(code, msg, false);
    }

    private static JsonObject envelope(int code, String msg, boolean success) {
        JsonObject r = new JsonObject();
        r.addProperty("current", 1);
        r.addProperty("pageSize", 0);
        r.addProperty("total", 0);
        r.addProperty("success", success);
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject result) throws IOException {
        byte[] bytes = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
