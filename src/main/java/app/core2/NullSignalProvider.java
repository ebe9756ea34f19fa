/*
 * Stateless SignalProvider, shared through INSTANCE, whose getSignal() always returns null.
 */
package app.core2;

public final class NullSignalProvider implements SignalProvider
{
    public static final SignalProvider INSTANCE=new NullSignalProvider();
    @Override public final AdSignal getSignal(){return null;}
}
