/*
 * Holds a font-size setting that Gson maps from the JSON keys index, factor and name, and maps a
 * size index to its scale factor. factorOf looks the index up in a three-entry table, with null
 * treated as index 0. equals and hashCode compare all three fields by value.
 */
package app.detail.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TypeFontSize {
    /**
     * One factor per size index: 0 gives -2.0, 1 gives 1.0 and 2 gives 4.0.
     */
    public static final Float[] FONT_FACTORS = {-2.0f, 1.0f, 4.0f};
    public static final TypeFontSize EMPTY = null;

    public static final float factorOf(Integer index) {
        // Null reads as index 0 (factor -2.0); any index outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        return FONT_FACTORS[index == null ? 0 : index.intValue()].floatValue();
    }

    @SerializedName("index")
    private Integer index;

    @SerializedName("factor")
    private float factor;

    @SerializedName("name")
    private int name;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypeFontSize)) {
            return false;
        }

        TypeFontSize that = (TypeFontSize) other;

        if (!Intrinsics.areEqual(this.index, that.index)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the floatToIntBits used in hashCode.
        if (Float.compare(this.factor, that.factor) != 0) {
            return false;
        }

        return this.name == that.name;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals with a multiplier of 31, so equal
        // objects produce equal hashes.
        int result = (this.index == null ? 0 : this.index.hashCode()) * 31;

        result = (result + Float.floatToIntBits(this.factor)) * 31;

        result += this.name;
        return result;
    }

    @Override
    public String toString() {
        return "TypeFontSize(index=" + index + ", factor=" + factor + ", name=" + name + ')';
    }
}
