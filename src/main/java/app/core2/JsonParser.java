/*
 * Converts one JSONObject into a value of type T.
 */
package app.core2;

import org.json.JSONObject;

public interface JsonParser<T> {
    T parse(JSONObject json);
}
