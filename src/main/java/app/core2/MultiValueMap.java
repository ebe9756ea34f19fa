/*
 * Maps each key to a collection of values in one public final map.
 */
package app.core2;

import java.util.Collection;
import java.util.Map;

public class MultiValueMap<K, V> {
    public final Map<K, Collection<V>> map = new com.google.android.gms.internal.ads.y6_2<>();
}
