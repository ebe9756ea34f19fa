/*
 * Wraps one private SharedPreferences file named "Preference" for typed reads and writes. The
 * handle lives in a static field that each constructor call reassigns, so all instances share the
 * same file. When the handle is null, getters return null and writes are skipped.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {

  public static SharedPreferences preferences;

  public  PreferenceStore(Application application) {
    preferences = application.getSharedPreferences("Preference", Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = preferences == null ? null : preferences.edit();
    if (edit != null)
    edit.apply();
  }

  public final void remove(String KEY) {
    Intrinsics.checkNotNullParameter(KEY, "KEY");
    // apply updates memory at once and writes to disk in the background.
    SharedPreferences.Editor edit = preferences == null ? null : preferences.edit();
    if (edit != null)
      edit.remove(KEY);
    if (edit != null) {
      edit.apply();
    }
  }

  public final Boolean getBoolean(String key, boolean defValue) {
    return preferences == null ? null : preferences.getBoolean(key, defValue);
  }

  public final Integer getInt(String key, int defValue) {
    Intrinsics.checkNotNullParameter(key, "key");
    return  preferences == null ? null : preferences.getInt(key, defValue);
  }


  public final String getString(String key, String defValue) {
    Intrinsics.checkNotNullParameter(key, "key");
    return preferences == null ? null : preferences.getString(key, defValue);
  }

  public final void putValue(String KEY, Object value) {
    Intrinsics.checkNotNullParameter(KEY, "KEY");
    SharedPreferences.Editor edit = preferences == null ? null : preferences.edit();
    // Only String, Boolean, Integer, Long and ArrayList values are stored; any other type, such as
    // a Float, changes nothing, yet apply still runs.
    if (value instanceof String) {
      if (edit != null)
        edit.putString(KEY, (String) value);
    } else if (value instanceof Boolean) {
      if (edit != null)
        edit.putBoolean(KEY, ((Boolean)value).booleanValue());
    } else if (value instanceof Integer) {
      if (edit != null)
        edit.putInt(KEY, ((Number)value).intValue());
    } else if (value instanceof Long) {
      if (edit != null)
        edit.putLong(KEY, ((Number)value).longValue());
    } else if (value instanceof ArrayList<?>) {
      // Lists are stored as JSON text, so an ArrayList of "a" and "b" is saved as ["a","b"] and
      // must be read back with getString.
      JSONArray jsonArray = new JSONArray((Collection)value);
      if (edit != null) edit.putString(KEY, jsonArray.toString());
    }

    if (edit != null)
    edit.apply();
  }
}
