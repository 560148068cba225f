/*
 * Supplies built-in area-code entries, each with names in three forms, and derives a sorted
 * combined list and a default entry from them. The constructor fills commonCountry and
 * othersCountry, then calls handleData, which rebuilds allCountry from both, sorts it by index
 * name and takes the first common entry as the default. The setters do not rerun handleData, so it
 * must be called again for allCountry and the default to follow.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import com.yx.basic.common.GlobalConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.util2.ValueUtils;
import app.util2.ValueUtils;

@Keep
public class CountryAreaResponse {

    /**
     * Cleared and refilled in place by each handleData call, so a list obtained from getAllCountry
     * sees later rebuilds.
     */
    private List<CountryArea> allCountry;

    /**
     * Its first entry becomes the default, which is the "+852" entry with the built-in data.
     */
    private List<CountryArea> commonCountry;
    /**
     * 系统默认地区
     */
    private CountryArea mDefaultCountry;
    /**
     * 其他地区
     */
    private List<CountryArea> othersCountry;
    /**
     * 版本号
     */
    private int version;

    public CountryAreaResponse() {
        allCountry = new ArrayList<>();
        commonCountry = new ArrayList<>(8);
        commonCountry.add(new CountryArea("+852", "香港", "HongKong", "香港"));
        commonCountry.add(new CountryArea("+86", "中国内地", "China", "中國內地"));
        commonCountry.add(new CountryArea("+853", "澳门", "Macao", "澳門"));
        commonCountry.add(new CountryArea("+886", "台湾", "Taiwan", "台灣"));
        commonCountry.add(new CountryArea("+65", "新加坡", "Singapore", "新加坡"));
        commonCountry.add(new CountryArea("+1", "美国", "United States", "美國"));
        commonCountry.add(new CountryArea("+1", "加拿大", "Canada", "加拿大"));

        // Fixed-size list from Arrays.asList, so adding or removing throws
        // UnsupportedOperationException.
        othersCountry = Arrays.asList(new CountryArea[]{
                new CountryArea("+353", "爱尔兰", "Ireland", "愛爾蘭"),
                new CountryArea("+61", "澳大利亚", "Australia", "澳大利亞"),
                new CountryArea("+43", "奥地利", "Austria", "奧地利"),
                new CountryArea("+32", "比利时", "Belgium", "比利時"),
                new CountryArea("+60", "马来西亚", "Malaysia", "馬來西亞"),
                new CountryArea("+47", "挪威", "Norway", "挪威"),
                new CountryArea("+351", "葡萄牙", "Portugal", "葡萄牙"),
                new CountryArea("+46", "瑞典", "Sweden", "瑞典"),
                new CountryArea("+41", "瑞士", "Switzerland", "瑞士"),
                new CountryArea("+34", "西班牙", "Spain", "西班牙"),
                new CountryArea("+39", "意大利", "Italy", "義大利"),
                new CountryArea("+44", "英国", "United Kingdom", "英國"),
                new CountryArea("+972", "以色列", "Israel", "以色列")
        });

        // Must run after both lists are filled; otherwise allCountry stays empty and the default
        // stays null.
        handleData();
    }

    public List<CountryArea> getAllCountry() {
        return allCountry;
    }

    public List<CountryArea> getCommonCountry() {
        return commonCountry;
    }

    public CountryArea getDefaultCountry() {
        return mDefaultCountry;
    }

    public List<CountryArea> getOthersCountry() {
        return othersCountry;
    }

    public int getVersion() {
        return version;
    }

    public void handleData() {
        // Clearing first stops repeated calls from duplicating entries; a null source list makes
        // addAll throw NullPointerException.
        allCountry.clear();
        allCountry.addAll(commonCountry);
        allCountry.addAll(othersCountry);

        // Stable sort, so equal keys keep their common-then-others order; with English names
        // "Australia" precedes "Austria", as 'A' precedes 'I' at the sixth letter.
        Collections.sort(allCountry, (area, t1) -> {
            if (area == null || t1 == null) {
                return 0;
            }
            String strStartName = ValueUtils.nullToEmpty(area.getIndexName()).toUpperCase(Locale.getDefault());
            String strEndName = ValueUtils.nullToEmpty(t1.getIndexName()).toUpperCase(Locale.getDefault());
            // Compares character values, not a locale collation, so Chinese names are ordered by
            // UTF-16 code unit.
            return strStartName.compareToIgnoreCase(strEndName);
        });
        // An empty commonCountry leaves the previous default in place.
        if (ValueUtils.isNotEmpty(this.commonCountry)) {
            this.mDefaultCountry = this.commonCountry.get(0);
        }
    }

    public void setCommonCountry(List<CountryArea> commonCountry) {
        this.commonCountry = commonCountry;
    }

    public void setOthersCountry(List<CountryArea> othersCountry) {
        this.othersCountry = othersCountry;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Keep
    public class CountryArea {

        private String area;

        private String cn;

        private String en;

        private String hk;

        private String groupName;

        public CountryArea(String area, String cn, String en, String hk) {
            this.area = area;
            this.cn = cn;
            this.en = en;
            this.hk = hk;
        }

        public CountryArea() {
        }

        public String getArea() {
            return area;
        }

        public String getCn() {
            return cn;
        }

        public String getCountryName() {

            // Type 1 gives cn, 3 gives en, any other gives hk; the type is read on each call, so
            // the result follows later changes.
            if (GlobalConfig.getEnvironmentType() == 1) {
                return cn;
            } else {
                if (GlobalConfig.getEnvironmentType() == 3) {
                    return en;
                }
                return hk;
            }
        }

        public String getEn() {
            return en;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getHk() {
            return hk;
        }

        public String getIndexName() {
            // Sort key: cn for type 1, en otherwise, so hk names never set the order.
            return GlobalConfig.getEnvironmentType() == 1 ? cn : en;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setHk(String hk) {
            this.hk = hk;
        }
    }

}
