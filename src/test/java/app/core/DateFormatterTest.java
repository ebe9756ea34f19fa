package app.core;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void weeksLeftFromDateCountsFromTheDueDateOfTheLastPeriod() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        DateFormatter formatter = new DateFormatter();
        // last period 1 January: due 8 October of the same year; 30 weeks and 3 days before it is week 8
        formatter.createdAtMillis = format.parse("08/10/2024").getTime() - 213 * DAY;
        assertEquals(8, formatter.weeksLeftFromDate(1, 1, 2024));
        // last period 15 June: due 22 March of the next year; 10 weeks and 3 days before it is week 28
        formatter.createdAtMillis = format.parse("22/03/2025").getTime() - 73 * DAY;
        assertEquals(28, formatter.weeksLeftFromDate(15, 6, 2024));
        // a due date 40 weeks away still reads as week 1
        formatter.createdAtMillis = format.parse("22/03/2025").getTime() - 283 * DAY;
        assertEquals(1, formatter.weeksLeftFromDate(15, 6, 2024));
    }

    @Test
    public void aTimestampItCannotParseReadsAsZero() {
        DateFormatter formatter = new DateFormatter();
        assertEquals(formatter.weeksLeftFromTimestamp("0"), formatter.weeksLeftFromTimestamp("not a date"));
    }
}
