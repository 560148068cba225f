/*
 * Static helpers that convert dates and times between strings, Date objects and long values, using
 * SimpleDateFormat with the device's default time zone and locale. Several methods read the first
 * 10 decimal digits of a long as epoch seconds, so a millisecond and a second timestamp of the
 * same instant give the same result. getMessageTimeStr builds on isToday and isYearToday to label
 * a message time as today, yesterday or a month, day and weekday string. Methods that parse or
 * format with a caller's pattern catch failures and return a fallback value instead of throwing.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.AppLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil3 {
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String FORMAT_YMD = "yyyyMMdd";
    public static final String FORMAT_YMD_HMS = "yyyyMMddHHmmss";
    public static final String FORMAT_YMD_HMSS = "yyyyMMddHHmmssSSS";
    public static final String FORMAT_HMS = "HHmmss";
    public static final String FORMAT_HMSS = "HHmmssSSS";
    public static final String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YYYY_MM = "yyyy-MM";
    public static final String FORMAT_HH_MM = "HH:mm";
    public static final String FORMAT_HH_MM_SS = "HH:mm:ss";


    public static final String DEFAULT_SECOND_FORMAT = "yyyy/MM/dd HH:mm:ss";
    public static final String FORMAT_YMD_SECOND = "yyyy/MM/dd";

    /**
     * 日期转换，失败时返回原字符串
     */
    public static String changeDateFormat(String dateStr, String srcFormat, String desFormat) {
        String result = dateStr;
        try {
            SimpleDateFormat simpleDateFormatString = new SimpleDateFormat(desFormat);
            SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat(srcFormat);
            // Parses with srcFormat, then formats with desFormat; "093000" from FORMAT_HMS to
            // FORMAT_HH_MM_SS gives "09:30:00". Any failure, including a null input or a bad
            // pattern, leaves result as the original dateStr.
            result = simpleDateFormatString.format(simpleDateFormatDate.parse(dateStr));
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * 比较传进来的日期是否相差24小时以上，日期格式为 “yyyyMMddHHmm”
     * 拿出 startTime 和 endTime 做比较
     */
    public static boolean checkTowDateMoreThan24Hours(long startTime, long endTime) {
        DateFormat dfs = new SimpleDateFormat("yyyyMMddHHmm");
        try {
            // Each long is read by its decimal digits in yyyyMMddHHmm form, so a value that does
            // not parse that way ends in the catch and returns false.
            Date beginDate = dfs.parse(String.valueOf(startTime));
            Date endDate = dfs.parse(String.valueOf(endTime));

            if (beginDate != null && endDate != null) {
                // Hours as a double: 1440 minutes apart gives 24.0 and returns true, 1439 minutes
                // gives about 23.98 and returns false, and an endTime before startTime is negative
                // and also false.
                double hour = ((endDate.getTime() - beginDate.getTime()) * 1.0) / (60 * 60 * 1000);
                if (hour >= 24) {
                    return true;             //相差24小时
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 返回美国交易时间
     * 本地时间 早上8点到晚上20点之间 是false 晚上20点到早上八点是 true
     */

    public static boolean isUsTradeTime() {
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        // True for local hours 0 to 7 and 20 to 23, false for 8 through 19.
        if (hourOfDay < 8 || hourOfDay >= 20) {
            return true;
        } else {
            return false;
        }

    }

    public static String formatDateToStr(Date date, String desFormat) {
        if (date == null) {
            return "";
        }

        String result = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(desFormat);
            result = simpleDateFormat.format(date);
        } catch (Exception e) {
            // A bad desFormat falls back to Date.toString() instead of an empty string.
            result = date.toString();
        }

        return result;
    }

    /**
     * 针对 时间戳(毫秒) 返回 指定格式的时间
     */
    public static String getStrTimeFormat(long time, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // time is epoch milliseconds; the text is in the device's default time zone, and a bad
            // pattern is logged and gives "".
            Date date = new Date(time);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
            return "";
        }
    }

    /**
     * 获取日期(yyyyMMdd)
     */
    public static String getTodayDateFormatStr() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_YMD);
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }


    /**
     * 本地时间戳 yyyyMMddHHmmssSSS
     */

    public static long getTimeLongFromStamp(long currentTimeMillis) {
        long currentTime = currentTimeMillis;

        String currentTimeStr = currentTime + "";
        StringBuffer sb = new StringBuffer(currentTimeStr);
        // Only the first 10 digits are kept as epoch seconds, so a 13-digit millisecond value
        // loses its last three digits and SSS in the result is always 000; inputs shorter than 10
        // digits come back unchanged.
        if (sb.length() >= 10) {
            //将时间戳转为时间
            String sd = sb.subSequence(0, 10).toString();  //截取
            long seconds = Long.parseLong(sd);
            Date d = new Date(seconds * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String time = sdf.format(d);
            // The 17-digit formatted string stays below Long.MAX_VALUE, which has 19 digits, so
            // this parse cannot overflow.
            currentTime = Long.parseLong(time);
        }
        return currentTime;
    }

    /**
     * 获取 时间戳 是否是 今天
     */

    public static boolean isToday(long timestamp) {
        String currentTimeStr = timestamp + "";
        StringBuffer sb = new StringBuffer(currentTimeStr);
        if (sb.length() >= 10) {
            //将时间戳转为时间
            String sd = sb.subSequence(0, 10).toString();  //截取
            long seconds = Long.parseLong(sd);
            // Zeroing hours, minutes and seconds leaves the current milliseconds, which the
            // division by 1000 below drops, giving local midnight in seconds.
            Date today = new Date();
            today.setHours(0);
            today.setMinutes(0);
            today.setSeconds(0);
            // Any time at or after today's midnight counts, including times later than now.
            if ((seconds - (today.getTime() / 1000)) >= 0) {
                //大于今天
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public static String getMessageTimeStr(long timestamp) {
        if (timestamp == 0) {
            return BaseApplication.getInstance().getString(R.string.basic_unknown);
        }
        // Milliseconds become seconds for isToday and isYearToday; isYearToday is also true for
        // today, so checking isToday first leaves only yesterday's times for the second branch.
        long time = timestamp / 1000;
        if (isToday(time)) {
            //显示 今天
            return BaseApplication.getInstance().getString(R.string.basic_today);
        } else if (isYearToday(time)) {
            return BaseApplication.getInstance().getString(R.string.basic_yesterday);
        } else {
            // Times before yesterday show month, day and full weekday name in the default locale.
            SimpleDateFormat simpleDateFormatString = new SimpleDateFormat("MM月dd日 EEEE");
            return simpleDateFormatString.format(new Date(timestamp));
        }

    }

    public static boolean isYearToday(long timestamp) {
        String currentTimeStr = timestamp + "";
        StringBuffer sb = new StringBuffer(currentTimeStr);
        if (sb.length() >= 10) {
            //将时间戳转为时间
            String sd = sb.subSequence(0, 10).toString();  //截取
            long seconds = Long.parseLong(sd);
            Date today = new Date();
            today.setHours(0);
            today.setMinutes(0);
            today.setSeconds(0);
            // The cut-off is yesterday's local midnight, 86400 seconds before today's, so today
            // and yesterday both return true.
            if ((seconds - (today.getTime() / 1000 - 86400L)) >= 0) {
                //大于昨天零点
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public static boolean isSameDay(long date, long date2) {
        Date a = new Date(date);
        Date b = new Date(date2);
        // Compares the two millisecond instants by year, month and day of month in the default
        // time zone, ignoring time of day.
        return a.getYear() == b.getYear() && a.getMonth() == b.getMonth() && a.getDate() == b.getDate();
    }

    public static Date generateDate(String dateStr, String format) {
        Date date;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // Returns null instead of throwing when dateStr does not match format or either
            // argument is null.
            date = simpleDateFormat.parse(dateStr);
            return date;
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
            return null;
        }
    }

    public static Date generateDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // month is 1-based here while Calendar.MONTH is 0-based, so month 1 becomes January; hour,
        // minute and second keep the current time's values.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * Log tag for the exception logging in getStrTimeFormat and generateDate.
     */
    static final String TAG = "DateUtil";
}
