/*
 * Callback contract with one method receiving each long tick and one completion method.
 */
package app.core2;

public interface TickListener{
    public void onTick(long tick);
    public void onDone();
}
