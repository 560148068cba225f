/*
 * Converts between three time forms and display text: 17-digit yyyyMMddHHmmssSSS longs, epoch
 * timestamps (seconds, or longer values whose first ten digits are read as seconds), and
 * pattern-formatted strings. Most formatters pass their output pattern through translatePattern,
 * which swaps numeric-month and 24-hour patterns for day-month-name and 12-hour forms when
 * GlobalConfig.getEnvironmentType() is 3. formatSmartDate and formatMonthDayShort check that flag
 * directly instead. Localized words such as today, minutes ago or weekday names come from string
 * resources through getContext. The formatters are built inside each call rather than kept in
 * fields, and failures become "", "--", null, 0 or the input, depending on the method.
 */
package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.utils.log.AppLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The deprecation suppression covers the Date getters and setters (setHours, getYear and the like)
 * used by isToday, isYesterday, isSameDay and formatRelativeDay.
 */
@SuppressWarnings("deprecation")
public class DateUtils {

    private static final String TAG = "DateUtil";

    // 把17位时间转化成标准时间
    // 例20170412144835345 => 2017-04-12 14:48:35
    public static String formatDateTime(long time, String seperator) {
        StringBuilder stringBuilder = new StringBuilder(time + "");
        // Only 17-digit values are handled; any other length, including a negative sign that makes
        // up the count, returns "".
        if (stringBuilder.length() != 17) {
            return "";
        } else {
            // Inserts run from the highest index to the lowest, so each earlier index still points
            // into untouched digits. Example: 20170412144835345 with "-" becomes "2017-04-12
            // 14:48:35345", and the 19-character cut drops the milliseconds. The cut assumes a
            // one-character separator.
            stringBuilder.insert(12, ":").insert(10, ":").insert(8, " ").insert(
                    6, seperator).insert(4, seperator);
            return stringBuilder.substring(0, 19);
        }
    }

