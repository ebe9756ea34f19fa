package app.ads;

import java.util.Arrays;

import app.objects.ObjectUtil;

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
        return ObjectUtil.areEqual(this.name, other.name) && this.maxBound == other.maxBound && this.minBound == other.minBound && this.count == other.count && Double.compare(this.percent, other.percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    public final String toString() {
        ObjectUtil.Describer helper = new ObjectUtil.Describer(this);
        helper.append("name", this.name);
        helper.append("minBound", Double.valueOf(this.minBound));
        helper.append("maxBound", Double.valueOf(this.maxBound));
        helper.append("percent", Double.valueOf(this.percent));
        helper.append("count", Integer.valueOf(this.count));
        return helper.toString();
    }
}
