/*
 * Turns a numeric load or post status code into user-facing text from string resources. Each
 * recognised negative code maps to one resource, and some codes share a message: -8 and -19 both
 * give the search text, and -15 and -16 both give the post-comment error. A null context, or a
 * null string from it, yields a single space. An unrecognised code, including 0 or any positive
 * value, yields an empty string. For example, -5 with a context gives the empty-state text, and -6
 * gives "".
 */
package app.detail.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.brinodor.haibundaapps.R;

public final class StatusMessages {
    @SuppressLint("SwitchIntDef")
    public static final String statusText(Context context, long result) {
        String item_elve;
        // -3 selects the network status message.
        if (result == -3) {
            if (context == null) {
                // A missing context returns a single space, not an empty string, so this case can
                // be told apart from an unknown code.
                return " ";
            }
            item_elve = context.getString(R.string.HAIBUNDA_DESC_STATUS_NETWORK);
            if (item_elve == null) {
                return " ";
            }
        }
        else if (result == -5) {
            if (context == null) {
                return " ";
            }
            item_elve = context.getString(R.string.HAIBUNDA_DESC_STATUS_EMPTY);
            if (item_elve == null) {
                return " ";
            }
        }else if (result == -4) {
            if (context == null) return " ";
            item_elve = context.getString(R.string.HAIBUNDA_DESC_STATUS_ERROR_PARSER);
            if (item_elve == null) return " ";
        }else if (result == -2) {
            if (context == null) return " ";
            // -2 is the only code that maps to the loading sign rather than a status description.
            item_elve = context.getString(R.string.HAIBUNDA_SIGN_LOADING);
            if (item_elve == null) {
                return " ";
            }
        }
        else if (result == -7) {
            if (context == null) return " ";
            item_elve = context.getString(R.string.HAIBUNDA_DESC_STATUS_EMPTY_BOOKMARK);
            if (item_elve == null) {
                return " ";
            }
        }
        else if (result == -8) {
            if (context == null) return " ";
            item_elve = context.getString(R.string.HAIBUNDA_DESC_STATUS_SEARCH);
            if (item_elve == null) {
                return " ";
            }
        }
        else if (result == -19) {
            if (context == null) return " ";
            // Same resource as -8, so the two codes show identical text.
            item_elve = context.getString(R.string.HAIBUNDA_DESC_STATUS_SEARCH);
            if (item_elve == null) return " ";
        }
        else if (result == -9) {
            if (context == null) return " ";
            item_elve = context.getString(R.string.HAIBUNDA_DESC_STATUS_EMPTY_COMMENT);
            if (item_elve == null) return " ";
        }
        else if (result == -10) {
            if (context == null) return " ";
            item_elve = context.getString(R.string.HAIBUNDA_DESC_STATUS_EMPTY_REPLY);
            if (item_elve == null) return " ";
        }
        else if (result == -11) {
            if (context == null)
                return " ";
            String sixteen;
            sixteen = context.getString(R.string.HAIBUNDA_DESC_STATUS_RESULT_NOT_FOUND);
            if (sixteen == null) {
                return " ";
            }
            // toString on a String returns the same string.
            item_elve = sixteen.toString();
        }
        else if (result == -12) {
            if (context == null) return " ";
            item_elve = context.getString(R.string.HAIBUNDA_DESC_STATUS_FAILED_POST_COMMENT);
            if (item_elve == null) return " ";
        }
        else if (result == -15) {
            if (context == null) return " ";
            item_elve = context.getString(R.string.HAIBUNDA_SIGN_ERROR_POST_COMMENT);
            if (item_elve == null) return " ";
        }
        else if (result == -16) {
            if (context == null) return " ";
            // Same resource as -15.
            item_elve = context.getString(R.string.HAIBUNDA_SIGN_ERROR_POST_COMMENT);
            if (item_elve == null) return " ";
        }
        else if (result == -13) {
            if (context == null) return " ";
            item_elve = context.getString(R.string.HAIBUNDA_SIGN_ERROR_AUTHENTICATION);
            if (item_elve == null) return " ";
        }
        else if (result == -17) {
            if (context == null) return " ";
            item_elve = context.getString(R.string.HAIBUNDA_DESC_STATUS_DATA_COMPLETE);
            if (item_elve == null) return " ";
        }
        else return "";
        return item_elve;
    }
}
