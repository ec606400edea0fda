/*
 * Builds second-based timestamps in the default time zone and checks the app's formatters. They
 * cover a date-only string, date with minutes, and a full form that StoragePaths.DATE_FORMAT
 * parses back to the same instant. Also covered are an age from a birth year, relative texts for
 * recent times and a newest-first sort of MessageListInfo by last time.
 */
package com.beldelin.iqixin.utils;

import static org.junit.Assert.assertEquals;

import com.beldelin.iqixin.Activity.reward.bean.RJJobInfo;
import com.beldelin.iqixin.bean.MessageListInfo;
import com.beldelin.iqixin.config.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

/** Times are seconds; lists show dates, chats compare times formatted and parsed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilsTest {

    private static long seconds(int y, int m, int d, int h, int min, int s) {
        // Months are passed 1-based and shifted for GregorianCalendar's 0-based month; the
        // constructor leaves milliseconds at zero, so dividing by 1000 loses nothing.
        return new GregorianCalendar(y, m - 1, d, h, min, s).getTimeInMillis() / 1000;
    }

    @Test
    public void formatsOfSecondTimestamps() throws Exception {
        long t = seconds(2015, 1, 2, 3, 4, 5);
        RJJobInfo job = new RJJobInfo();
        job.setIssuedate(t);
        assertEquals("2015-01-02", job.getIssudateFormat());
        assertEquals("2015-01-02 03:04", DateUtils.formatTime(t));
        // The result is multiplied by 1000 because the parser works in milliseconds while the
        // formatter takes seconds; an exact match needs the full form to keep the seconds.
        assertEquals(t * 1000, StoragePaths.DATE_FORMAT.parse(DateUtils.formatDateTime(t)).getTime());
        // Age is the current year minus the birth year, with no month or day taken into account.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1990), DateUtils.getAge("1990"));
    }

    @Test
    public void friendlyTimeByAge() {
        long now = System.currentTimeMillis() / 1000;
        // Thirty seconds old gives the just-now text and 600 seconds the ten-minutes text, while a
        // time from years back falls back to the plain date.
        assertEquals("刚刚", DateUtils.formatFriendlyTime(now - 30));
        assertEquals("10分钟前", DateUtils.formatFriendlyTime(now - 600));
        assertEquals("2015-01-02", DateUtils.formatFriendlyTime(seconds(2015, 1, 2, 3, 4, 5)));
    }

    @Test
    public void messageListIsNewestFirst() {
        List<MessageListInfo> list = new ArrayList<MessageListInfo>();
        for (long t : new long[] { seconds(2015, 1, 2, 3, 4, 5), seconds(2016, 5, 6, 7, 8, 9), seconds(2015, 1, 2, 3, 4, 6) }) {
            MessageListInfo info = new MessageListInfo();
            info.setLastTime(t);
            list.add(info);
        }
        // The natural order is newest first: the time from the later year comes first, then of the
        // two times one second apart, the later one.
        Collections.sort(list);
        assertEquals(seconds(2016, 5, 6, 7, 8, 9), list.get(0).getLastTime());
        assertEquals(seconds(2015, 1, 2, 3, 4, 6), list.get(1).getLastTime());
    }
}
