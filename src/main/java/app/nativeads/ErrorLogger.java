/*
 * Adapts error logging to the Function interface: apply casts its argument to Exception, logs it
 * with an empty message and returns null.
 */
package app.nativeads;

import app.core2.Function;
import app.log.Logger;

public final class ErrorLogger implements Function {

    public static final Function INSTANCE = new ErrorLogger();

    @Override
    public final Object apply(Object obj) {
        Exception exc = (Exception) obj;
        Logger.error("", exc);
        return null;
    }
}
