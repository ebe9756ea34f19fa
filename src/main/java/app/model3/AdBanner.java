/*
 * Value type for an ad banner's seven string fields, with equality, hashing and a text form that
 * all cover the same fields in the same order.
 */
package app.model3;

import app.ads.data.StringAppender;

import kotlin.jvm.internal.Intrinsics;

public final class AdBanner {

    /**
     * Parameters map onto fields by position, not by name: density goes to width, scaleKey to
     * height, fixedKey to identifier, style to template and format to source.
     */
    public AdBanner(String id, String placement, String density, String scaleKey, String fixedKey, String style, String format) {
        this.id = id;
        this.placement = placement;
        this.width = density;
        this.height = scaleKey;
        this.identifier = fixedKey;
        this.template = style;
        this.source = format;
    }

    public String id;
    public String placement;
    public String width;
    public String height;
    public String identifier;
    public String template;
    public String source;

    @Override
    public boolean equals(Object other) {
        // Fields are compared null-safely in declaration order and the first mismatch returns
        // false, so two banners with null in the same fields are equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof AdBanner)) {
            return false;
        } else {
            AdBanner that = (AdBanner) other;
            if (!Intrinsics.areEqual(id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(placement, that.placement)) {
                return false;
            } else if (!Intrinsics.areEqual(width, that.width)) {
                return false;
            } else if (!Intrinsics.areEqual(height, that.height)) {
                return false;
            } else if (!Intrinsics.areEqual(identifier, that.identifier)) {
                return false;
            } else if (!Intrinsics.areEqual(template, that.template)) {
                return false;
            } else {
                return Intrinsics.areEqual(source, that.source);
            }
        }
    }

    public int hashCode() {
        // id is dereferenced directly, so hashing needs a non-null id, while every other field
        // counts as 0 when null.
        int idHash = id.hashCode();
        String value = placement;
        int sourceHash = 0;
        int placementHash;
        if (value == null) {
            placementHash = 0;
        } else {
            placementHash = value.hashCode();
        }

        value = width;
        int widthHash;
        if (value == null) {
            widthHash = 0;
        } else {
            widthHash = value.hashCode();
        }

        value = height;
        int heightHash;
        if (value == null) {
            heightHash = 0;
        } else {
            heightHash = value.hashCode();
        }

        value = identifier;
        int identifierHash;
        if (value == null) {
            identifierHash = 0;
        } else {
            identifierHash = value.hashCode();
        }

        value = template;
        int templateHash;
        if (value == null) {
            templateHash = 0;
        } else {
            templateHash = value.hashCode();
        }

        value = source;
        if (value != null) {
            sourceHash = value.hashCode();
        }

        // A 31-multiplier fold in field order that wraps on int overflow; with id hashing to 1 and
        // all other fields null the result is 31^6 = 887503681.
        return ((((((idHash * 31 + placementHash) * 31 + widthHash) * 31 + heightHash) * 31 + identifierHash) * 31 + templateHash) * 31) + sourceHash;
    }

    @Override
    public String toString() {
        // The text opens with the label ModelMonetizeAds, and null fields append as the string
        // null.
        StringBuilder builder = new StringBuilder("ModelMonetizeAds(id=");
        builder.append(id);
        builder.append(", placement=");
        builder.append((Object) placement);
        builder.append(", width=");
        builder.append((Object) width);
        builder.append(", height=");
        builder.append((Object) height);
        builder.append(", identifier=");
        builder.append((Object) identifier);
        builder.append(", template=");
        builder.append((Object) template);
        builder.append(", source=");
        // source and ')' go to StringAppender.appendTerminated, which produces the returned
        // string.
        return StringAppender.appendTerminated(builder, source, ')');
    }
}
