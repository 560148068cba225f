/*
 * Keeps trading configuration: a navigation config chosen between a bundled asset and a
 * preferences cache, organization info, a daily VA derivative list and a daily GTD expiry count.
 * Reads check an in-memory field first, then SharedPreferences, then a default, and memoize
 * whatever they return. refreshConfig merges two network requests and routes each successful
 * response by the type of its data. A navigation config with a different version is persisted and
 * the user is asked to restart, because the memoized config is not replaced in memory. Daily
 * values use keys suffixed with today's yyyy-MM-dd date, so a new day starts with no cached value.
 */
package com.fentalor.stock.utils

import android.annotation.SuppressLint
import android.app.Activity
import app.feature.FeatureType
import app.trade.dialogs.formatDate
import app.ui.util.DialogHelper
import app.util2.AppUtils
import app.util2.FileUtil
import app.util2.SharedPrefsHolder
import app.util2.ValueUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.fentalor.stock.R
import com.fentalor.stock.module.config.api.ConfigLoader
import com.fentalor.stock.module.config.bean.NavigationConfigResponse
import com.fentalor.stock.module.config.bean.OrganizationInfoResponse
import com.fentalor.stock.module.trade.api.response.GTDExpireDayResponse
import com.fentalor.stock.module.trade.api.response.VADerivativeResponse
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.EnvManager
import crypto.CryptoUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import com.yx.basic.model.http.engine.base.RxSchedulers
import quote.config.FeatureChecks
import io.reactivex.rxjava3.core.Observable
import com.yx.basic.base.SchedulerProvider

object TradeConfigManager {

    private val gson by lazy { Gson() }

    private val configLoader by lazy { ConfigLoader() }

    /**
     * Result of loadNavigationConfig, set on its first call and never cleared here, so a newly
     * saved config only takes effect in a new process.
     */
    private var currentNavigationConfig: NavigationConfigResponse? = null

    /**
     * Result of getNavigationConfig, which prefers the debug key; kept apart from
     * currentNavigationConfig.
     */
    private var navigationConfigCache: NavigationConfigResponse? = null

    private var organizationInfoCache: OrganizationInfoResponse? = null

    /**
     * Updates both the memory field and the stored JSON, so getOrganizationInfo returns the new
     * value without parsing it again.
     */
    private fun saveOrganizationInfo(organizationInfo: OrganizationInfoResponse) {
        organizationInfoCache = organizationInfo
        val json = gson.toJson(organizationInfo)
        SharedPrefsHolder.getPrefs().putRawString("KEY_ORGANIZATION_INFO", json)
    }

    /**
     * Reads the asset for the current environment; any failure in reading, decrypting or parsing
     * yields null, which loadNavigationConfig replaces with an empty default instance.
     */
    private fun readNavigationConfigFile(): NavigationConfigResponse? {
        return try {
            var configRes: NavigationConfigResponse?

            val decryptedJson = CryptoUtils.decrypt(
                "YOUR_NAVIGATION_CONFIG_KEY",
                FileUtil.readAssetText(
                    "config/navigationConfig_${EnvManager.getEnvName()}",
                    BaseApplication.getInstance()
                )
            )

            configRes = if (decryptedJson?.isNotEmpty() == true) {
                gson.fromJson(decryptedJson, NavigationConfigResponse::class.java)
            } else null

            configRes
        } catch (e: Throwable) {
            null
        }
    }

    private fun readNavigationConfigCache(): NavigationConfigResponse? {
        return try {
            var configRes: NavigationConfigResponse?
            val json = SharedPrefsHolder.getPrefs().getRawString(navigationConfigKey)!!
            configRes = if (json.isNotEmpty()) {
                gson.fromJson(json, NavigationConfigResponse::class.java)
            } else null
            configRes
        } catch (e: Throwable) {
            null
        }
    }

    private fun saveNavigationConfigCache(json: String) {
        SharedPrefsHolder.getPrefs().putRawString(navigationConfigKey, json)
    }

    private fun saveGtdExpireDay(response: GTDExpireDayResponse) {
        val today = Date().formatDate("yyyy-MM-dd")
        val dayKey = String.format("KEY_GTD_EXPIRE_DAY_%s", today)
        // A non-numeric value falls back to 180; for example "90" stores 90, while "" stores 180.
        SharedPrefsHolder.getPrefs().putInt(dayKey, response.orderExpiryDate.toIntOrNull() ?: 180)
    }

