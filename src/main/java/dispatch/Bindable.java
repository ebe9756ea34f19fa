/*
 * Contract for objects that bind arguments into a SQLite program and expose a string key.
 */
package dispatch;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface Bindable {
    void bindTo(SupportSQLiteProgram program);

    String getKey();
}
