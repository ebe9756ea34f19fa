/*
 * Completion callback that reads the source's R0() and, only when it is non-null, casts it to j2_2
 * and calls q().
 */
package app.core2;

public final class CompletionNotifier implements CompletionListener
{
    public final com.google.android.gms.internal.ads.i2_2 source;
    @Override public final void onComplete(){if(source.R0()!=null)((com.google.android.gms.internal.ads.j2_2)source.R0()).q();}
    public CompletionNotifier(com.google.android.gms.internal.ads.i2_2 source){this.source=source;}
}
