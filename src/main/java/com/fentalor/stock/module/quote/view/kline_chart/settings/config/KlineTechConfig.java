/*
 * Stores the user's order of main and secondary chart indicators, each identified by a pair of
 * string resource ids. load() builds the built-in default lists and then parses the saved JSON
 * from KlineCoreSettings. mergeOrder reconciles the saved order with the defaults, so neither list
 * is null afterwards. Setters mark the config dirty only on a real change, and flushIfChanged
 * writes the save() output back.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.utils.log.AppLogger;

import kline.settings.KlineCoreSettings;
import app.util2.GsonHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KlineTechConfig extends BaseConfig {
    
    /**
     * Gson serializes it from its two int fields. Equality compares only descRes, and contains,
     * containsAll and list equals in this class all rely on that.
     */
    public static class TechItem {
        private int nameRes;
        private int descRes;

        public TechItem(int nameRes, @StringRes int descRes) {
            this.nameRes = nameRes;
            this.descRes = descRes;
        }

        public int getDescRes() {
            return descRes;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            return obj instanceof TechItem && ((TechItem) obj).descRes == descRes;
        }

        public String getName() {
            return ResUtils.getString(nameRes);
        }
    }

    /**
     * 主指标： mainTech
     */
    private List<TechItem> mainTechs;
    /**
     * 副指标_类型
     */
    private List<TechItem> subTechs;

    /**
     * 主指标 默认列表顺序
     * 主指标 默认启用列表
     */
    private List<TechItem> defaultMainTechs;

    /**
     * 副指标 默认列表顺序
     * 副指标 默认启用列表
     */
    private List<TechItem> defaultSubTechs;

    public KlineTechConfig() {
        super("kline_tech");
    }

    /**
     * Keeps the saved items that still exist in the defaults, in their saved order, and drops
     * unknown ones. It then appends missing defaults in default order. For example, defaults
     * [A,B,C] and saved [C,X,A] give [C,A,B]. A null or empty saved list yields the default list
     * object itself.
     */
    private List<TechItem> mergeOrder(@NonNull List<TechItem> defaultTechs, List<TechItem> techs) {
        if (techs == null || techs.isEmpty()) return defaultTechs;
        // When the sizes match and every default is present, the saved list is returned as is,
        // keeping its order.
        if (techs.size() == defaultTechs.size() && techs.containsAll(defaultTechs)) return techs;
        List<TechItem> mergeds = new ArrayList<>();
        // 取交集
        for (TechItem techItem : techs) {
            if (defaultTechs.contains(techItem)) {
                mergeds.add(techItem);
            }
        }
        // 某一个多出来的
        for (TechItem techItem : defaultTechs) {
            if (!mergeds.contains(techItem)) {
                mergeds.add(techItem);
            }
        }
        return mergeds;
    }

    @Override
    protected void parse(String dataStr) {
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                JSONObject data = new JSONObject(dataStr);
                String mainTechStr = data.optString("mainTech", "");
                if (!TextUtils.isEmpty(mainTechStr)) {
                    // The lists are stored as JSON strings nested inside the outer object,
                    // matching save(). Gson fills nameRes and descRes by field name.
                    mainTechs = GsonHolder.getGson().fromJson(mainTechStr, new TypeToken<List<TechItem>>() {
                    }.getType());
                }
                String subTechStr = data.optString("subTech", "");
                if (!TextUtils.isEmpty(subTechStr)) {
                    subTechs = GsonHolder.getGson().fromJson(subTechStr, new TypeToken<List<TechItem>>() {
                    }.getType());
                }
            } catch (Exception e) {
                // On failure the lists keep whatever was already assigned (null on first load),
                // and the merge below then supplies the defaults.
                AppLogger.logVerbose("KlineTechConfig", e.getLocalizedMessage());
            }
        }

        // Needs the default lists, which is why load() builds them before calling parse.
        mainTechs = mergeOrder(defaultMainTechs, mainTechs);
        subTechs = mergeOrder(defaultSubTechs, subTechs);
    }

    public List<TechItem> getMainTechs() {
        return mainTechs;
    }

    public List<String> getMainTechNames() {
        List<String> qutTechNames = new ArrayList<>();
        List<TechItem> techItems = getMainTechs();
        for (TechItem techItem : techItems) {
            qutTechNames.add(techItem.getName());
        }
        return qutTechNames;
    }

    public List<TechItem> getDefaultMainTechs() {
        return defaultMainTechs;
    }

    public void setMainTechs(List<TechItem> mainTechs) {
        // Null is ignored. This relies on the current list being non-null, which holds after load
        // because mergeOrder returns non-null whenever the defaults are non-null.
        if (mainTechs != null && (mainTechs.size() != this.mainTechs.size() || !mainTechs.equals(getMainTechs()))) {
            dirty = true;
            this.mainTechs = mainTechs;
        }
    }

    @Override
    protected void load() {
        // Defaults are built here rather than in field initializers because load runs from the
        // base constructor, before this class's initializers would run.
        defaultMainTechs = new ArrayList<>();
        defaultMainTechs.add(new TechItem(R.string.ma,R.string.ma_tech));
        defaultMainTechs.add(new TechItem(R.string.zaldavex_channel,R.string.zaldavex_channel_tech));
        defaultMainTechs.add(new TechItem(R.string.ema,R.string.ema_tech));
        defaultMainTechs.add(new TechItem(R.string.boll, R.string.boll_tech));
        defaultMainTechs.add(new TechItem(R.string.sar,R.string.sar_tech));

        defaultSubTechs = new ArrayList<>();
        defaultSubTechs.add(new TechItem(R.string.arbr,R.string.arbr_tech));
        defaultSubTechs.add(new TechItem(R.string.dma,R.string.dma_tech));
        defaultSubTechs.add(new TechItem(R.string.macd, R.string.macd_tech));
        defaultSubTechs.add(new TechItem(R.string.kdj,R.string.kdj_tech));
        defaultSubTechs.add(new TechItem(R.string.mavol,R.string.mavol_tech));
        defaultSubTechs.add(new TechItem(R.string.rsi,R.string.rsi_tech));
        defaultSubTechs.add(new TechItem(R.string.emv,R.string.emv_tech));
        defaultSubTechs.add(new TechItem(R.string.wr,R.string.wr_tech));
        defaultSubTechs.add(new TechItem(R.string.cr,R.string.cr_tech));

        parse(KlineCoreSettings.getTechConfig());
    }

    public List<TechItem> getSubTechs() {
        return subTechs;
    }

    public List<String> getSubTechNames() {
        List<String> qutTechNames = new ArrayList<>();
        List<TechItem> techItems = getSubTechs();
        for (TechItem techItem : techItems) {
            qutTechNames.add(techItem.getName());
        }
        return qutTechNames;
    }

    public List<TechItem> getDefaultSubTechs() {
        return defaultSubTechs;
    }

    public void setSubTechs(List<TechItem> subTechs) {
        if (subTechs != null && (subTechs.size() != this.subTechs.size() || !subTechs.equals(getSubTechs()))) {
            dirty = true;
            this.subTechs = subTechs;
        }
    }

    @Override
    public String save() {
        String ret = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Each list is first turned into a string by Gson, so parse must read it back as a
            // string. On a JSONException an empty string is returned, and flushIfChanged would
            // store that.
            jsonObject.put("mainTech", GsonHolder.getGson().toJson(mainTechs));
            jsonObject.put("subTech", GsonHolder.getGson().toJson(subTechs));
            ret = jsonObject.toString();
        } catch (JSONException e) {
            AppLogger.logError("KlineTechConfig", "saveDate Error:" + e.toString());
        }
        return ret;
    }

    public boolean flushIfChanged() {
        if (dirty) {
            KlineCoreSettings.setTechConfig(save());
            dirty = false;
            return true;
        }
        return false;
    }

}