    private fun applyNavigationConfig(json: String) {
        val navigationConfigResponse =
            gson.fromJson(json, NavigationConfigResponse::class.java)
        // Compares against the config currently in use; any difference, lower as well as higher,
        // triggers the save and restart.
        val oldConfigVersion = loadNavigationConfig().version
        val newConfigVersion = navigationConfigResponse.version
        if (oldConfigVersion != newConfigVersion) {
            saveNavigationConfigCache(json)
            // Writing the debug key as well makes getNavigationConfig pick up this JSON after the
            // restart.
            saveDebugNavigationConfig(json)
            restartApp()
        }
    }

    @SuppressLint("CheckResult")
    private fun restartApp() {
        // Waits 500 ms, then shows the dialog on the main thread; if there is no current activity
        // nothing is shown, and errors are ignored.
        Observable.just(1)
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(RxSchedulers.mainThread())
            .subscribe({
                BaseApplication.getCurrentActivity()
                    ?.let { topActivity ->
                        DialogHelper.showTwoButtonDialog(
                            topActivity,
                            ResUtils.getString(R.string.update_https),
                            ResUtils.getString(R.string.cer_update_please_restart),
                            ResUtils.getString(R.string.restart),
                            {
                                // Finishes each activity that is still alive before restarting the
                                // application.
                                val activities: List<Activity>? =
                                    BaseApplication.getInstance().activities
                                if (ValueUtils.isNotEmpty(activities)) {
                                    for (activity in activities!!) {
                                        if (!activity.isFinishing && !activity.isDestroyed) {
                                            activity.finish()
                                        }
                                    }
                                }
                                AppUtils.restartApp(BaseApplication.getInstance())
                            }, null, null, false
                        )
                    }
            }) { }
    }

    fun saveDebugNavigationConfig(json: String) {
        SharedPrefsHolder.getPrefs().putRawString(debugNavigationConfigKey, json)
    }

    private val navigationConfigKey: String
        get() {
            return "KEY_NAVIGATION_CONFIG_" + EnvManager.getEnvName()
        }

    private val debugNavigationConfigKey: String
        get() {
            return "KEY_NAVIGATION_CONFIG_DEBUG_" + EnvManager.getEnvName()
        }

    @SuppressLint("CheckResult")
    fun refreshConfig() {
        // Sends the version in use so the server can compare it; merge emits both responses in
        // arrival order, and failed responses or other data types are ignored.
        Observable.merge(
            configLoader.navigationConfig(loadNavigationConfig().version),
            configLoader.requestOrganizationInfo()
        ).doFinally {}
            .subscribe { resp ->
                if (resp.isSuccess) {
                    when (val data = resp.data) {
                        is JsonElement -> {
                            applyNavigationConfig(data.toString())
                        }

                        is OrganizationInfoResponse -> {
                            saveOrganizationInfo(data)
                        }
                    }
                }
            }
    }

    /**
     * Precedence is memory, then the debug key, then loadNavigationConfig; an empty or unreadable
     * debug value falls through to the loaded config.
     */
    fun getNavigationConfig(): NavigationConfigResponse {
        navigationConfigCache?.let {
            return it
        }
        try {
            //开启DebugConfig 配置，使用DebugConfig。

            val json = SharedPrefsHolder.getPrefs().getRawString(debugNavigationConfigKey)!!
            if (json.isNotEmpty() == true) {
                return gson.fromJson(json, NavigationConfigResponse::class.java).also {
                    navigationConfigCache = it
                }
            }
        } catch (e: Throwable) {
            // 读取失败时使用下方的配置
        }
        return loadNavigationConfig().let {
            // The copy gets its own mutable function map, so changes to it do not reach the map
            // held by currentNavigationConfig.
            it.copy(function = it.function.toMutableMap())
                .also { navigationConfigCache = it }
        }


    }

    fun loadNavigationConfig(): NavigationConfigResponse {
        currentNavigationConfig?.let {
            return it
        }
        return try {
            val cacheConfig = readNavigationConfigCache() ?: NavigationConfigResponse()
            val defaultConfig = readNavigationConfigFile() ?: NavigationConfigResponse()
            // The cache wins only when strictly newer; with cache version 3 and file version 3 the
            // file is used, with cache version 4 the cache is used.
            val config = if (cacheConfig.version > defaultConfig.version) {
                cacheConfig
            } else {
                defaultConfig
            }
            currentNavigationConfig = config
            config
        } catch (e: Throwable) {
            // Even the fallback is memoized, so later calls return this empty instance instead of
            // retrying the reads.
            NavigationConfigResponse().also {
                currentNavigationConfig = it
            }
        }
    }

