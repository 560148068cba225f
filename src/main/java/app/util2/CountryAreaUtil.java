/*
 * Keeps a country and area list in app preferences and refreshes it from the server unless a
 * request already completed on the same local calendar day. refreshCountryArea compares today's
 * yyyyMMdd string with the stored last-request time. When they differ, it requests the list on the
 * IO scheduler, sending the cached version. handleCountryAreaResponse then stores the returned
 * version, the data as JSON and the request time. getCachedCountryArea parses the stored JSON with
 * Gson, or returns an empty response object when nothing is stored.
 */
package app.util2;

import android.text.TextUtils;

import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.CountryAreaRequest;
import com.yx.basic.model.http.api.user.response.CountryAreaResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;
import com.yx.basic.base.SchedulerProvider;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CountryAreaUtil {

    private static final String SP_COUNTRY_AREA_CODE = "key_country_area_code";
    private static final String SP_COUNTRY_AREA_VERSION = "key_country_area_version";
    private static final String KEY_LAST_REQUEST_DATE = "KEY_LAST_REQUEST_DATE";

    public static CountryAreaResponse getCachedCountryArea(){
        String response = SharedPrefsHolder.getPrefs().getString(SP_COUNTRY_AREA_CODE);
        return !TextUtils.isEmpty(response) ? SingleManager.getGson().fromJson(response, CountryAreaResponse.class) : new CountryAreaResponse();
    }

    /**
     * Only logs; the last-request time is left unchanged, so another call on the same day tries
     * again.
     */
    private static void onRequestError(Throwable throwable) throws Throwable {
        AppLogger.logException("CountryAreaUtil", throwable);
    }

    public static void refreshCountryArea() {
        // Comparing formatted dates rather than elapsed milliseconds means a request at 23:59
        // allows another at 00:00. A stored time of zero formats to the epoch date, which is never
        // today, so the request goes ahead.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        if(simpleDateFormat.format(new Date())
                .compareTo(simpleDateFormat.format(new Date(SharedPrefsHolder.getPrefs().getLongOrZero(KEY_LAST_REQUEST_DATE)))) != 0) {
            // Sends the stored version, or 0 when none has been saved.
            new UserLoader().getCountryArea(new CountryAreaRequest(SharedPrefsHolder.getPrefs().getInt(SP_COUNTRY_AREA_VERSION, 0)))
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(response -> {
                        handleCountryAreaResponse(response);
                    }, throwable->onRequestError(throwable));
        }
    }

    private static void handleCountryAreaResponse(BaseResponse baseResponse) throws Throwable {
        if (baseResponse.isSuccess() && baseResponse.getData()!= null) {
            SharedPrefsHolder.getPrefs().putInt(SP_COUNTRY_AREA_VERSION, ((CountryAreaResponse)baseResponse.getData()).getVersion());
            SharedPrefsHolder.getPrefs().putString(SP_COUNTRY_AREA_CODE, SingleManager.getGson().toJson(baseResponse.getData()));
            SharedPrefsHolder.getPrefs().putLong(KEY_LAST_REQUEST_DATE, System.currentTimeMillis());
        } else if (baseResponse.getCode() == 102127) {
            SharedPrefsHolder.getPrefs().putLong(KEY_LAST_REQUEST_DATE, System.currentTimeMillis());
        }
    }

}
