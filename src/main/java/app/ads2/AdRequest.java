/*
 * Declares a deprecated ad request type with a nested gender enum; the constructor takes birthday,
 * gender, keywords, a test-device flag and location, and the type exposes no state.
 */
package app.ads2;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import java.util.Date;
import java.util.Set;

@Deprecated
public class AdRequest {
    // The arguments are not kept.
    public AdRequest(@RecentlyNonNull Date birthday, @RecentlyNonNull app.ads2.AdRequest.Gender gender,
                     @RecentlyNonNull Set<String> keywords, boolean isTestDevice,
                     @RecentlyNonNull Location location) {
    }

    public enum Gender {
        UNKNOWN,
        MALE,
        FEMALE
    }
}
