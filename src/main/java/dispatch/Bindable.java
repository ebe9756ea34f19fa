package dispatch;

/**
 * A statement parameter source that also has a string key.
 */
public interface Bindable {
    void bindTo(Program program);

    String getKey();
}
