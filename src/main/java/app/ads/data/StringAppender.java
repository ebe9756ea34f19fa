/*
 * Appends the value and the terminator, returning the builder's whole text; a null value appears
 * as "null".
 */
package app.ads.data;

public final class StringAppender {
    public static String appendTerminated(StringBuilder builder, String value, char terminator) {
        builder.append(value);
        builder.append(terminator);
        return builder.toString();
    }
}
