/*
 * Abstract Comparator base whose reverse() returns this comparator wrapped in a new y7_2.
 */
package app.core2;

import java.util.Comparator;

/**
 * 排序基础类
 */
public abstract class OrderingBase<T> implements Comparator<T> {
    public <S extends T> OrderingBase<S> reverse() {
        return new com.google.android.gms.internal.ads.y7_2<>(this);
    }

    @Override
    public abstract int compare(T left, T right);
}
