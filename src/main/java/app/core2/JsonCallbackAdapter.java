/*
 * Bridges JsonResultCallback to the y1_2 listener: results go to a(), and error strings are
 * wrapped in ProcessingException and passed to c().
 */
package app.core2;

import org.json.JSONObject;

public final class JsonCallbackAdapter implements JsonResultCallback
{
    public final com.google.android.gms.internal.ads.y1_2 listener;
    @Override public final void onResult(JSONObject json){listener.a(json);}
    @Override public final void onError(String error){listener.c(new ProcessingException(error));}
    public JsonCallbackAdapter(com.google.android.gms.internal.ads.y1_2 listener){this.listener=listener;}
}
