/*
 * Asynchronous transform step whose constructor sets kind and stores two operands as plain
 * Objects; apply casts them back according to kind, so t must match that kind or a
 * ClassCastException follows. Kind 0 registers the named handler in the incoming registry and
 * passes the registry to k0_2.a(); kind 1 gets a RequestLoader from the provider and loads the
 * stored request.
 */
package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskStep implements AsyncTransform
{
    public final int kind;
    public final Object first;
    public final Object second;

    @Override public final ResponseFuture apply(Object t)throws ProcessingException,JSONException{
        switch(kind){
            case 0:{
                String str=(String) first;
                GmsgHandler handler=(GmsgHandler) second;
                GmsgRegistry registry=(GmsgRegistry) t;
                registry.register(str,handler);
                return com.google.android.gms.internal.ads.k0_2.a(registry);
            }
            case 1:{
                InstanceProvider provider=(InstanceProvider) first;
                com.google.android.gms.internal.ads.n1_2 request=(com.google.android.gms.internal.ads.n1_2) second;
                RequestContext context=(RequestContext) t;
                return ((RequestLoader) provider.get()).load(request);
            }
            default:{
                com.google.android.gms.internal.ads.b4_2 owner=(com.google.android.gms.internal.ads.b4_2) first;
                ResponseHolder holder=(ResponseHolder) second;
                JSONObject json=(JSONObject) t;
                // The holder's future goes to the front of the owner's queue, under the queue's
                // lock, before success is checked, so it is queued even when the response fails.
                com.google.android.gms.internal.ads.j5_2 queue=owner.d;
                ResponseFuture future=com.google.android.gms.internal.ads.k0_2.a(holder);
                synchronized(queue){queue.a.addFirst(future);}
                // optBoolean yields false when success is missing or not a boolean, so such
                // responses throw; for {"success":true,"json":{"ads":[...]}} the ads array is
                // passed on.
                if(!json.optBoolean("success"))throw new ProcessingException("process json failed");
                return com.google.android.gms.internal.ads.k0_2.a(json.getJSONObject("json").getJSONArray("ads"));
            }
        }
    }

    public TaskStep(String str,GmsgHandler handler){this.first=str;this.second=handler;this.kind=0;}
    public TaskStep(InstanceProvider provider,com.google.android.gms.internal.ads.n1_2 request){this.first=provider;this.second=request;this.kind=1;}
    public TaskStep(com.google.android.gms.internal.ads.b4_2 owner,ResponseHolder holder){this.first=owner;this.second=holder;this.kind=2;}
}