    /**
     * Reads memory, then the stored JSON, then createDefault; the default is memoized too, so
     * later stored data is not read until saveOrganizationInfo replaces it.
     */
    fun getOrganizationInfo(): OrganizationInfoResponse {
        organizationInfoCache?.let {
            return it
        }
        try {
            val json = SharedPrefsHolder.getPrefs().getRawString("KEY_ORGANIZATION_INFO")!!
            if (json.isNotEmpty() == true) {
                return gson.fromJson(json, OrganizationInfoResponse::class.java).also {
                    organizationInfoCache = it
                }
            }
        } catch (e: Throwable) {
            // 读取失败时使用下方的默认值
        }
        return OrganizationInfoResponse.createDefault().also {
            organizationInfoCache = it
        }
    }

    // 查询 VADerivative 权限，并且缓存该权限
    @SuppressLint("CheckResult")
    fun checkAndQueryVaDerivative() {
        // Does nothing unless the feature is enabled; a non-empty value under today's key means
        // the list was already fetched today.
        if (FeatureChecks.hasAllFeatures(FeatureType.ORDER_DERIVATIVES_RISK_ALERTS_VA)) {
            val today = Date().formatDate("yyyy-MM-dd")
            val dayKey = String.format("KEY_VA_DERIVATIVE_%s", today)
            val cacheData = SharedPrefsHolder.getPrefs().getRawString(dayKey)
            if (cacheData.isNullOrEmpty()) {
                configLoader.queryVADerivative().filter {
                    it.isSuccess
                }.subscribe({
                    // Only successful responses reach this point; on failure the key stays empty,
                    // so a later call requests the list again.
                    SharedPrefsHolder.getPrefs().putRawString(dayKey, gson.toJson(it.data))
                }) {}
            }
        }
    }

    /**
     * Looks the pair up in today's cached list; no cache, or any read or parse error, gives false.
     */
    fun isVaDerivativeCached(market: String, symbol: String): Boolean {
        try {
            val today = Date().formatDate("yyyy-MM-dd")
            val dayKey = String.format("KEY_VA_DERIVATIVE_%s", today)
            val cacheData = SharedPrefsHolder.getPrefs().getRawString(dayKey)

            return if (!cacheData.isNullOrEmpty()) {
                val list = gson.fromJson<List<VADerivativeResponse>>(
                    cacheData,
                    object : TypeToken<List<VADerivativeResponse>>() {}.type
                )

                list.any {
                    // The market is converted by MarketUtils.toDisplayMarket before a
                    // case-insensitive match, and the symbol is also compared ignoring case.
                    it.market.equals(MarketUtils.toDisplayMarket(market), true)
                            && it.symbol.equals(symbol, true)
                }
            } else false
        } catch (e: Throwable) {
            return false
        }

    }

    // 查询 GTD 过期天数，并按天缓存
    @SuppressLint("CheckResult")
    fun fetchGtdExpireDayIfNeeded() {
        //是否需要请求gtd ，每天请求一次
        if (FeatureChecks.hasAnyFeature(
                FeatureType.ORDER_TIME_GTD,
                FeatureType.CONDITION_GTDORDER
            )
        ) {
            // -1 is the value getGtdExpireDay returns when nothing is stored for today, so the
            // request is made at most until one success is saved.
            val dayCacheValue = getGtdExpireDay()
            if (dayCacheValue == -1) {
                configLoader.queryGTDExpireDay().filter {
                    it.isSuccess
                }.subscribe({
                    saveGtdExpireDay(it.data)
                }) {}
            }
        }
    }

    //获取GTD有效天数
    fun getGtdExpireDay(): Int {
        val today = Date().formatDate("yyyy-MM-dd")
        val dayKey = String.format("KEY_GTD_EXPIRE_DAY_%s", today)
        // Returns -1 when today's key has no value, which includes every first call on a new date.
        return SharedPrefsHolder.getPrefs().getInt(dayKey, -1)
    }

}
