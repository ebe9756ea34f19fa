/*
 * Broadcast receiver that ignores the incoming context and intent and calls handleBroadcast() on
 * the handler supplied to its constructor.
 */
package app.core2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Forwards every received broadcast to its handler. */
public final class EventReceiver extends BroadcastReceiver
{
    public final BroadcastHandler handler;
    @Override public final void onReceive(Context c,Intent i){handler.handleBroadcast();}
    public EventReceiver(BroadcastHandler handler){this.handler=handler;}
}
