// A stand-in for the app's backend (the "label-print-api" server), written for this project from the
// app's calls: a local HTTP server on 127.0.0.1 that keeps accounts, sessions, SMS codes and feedback in
// memory and serves the catalogue (banners, printer series, template types, templates, logos, the latest
// app version, help videos) from catalogue.json, the files under f/ and file/ (images, pages, the app's
// download, a video) and the website under site/ beside this file; it reads uploaded spreadsheets with
// Apache POI. The README's start command and the tests start it.
package backend;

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
    /** The elements stored for each template, by template id: the LabelModel the app saved. */
    private final Map<String, JsonObject> elementsByTemplate = new HashMap<>();
    private int nextElementId;
    private final JsonObject latestVersion;
    private final JsonArray opinions = new JsonArray();

    /** Starts the server on a free port of 127.0.0.1 over the files of [dir] (stubs/server). */
    public BackendServer(Path dir) throws IOException {
        this.dir = dir;
        catalogue = JsonParser.parseString(Files.readString(dir.resolve("catalogue.json"))).getAsJsonObject();
        for (JsonElement e : catalogue.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject().deepCopy();
            accountsByPhone.put(account.get("phone").getAsString(), account);
            nextId = Math.max(nextId, account.get("id").getAsInt());
        }
        for (Map.Entry<String, JsonElement> e : catalogue.getAsJsonObject("elements").entrySet()) {
            elementsByTemplate.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
            nextElementId = Math.max(nextElementId, e.getValue().getAsJsonObject().get("id").getAsInt());
        }
        latestVersion = catalogue.getAsJsonObject("appVersion").deepCopy();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(ROOT, this::handle);
        // Mine tab: the company's website, from site/
        server.createContext("/", exchange -> {
            String page = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            file(exchange, "site/" + (page.isEmpty() ? "index.html" : page));
        });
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
            if (path.startsWith("f/") || path.startsWith("file/")) {
                file(exchange, path);
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = type != null && type.startsWith("multipart/");
            JsonObject body = "POST".equals(method) && !multipart ? readBody(exchange) : new JsonObject();
            String token = exchange.getRequestHeaders().getFirst("x-access-token");
            JsonObject result = multipart ? multipart(path, parts(exchange.getRequestBody().readAllBytes(), type))
                    : route(method, path, body, token);
            services.LocalServer.reply(exchange, result == null ? 404 : 200, result == null ? fail(404, "No such interface: " + path) : result);
        } catch (RuntimeException e) {
            services.LocalServer.reply(exchange, 200, fail(201, String.valueOf(e.getMessage())));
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
        // Template elements (editor: open a template, save one from template management)
        if (method.equals("POST") && path.equals("api/template/queryElement")) {
            JsonObject stored = elementsByTemplate.get(str(body, "templateId"));
            return ok(stored == null ? new JsonObject() : stored);
        }
        if (method.equals("POST") && path.equals("api/template/addElement")) {
            JsonObject record = wholeNumbers(body).getAsJsonObject();
            record.addProperty("id", ++nextElementId);
            return keepElements(record);
        }
        if (method.equals("POST") && path.equals("api/template/updateElement")) {
            JsonObject record = wholeNumbers(body).getAsJsonObject();
            JsonObject old = elementsByTemplate.get(str(record, "templateId"));
            if (old == null || !str(old, "id").equals(str(record, "id"))) return fail(109, "No such template element");
            return keepElements(record);
        }
        // label editor: the logo catalogue
        if (method.equals("POST") && path.equals("api/logoType/list/query")) return ok(catalogue.get("logoTypes"));
        if (method.equals("POST") && path.equals("api/logo/queryList")) return ok(logosOf(str(body, "logoTypeId")));
        // Mine tab: the latest app version, feedback, teaching videos
        if (method.equals("POST") && path.equals("appVersion/getlatest")) return ok(withUrl(latestVersion, "appPath", "appUrl"));
        if (method.equals("POST") && path.equals("opinion/add")) return addOpinion(body, token);
        if (method.equals("POST") && path.equals("appHelp/queryAll")) return ok(help(body));
        // printing: the printer's firmware versions, one for each file under f/firmware/
        if (method.equals("POST") && path.equals("firmwareVersion/getFirmwareVersions")) return firmwareVersions();
        return null;
    }

    /** Keeps [record] as its template's elements and shows its name and size in the template list. */
    private JsonObject keepElements(JsonObject record) {
        String templateId = str(record, "templateId");
        JsonObject template = null;
        for (Map.Entry<String, JsonElement> type : catalogue.getAsJsonObject("templates").entrySet()) {
            for (JsonElement t : type.getValue().getAsJsonArray()) {
                if (t.getAsJsonObject().get("id").getAsString().equals(templateId)) template = t.getAsJsonObject();
            }
        }
        if (template == null) return fail(109, "No such template");
        elementsByTemplate.put(templateId, record);
        template.addProperty("name", str(record, "template_name"));
        template.addProperty("width", record.get("width").getAsInt());
        template.addProperty("heigth", record.get("height").getAsInt());
        template.addProperty("updateTime", str(record, "updateTime"));
        return ok(new com.google.gson.JsonPrimitive(str(record, "id")));
    }

    /** The app posts numbers through a Map<String, Object> (2 arrives as 2.0): store whole numbers as such. */
    private static JsonElement wholeNumbers(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) copy.add(entry.getKey(), wholeNumbers(entry.getValue()));
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) copy.add(wholeNumbers(item));
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return new com.google.gson.JsonPrimitive((long) d);
        }
        return e;
    }

    // label editor: logos by type, and the Excel upload read with Apache POI

    /** The logos of type [typeId], each with the full address of its image. */
    private JsonArray logosOf(String typeId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("logos")) {
            JsonObject logo = e.getAsJsonObject();
            if (!logo.get("logoTypeId").getAsString().equals(typeId)) continue;
            logo = logo.deepCopy();
            logo.addProperty("url", baseUrl() + "f/" + logo.get("url").getAsString());
            list.add(logo);
        }
        return list;
    }

    /** Routes a multipart/form-data request: its parts by field name. */
    private JsonObject multipart(String path, Map<String, byte[]> parts) {
        if (path.equals("excel/resolving")) return excelRows(parts.get("file"));
        return null;
    }

    /** The rows of the first sheet of an .xls or .xlsx file, each cell as the sheet shows it. */
    private static JsonObject excelRows(byte[] file) {
        if (file == null) return fail(301, "No file uploaded");
        try (org.apache.poi.ss.usermodel.Workbook book =
                     org.apache.poi.ss.usermodel.WorkbookFactory.create(new java.io.ByteArrayInputStream(file))) {
            org.apache.poi.ss.usermodel.Sheet sheet = book.getSheetAt(0);
            org.apache.poi.ss.usermodel.DataFormatter format = new org.apache.poi.ss.usermodel.DataFormatter();
            int width = 0;
            for (org.apache.poi.ss.usermodel.Row row : sheet) width = Math.max(width, row.getLastCellNum());
            JsonArray rows = new JsonArray();
            for (org.apache.poi.ss.usermodel.Row row : sheet) {
                JsonArray cells = new JsonArray();
                for (int i = 0; i < width; i++) cells.add(format.formatCellValue(row.getCell(i)));
                rows.add(cells);
            }
            return rows.isEmpty() ? fail(201, "The spreadsheet is empty") : ok(rows);
        } catch (IOException | RuntimeException e) {
            return fail(201, "Not a spreadsheet: " + e.getMessage());
        }
    }

    /** Splits a multipart/form-data body into its parts' contents, by field name. */
    private static Map<String, byte[]> parts(byte[] raw, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return parts;
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        for (String part : text.split(Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headersEnd));
            if (!name.find()) continue;
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** Publishes a new latest version of the app, whose file is f/[appPath]. */
    public synchronized void publishVersion(int versionCode, String version, String appPath) {
        latestVersion.addProperty("id", latestVersion.get("id").getAsInt() + 1);
        latestVersion.addProperty("versionCode", String.valueOf(versionCode));
        latestVersion.addProperty("version", version);
        latestVersion.addProperty("appPath", appPath);
    }

    /** The opinions sent through opinion/add, oldest first: {opinion, userId} (userId 0 when logged out). */
    public synchronized JsonArray opinions() {
        return opinions.deepCopy();
    }

    private JsonObject addOpinion(JsonObject body, String token) {
        if (str(body, "opinion").isEmpty()) return fail(301, "Incomplete parameters");
        JsonObject account = token == null ? null : accountsByToken.get(token);
        JsonObject opinion = new JsonObject();
        opinion.addProperty("opinion", str(body, "opinion"));
        opinion.addProperty("userId", account == null ? 0 : account.get("id").getAsInt());
        opinions.add(opinion);
        return ok(new com.google.gson.JsonPrimitive("received"));
    }

    /** The software and hardware help of a printer series, each entry's url pointing at its file under f/. */
    private JsonObject help(JsonObject body) {
        JsonObject result = new JsonObject();
        JsonObject ofSeries = catalogue.getAsJsonObject("help").getAsJsonObject(str(body, "equipTypeId"));
        for (String list : new String[]{"softwareHelpList", "hardwareHelpList"}) {
            JsonArray items = new JsonArray();
            if (ofSeries != null && ofSeries.has(list)) {
                for (JsonElement e : ofSeries.getAsJsonArray(list)) items.add(withUrl(e.getAsJsonObject(), "path", "url"));
            }
            result.add(list, items);
        }
        return result;
    }

    /** A copy of [o] whose [urlKey] is the absolute URL of its file f/<[pathKey]>. */
    private JsonObject withUrl(JsonObject o, String pathKey, String urlKey) {
        JsonObject copy = o.deepCopy();
        copy.addProperty(urlKey, baseUrl() + "f/" + o.get(pathKey).getAsString());
        return copy;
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
        if (!file.startsWith(dir.resolve(path.substring(0, path.indexOf('/')))) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png"
                : path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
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
}
