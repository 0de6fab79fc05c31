// A stand-in for the modified UpdateAppUtils (packages update, model), written for this project from its callers.
package update;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file in the background and broadcasts its progress (action: the package name
 * followed by ACTION_UPDATE, int extra KEY_OF_INTENT_PROGRESS: 0-99 while running, 100 when
 * saved, -1 when it failed and the partial file was removed).
 */
public class DownloadAppUtils {
    public static final String ACTION_UPDATE = "evravia.update";
    public static final String KEY_OF_INTENT_PROGRESS = "KEY_OF_INTENT_PROGRESS";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void downloadByTask(Context context, String dir, String fileName, String url) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            File file = new File(dir, fileName);
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed, response code " + response.code());
                }
                long total = body.contentLength();
                file.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int sent = -1;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int progress = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                        if (progress != sent) {
                            sendProgress(app, progress);
                            sent = progress;
                        }
                    }
                }
                sendProgress(app, 100);
            } catch (IOException | IllegalArgumentException e) {
                file.delete();
                sendProgress(app, -1);
            }
        }).start();
    }

    private static void sendProgress(Context context, int progress) {
        context.sendBroadcast(new Intent(context.getPackageName() + ACTION_UPDATE)
                .setPackage(context.getPackageName())
                .putExtra(KEY_OF_INTENT_PROGRESS, progress));
    }
}