    // 把 yyyy-MM-dd HH:mm:ss 转化成日期，解析失败时原样返回
    public static String formatDateOfDateTime(String dateTime) {
        try {
            // The input is parsed with the fixed pattern and is not translated. Only the output
            // pattern is translated, so in environment 3 the result reads as "dd MMM, yyyy".
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
            dateTime = new SimpleDateFormat(translatePattern("yyyy-MM-dd")).format(date);
        } catch (ParseException e) {
            AppLogger.logException(TAG, e);
        }
        return dateTime;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatSmartTime(Long time) {
        // Concatenation keeps a null Long as "null", which is shorter than 10 characters, so the
        // method returns "". Taking only the first ten digits lets both second and millisecond
        // timestamps work.
        StringBuffer timeStampStr0 = new StringBuffer(time+"");
        String backTime = "";
        if (timeStampStr0.length() >= 10) {
            Long timeStampLong = null;
            timeStampLong = Long.parseLong(timeStampStr0.subSequence(0, 10).toString());
            Date d = new Date(timeStampLong * 1000);
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // 将时间戳转换为时间
            String currentTimeStrting = formatter.format(currentTime);
            // Years are compared as the first four characters of yyyy-MM-dd output, in the default
            // time zone.
            String currentYear = currentTimeStrting.substring(0, 4);
            String selectYear = formatter.format(d).substring(0, 4);
            int currentY = Integer.parseInt(currentYear);
            int selectY = Integer.parseInt(selectYear);

            if (isToday(timeStampLong)) {//今天调用时分
                backTime = formatHourMinuteOf(timeStampLong + "");
            } else if (currentY - selectY >= 1) {//往年调用年月日时分
                backTime = formatYearMinuteOf(timeStampLong + "");
            } else {//其余调用月月日日时分
                backTime = formatMonthDayMinuteOf(timeStampLong + "");
            }
        }
        return backTime;
    }


    public static String formatHourMinuteOf(String timeStamp) {
        // timeStamp is epoch seconds as text; Long.valueOf throws on non-numeric input and is not
        // caught here.
        DateFormat formatter = new SimpleDateFormat(translatePattern("HH:mm"));
        return formatter.format(new Date(Long.valueOf(timeStamp) * 1000));
    }


    public static boolean isToday(long mTodayStamp) {
        //获取时间戳的前十位为秒------后面都是毫秒
        StringBuffer timeStampStr = new StringBuffer(mTodayStamp+"");
        if (timeStampStr.length() >= 10) {
            Long timeStampLong = null;
            // The first ten digits are read as epoch seconds, so 13-digit millisecond values are
            // accepted as well.
            timeStampLong = Long.parseLong(timeStampStr.subSequence(0, 10).toString());
            Date d = new Date();
            // The milliseconds of now are not reset, but the integer division on the next
            // comparison drops them. Example: at 15:20:07.450, d becomes 00:00:00.450 and
            // d.getTime()/1000 is exactly local midnight in seconds.
            d.setHours(0);
            d.setMinutes(0);
            d.setSeconds(0);
            // There is no upper bound, so any time after today's midnight, future ones included,
            // counts as today.
            if (timeStampLong >= d.getTime() / 1000) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static String formatYearMinuteOf(String timeStamp) {
        String result = "";
        // The literal "null" is rejected because callers build this string by concatenating a
        // Long.
        if (TextUtils.isEmpty(timeStamp) || "null".equals(timeStamp)) {
            return result;
        }
        DateFormat formatter = new SimpleDateFormat(translatePattern("yyyy-MM-dd HH:mm"));
        result = formatter.format(new Date(Long.valueOf(timeStamp) * 1000));
        return result;
    }

    public static long daysBetween(String smdate, String bdate) {

        // Each date is truncated to midnight by the yyyy-MM-dd parse, so only calendar days count.
        // The Locale.CHINA setting fixes the digit handling regardless of device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(smdate));

            long time1 = cal.getTimeInMillis();

            cal.setTime(sdf.parse(bdate));

            long time2 = cal.getTimeInMillis();

            // The millisecond difference is divided by 86,400,000 and truncated toward zero. If
            // bdate is earlier the result is negative. Example: 2017-04-10 to 2017-04-12 gives 2.
            long between_days = (time2 - time1) / (1000 * 3600 * 24);

            return between_days;
        } catch (ParseException e) {
            AppLogger.logException(TAG, e);
        }
        // A parse failure returns 0, the same value as two equal dates.
        return 0;
    }

    /**
     * 把一个long 值的日期改为20120720060703164-----》06:07
     */
    public static String formatHourMinute(long dateTime) {
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(dateTime));
        if (stringBuilder.length() != 17) {
            return "";
        } else {
            // Example: 20120720060703164 becomes "2012072006:07:03164" after the two inserts.
            // Characters 8 to 12 are then "06:07".
            stringBuilder.insert(12, ":").insert(10, ":");
            return stringBuilder.substring(8, 13);
        }
    }

    public static long toCompactMillis(long time) {
        long timeLong = time;
        StringBuffer timeStampStr = new StringBuffer(time+"");
        if (timeStampStr.length() >= 10) {
            // The result is a yyyyMMddHHmmssSSS long whose SSS is always 000, because only the
            // seconds part survives. Inputs shorter than 10 digits are returned unchanged.
            Long timeStampLong = Long.parseLong(timeStampStr.subSequence(0, 10).toString());
            Date d = new Date(timeStampLong * 1000);
            // translatePattern has no entry for this compact pattern, so the output stays all
            // digits and parseLong can read it.
            timeLong = Long.parseLong(new SimpleDateFormat(translatePattern("yyyyMMddHHmmssSSS")).format(d));
        }
        return timeLong;
    }

    public static String formatMonthDayTime(long dateTime) {
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(dateTime));
        if (stringBuilder.length() != 17) {
            return "";
        } else {
            // Example: 20170412144835345 becomes "201704-12 14:48:35345". Characters 4 to 17 are
            // "04-12 14:48:35". Parsing and formatting with the same pattern only applies
            // translation, or yields "--" if parsing fails.
            stringBuilder.insert(12, ":").insert(10, ":").insert(8, " ").insert(
                    6, "-");
            return reformatDate(stringBuilder.substring(4, 18), "MM-dd HH:mm:ss", "MM-dd HH:mm:ss");
        }
    }

