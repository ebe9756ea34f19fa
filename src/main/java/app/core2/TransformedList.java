/*
 * A list view over source that is never copied. size and clear go straight to source. Every read
 * goes through a TransformedListIterator built over source's iterator at the same index, and
 * AbstractSequentialList routes get and other index access through that iterator too.
 */
package app.core2;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformedList<F,T> extends AbstractSequentialList<T> implements Serializable {
    public final Function<? super F,? extends T> mapper;
    public final List<F> source;

    public TransformedList(List<F> list, Function<? super F, ? extends T> function) {
        this.source = list;
        this.mapper = function;
    }

    @Override
    public final void clear() {
        this.source.clear();
    }

    @Override
    public final ListIterator<T> listIterator(int index) {
        return new TransformedListIterator(this, this.source.listIterator(index));
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
