/*
 * Builds, once per process, three Retrofit instances over OkHttp clients that share timeouts, the
 * proxy choice and a RetrofitUrlManager-wrapped builder, and creates service proxies from them.
 * The first client carries only the logging interceptor and has no converter. Each later client is
 * copied from the previous built client: the second adds startup-task, header, token and error
 * interceptors plus a Gson converter, and the third repeats the second's setup. putDomain2 feeds
 * domain mappings into RetrofitUrlManager after applying the ServerUrls host override.
 */
package app.network;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.utils.log.AppLogger;

import app.network2.ApiErrorInterceptor;
import app.network2.HeaderInterceptor;
import app.network2.TokenInterceptor;


import app.util2.AppUtils;
import app.util2.SharedPrefsHolder;
import app.util2.ValueUtils;

import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import json.SkipSerialization;

import server.env.ServerUrls;

public class NetworkClientManager {

    /**
     * Fields carrying SkipSerialization are left out both when JSON is written and when it is
     * read; no class is skipped as a whole.
     */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(SkipSerialization.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private final Retrofit defaultClient;
    private final Retrofit secondaryClient;
    private final Retrofit proxyClient;

    /**
     * Holder idiom: the instance is built on the first call, and class initialisation guarantees
     * it is constructed exactly once across threads.
     */
    public static NetworkClientManager getInstance() {
        return SingletonHolder.instance;
    }

    private NetworkClientManager() {
        BaseApplication baseApplication = BaseApplication.getInstance();
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(tag -> logMessage(tag));
        // Bodies are logged only in debug builds; otherwise the interceptor logs nothing.
        if (AppLogger.isDebug()) {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        OkHttpClient.Builder httpClientBuilder =
                RetrofitUrlManager.getInstance()
                        .with(new OkHttpClient.Builder())
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .addInterceptor(logInterceptor);
        // Read once at construction, so a later change to KEY_PROXY does not reach the final
        // clients. When it is false, NO_PROXY makes all three clients connect directly, because
        // the later builders copy this setting.
        boolean proxyFlag = SharedPrefsHolder.getPrefs().getBoolean(
                "KEY_PROXY", GlobalConfig.isProxyEnabledByDefault());
        if (!proxyFlag) {
            httpClientBuilder.proxy(Proxy.NO_PROXY);
        }
        defaultClient = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(ServerUrls.applyHostOverride("http://api-sit.example"))
                .build();
        HeaderInterceptor headerInterceptor = new HeaderInterceptor.Builder()
                .addHeader("X-Ver", AppUtils.getAppChannel(baseApplication))
                .addHeader("X-Dt", "t1")
                .addIntHeader("X-Type", GlobalConfig.getVersionCode()).build();
        // Copying from a built client carries over the timeouts, the proxy setting, the log
        // interceptor and whatever RetrofitUrlManager attached.
        OkHttpClient.Builder httpClientBuilder2 = httpClientBuilder.build().newBuilder();
        // Application-supplied interceptors are added first, so they run before the header, token
        // and error interceptors added next.
        List<Interceptor> appInterceptorList = BaseApplication.getInstance().getStartupTasks();
        if (ValueUtils.isNotEmpty(appInterceptorList)) {
            for (Interceptor appInterceptor : appInterceptorList) {
                httpClientBuilder2.addInterceptor(appInterceptor);
            }
        }
        httpClientBuilder2.addInterceptor(headerInterceptor);
        httpClientBuilder2.addInterceptor(new TokenInterceptor());
        httpClientBuilder2.addInterceptor(new ApiErrorInterceptor());
        // Removing and re-adding moves logging to the end of the application chain. It then logs
        // requests after headers and the token are applied, and logs responses before the error
        // interceptor handles them.
        httpClientBuilder2.interceptors().remove(logInterceptor);
        httpClientBuilder2.addInterceptor(logInterceptor);
        proxyClient = new Retrofit.Builder()
                .client(httpClientBuilder2.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .baseUrl(ServerUrls.applyHostOverride("http://api-sit.example"))
                .build();
        // Built from the fully configured second client, so it has the same interceptors, and its
        // Retrofit gets the same converter.
        OkHttpClient.Builder httpClientBuilder3 = httpClientBuilder2.build().newBuilder();
        secondaryClient = new Retrofit.Builder()
                .client(httpClientBuilder3.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .baseUrl(ServerUrls.applyHostOverride("http://api-sit.example"))
                .build();
    }

    /**
     * Also gated on debug, so nothing would be printed outside debug builds even if the
     * interceptor level were raised.
     */
    private static void logMessage(String tag) {
        if (AppLogger.isDebug()) {
            Platform.get().log(tag, Platform.INFO, null);
        }
    }

    /**
     * Synchronized on the class, so concurrent domain registrations run one at a time.
     */
    public static synchronized void putDomain2(String key, String domain) {
        RetrofitUrlManager.getInstance().putDomain(key, ServerUrls.applyHostOverride(domain));
    }

    /**
     * This Retrofit has no Gson converter, so service methods must use body types Retrofit handles
     * without one.
     */
    public <T> T getDefaultService(Class<T> service) {
        return defaultClient.create(service);
    }

    /**
     * Created from the third Retrofit, which copies the second one's interceptors and converter.
     */
    public <T> T getProxyService(Class<T> service) {
        return secondaryClient.create(service);
    }

    /**
     * Created from the second Retrofit, which carries the startup, header, token and error
     * interceptors.
     */
    public <T> T getSecondaryService(Class<T> service) {
        return proxyClient.create(service);
    }


    private static class SingletonHolder {
        private static final NetworkClientManager instance = new NetworkClientManager();
    }
}
