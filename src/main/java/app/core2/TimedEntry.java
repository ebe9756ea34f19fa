/*
 * Holds an EntryData and a long timestamp in final fields set once by the constructor.
 */
package app.core2;

/**
 * 保存一个条目及其对应的长整型时间值
 */
public final class TimedEntry {
    public final EntryData entry;
    public final long timestamp;

    public TimedEntry(EntryData entry, long timestamp) {
        this.entry = entry;
        this.timestamp = timestamp;
    }
}
