/*
 * Each playback and query override throws RemoteException through sneakyThrow, so callers get that
 * checked exception even though the signatures do not declare it; the callback field is the only
 * mutable state.
 */
package app.core2;

import android.os.RemoteException;

/** Video controller stub whose operations all throw RemoteException; only the callbacks can be set and read. */
public final class StubVideoController extends VideoControllerStub
{
    /**
     * Monitor shared by setCallbacks and getCallbacks, so a set and a get never interleave.
     */
    public final Object lock=new Object();
    public volatile VideoCallbacks callback;
    /**
     * sneakyThrow always throws before it can return, so this outer throw never runs; it only lets
     * the method compile without a return value.
     */
    @Override public final float getDuration(){throw sneakyThrow(new RemoteException());}
    @Override public final boolean isMuted(){throw sneakyThrow(new RemoteException());}
    @Override public final void play(){throw sneakyThrow(new RemoteException());}
    @Override public final boolean isPlaying(){throw sneakyThrow(new RemoteException());}
    /**
     * New callbacks replace any earlier ones, and null is stored as given.
     */
    @Override public final void setCallbacks(VideoCallbacks p0){synchronized(lock){this.callback=p0;}}
    @Override public final boolean isLooping(){throw sneakyThrow(new RemoteException());}
    @Override public final int getPlaybackState(){throw sneakyThrow(new RemoteException());}
    @Override public final VideoCallbacks getCallbacks(){synchronized(lock){return this.callback;}}
    @Override public final float getCurrentTime(){throw sneakyThrow(new RemoteException());}
    @Override public final float getAspectRatio(){throw sneakyThrow(new RemoteException());}
    @Override public final void stop(){throw sneakyThrow(new RemoteException());}
    @Override public final void setMuted(boolean p0){throw sneakyThrow(new RemoteException());}
    @Override public final void pause(){throw sneakyThrow(new RemoteException());}

    // The base methods declare no checked exceptions, so the RemoteException is thrown unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)throws T{throw (T)thrown;}
}
