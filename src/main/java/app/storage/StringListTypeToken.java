/*
 * Subclassing TypeToken keeps ArrayList<String> readable at runtime for Gson conversions.
 */
package app.storage;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
