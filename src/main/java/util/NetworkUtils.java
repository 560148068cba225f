/*
 * Answers the app's connectivity questions from the active network of ConnectivityManager. Every
 * query goes through getActiveInfo, which yields null when the service is missing or reading it
 * throws, and each caller treats null as no connection. isNetworkAvailable, isNetworkConnected and
 * getNetworkState return the same as isConnected, and getNetType returns the same as
 * getNetworkType. The carrier and APN lookups return an empty string instead of null.
 */
package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Connection state read from ConnectivityManager. Any failure to read it counts as "not connected".
 */
@SuppressWarnings("deprecation")
public class NetworkUtils {

    @SuppressLint("MissingPermission")
    private static NetworkInfo getActiveInfo(Context context) {
        // Catching every exception, including a SecurityException when the network-state
        // permission is missing, turns a failed read into null.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // An active network that is still connecting counts as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isDisconnected(Context context) {
        return !isConnected(context);
    }

    public static boolean getNetworkState(Context context) {
        return isConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // A connected mobile or other non-Wi-Fi network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "MOBILE" for another cellular type, or "NONE".
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Wi-Fi is checked before the subtype, because the subtype switch only sorts cellular
        // types.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Unlisted subtypes land here, so any connected network that is neither Wi-Fi nor a
            // listed cellular type, with an unknown subtype, reports "MOBILE".
            default:
                return "MOBILE";
        }
    }

    public static String getNetType(Context context) {
        return getNetworkType(context);
    }

    public static String getCarrierName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = tm == null ? null : tm.getNetworkOperatorName();
            // An empty name and a missing service both give an empty string.
            return TextUtils.isEmpty(name) ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getApnName(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // Extra info is read from the active network whether or not it is connected; without one
        // the result is empty.
        String apn = info == null ? null : info.getExtraInfo();
        return apn == null ? "" : apn;
    }
}
