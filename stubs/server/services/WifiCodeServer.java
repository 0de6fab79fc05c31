// A stand-in for the Wi-Fi QR code service that com.king.mysticker.wifiCode.network.WiFiCodeService
// calls, written for this project from the app's calls: it draws the QR code of the network's
// WIFI: string with zxing from the ssid and password, and answers {code, msg, data: a Base64 PNG}.
package services;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;

public class WifiCodeServer extends LocalServer {
    private static final int SIZE = 300;

    public WifiCodeServer() throws IOException {
    }

    /** The text a phone reads from a Wi-Fi QR code: WIFI:T:WPA;S:<ssid>;P:<password>;; with \ ; , : " escaped. */
    public static String wifiText(String ssid, String password) {
        return "WIFI:T:WPA;S:" + escape(ssid) + ";P:" + escape(password) + ";;";
    }

    private static String escape(String s) {
        return s.replaceAll("([\\\\;,:\"])", "\\\\$1");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/api/wifi/qrcode")) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        Map<String, String> form = form(body(exchange));
        String ssid = form.getOrDefault("ssid", "");
        JsonObject r = new JsonObject();
        if (ssid.isEmpty()) {
            r.addProperty("code", 400);
            r.addProperty("msg", "ssid is empty");
            r.addProperty("data", "");
        } else {
            r.addProperty("code", 200);
            r.addProperty("msg", "success");
            r.addProperty("data", Base64.getEncoder().encodeToString(png(wifiText(ssid, form.getOrDefault("password", "")))));
        }
        reply(exchange, 200, r);
    }

    private static byte[] png(String text) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 1));
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
