/*
 * Marker interface adding no members to Closeable, so implementers supply only close().
 */
package dispatch;

import java.io.Closeable;

public interface Releasable extends Closeable {
}
