/*
 * Runs one HTTP GET on a new thread for each execute call and reads the whole body. It then posts
 * either the body or an error event through a main-looper Handler, so both callbacks run on the UI
 * thread.
 */
package app.ads3;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ads.data.ConnectionResult;

/**
 * Fetches a house ad's JSON in the background and hands it to the callback on the main thread. A url
 * that is not absolute (a slot's ad id) is read against the API's base URL (setting api.base_url).
 */
public final class AdRequestTask {

    public interface Callback {
        void onEvent(String event, String s);
        void onResponse(String result);
    }

    public final String url;
    public final Callback callback;

    public AdRequestTask(String url, Callback callback) {
        this.url = url;
        this.callback = callback;
    }

    public void execute(String apiUrl) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                ConnectionResult result = fetch(apiUrl);
                // Only status 200 counts as success; a 204 or a 3xx code, for example, goes to
                // onEvent as "error" with the code as text.
                if (result.statusCode == HttpURLConnection.HTTP_OK) {
                    main.post(() -> callback.onResponse(result.body));
                } else {
                    main.post(() -> callback.onEvent("error", String.valueOf(result.statusCode)));
                }
            } catch (IOException e) {
                main.post(() -> callback.onEvent("error", String.valueOf(e)));
            }
        }).start();
    }

    private static ConnectionResult fetch(String apiUrl) throws IOException {
        URL base = new URL(System.getProperty("api.base_url", "https://api.example/"));
        HttpURLConnection conn = (HttpURLConnection) new URL(base, apiUrl).openConnection();
        try {
            int status = conn.getResponseCode();
            // Codes of 400 and up are read from the error stream, which can be null and then
            // leaves the body empty.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            // The body is decoded as UTF-8 whatever charset the content type names, and the
            // connection kept in the result is already disconnected by the finally block.
            return new ConnectionResult(body.toString(StandardCharsets.UTF_8.name()), status, conn.getContentType(), conn);
        } finally {
            conn.disconnect();
        }
    }
}
