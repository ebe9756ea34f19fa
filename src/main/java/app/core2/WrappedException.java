/*
 * Checked exception that keeps a message together with its underlying cause.
 */
package app.core2;

public class WrappedException extends Exception {
  public WrappedException(String message, Throwable cause) {
    super(message, cause);
  }
}
