/*
 * Read-only list view that converts on each get: the Integer at that index in the source becomes
 * an ad format value, and the unspecified format is used when the conversion returns null.
 */
package app.core2;

import java.util.AbstractList;
import java.util.List;

public final class TransformList<F, T> extends AbstractList<T> {
    public final List<F> source;

    public TransformList(List<F> list, ElementTransform<F, T> transform) {
        this.source = list;
    }

    @Override
    public final T get(int i) {
        // A source element that is not an Integer throws ClassCastException here.
        com.google.android.gms.internal.ads.a0_2 format = com.google.android.gms.internal.ads.a0_2.b((Integer) this.source.get(i));
        return (T) (format == null ? com.google.android.gms.internal.ads.a0_2.AD_FORMAT_TYPE_UNSPECIFIED : format);
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
