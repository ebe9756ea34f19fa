/*
 * Reads the "nas" string from a JSON object, so it can be chained with functions that consume that
 * value, such as the URI appender.
 */
package app.nativeads;

import app.core2.Function;

import java.util.List;

import org.json.JSONObject;

public final class NasExtractor implements Function {

    public static final Function INSTANCE = new NasExtractor();

    @Override
    public final Object apply(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        List<String> hosts = SignalGenerator.AD_HOSTS;
        // optString yields an empty string when the key is absent rather than throwing.
        return jSONObject.optString("nas");
    }
}
