/*
 * On each get, resolves a set of listener pairs and wraps it in a new CompositeListener; the
 * provider must be a SetFactory or the cast fails.
 */
package app.core2;

import java.util.Set;

public final class SetProvider implements ProviderFactory {
    public final InstanceProvider<Set<ListenerPair<AdEventSink>>> setProvider;
    public SetProvider(InstanceProvider<Set<ListenerPair<AdEventSink>>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        Set listenerSet = ((SetFactory) this.setProvider).get();
        return new CompositeListener(listenerSet);
    }
}
