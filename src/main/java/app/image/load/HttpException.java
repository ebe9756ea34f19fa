/*
 * Reports a failed HTTP request as an IOException with a status-code message.
 */
package app.image.load;

import java.io.IOException;

public final class HttpException extends IOException {

    public HttpException(int statusCode, int type) {
        // Type 1 gives a null message; any other type builds the text, for example status 404 with
        // type 0.
        this(type != 1 ? "Http request failed with status code: " + statusCode : null, statusCode, null);
    }

    public HttpException(String message, int statusCode, Throwable cause) {
        super(message, cause);
    }
}
