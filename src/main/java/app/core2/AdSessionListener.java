/*
 * Callbacks for opening and closing stream sessions, connecting a handler with optional
 * peer-to-peer support, disconnecting, and reporting failure.
 */
package app.core2;

public interface AdSessionListener {

    StreamSession openSession(int streamId, StreamHeader header);

    void disconnect();

    void close(StreamSession session);

    void reportFailure();

    void connect(StreamHandler handler, boolean enableP2P, PeerListener peerListener);
}
