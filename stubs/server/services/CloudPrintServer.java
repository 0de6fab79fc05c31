// A stand-in for the cloud print open API (the /mk/api/... paths of com.prinonia.api.network.FddService),
// written for this project from the app's calls. A server that commands printers is not rebuilt: this
// one knows the printers listed in services.json and whether each is online, checks each request's
// sign header against its body as SignUtil makes it, and answers captcha, bind (with a share code),
// status and print, keeping each page it is sent. A captcha that a printer would print is kept for
// its owner to read (captchaOf).
package services;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class CloudPrintServer extends LocalServer {
    private static final long CAPTCHA_MILLIS = 5 * 60 * 1000;

    /** A printer the cloud commands. */
    public static class Printer {
        public final String printerId;
        public boolean online;
        public String captcha;
        long captchaTime;
        public String shareCode;

        Printer(String printerId, boolean online) {
            this.printerId = printerId;
            this.online = online;
        }
    }

    /** A page received for printing: the printer, the print type and the image (PNG bytes). */
    public static class Page {
        public final String printerId;
        public final String printType;
        public final byte[] png;

        Page(String printerId, String printType, byte[] png) {
            this.printerId = printerId;
            this.printType = printType;
            this.png = png;
        }
    }

    private final Map<String, String> partners = new HashMap<>();
    private final Map<String, Printer> printers = new HashMap<>();
    private final List<Page> pages = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextTask;

    public CloudPrintServer(JsonObject config) throws IOException {
        for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("partners").entrySet()) {
            partners.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : config.getAsJsonArray("printers")) {
            JsonObject p = e.getAsJsonObject();
            printers.put(p.get("printerId").getAsString(), new Printer(p.get("printerId").getAsString(), p.get("online").getAsBoolean()));
        }
    }

    public synchronized Printer printer(String printerId) {
        return printers.get(printerId);
    }

    /** The code that [printerId] printed after its last captcha request. */
    public synchronized String captchaOf(String printerId) {
        return printers.get(printerId).captcha;
    }

    /** Gives the partner [appId] a new secret key, as when its key is changed on the platform. */
    public synchronized void setPartnerKey(String appId, String secretKey) {
        partners.put(appId, secretKey);
    }

    public synchronized List<Page> pages() {
        return new ArrayList<>(pages);
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod()) || !path.startsWith("/mk/api/")) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        JsonObject request = JsonParser.parseString(body(exchange)).getAsJsonObject();
        String appId = str(request, "appId");
        String secretKey = partners.get(appId);
        JsonObject answer;
        if (appId.isEmpty()) {
            answer = answer(40001, null);
        } else if (secretKey == null) {
            answer = answer(2002, null);
        } else if (!sign(appId, secretKey, str(request, "timestamp") + str(request, "nonce"))
                .equals(exchange.getRequestHeaders().getFirst("sign"))) {
            answer = answer(2001, null);
        } else if (str(request, "bizData").isEmpty()) {
            answer = answer(3002, null);
        } else {
            answer = route(path.substring("/mk/api/".length()), JsonParser.parseString(str(request, "bizData")).getAsJsonObject());
        }
        reply(exchange, 200, answer);
    }

    private JsonObject route(String path, JsonObject biz) {
        Printer printer = printers.get(str(biz, "printerId"));
        switch (path) {
            case "print/captcha":
                if (printer == null) return answer(3001, null);
                if (!printer.online) return answer(40003, null);
                printer.captcha = String.format("%06d", random.nextInt(1_000_000));
                printer.captchaTime = System.currentTimeMillis();
                // The code goes only to this process's standard output, where the real service
                // would have the printer print it.
                System.out.println("[cloud print stand-in] printer " + printer.printerId + " prints the code " + printer.captcha);
                return answer(200, new com.google.gson.JsonPrimitive(true));
            case "printer/bind":
                if (printer == null) return answer(3001, null);
                if (printer.captcha == null || System.currentTimeMillis() - printer.captchaTime > CAPTCHA_MILLIS) return answer(40008, null);
                if (!printer.captcha.equals(str(biz, "captcha"))) return answer(40007, null);
                printer.captcha = null;
                if (printer.shareCode == null) printer.shareCode = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
                return answer(200, new com.google.gson.JsonPrimitive(printer.shareCode));
            case "printer/status/query":
                if (printer == null) return answer(200, new com.google.gson.JsonPrimitive(0));
                if (!str(biz, "shareCode").equals(printer.shareCode)) return answer(40005, null);
                return answer(200, new com.google.gson.JsonPrimitive(printer.online ? 2 : 1));
            case "print":
                return print(printer, biz);
            default:
                return answer(2003, null);
        }
    }

    private JsonObject print(Printer printer, JsonObject biz) {
        if (printer == null) return answer(3001, null);
        if (!str(biz, "shareCode").equals(printer.shareCode)) return answer(40005, null);
        if (!printer.online) return answer(40003, null);
        if (!biz.has("printData") || biz.getAsJsonArray("printData").isEmpty()) return answer(3002, null);
        com.google.gson.JsonArray results = new com.google.gson.JsonArray();
        for (JsonElement e : biz.getAsJsonArray("printData")) {
            JsonObject data = e.getAsJsonObject();
            byte[] png;
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(str(data, "waybillPrinterData"))))) {
                png = in.readAllBytes();
            } catch (IOException | IllegalArgumentException ex) {
                return answer(3001, null);
            }
            if (!"image".equals(str(data, "printType")) || png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
                return answer(3001, null);
            }
            pages.add(new Page(printer.printerId, str(data, "printType"), png));
            JsonObject result = new JsonObject();
            result.addProperty("printTaskId", str(data, "id"));
            result.addProperty("id", String.valueOf(++nextTask));
            result.addProperty("failReason", "");
            result.addProperty("result", true);
            results.add(result);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("result", true);
        resp.add("extra", new JsonObject());
        resp.add("printResultList", results);
        return answer(200, resp);
    }

    /** Base64(MD5(appId + secret key + timestamp + nonce)), as the app's Repository signs with SignUtil. */
    private static String sign(String appId, String secretKey, String tsNonce) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((appId + secretKey + tsNonce).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject answer(int code, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("desc", code == 200 ? "success" : "error " + code);
        r.addProperty("id", Long.toString(System.nanoTime(), 36));
        r.add("data", data);
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