    public static String formatMonthDayMinuteOf(String timeStamp) {
        // timeStamp is epoch seconds as text.
        DateFormat formatter = new SimpleDateFormat(translatePattern("MM-dd HH:mm"));
        return formatter.format(new Date(Long.valueOf(timeStamp) * 1000));
    }

    public static String currentDateTimeString() {
        SimpleDateFormat sdf = new SimpleDateFormat(translatePattern("yyyy-MM-dd HH:mm:ss"));
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }

    public static Date buildDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // month is taken as 1 to 12 and shifted to Calendar's zero-based month. Hour, minute,
        // second and millisecond keep the current time's values.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    public static String formatRelativeTime(long time) {
        Context context = getContext();
        String backTime = "";
        // 获取时间戳的前十位为秒------后面都是毫秒
        StringBuffer timeStampStr = new StringBuffer(time + "");
        if (timeStampStr.length() >= 10) {
            Long timeStampLong = null;
            timeStampLong = Long.parseLong(timeStampStr.subSequence(0, 10).toString());
            Date d = new Date(timeStampLong * 1000);
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // 将时间戳转换为时间
            String currentTimeStrting = formatter.format(currentTime);
            String currentYear = currentTimeStrting.substring(0, 4);
            String selectYear = formatter.format(d).substring(0, 4);
            int currentY = Integer.parseInt(currentYear);
            int selectY = Integer.parseInt(selectYear);

            if (isToday(timeStampLong)) {
                // Age in whole seconds since the timestamp; minute and hour are total minutes and
                // total hours, not clock fields.
                long minuteDiff = System.currentTimeMillis() / 1000 - timeStampLong;
                long minute = minuteDiff / 60;
                long hour = minute / 60;
                // Because minute counts total minutes, hour == 1 already implies minute is 60 or
                // more. In effect, any age of an hour or more shows HH:mm.
                if (hour > 1 || (hour == 1 && minute > 0)) {
                    backTime = formatHourMinuteOf(timeStampLong + "");
                } else {
                    // Ages of one minute or less, including zero, are shown as 1 minute. Example:
                    // an age of 45 minutes fills the resource format with "45", the minute word
                    // and the ago word.
                    if (minute > 1) {
                        backTime = String.format(context.getString(R.string.basic_num_unit_des), "" + minute, context.getString(R.string.basic_minute), context.getString(R.string.basic_ago));
                    } else {
                        backTime = String.format(context.getString(R.string.basic_num_unit_des), 1 + "", context.getString(R.string.basic_minute), context.getString(R.string.basic_ago));
                    }
                }
            } else if (currentY - selectY >= 1) {
                backTime = formatYearMinuteOf(timeStampLong + "");
            } else {
                backTime = formatMonthDayMinuteOf(timeStampLong + "");
            }
        }
        return backTime;
    }

    // 把17位的时间转化成标准日期类型： 20170412144835345 => 2017-04-12
    public static String formatDateOnly(long dateTime) {
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(dateTime));
        if (stringBuilder.length() != 17) {
            return "";
        } else {
            // Example: 20170412144835345 becomes "2017-04-12144835345" and is cut to "2017-04-12".
            // reformatDate then applies translation.
            stringBuilder.insert(6, "-").insert(4, "-");
            return reformatDate(stringBuilder.substring(0, 10), "yyyy-MM-dd", "yyyy-MM-dd");
        }
    }

    public static String formatTimeWithPattern(long dateTime, String pattern) {

        try {
            pattern = translatePattern(pattern);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // Unlike most methods here, dateTime is taken as milliseconds. An invalid pattern
            // throws IllegalArgumentException, which the catch turns into "".
            Date curDate = new Date(dateTime);
            return sdf.format(curDate);
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
            return "";
        }
    }

    /**
     * 把17位的时间日期转化成标准时间类型：20170412144835345=>14:48:35
     */
    public static String formatClockTime(long dateTime) {
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(dateTime));
        if (stringBuilder.length() != 17) {
            return "";
        } else {
            // Example: 20170412144835345 becomes "2017041214:48:35345". Characters 8 to 15 are
            // "14:48:35", with no translation applied.
            stringBuilder.insert(12, ":").insert(10, ":");
            return stringBuilder.substring(8, 16);
        }
    }

    public static Date parseDateWithPattern(String time, String pattern) {
        Date curDate = null;
        try {
            // The pattern is translated before parsing, so in environment 3 the input text must
            // match the translated form. A failure returns null.
            pattern = translatePattern(pattern);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            curDate = sdf.parse(time);
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }
        return curDate;
    }

    public static String formatMonthDay(long dateTime) {
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(dateTime));
        if (stringBuilder.length() != 17) {
            return "";
        } else {
            // Example: 20170412144835345 becomes "201704-12144835345", and characters 4 to 8 are
            // "04-12".
            stringBuilder.insert(6, "-");
            return reformatDate(stringBuilder.substring(4, 9), "MM-dd", "MM-dd");
        }
    }

    public static String getWeekdayShort(long dateTime) {
        Context context = getContext();
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(dateTime));
        if (stringBuilder.length() != 17) {
            return "";
        } else {
            String weekDay = "";
            Calendar c = Calendar.getInstance();
            // Only the date digits are used. The time of day left from now does not change the
            // weekday.
            c.set(Integer.parseInt(stringBuilder.substring(0, 4)),
                    Integer.parseInt(stringBuilder.substring(4, 6)) - 1,
                    Integer.parseInt(stringBuilder.substring(6, 8)));
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    weekDay = context.getString(R.string.basic_sunday_short);
                    break;
                case Calendar.MONDAY:
                    weekDay = context.getString(R.string.basic_monday_short);
                    break;
                case Calendar.TUESDAY:
                    weekDay = context.getString(R.string.basic_tuesday_short);
                    break;
                case Calendar.WEDNESDAY:
                    weekDay = context.getString(R.string.basic_wednesday_short);
                    break;
                case Calendar.THURSDAY:
                    weekDay = context.getString(R.string.basic_thursday_short);
                    break;
                case Calendar.FRIDAY:
                    weekDay = context.getString(R.string.basic_friday_short);
                    break;
                case Calendar.SATURDAY:
                    weekDay = context.getString(R.string.basic_saturday_short);
                    break;
                default:
                    break;
            }

            return weekDay;
        }
    }


    public static String addDaysCompact(int days, Date src) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(src);
        // A negative days value moves backward. The 14-digit result is not translated.
        calendar.add(Calendar.DATE, days);

        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(calendar.getTime());
    }

    public static String formatMonthDayMinuteCompact(long dateTime) {
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(dateTime));
        if (stringBuilder.length() != 12) {
            return "";
        } else {
            // Takes a 12-digit yyyyMMddHHmm value. Example: 201704121448 becomes "2017-04-12
            // 14:48", and characters 5 to 15 are "04-12 14:48".
            stringBuilder.insert(10, ":").insert(8, " ").insert(6, "-").insert(4, "-");
            return stringBuilder.substring(5, 16);
        }
    }

    public static boolean isSameDay(long time1, long time2) {
        // Both inputs are milliseconds. Year, month and day of month are compared in the default
        // time zone.
        Date date1 = new Date(time1);
        Date date2 = new Date(time2);
        return date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth() && date1.getDate() == date2.getDate();
    }

    private static Context getContext() {
        // The current activity is preferred, with the application instance as the fallback for
        // getString calls.
        Context context = BaseApplication.getCurrentActivity();
        if (context == null) {
            context = BaseApplication.getInstance();
        }

        return context;
    }

    public static Long parseToMillis(String timeStr, String pattern) {
        // Null or empty input returns null, as does a parse failure. The pattern is used as given,
        // without translation.
        if (TextUtils.isEmpty(timeStr)) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date mDate = formatter.parse(timeStr);
            return mDate.getTime();
        } catch (ParseException e) {
            AppLogger.logException(TAG, e);
        }
        return null;
    }

    public static String formatSmartDate(long time) {
        Context context = getContext();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int currentYear = calendar.get(Calendar.YEAR);
        // time is used directly as epoch seconds, with no first-ten-digits step, so millisecond
        // input would land far in the future.
        Date d = new Date(time * 1000);
        calendar.setTime(d);
        int year = calendar.get(Calendar.YEAR);
        String pattern;
        if ( GlobalConfig.getEnvironmentType() == 3 ) {
            pattern = year == currentYear ? "dd MMM" : "dd MMM,yyyy";
        } else {
            // The resource words are placed into the pattern as they stand, so they are read as
            // pattern text by SimpleDateFormat.
            pattern = year == currentYear ? "MM" + context.getString(R.string.basic_month) + "dd" + context.getString(R.string.basic_day) : "yyyy" + context.getString(R.string.basic_year) + "MM" + context.getString(R.string.basic_month) + "dd" + context.getString(R.string.basic_day);
        }

        SimpleDateFormat formatter = new SimpleDateFormat(pattern);

        return formatter.format(d);
    }


    public static String reformatDate(String src, String fromPattern, String toPattern) {
        try {
            // Only toPattern is translated; fromPattern must be the raw numeric form matching src.
            // Any exception, whether from a bad pattern, unparsable text or null src, returns
            // "--".
            toPattern = translatePattern(toPattern);
            SimpleDateFormat toSdf = new SimpleDateFormat(toPattern);
            SimpleDateFormat fromSdf = new SimpleDateFormat(fromPattern);
            return toSdf.format(fromSdf.parse(src));
        } catch (Exception e) {
            return "--";
        }
    }


    public static boolean isYesterday(long time) {
        //获取时间戳的前十位为秒------后面都是毫秒
        StringBuffer timeStampStr = new StringBuffer(time+"");
        if (timeStampStr.length() >= 10) {
            Long timeStampLong = null;
            timeStampLong = Long.parseLong(timeStampStr.subSequence(0, 10).toString());
            Date d = new Date();
            d.setHours(0);
            d.setMinutes(0);
            d.setSeconds(0);
            // The cutoff is yesterday's midnight, found by subtracting 86,400 seconds from
            // today's. There is no upper bound, so today's times also return true, which is why
            // formatDayLabel checks isToday first.
            if (timeStampLong >= d.getTime() / 1000 - 60 * 60 * 24) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static String formatRelativeDay(String src, String reference, String dstForOtherYear, String dstForSameYear) {
        try {
            String defaultPattern = "yyyyMMdd";

            Context context = getContext();
            SimpleDateFormat format = new SimpleDateFormat(defaultPattern);
            // Only the first eight characters, yyyyMMdd, of each input are compared. A shorter or
            // null string throws, and the catch returns src unchanged.
            Date srcDate = format.parse(src.substring(0, defaultPattern.length()));
            Date today = format.parse(reference.substring(0, defaultPattern.length()));
            // days is reference minus src in whole days. Example: src "20170411" with reference
            // "20170412153000" gives 1, which returns the yesterday string.
            long days = (today.getTime() - srcDate.getTime()) / (1000 * 60 * 60 * 24);
            if (days == 0) {
                return context.getString(R.string.basic_today);
            }
            if (days == 1) {
                return context.getString(R.string.basic_yesterday);
            }
            if (days == -1) {
                return context.getString(R.string.basic_tomorrow);
            }
            // The full src is reformatted, read as yyyyMMddHHmmss when longer than eight
            // characters and as yyyyMMdd otherwise. The same-year or other-year target is chosen
            // by comparing calendar years.
            return srcDate.getYear() == today.getYear() ? reformatDate(src, src.length() > 8 ? "yyyyMMddHHmmss" : defaultPattern, dstForSameYear) : reformatDate(src, src.length() > 8 ? "yyyyMMddHHmmss" : defaultPattern, dstForOtherYear);
        } catch (Exception exp) {
            AppLogger.logException(TAG, exp);
            return src;
        }
    }


    public static String formatDayLabel(long dateTime) {
        Context context = getContext();

        if (isToday(dateTime)) {
            return context.getString(R.string.basic_today);
        }
        if (isYesterday(dateTime)) {
            return context.getString(R.string.basic_yesterday);
        }

        String stamp = String.valueOf(dateTime);
        // Second or millisecond values are cut to their first ten digits, which are epoch seconds.
        // Shorter values are passed whole.
        return formatMonthDayShort(stamp.length() >= 10 ? stamp.substring(0, 10) : stamp);
    }

    public static String formatMonthDayShort(String timeStamp) {
        DateFormat formatter;

        // This gives the same result as translatePattern("MM-dd"), but checks the flag directly.
        if ( GlobalConfig.getEnvironmentType() == 3 ) {
            formatter = new SimpleDateFormat("dd MMM");
        } else {
            formatter = new SimpleDateFormat("MM-dd");
        }

        return formatter.format(new Date(Long.valueOf(timeStamp) * 1000));
    }

    private static String translatePattern(String pattern) {
        if ( GlobalConfig.getEnvironmentType() == 3 ) {
            // Only exact matches are mapped, so any pattern not listed, such as the compact
            // digit-only ones, passes through unchanged.
            switch (pattern) {
                case "MM/dd":
                case "MM-dd":
                    pattern = "dd MMM";
                    break;
                case "yyyy/MM/dd":
                case "yyyy-MM-dd":
                    pattern = "dd MMM, yyyy";
                    break;
                case "HH:mm":
                    pattern = "hh:mm aa";
                    break;
                case "HH":
                    pattern = "hh aa";
                    break;
                case "MM/dd HH:mm":
                case "MM-dd HH:mm":
                    pattern = "dd MMM, hh:mm aa";
                    break;
                case "yyyy/MM/dd HH:mm":
                case "yyyy/MM/dd HH:mm:ss":
                case "yyyy-MM-dd HH:mm":
                    pattern = "dd MMM, yyyy hh:mm aa";
                    break;
                case "yyyy-MM-dd HH:mm:ss":
                    pattern = "dd MMM, yyyy hh:mm:ss aa";
                    break;
                case "HH:mm:ss":
                    pattern = "hh:mm:ss aa";
                    break;
                case "MM-dd HH:mm:ss":
                    pattern = "dd MMM, hh:mm:ss aa";
                    break;
                default:
                    break;
            }
            return pattern;
        } else {
            return pattern;
        }
    }

    public static boolean isNightTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Night is 20:00 through 07:59 local time; hours 8 to 19 count as day.
        return !(hour >= 8 && hour < 20);
    }

    public static String formatDateWithPattern(Date mDate, String pattern) {
        if (mDate == null) {
            return "";
        }
        String result = "";
        try {
            pattern = translatePattern(pattern);
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            result = formatter.format(mDate);
        } catch (Exception e) {
            // A pattern SimpleDateFormat rejects falls back to Date.toString() rather than "".
            result = mDate.toString();
        }
        return result;
    }

    public static String formatDateTimeMinute(long dateTime) {
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(dateTime));
        if (stringBuilder.length() != 17) {
            return "";
        } else {
            // Example: 20170412144835345 becomes "2017-04-12 14:4835345" and is cut to "2017-04-12
            // 14:48". reformatDate then applies translation.
            stringBuilder.insert(10, ":").insert(8, " ").insert(6, "-").insert(4, "-");
            return reformatDate(stringBuilder.substring(0, 16), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        }
    }
}
