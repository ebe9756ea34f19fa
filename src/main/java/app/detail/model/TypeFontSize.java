package app.detail.model;

import kotlin.jvm.internal.Intrinsics;
import qc.b_2;

public final class TypeFontSize {
    public static final Float[] FONT_FACTORS = {-2.0f, 1.0f, 4.0f};
    public static final TypeFontSize EMPTY = null;

    public static final float factorOf(Integer index) {
        return FONT_FACTORS[index == null ? 0 : index.intValue()].floatValue();
    }

    @b_2("index")
    private Integer index;

    @b_2("factor")
    private float factor;

    @b_2("name")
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

        if (!Intrinsics.a(this.index, that.index)) {
            return false;
        }
        if (!Intrinsics.a(this.factor, that.factor)) {
            return false;
        }

        return this.name == that.name;
    }

    @Override
    public int hashCode() {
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
