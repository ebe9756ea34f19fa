/*
 * Abstract generic key-value base that adds no members to its superclass u6_2.
 */
package app.core2;

public abstract class BaseMultimap<K, V> extends com.google.android.gms.internal.ads.u6_2<K, V> {
}
