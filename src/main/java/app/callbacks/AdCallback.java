package app.callbacks;

/** What a banner ad item reports its ad's events to; the lists create their banner items without one. */
public interface AdCallback {
}
