/*
 * Sorts pinned chats by parsing each pin timestamp to a long and comparing those numbers, earliest
 * first.
 */
package app.content;

import java.util.Comparator;

import app.feed.content.ModelDataContent.ModelPinChat.ContentPinChat;

/**
 * Orders pinned chats by the time they were pinned, earliest first.
 */
public final class DateComparator<T extends ContentPinChat> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        // Long.compare avoids the overflow that subtracting two large timestamps could give.
        return Long.compare(time(first), time(second));
    }

    private static long time(ContentPinChat pin) {
        try {
            return Long.parseLong(pin.getPinnedDateTimestamp());
        } catch (NumberFormatException e) {
            // A stamp that is not a number counts as 0, so such pins sort before every pin with a
            // real time.
            return 0L;
        }
    }
}
