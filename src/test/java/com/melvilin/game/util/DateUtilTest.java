/*
 * Checks DateUtil's relative age labels, and its parsing of the server's date text and formatting
 * with screen patterns.
 */
package com.melvilin.game.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    private static final long MINUTE = 60 * 1000L;
    private static final long DAY = 24 * 60 * MINUTE;

    @Test
    public void agesAreShownInTheLargestWholeUnit() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtil.timeAgo(now - 30 * 1000L));
        // The extra second keeps each age clearly past its whole unit, so it cannot land exactly
        // on a boundary.
        assertEquals("5分钟前", DateUtil.timeAgo(now - 5 * MINUTE - 1000L));
        assertEquals("3小时前", DateUtil.timeAgo(now - 3 * 60 * MINUTE - 1000L));
        assertEquals("2天前", DateUtil.timeAgo(now - 2 * DAY - 1000L));
        // The expected labels count whole units: 15 days is 2 weeks, 61 days is 2 months and,
        // below, 400 days is 1 year.
        assertEquals("2周前", DateUtil.timeAgo(now - 15 * DAY));
        assertEquals("2月前", DateUtil.timeAgo(now - 61 * DAY));
        assertEquals("1年前", DateUtil.timeAgo(now - 400 * DAY));
    }

    @Test
    public void datesRoundTripThroughTheServerAndScreenPatterns() {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, milliseconds included, so the instant built here has no
        // leftover milliseconds of the current time and can equal the parsed value.
        calendar.clear();
        calendar.set(2017, Calendar.MARCH, 7, 14, 5, 9);
        long millis = calendar.getTimeInMillis();
        // 14:05:09 in the default time zone, written in the English 12-hour form the server sends.
        assertEquals(millis, DateUtil.parseMillis("Mar 7, 2017 02:05:09 PM"));
        assertEquals("2017.03.07", DateUtil.formatMillis(millis, "yyyy.MM.dd"));
        assertEquals("03-07", DateUtil.formatMillis(millis, "MM-dd"));
        // Unparseable text is expected to give 0 rather than an exception.
        assertEquals(0L, DateUtil.parseMillis("not a date"));
    }
}
