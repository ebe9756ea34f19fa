/*
 * Empty interface: implementing it adds no methods.
 */
package app.core2;

public interface Marker {}
