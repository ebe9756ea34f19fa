/*
 * A final BinderProxy whose constructor passes null binder, null descriptor and 0.
 */
package app.core2;

public final class ProxyBase extends BinderProxy {
    protected ProxyBase() {
        super(null, null, 0);
    }
}
