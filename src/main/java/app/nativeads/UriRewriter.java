package app.nativeads;

import android.net.Uri;
import android.text.TextUtils;

import app.core2.Function;
import app.core2.JsBridge;
import app.core2.JsHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UriRewriter implements Function {

    /**
     * target and argument are cast according to kind; for kind 0, argument must be a List of Uri
     * and the input a String.
     */
    public final Object target;

    public final Object argument;

    // Selects which of the bundled functions apply() runs.
    public final int kind;

    public UriRewriter(String target, JsHandler argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) this.argument;
                String str = (String) obj;
                ArrayList arrayList = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Uri uri = (Uri) iterator.next();
                    // Only URIs that match the generator's signal hosts and paths change, and only
                    // when nas is non-empty. For [signalUri, otherUri] with nas "x", only the
                    // first gets nas=x, and the order is kept. An empty list returns an empty
                    // list.
                    if (SignalGenerator.isSignalUri(uri, SignalGenerator.SIGNAL_HOSTS, SignalGenerator.SIGNAL_PATHS) && !TextUtils.isEmpty(str)) {
                        uri = SignalGenerator.appendQueryParameter(uri, "nas", str);
                    }
                    arrayList.add(uri);
                }
                return arrayList;
            default:
                String str2 = (String) this.target;
                JsHandler handler = (JsHandler) this.argument;
                JsBridge bridge = (JsBridge) obj;
                // The bridge itself is returned, so the next step receives the same bridge with
                // the handler already registered.
                bridge.registerHandler(str2, handler);
                return bridge;
        }
    }

    public UriRewriter(SignalGenerator target, List argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }
}
