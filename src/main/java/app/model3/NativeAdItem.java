/*
 * Mutable record of a native ad slot: position, placement, template and active come from the
 * constructor, and extra starts as null.
 */
package app.model3;

public final class NativeAdItem {

    public NativeAdItem(Integer placeholderId, String placement, String template, Object listener, boolean visible) {
        extra = null;
        this.position = placeholderId;
        this.placement = placement;
        this.template = template;
        this.active = visible;
    }

    public Integer position;
    public String placement;
    public String template;
    public Object extra;
    public boolean active;
}
