/*
 * Holds a list of sources, a CursorProvider, callbacks and a ContentResolver, each set once by the
 * constructor.
 */
package app.provider;

import a2.f_2;

import android.content.ContentResolver;

import java.util.List;

public class CursorLoader {
    public final List<f_2> sources;
    public final CursorProvider cursorProvider;
    public final e2.b_2 callbacks;
    public final ContentResolver resolver;
    /**
     * Every instance shares the single static defaultFactory, which is set when the class loads
     * and before any constructor runs.
     */
    public final t.b_2 factory=defaultFactory;
    public static final t.b_2 defaultFactory=new t.b_2(1);

    public CursorLoader(List<f_2> sources, CursorProvider cursorProvider, e2.b_2 callbacks, ContentResolver resolver) {
        this.cursorProvider = cursorProvider;
        this.callbacks = callbacks;
        this.resolver = resolver;
        this.sources = sources;
    }
}
