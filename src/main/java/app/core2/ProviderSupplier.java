/*
 * Factory that asks the provider on every get call and wraps its result in a new SuppliedValue
 * each time.
 */
package app.core2;

public final class ProviderSupplier implements Factory<SuppliedValue> {
    public final Provider<com.google.android.gms.internal.ads.f4_2> provider;

    public ProviderSupplier(Provider<com.google.android.gms.internal.ads.f4_2> provider) {
        this.provider = provider;
    }

    @Override
    public final SuppliedValue get() {
        return new SuppliedValue(provider.get());
    }
}
