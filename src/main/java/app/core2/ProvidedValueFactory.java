/*
 * Pairs a provided config with AdExecutors.SHARED in a ListenerPair, and calls the factory again
 * on every get.
 */
package app.core2;

public final class ProvidedValueFactory implements ProviderFactory {
    public final int kind;
    public final InstanceProvider<RequestConfig> factory;
    public ProvidedValueFactory(ComponentModule module, InstanceProvider factory, int kind) {
        this.kind = kind;
        switch (kind){
            case 1:
                this.factory = factory;
                break;
            default:
                this.factory = factory;
        }
    }

    /**
     * Kind 0 takes the factory's value as a RequestConfig; any other kind casts it to
     * ResponseConfig, which throws ClassCastException if the value is not one.
     */
    @Override
    public final Object get() {
        switch (kind){
            case 0:
                RequestConfig requestConfig = this.factory.get();
                return new ListenerPair<>(requestConfig, AdExecutors.SHARED);
            default:
                ResponseConfig responseConfig = (ResponseConfig) this.factory.get();
                return new ListenerPair<>(responseConfig, AdExecutors.SHARED);
        }
    }
}
