/*
 * Supplies a Cursor for a given content Uri through its one query method.
 */
package app.provider;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
    Cursor query(Uri uri);
}
