/*
 * Bucket is an immutable value type for one histogram bucket: a name, a numeric range given by
 * minBound and maxBound, a percentage and an item count. The constructor stores the five fields as
 * given, with no check that minBound is at most maxBound. equals, hashCode and toString all cover
 * the same five fields, and toString builds its text with the common Objects.ToStringHelper.
 */
package app.ads;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

public final class Bucket {
    public final String name;
    public final double maxBound;
    public final double minBound;
    public final double percent;
    public final int count;

    public Bucket(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Bucket)) {
            return false;
        }
        Bucket other = (Bucket) obj;
        // The bounds are compared with ==, so NaN bounds never match. percent uses Double.compare,
        // so two NaN percents match each other, while 0.0 and -0.0 do not.
        return Objects.equal(this.name, other.name) && this.maxBound == other.maxBound && this.minBound == other.minBound && this.count == other.count && Double.compare(this.percent, other.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // The five fields are boxed and hashed in a fixed order by Arrays.hashCode.
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("minBound", Double.valueOf(this.minBound));
        helper.add("maxBound", Double.valueOf(this.maxBound));
        helper.add("percent", Double.valueOf(this.percent));
        helper.add("count", Integer.valueOf(this.count));
        return helper.toString();
    }
}
