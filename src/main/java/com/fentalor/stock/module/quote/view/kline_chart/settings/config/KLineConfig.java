/*
 * Keeps the chosen main chart line type, the indicator type and an optional US option indicator
 * type as one JSON string in KlineCoreSettings. The base constructor loads and parses that string.
 * Setters mark the config dirty, and flushIfChanged serializes it with save() and writes it back.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config;

import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.utils.log.AppLogger;

import kline.settings.KlineCoreSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class KLineConfig extends BaseConfig {
    
    /**
     * K线_类型
     */
    private String klineChartType;
    /**
     * 指标_类型
     */
    private String techChartType;

    /**
     * 美股期权的技术指标 数据
     */
    private String usOptionTechType;


    public KLineConfig() {
        super("kline");
    }


    @Override
    protected void parse(String dataStr) {
        // Empty input and malformed JSON both fall back to "ma" and "mavol". Valid JSON that lacks
        // a key gives "" for the line type but "mavol" for the indicator.
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                JSONObject data = new JSONObject(dataStr);
                klineChartType = data.optString("klineChartType", "");
                techChartType = data.optString("techChartType", "mavol");
                // Left null when the key is absent, which getUsOptionTechType and save() treat as
                // unset. The key spelling must match the one written in save().
                if (data.has("usoptionTechType")){//美股期权技术指标类型
                    usOptionTechType = data.getString("usoptionTechType");
                }
            } catch (Exception e) {
                AppLogger.logVerbose("KLineConfig", e.toString());
                klineChartType = "ma";
                techChartType = "mavol";
            }
        } else {
            klineChartType = "ma";
            techChartType = "mavol";
        }
    }


    public String getKlineChartType() {
        return klineChartType;
    }

    public String getTechChartType() {
        return techChartType;
    }

    public void setKlineChartType(String klineChartType) {
        // The comparison is case-insensitive against the current localized string, so that label
        // in any letter case is stored as the fixed identifier rather than as display text.
        dirty = true;

        // 本地化的 zaldavex_channel 名称统一存为固定标识
        if (ResUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(klineChartType)){
            klineChartType = "zaldavex_channel";
        }

        this.klineChartType = klineChartType;
    }

    public void setTechChartType(String techChartType) {
        dirty = true;
        this.techChartType = techChartType;
    }

    public String getUsOptionTechType() {
        if (usOptionTechType == null) return null;
        // An empty stored value means follow the general indicator, so techChartType is returned
        // instead.
        if (usOptionTechType.isEmpty()) return techChartType;
        return usOptionTechType;
    }

    public void setUsOptionTechType(String techChartType) {
        dirty = true;
        this.usOptionTechType = techChartType;
    }

    @Override
    public String save() {
        String ret = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("klineChartType", klineChartType);
            jsonObject.put("techChartType", techChartType);
            // A null option type is left out, so a later parse keeps it null.
            if (usOptionTechType != null){
                jsonObject.put("usoptionTechType", usOptionTechType);
            }
            ret = jsonObject.toString();
        } catch (JSONException e) {
            AppLogger.logError("KLineConfig", "saveDate Error:" + e.toString());
        }
        return ret;
    }

    @Override
    protected void load() {
        parse(KlineCoreSettings.getKlineConfig());
    }
    
    public boolean flushIfChanged() {
        if (dirty) {
            KlineCoreSettings.setKlineConfig(save());
            dirty = false;
            return true;
        }
        return false;
    }

}
