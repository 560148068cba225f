/*
 * Persists news, recommendation, optional-list and industry-list data in one lazily created
 * EncryptedStorage, mostly as Gson JSON strings under fixed keys. The save methods serialize their
 * argument with the shared Gson instance. Most getters return the raw JSON string, empty when
 * absent, and leave parsing to the caller; the industry-list getter parses the object back itself.
 * saveRecommend and saveOptional also store a language type id next to the list, which
 * getRecommendLangTypeId and getOptionalLangTypeId read back with 0 as the default. Recommended
 * flash lists are stored per language id, under separate keys.
 */
package com.fentalor.stock.model.storage.sharedpreferences;

import android.text.TextUtils;

import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.bean.NewsFlash;
import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse;
import com.yx.basic.common.EncryptedStorage;
import com.yx.basic.common.SingleManager;

import java.util.List;

import kline.settings.KlineCoreSettings;

public class NewsCache {

    public static void saveNewsFlash(List<NewsFlash> list) {
        getCache().putRawString("news_flash_id", SingleManager.getGson().toJson(list));
    }

    public static String getNewsFlashId() {
        return getCache().getRawStringOrEmpty("news_flash_id");
    }

    public static String getNewsBannerId() {
        return getCache().getRawStringOrEmpty("news_banner_id");
    }

    public static int getOptionalLangTypeId() {
        return getCache().getInt("news_optional_lang_type_id", 0);
    }

    /**
     * 获取行业列表数据(缓存数据)
     */
    public static IndusTryListResponse getIndustryListResponse() {
        // When the stored string is empty the method returns null, so callers must null-check;
        // otherwise Gson rebuilds the response object from the JSON.
        String str = getCache().getRawStringOrEmpty("industry_list_response_id");
        if (!TextUtils.isEmpty(str)) {
            return SingleManager.getGson().fromJson(str, IndusTryListResponse.class);
        }
        return null;
    }

    public static void saveIndustryListResponse(IndusTryListResponse indusTryListResponse) {
        getCache().putRawString("industry_list_response_id", SingleManager.getGson().toJson(indusTryListResponse));
    }


    public static void saveRecommendFlash(List<NewsBean> list, int langTypeId) {
        // Builds one key per language id, so lists for different languages do not overwrite each
        // other; for example, langTypeId 2 gives news_recommend_flash_id_2.
        String key = "news_recommend_flash_id_" + langTypeId;
        getCache().putRawString(key, SingleManager.getGson().toJson(list));
    }

    public static String getRecommendFlash(int langTypeId) {
        String key = "news_recommend_flash_id_" + langTypeId;
        return getCache().getRawStringOrEmpty(key);
    }

    public static int getRecommendLangTypeId() {
        return getCache().getInt("news_recommend_lang_type_id", 0);
    }


    public static void saveRecommend(List<NewsBean> list, int langTypeId) {
        // The list goes under a single key whatever the language, so the id written next is the
        // only record of which language the stored list belongs to.
        getCache().putRawString("news_recommend_id", SingleManager.getGson().toJson(list));
        getCache().putInt("news_recommend_lang_type_id", langTypeId);
    }


    public static String getRecommendId() {
        return getCache().getRawStringOrEmpty("news_recommend_id");
    }

    public static void saveOptional(List<NewsBean> list, int langTypeId) {
        getCache().putRawString("news_optional_id", SingleManager.getGson().toJson(list));
        getCache().putInt("news_optional_lang_type_id", langTypeId);
    }


    public static String getOptionalId() {
        return getCache().getRawStringOrEmpty("news_optional_id");
    }

    /**
     * Created on first use. Double-checked locking with the volatile field below ensures that
     * concurrent first calls share one instance.
     */
    private static EncryptedStorage getCache() {
        if (cache == null) {
            synchronized (KlineCoreSettings.class) {
                if (cache == null) {
                    cache = new EncryptedStorage("cache_yxzq");
                }
            }
        }
        return cache;
    }
    private static volatile EncryptedStorage cache;

}
