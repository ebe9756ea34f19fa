/*
 * Supplies one of a bundle's three sets, or an empty set, chosen by the kind fixed at
 * construction.
 */
package app.core2;

import java.util.Collections;
import java.util.Objects;

public final class ComponentProvider implements ProviderFactory {
    public final int kind;
    public final ComponentBundle source;
    public ComponentProvider(ComponentBundle source, int kind) {
        this.kind = kind;
        switch (kind){
            case 1:
                this.source = source;
                break;
            case 2:
                this.source = source;
                break;
            case 3:
                this.source = source;
                break;
            default:
                this.source = source;
        }
    }

    /**
     * Kind 1 returns firstSet, 2 secondSet and 0 an empty set. Any other kind, such as 3 or -1,
     * reaches default and returns thirdSet, because the order of the case labels does not affect
     * matching.
     */
    @Override
    public final Object get() {
        switch (this.kind){
            case 1:
                return this.source.firstSet;
            case 2:
                return this.source.secondSet;
            default:
                return this.source.thirdSet;
            case 0:
                Object obj = Collections.emptySet();
                Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
                return obj;

        }
    }
}
