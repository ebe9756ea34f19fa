/*
 * Stand-in for Anko's AnkoAsyncContext (not served): the weakly held receiver of a doAsync task.
 */
package org.jetbrains.anko;

import java.lang.ref.WeakReference;

public final class AnkoAsyncContext<T> {
    private final WeakReference<T> weakRef;

    public AnkoAsyncContext(T receiver) {
        weakRef = new WeakReference<>(receiver);
    }

    public WeakReference<T> getWeakRef() {
        return weakRef;
    }
}
