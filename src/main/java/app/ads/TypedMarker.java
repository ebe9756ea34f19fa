/*
 * An empty generic interface with no members; implementers gain only its type.
 */
package app.ads;

public interface TypedMarker<T> {
}
