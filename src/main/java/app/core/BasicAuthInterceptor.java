/*
 * Adds an HTTP Basic Authorization header to each request that passes through an OkHttp client.
 * The header value is built once in the constructor and reused on every call.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

public final class BasicAuthInterceptor implements Interceptor {
    public final String authorizationHeader;

    public BasicAuthInterceptor(String user, String password) {
        Charset charset = StandardCharsets.ISO_8859_1;

        String credentials = user + ":" + password;
        if (credentials == null) {
            throw new IllegalArgumentException("s == null");
        }
        if (charset == null) {
            throw new IllegalArgumentException("charset == null");
        }

        // Base64 of "user:password"
        String headerValue = ByteString.of(credentials.getBytes(charset)).base64();

        this.authorizationHeader = "Basic " + headerValue;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // header() replaces any Authorization value already on the request instead of adding a
        // second one.
        requestBuilder.header("Authorization", authorizationHeader);
        Interceptor.Chain realChain = chain;
        return realChain.proceed(requestBuilder.build());
    }
}
