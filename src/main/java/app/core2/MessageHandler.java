/*
 * Routes a message map to one of two targets, and the constructor used picks which. Type 0
 * forwards the content_url_opted_out flag to a ContentUrlListener. Type 1 turns a gesture name
 * into a gesture value for a GestureSink. Map values are cast to String, so a value of another
 * type throws ClassCastException.
 */
package app.core2;

import android.text.TextUtils;

import app.ads.ContentUrlListener;

import java.util.Map;

public final class MessageHandler implements MessageListener {
    public final int type;
    public MessageHandler(ContentUrlListener listener) {
        this.target = listener; type = 0;
    }
    public MessageHandler(GestureSink sink) {
        this.target = sink; type = 1;
    }
    public final Object target;
    @Override
    public void handleMessage(Map messageData) {
        switch (type) {
            // Boolean.parseBoolean returns true only for "true", ignoring case, and a missing key
            // gives null, which parses as false.
            case 0: {
                ((ContentUrlListener) target).setContentUrlOptedOut(Boolean.parseBoolean((String) messageData.get("content_url_opted_out")));
                break;
            } default: {
                String gesture = (String) messageData.get("gesture");
                // A null or empty gesture leaves the sink untouched, and names other than flick
                // and shake are sent as NONE.
                if (!TextUtils.isEmpty(gesture)) {
                    com.google.android.gms.internal.ads.s3_2 gestureType;
                    switch (gesture) {
                        case "flick":
                            gestureType = com.google.android.gms.internal.ads.s3_2.FLICK;
                            break;
                        case "shake":
                            gestureType = com.google.android.gms.internal.ads.s3_2.SHAKE;
                            break;
                        default:
                            gestureType = com.google.android.gms.internal.ads.s3_2.NONE;
                            break;
                    }
                    ((GestureSink) target).setGesture(gestureType, true);
                }
            }
        }
    }
}
