package app.ads.data;

import java.net.HttpURLConnection;

/**
 * Internal data holder for HTTP response.
 */
public final class ConnectionResult {
    public String body;
    public Integer statusCode;
    public String contentType;

    public ConnectionResult(String body, Integer statusCode, String contentType, HttpURLConnection conn) {
        this.body = body;
        this.statusCode = statusCode;
        this.contentType = contentType;
        // 'conn' is not stored.
    }
}
