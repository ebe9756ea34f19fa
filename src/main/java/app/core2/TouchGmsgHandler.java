package app.core2;

import app.logging.Logger;

import java.util.Map;

/** Gmsg handler: parses the tx/ty/td touch parameters and forwards them to the host's signal result, if any. */
public final class TouchGmsgHandler implements GmsgHandler
{
    public static final GmsgHandler INSTANCE=new TouchGmsgHandler();
    @Override public final void handle(Object map,Map m){
        SignalHost o=(SignalHost)map;
        GmsgHandler j=GmsgHandlers.DEFAULT;
        String tx=(String)m.get("tx");
        String ty=(String)m.get("ty");
        String td=(String)m.get("td");
        try{
            int x=Integer.parseInt(tx);
            int y=Integer.parseInt(ty);
            int d=Integer.parseInt(td);
            SignalResult r=o.getSignalResult();
            if(r!=null)r.touchHandler.onTouch(x,y,d);
        }catch(NumberFormatException e){
            Logger.warn("Could not parse touch parameters from gmsg.");
        }
    }
}
