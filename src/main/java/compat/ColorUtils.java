package compat;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under the name its callers use (getColor, checkSelfPermission), with the lock that
 * they read before starting an activity.
 */
public class ColorUtils extends ContextCompat {
    public static final Object lock = new Object();
}
