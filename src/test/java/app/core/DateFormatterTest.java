package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    @Test
    public void weeksLeftFromTimestampCountsDownFrom38() {
        DateFormatter formatter = new DateFormatter();
        long tenWeeksAhead = formatter.createdAtMillis + 10L * 7 * 24 * 60 * 60 * 1000 + 1000;
        assertEquals(28, formatter.weeksLeftFromTimestamp(String.valueOf(tenWeeksAhead)));
    }

    @Test
    public void aTimestampItCannotParseReadsAsZero() {
        DateFormatter formatter = new DateFormatter();
        assertEquals(formatter.weeksLeftFromTimestamp("0"), formatter.weeksLeftFromTimestamp("not a date"));
    }
}
