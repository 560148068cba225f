/*
 * Checks under Robolectric that base helpers behave as the app relies on: language and locale
 * preferences, red-point and per-stock records, login state, NetworkObserver and UserLoader error
 * handling, and date and number formatting. Jobs.startServer runs once before all tests.
 * Jobs.login, Jobs.await and Jobs.waitUntil bring asynchronous calls to a result or wait until a
 * condition holds. The language, time zone and connectivity that a test changes are set back
 * before it ends, so later tests start from the prior state.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentalor.stock.model.storage.sharedpreferences.NavigationRedStore;
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore;
import com.fentalor.stock.utils.StringTransformUtil;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.rx.NetworkObserver;
import com.yx.basic.utils.log.ElkLogDao;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.LoginRequestBody;
import com.yx.basic.model.http.api.user.response.NavigationResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.util2.AppUtils2;
import app.util2.DecimalMath;
import app.util2.LanguageSettings;
import app.util2.LocaleUtil;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import util.DateUtils;

/** Base rules: preferences read back by their readers, the network error paths, date and number helpers. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @Test
    public void preferencesAreReadBackByTheirReaders() {
        Application app = RuntimeEnvironment.getApplication();
        int language = GlobalConfig.getEnvironmentType();
        LanguageSettings.requireInstance().setAutoLang(true);
        // With auto language on, following the system locale maps the zh-HK qualifier to type 2
        // and zh-CN to type 1.
        RuntimeEnvironment.setQualifiers("zh-rHK");
        LocaleUtil.followSystemLocale(app);
        assertEquals(2, GlobalConfig.getEnvironmentType());
        RuntimeEnvironment.setQualifiers("zh-rCN");
        LocaleUtil.followSystemLocale(app);
        assertEquals(1, GlobalConfig.getEnvironmentType());
        RuntimeEnvironment.setQualifiers("en-rUS");
        // Saving a language explicitly turns auto language off. Type 1 then selects simplified
        // Chinese even though the system qualifier is now en-US.
        LocaleUtil.saveLanguage(app, 1);
        assertFalse(LanguageSettings.requireInstance().isAutoLang());
        assertEquals(1, GlobalConfig.getEnvironmentType());
        assertEquals(Locale.SIMPLIFIED_CHINESE, LocaleUtil.getSelectedLocale(app));
        LocaleUtil.saveLanguage(app, language);

        NavigationResponse.Label label = new NavigationResponse.Label();
        label.setId(7L);
        label.setRedPoint(true);
        label.setRedPointTimeStamp(100);
        // A label counts as updated until its timestamp is saved, and again once the timestamp
        // changes (100 saved, then 120 seen).
        assertTrue(NavigationRedStore.isRedPointUpdated(label));
        NavigationRedStore.saveRedPoint(label);
        assertFalse(NavigationRedStore.isRedPointUpdated(label));
        label.setRedPointTimeStamp(120);
        assertTrue(NavigationRedStore.isRedPointUpdated(label));

        // A code with no record yields a close time of 0. Recording one code must not create a
        // record for another.
        assertEquals(0L, StockTempStore.StockTempManager.getStockTemp("hk00700").getCloseTime());
        StockTempStore.StockTempManager.recordStockTemp("hk00700");
        assertTrue(StockTempStore.StockTempManager.getStockTemp("hk00700").getCloseTime() > 0);
        assertEquals(0L, StockTempStore.StockTempManager.getStockTemp("us.AAPL").getCloseTime());

        Jobs.login();
        String token = SingleManager.getUserInfo().getToken();
        // Both user holders must end up carrying the token from the login. UserManager is reached
        // through an empty anonymous subclass.
        Jobs.waitUntil(() -> token.equals(new UserManager() { }.getCurrentUser().getToken()));
        assertTrue(new UserManager() { }.getCurrentUser().isLogin());
    }

    @Test
    public void networkErrorsTakeTheirBranch() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkObserver<Object> tip = new NetworkObserver<Object>("tip") { };
        // A timeout must show the observer's tip as a toast. A 404 HttpException must show no
        // toast, which is why the toasts are reset first.
        Observable.error(new SocketTimeoutException()).subscribe(tip);
        assertEquals("tip", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Observable.error(new HttpException(Response.error(404, ResponseBody.create(null, "")))).subscribe(tip);
        assertEquals(0, ShadowToast.shownToastCount());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the request shows the offline tip. The saved network info is put
        // back afterwards so later requests go online again.
        shadowOf(cm).setActiveNetworkInfo(null);
        new UserLoader().getUserInfo().subscribe(new NetworkObserver<Object>("offline") { });
        Jobs.waitUntil(() -> ShadowToast.showedToast("offline"));
        shadowOf(cm).setActiveNetworkInfo(online);

        // a refusal that callers do not expect is logged for upload
        LoginRequestBody body = new LoginRequestBody();
        body.setAreaCode("86");
        body.setPhoneNumber(StringTransformUtil.transform("13800000001"));
        body.setPassword(StringTransformUtil.transform("Wrong000"));
        // A wrong password is answered with code 300702. The wait then requires a log entry with
        // that code whose url starts with the app.server.host property.
        assertEquals(300702, Jobs.await(new UserLoader().loginAggregation(body)).getCode());
        Jobs.waitUntil(() -> ElkLogDao.queryAll().stream().anyMatch(l -> "300702".equals(l.getCode()) && l.getUrl().startsWith(System.getProperty("app.server.host"))));

        // an expired token logs out and opens the main page; the next answer is refused with the tip
        Jobs.login();
        SingleManager.getUserInfo().setToken("expired");
        shadowOf(app).clearNextStartedActivities();
        new UserLoader().getUserInfo().subscribe(r -> { }, e -> { });
        // The expired token must log the user out into visitor state.
        Jobs.waitUntil(() -> !SingleManager.getUserInfo().isLogin());
        assertTrue(SingleManager.getUserInfo().isVisitor());
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // A request made after the logout must be refused with the illegal-token tip as a toast.
        new UserLoader().getUserInfo().subscribe(r -> { }, e -> { });
        Jobs.waitUntil(() -> ShadowToast.showedToast(app.getString(com.yx.basic.R.string.basic_illegal_token)));
    }

    @Test
    public void dateHelpersFollowZoneAndLanguage() {
        TimeZone zone = TimeZone.getDefault();
        Application app = RuntimeEnvironment.getApplication();
        // The default zone is restored in finally, so a failed assertion cannot leave Hong Kong
        // time for other tests.
        try {
            int language = GlobalConfig.getEnvironmentType();
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Hong_Kong"));
            // The input is a compact yyyyMMddHHmmssSSS number. The 17-digit value formats to
            // 2017-04-12 14:48:35, while the 16-digit one yields an empty string.
            assertEquals("2017-04-12 14:48:35", DateUtils.formatDateTime(20170412144835345L, "-"));
            assertEquals("", DateUtils.formatDateTime(2017041214483534L, "-"));
            assertEquals("14:48:35", DateUtils.formatClockTime(20170412144835345L));
            assertEquals("04-12 14:48", DateUtils.formatMonthDayMinuteCompact(201704121448L));
            // 1491979715345 ms is 06:48:35 UTC, which is 14:48:35 in Hong Kong. The compact result
            // drops the milliseconds to 000.
            assertEquals(20170412144835000L, DateUtils.toCompactMillis(1491979715345L));
            assertEquals(2, DateUtils.daysBetween("2017-04-10", "2017-04-12"));
            assertEquals(-2, DateUtils.daysBetween("2017-04-12", "2017-04-10"));
            // An unparsable date gives 0 days instead of failing.
            assertEquals(0, DateUtils.daysBetween("x", "2017-04-10"));
            assertEquals(app.getString(com.yx.basic.R.string.basic_yesterday), DateUtils.formatRelativeDay("20170411", "20170412", "", ""));
            assertEquals(app.getString(com.yx.basic.R.string.basic_tomorrow), DateUtils.formatRelativeDay("20170413", "20170412", "", ""));
            LocaleUtil.saveLanguage(app, 1);
            // Under language 1, a date in the current year uses the short pattern and one in an
            // earlier year uses the full pattern.
            assertEquals("03-01", DateUtils.formatRelativeDay("20170301", "20170412", "yyyy-MM-dd", "MM-dd"));
            assertEquals("2016-03-01", DateUtils.formatRelativeDay("20160301", "20170412", "yyyy-MM-dd", "MM-dd"));
            assertEquals("14:48", DateUtils.formatHourMinuteOf("1491979715"));
            // Language 3 switches to "dd MMM" day labels and a 12-hour clock with an am/pm marker.
            LocaleUtil.saveLanguage(app, 3);
            assertEquals(new SimpleDateFormat("dd MMM").format(new Date(1488326400000L)),
                    DateUtils.formatRelativeDay("20170301", "20170412", "yyyy-MM-dd", "MM-dd"));
            assertEquals(new SimpleDateFormat("hh:mm aa").format(new Date(1491979715000L)), DateUtils.formatHourMinuteOf("1491979715"));

            // a zone where it is now about noon, so "now" minus minutes or a day stays on its day
            long now = System.currentTimeMillis() / 1000;
            // now/3600%24 is the current UTC hour h, and GMT+(12-h) puts local time near noon. For
            // example, h=3 gives GMT+9 and h=20 gives GMT-8, both about 12:00 locally.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - (int) (now / 3600 % 24))));
            assertEquals(String.format(app.getString(com.yx.basic.R.string.basic_num_unit_des), "5",
                    app.getString(com.yx.basic.R.string.basic_minute), app.getString(com.yx.basic.R.string.basic_ago)),
                    DateUtils.formatRelativeTime((now - 300) * 1000));
            assertEquals(new SimpleDateFormat("hh:mm aa").format(new Date((now - 3 * 3600) * 1000)), DateUtils.formatRelativeTime(now - 3 * 3600));
            assertTrue(DateUtils.isToday(now));
            assertFalse(DateUtils.isToday(now - 86400));
            assertTrue(DateUtils.isYesterday(now - 86400));
            assertEquals(app.getString(com.yx.basic.R.string.basic_yesterday), DateUtils.formatDayLabel(now - 86400));
            assertEquals(new SimpleDateFormat("dd MMM").format(new Date((now - 3 * 86400) * 1000)), DateUtils.formatDayLabel(now - 3 * 86400));
            assertTrue(DateUtils.isSameDay(now * 1000, (now - 3600) * 1000));
            LocaleUtil.saveLanguage(app, language);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void numberHelpersRoundAndFormat() {
        // The expected 2.68 holds although the double nearest 2.675 lies just below it, so
        // rounding must work on the decimal value.
        assertEquals("2.68", AppUtils2.formatFixed(2, 2.675));
        // A value that rounds to zero at two places is shown as a dash.
        assertEquals("--", AppUtils2.formatOrDash(2, 0.000000001));
        assertEquals("1.23", AppUtils2.formatTruncated(2, 1.239));
        // Truncating -0.5 to no places must give "0", not "-0".
        assertEquals("0", AppUtils2.formatTruncated(0, -0.5));
        // Signed formatting adds grouping commas and a plus sign for positive values. Text that is
        // not a number gives a dash.
        assertEquals("+1,234.50", AppUtils2.formatSigned(2, "1234.5", true));
        assertEquals("-1,234.50", AppUtils2.formatSigned(2, "-1234.5", true));
        assertEquals("--", AppUtils2.formatSigned(2, "n/a", true));
        assertEquals("+0.10", AppUtils2.formatSignedFixed(2, 0.1));
        assertEquals("1.5", AppUtils2.formatStripZeros(4, 1.5));
        assertEquals("1e5", AppUtils2.formatNumericString(2, "1e5"));
        // Scientific text passes through unchanged, and null formats as zero at the given scale.
        assertEquals("0.00", AppUtils2.formatNumericString(2, null));
        // A leading zero before other digits is rejected, while a signed decimal such as -0.50 is
        // accepted.
        assertFalse(AppUtils2.isDecimalNumber("007"));
        assertTrue(AppUtils2.isDecimalNumber("-0.50"));
        // Eleven digits keep the first three and last four characters. Seven digits keep the first
        // two and the last one.
        assertEquals("138****5678", AppUtils2.maskPhone("13812345678"));
        assertEquals("12****7", AppUtils2.maskPhone("1234567"));
        assertEquals("SGT", AppUtils2.getCurrencyCode("sz"));
        // A null market falls back to "HK".
        assertEquals("HK", AppUtils2.getCurrencyCode(null));
        // ceilDouble moves -1.231 away from zero to -1.24, while truncateDouble drops digits
        // toward zero, giving -1.23.
        assertEquals(-1.24, AppUtils2.ceilDouble(-1.231, 2), 0);
        assertEquals(-1.23, AppUtils2.truncateDouble(-1.239, 2), 0);
        // The sum must be exactly 0.3, unlike plain double addition, which gives
        // 0.30000000000000004. The division is rounded to four places.
        assertEquals(0.3, DecimalMath.add(0.1, 0.2), 0);
        assertEquals(0.3333, DecimalMath.divide(1, 3, 4), 0);
    }
}
