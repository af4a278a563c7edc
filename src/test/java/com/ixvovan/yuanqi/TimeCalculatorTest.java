/*
 * Compares TimeCalculator with Calendar. It checks that today's name and index follow the
 * Monday-first week list, and that the hour and minute conversions and the HH:mm:ss format are
 * right, including at both ends of a day.
 */
package com.ixvovan.yuanqi;

import static org.junit.Assert.assertEquals;

import com.ixvovan.yuanqi.utils.TimeCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimeCalculatorTest {
    @Test
    public void weekDayIsTodayInTheFormTheWeekListsUse() {
        String[] byCalendarDay = {"日", "一", "二", "三", "四", "五", "六"};
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7, so day − 1 indexes this Sunday-first
        // array.
        assertEquals(byCalendarDay[day - 1], TimeCalculator.weekDay());
        // Calendar.MONDAY is 2, so Sunday (1) gives (1 − 2 + 7) % 7 = 6 and Monday gives 0, the
        // same values as todayKey's (day + 5) % 7.
        assertEquals((day - Calendar.MONDAY + 7) % 7, TimeCalculator.todayKey());
    }

    @Test
    public void millisecondsOfHoursAndMinutesAndTheirFormat() {
        assertEquals(7_200_000L, TimeCalculator.toMillis(2, true));
        assertEquals(1_800_000L, TimeCalculator.toMillis(30, false));
        long time = TimeCalculator.toMillis(13, true) + TimeCalculator.toMillis(5, false) + 7_000;
        assertEquals("13:05:07", TimeCalculator.formatTime((int) time));
        assertEquals("00:00:00", TimeCalculator.formatTime(0));
        // 86,399,999 ms is one millisecond short of a day; integer division drops the 999 ms,
        // which leaves 23:59:59.
        assertEquals("23:59:59", TimeCalculator.formatTime(86_399_999));
    }
}
