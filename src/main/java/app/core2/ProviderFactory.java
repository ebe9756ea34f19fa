package app.core2;

/** Factory that wraps the provided component in a new holder. */
public final class ProviderFactory implements InstanceFactory
{
    public final InstanceProvider<RequestComponent> provider;
    @Override public final Object get(){RequestComponent t=provider.get();return new RequestComponentHolder(t);}
    public ProviderFactory(InstanceProvider<RequestComponent> provider){this.provider=provider;}
}
