package app.web;

import java.util.Collection;

/** Whether a value is there: not null, and not an empty text or list. */
public final class NullChecks {

    private NullChecks() {
    }

    public static boolean isValid(Object value) {
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        return value != null;
    }
}
