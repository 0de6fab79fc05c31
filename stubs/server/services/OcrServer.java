// A stand-in for the OCR service that com.king.mysticker.ocr.network.OCRService calls, written for this
// project from the app's calls: a token by client credentials (the clients listed in services.json),
// then recognition of a Base64 image, which it hands on to a served OCR engine, Debian's tesseract-ocr
// (the `tesseract` command), answering the lines that the engine reads.
package services;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class OcrServer extends LocalServer {
    private final Map<String, String> clients = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private long nextLogId = System.currentTimeMillis();

    public OcrServer(JsonObject config) throws IOException {
        for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("clients").entrySet()) {
            clients.put(e.getKey(), e.getValue().getAsString());
        }
    }

    public synchronized boolean isValidToken(String token) {
        return tokens.contains(token);
    }

    /** Ends every token given so far, as when they expire. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if (path.equals("/oauth/2.0/token")) {
            token(exchange, query);
        } else if (path.equals("/rest/2.0/ocr/v1/general_basic")) {
            reply(exchange, 200, recognise(query.get("access_token"), form(body(exchange)).get("image")));
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
    }

    private void token(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject r = new JsonObject();
        String secret = clients.get(query.get("client_id"));
        if (!"client_credentials".equals(query.get("grant_type"))) {
            r.addProperty("error", "unsupported_grant_type");
            r.addProperty("error_description", "The authorization grant type is not supported");
        } else if (secret == null) {
            r.addProperty("error", "invalid_client");
            r.addProperty("error_description", "unknown client id");
        } else if (!secret.equals(query.get("client_secret"))) {
            r.addProperty("error", "invalid_client");
            r.addProperty("error_description", "Client authentication failed");
        } else {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            r.addProperty("access_token", token);
            // The answer promises a lifetime of 2592000 seconds (30 days), but tokens in this stub
            // never lapse on their own; only expireTokens ends them, unlike the real token
            // service, where a token stops being accepted once its expires_in time has passed.
            r.addProperty("expires_in", 2592000);
            reply(exchange, 200, r);
            return;
        }
        reply(exchange, 401, r);
    }

    private JsonObject recognise(String token, String image) throws IOException {
        if (token == null || !tokens.contains(token)) return error(110, "Access token invalid or no longer valid");
        if (image == null || image.isEmpty()) return error(216101, "param image not exist");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return error(216201, "image format error");
        }
        Path file = Files.createTempFile("ocr", ".img");
        try {
            Files.write(file, bytes);
            ProcessBuilder engine = new ProcessBuilder("tesseract", file.toString(), "stdout").redirectError(ProcessBuilder.Redirect.DISCARD);
            // one thread: tesseract's OpenMP threads spin for minutes on a busy machine
            engine.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = engine.start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) return error(216201, "image format error");
            JsonArray words = new JsonArray();
            for (String line : text.split("\n")) {
                if (!line.isBlank()) {
                    JsonObject w = new JsonObject();
                    w.addProperty("words", line.trim());
                    words.add(w);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("log_id", nextLogId++);
            r.addProperty("words_result_num", words.size());
            r.add("words_result", words);
            return r;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return error(282000, "internal error");
        } finally {
            Files.deleteIfExists(file);
        }
    }

    private JsonObject error(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("log_id", nextLogId++);
        r.addProperty("error_code", code);
        r.addProperty("error_msg", msg);
        return r;
    }
}
