/*
 * Static helpers that turn numbers and numeric strings into display text, check whether a string
 * parses as a number, convert bitmaps and files to and from Base64, read the NFC adapter state,
 * mask phone-like strings and map market names to codes. Most formatters go through formatFixed,
 * which rounds half up with BigDecimal, or formatGrouped, which uses DecimalFormat with thousands
 * separators. unboxOrZero and unboxFloat turn null boxed values into zero. Wherever near-zero is
 * tested, it means strictly within 1e-8 of zero. The class holds no state, so its methods can be
 * called in any order.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import com.yx.basic.utils.log.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtils2 {

    /** 字符串转数字，失败返回 0 */
    public static double parseDoubleOrZero(String p) {
        // Catching Exception covers both null and malformed text, so either returns 0. Strings
        // such as "NaN" or "Infinity" parse successfully and are returned as those values.
        try { return Double.parseDouble(p); } catch (Exception e) { return 0; }
    }

    /** 格式化保留 N 位小数 */
    public static String formatFixed(int num, double p) {
        // BigDecimal cannot hold NaN or infinity, so these come back as their plain text, such as
        // "NaN".
        if (Double.isNaN(p) || Double.isInfinite(p)) return String.valueOf(p);
        // String.valueOf gives the short decimal form, so rounding applies to the printed digits.
        // For example, 2.675 becomes "2.675" and rounds half up to "2.68", where the raw binary
        // value would give 2.67.
        BigDecimal bd = new BigDecimal(String.valueOf(p)).setScale(num, BigDecimal.ROUND_HALF_UP);
        return bd.toPlainString();
    }

    /** 格式化保留 N 位小数，0 值显示为 "--" */
    public static String formatOrDash(int num, double p) {
        // Any value strictly between -1e-8 and 1e-8, including -0.0, shows as "--". Locale.ENGLISH
        // keeps "." as the decimal mark on every device locale.
        if (p > -1e-8 && p < 1e-8) return "--";
        return String.format(Locale.ENGLISH, "%." + num + "f", p);
    }

    public static String formatNumericString(int num, String count) {
        if (!TextUtils.isEmpty(count)) {
            // Text that isDecimalNumber rejects, such as "abc" or "1e5", is returned unchanged
            // instead of being parsed.
            boolean decimalNumber = isDecimalNumber(count);
            if (decimalNumber) {
                return formatFixed(num, Double.parseDouble(count));
            } else {
                return count;
            }
        }
        // Null or empty input is formatted as zero, so num 2 gives "0.00".
        return formatFixed(num, 0);
    }

    public static String formatGrouped(int scale, Double retval) {
        if (retval == null) { retval = 0d; }
        // Builds the pattern "###,##0" and adds one zero per decimal place, so scale 2 gives
        // "###,##0.00" and 1234.5 becomes "1,234.50". DecimalFormat's default rounding is
        // HALF_EVEN, unlike formatFixed. A pattern-only DecimalFormat takes its separators from
        // the default locale.
        StringBuilder suffixion = new StringBuilder("###,##0");
        if (scale > 0) {
            suffixion.append(".");
            for (int i = 0; i < scale; i++) {
                suffixion.append("0");
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(suffixion.toString());
        String format = decimalFormat.format(retval);
        return format;
    }

    public static String formatMoney(Double retval) {
        return formatGrouped(2, retval);
    }

    public static String formatTruncated(int num, double p) {
        // Adds "." once, then num zeros, so num 3 gives the pattern "0.000".
        StringBuilder suffixion = new StringBuilder("0");
        for (int i = 0; i < num; i++) {
            if (i == 0)   suffixion.append(".");
            suffixion.append("0");
        }
        DecimalFormat decimalFormat = new DecimalFormat(suffixion.toString());
        // DOWN truncates toward zero, so 1.239 with num 2 gives "1.23".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        String format = decimalFormat.format(p);
        // With num 0, values between -1 and 0 format as "-0". For example, -0.7 gives "-0", which
        // is turned into "0" here.
        if("-0".equals(format)){format = "0";}
        return format;
    }

    public static Bitmap decodeBase64Bitmap(String base64Data) {
        try {
            // Drops everything before the last comma, so a data-URI style header in front of the
            // payload does not reach the decoder.
            if (base64Data.contains(",")){
                base64Data = base64Data.substring(base64Data.lastIndexOf(","));
            }
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image. Null input and bad
            // Base64 are caught, logged and also return null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            AppLogger.logException("Utils",e);
        }
        return null;
    }

    public static String formatFloat(int num , Float d) {
        // A null Float counts as 0. A float widened to double can show extra digits, for example
        // 0.1f becomes 0.10000000149011612, which the rounding in formatFixed hides at small num.
        double p = unboxFloat(d);
        return formatFixed(num,p);
    }

    public static boolean isNumeric(String count) {

        // Returns true for anything Double.parseDouble accepts, which includes "NaN", "1e3" and
        // text with surrounding spaces. Parse failures are logged.
        if (TextUtils.isEmpty(count)) { return false; }
        try {
            Double.parseDouble(count);
            return true;
        } catch (Exception e) {
            AppLogger.logException("Utils",e);
            return false;
        }
    }

    public static double unboxOrZero(Double p) {
        return p != null ? p : 0;
    }


    /**
     * Returns 0 when context is null or the device has no adapter, 1 when the adapter is enabled,
     * and 2 when it is present but disabled.
     */
    public static int getNfcState(Context context){
        int state = 0;

        if (context == null) {
            return state;
        }
        NfcManager manager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        NfcAdapter adapter = manager.getDefaultAdapter();
        if (adapter !=null) {
            if (adapter.isEnabled()){
                state= 1;
            }else {
                state =  2;
            }

        }

        return state;
    }

    public static String encodeBase64(byte[] data) {
        try {
            // NO_WRAP produces one line with no line breaks. Failures are logged and return null.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            AppLogger.logException("Utils",e);
            return null;
        }
    }

    public static boolean isWebUrl(String url) {
        Pattern patt = Patterns.WEB_URL;
        // matches() requires the whole string to be a URL, not just a part of it.
        Matcher matcher = patt.matcher(url);
        return matcher.matches();
    }

    public static String formatKeepScale(String k) {
        if (TextUtils.isEmpty(k)){
            return k;
        }
        int num = 0;

        // The number of characters after the first "." becomes the grouping scale, so "1234.50"
        // gives scale 2 and then "1,234.50". A leading dot, as in ".5", leaves scale 0, so the
        // result is "0" under HALF_EVEN rounding.
        int pointIndex = k.indexOf(".");
        if (pointIndex>0){
            num = k.length() - pointIndex -1;
        }
        double value = 0;
        try {
            // Unparsable text keeps value 0 but still uses the derived scale, so "x.yz" gives
            // "0.00".
            value = Double.parseDouble(k);
        } catch (Exception e) {

        }

        return formatGrouped(num,value);
    }

    public static double truncateDouble(double p, int num) {
        if (num<0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Dividing by 1 at scale num with ROUND_DOWN truncates toward zero. For example, 2.349
        // with num 2 gives 2.34 and -2.349 gives -2.34.
        BigDecimal bd = new BigDecimal(Double.toString(p));
        BigDecimal b2 = new BigDecimal("1");
        return bd.divide(b2, num, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static  String formatSigned(int digit,String buyPrice,boolean showPlus){
        // Null, empty and unparsable input all give "--".
        if (isNumeric(buyPrice)){
            String plus = "";
            double aDouble = Double.parseDouble(buyPrice);
            // The plus sign is added only for strictly positive values when showPlus is set.
            // Negative values already carry the minus sign from DecimalFormat.
            if (aDouble >0&&showPlus){
                plus="+";
            }
            String formatfixed = formatGrouped(digit, Double.parseDouble(buyPrice));
            return plus+ formatfixed;
        }
        return "--";
    }

    public static boolean isLong(String data) {
        if (TextUtils.isEmpty(data)){
            return false;
        }
        try {
            // Decimals, spaces and values outside the long range fail, so "12.0" returns false.
            Long.parseLong(data);
            return true;
        } catch (Exception e) {
            AppLogger.logException("Utils",e);
            return false;
        }
    }

    public static boolean isInteger(String data) {
        if (TextUtils.isEmpty(data)){
            return false;
        }
        try {
            // Empty and null input are rejected above, so the only exception left here is
            // NumberFormatException. "2147483648" fails because it is just past the int range.
            Integer.parseInt(data);
            return true;
        } catch (NumberFormatException e) {
            AppLogger.logException("Utils",e);
            return false;
        }
    }

    public static boolean isNullOrZero(Double value)  {
        double v = unboxOrZero(value);
        // A null value counts as zero.
        if (v > -1e-8 && v < 1e-8) { return true; }
        return false;
    }

    /** 格式化保留 N 位小数，正数前加 "+" */
    public static String formatSignedFixed(int num, double p) {
        String format = String.format(Locale.ENGLISH, "%." + num + "f", p);
        // Only positive values get "+", and rounding happens before it is added, so 0.001 with num
        // 2 gives "+0.00". Both 0.0 and -0.0 get no plus.
        if (Double.compare(p, 0.0) > 0) {
            return "+" + format;
        }
        return format;
    }

    public static String readFileBase64(File file) {
        // A null file gives "", while a read failure gives null.
        if(file == null) {return "";}
        FileInputStream stream = null;
        String imageContent = null;
        try {
            stream = new FileInputStream(file);
            byte[] fileBytes;
            // The buffer is sized from available() and filled by one read; the bytes are then
            // encoded by encodeBase64.
            fileBytes = new byte[stream.available()];
            stream.read(fileBytes);
            imageContent = encodeBase64(fileBytes);
        } catch (IOException e) {
            AppLogger.logException("Utils", e);
        }finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    AppLogger.logException("Utils", e);
                }
            }
        }
        return imageContent;
    }

    public static String formatOrDefault(int num, Double currentRate ,String defaultValue) {
        // A null rate returns defaultValue unchanged; otherwise the rate is formatted with
        // thousands grouping.
        if (currentRate != null) {
            return formatGrouped(num,currentRate);
        } else {
            return defaultValue;
        }
    }

    public static String formatStripZeros(int num, float ratio) {
        return formatStripZeros(num, (double) ratio);
    }

    public static String formatStripZeros(int num, double ratio) {
        // Rounds half up to num places, then strips trailing zeros. For example, 1.5 with num 4
        // becomes "1.5000" and then "1.5". toPlainString keeps 100 as "100" rather than "1E+2".
        BigDecimal bigDecimal = new BigDecimal(formatFixed(num, ratio));
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    public static String formatStorageMb(double d) {
        // The sign is dropped, the value is divided by 1e8 and shown with two decimals in the
        // default locale, so 250000000 gives "2.50".
        double v = Math.abs(d) / 1e8;
        return String.format("%1$.2f",v);
    }

    public static String formatLong(long v) {
        // Groups with no decimals, so 1234567 becomes "1,234,567" where the locale uses commas.
        DecimalFormat decimalFormat = new DecimalFormat("###,##0");
        return decimalFormat.format(v);
    }

    public static boolean isDecimalNumber(String s) {
        // regex1 accepts integers that do not start with zero, such as "-12", but not "0" or
        // "007". regex2 accepts "0", "12.", "0.50" and zero-only forms like ".0" or "0.00", but
        // not ".5". Both patterns are anchored, so find() checks the whole string.
        String regex1 = "^-?[1-9]\\d*$";//判断整数
        String regex2 = "^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$";//判断小数
        Pattern p1 = Pattern.compile(regex1);
        Matcher m1 = p1.matcher(s);
        Pattern p2 = Pattern.compile(regex2);
        Matcher m2 = p2.matcher(s);
        return m1.find()||m2.find();
    }

    public static String maskPhone(String account) {
        if (TextUtils.isEmpty(account)){
            return account;
        }
        if (account.length()>=11){
            // With 11 or more characters, keeps the first 3 and last 4, so "13812345678" becomes
            // "138****5678". With 7 to 10 characters, keeps the first 2 and everything from index
            // 6 on, so "1234567" becomes "12****7". Shorter input is returned unchanged.
            return account.substring(0,3)+"****"+account.substring(account.length()-4);
        } else if (account.length()>=7){
            return account.substring(0,2)+"****"+account.substring(6);
        }
        return account;
    }

    public static String formatOrZero(int num , Double value) {
       return formatFixed(num,unboxOrZero(value));
    }

    public static String formatSafe(int digitNum, String val, String errorVal) {
        try {
            // Null or unparsable text returns errorVal. A parsed primitive is never null, so
            // formatOrDefault always formats it.
            double value = Double.parseDouble(val);
            return formatOrDefault(digitNum, value, errorVal);
        } catch (Exception e) {
            return errorVal;
        }

    }

    public static String orDash(String backAmount) {
        return TextUtils.isEmpty(backAmount) ? "--" : backAmount;
    }

    public static float unboxFloat(Float f) {
        return (f != null) ? f : 0;
    }

    public static String getCurrencyCode(String market) {
        String currency;
        // Matching ignores case. Unknown markets are upper-cased, so "us" gives "US", and a null
        // market gives "HK".
        if ("sz".equalsIgnoreCase(market)) {
            currency = "SGT";
        } else if ("sh".equalsIgnoreCase(market)) {
            currency = "HGT";
        } else if ("hs".equalsIgnoreCase(market)) {
            currency = "HGT,SGT";
        } else if ("usoption".equalsIgnoreCase(market)) {
            currency = "OP";
        }else if ("cryptoosl".equalsIgnoreCase(market)) {
            currency = "OSL";
        }else {
            if (market==null) {
                market = "hk";
            }
            currency = market.toUpperCase();
        }
        return currency;
    }

    public static double roundDouble(double p, int num) {
        if (num<0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Rounds half up on the decimal text, so 2.345 with num 2 gives 2.35.
        BigDecimal bd = new BigDecimal(Double.toString(p));
        BigDecimal b2 = new BigDecimal("1");
        return bd.divide(b2, num, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double ceilDouble(double p, int num) {
        if (num < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // ROUND_UP moves away from zero, so 2.341 with num 2 gives 2.35 and -2.341 gives -2.35.
        BigDecimal bd = new BigDecimal(Double.toString(p));
        BigDecimal b2 = new BigDecimal("1");
        return bd.divide(b2, num, BigDecimal.ROUND_UP).doubleValue();
    }

    /** 判断是否近似为 0 */
    public static boolean isZero(double p) {
        return p > -1e-8 && p < 1e-8;
    }

}
