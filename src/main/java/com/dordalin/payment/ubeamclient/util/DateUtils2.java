package com.dordalin.payment.ubeamclient.util;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Date differences. A difference is "to" minus "from", in the unit asked for.
 */
public class DateUtils2 {

    private static final long COD_ORDER_VALIDITY_MS = TimeUnit.DAYS.toMillis(1);

    public static long timeDiff(long from, long to, TimeUnit unit) {
        return unit.convert(to - from, TimeUnit.MILLISECONDS);
    }

    public static long timeDiff(Date from, Date to, TimeUnit unit) {
        return timeDiff(from.getTime(), to.getTime(), unit);
    }

    public static long minutesBetween(long from, long to) {
        return timeDiff(from, to, TimeUnit.MINUTES);
    }

    public static long getDaysBetween(Date from, Date to) {
        return timeDiff(from, to, TimeUnit.DAYS);
    }

    public static int getDayOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The time a cash-on-delivery order received at receivedAt stops being payable.
     */
    public static Date getExpiryDate(Date receivedAt) {
        return new Date(receivedAt.getTime() + COD_ORDER_VALIDITY_MS);
    }
}
