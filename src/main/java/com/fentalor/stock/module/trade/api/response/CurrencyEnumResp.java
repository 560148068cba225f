/*
 * Holds a list of currency dictionary entries, each with a key and names in three scripts.
 * CurrencyEnum.getName chooses one of those names from the global environment type, which it reads
 * at call time, so a later change in that setting is reflected without rebuilding the list.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import com.yx.basic.common.GlobalConfig;

import java.util.List;

@Keep
public class CurrencyEnumResp {

    @Keep
    public static class CurrencyEnum {
        private String dictKey;
        private String nameBig5;
        private String nameEng;
        private String nameGb;

        public String getDictKey() {
            return dictKey;
        }

        // 2: traditional Chinese name, 1: simplified Chinese name, otherwise English
        public String getName() {
            // Any type other than 2 or 1, including 0, falls through to nameEng. If the chosen
            // name is null, null is returned, with no fallback to another language.
            if (GlobalConfig.getEnvironmentType() == 2) {
                return nameBig5;
            } else if (GlobalConfig.getEnvironmentType() == 1) {
                return nameGb;
            } else {
                return nameEng;
            }
        }

        public String getNameBig5() {
            return nameBig5;
        }

        public String getNameEng() {
            return nameEng;
        }

        public String getNameGb() {
            return nameGb;
        }

        public void setDictKey(String dictKey) {
            this.dictKey = dictKey;
        }

        public void setNameBig5(String nameBig5) {
            this.nameBig5 = nameBig5;
        }

        public void setNameEng(String nameEng) {
            this.nameEng = nameEng;
        }

        public void setNameGb(String nameGb) {
            this.nameGb = nameGb;
        }
    }

    /**
     * This stays null when the response supplies no list, so callers must check it before
     * iterating.
     */
    private List<CurrencyEnum> list;

    
    public List<CurrencyEnum> getList() {
        return list;
    }

    public void setList(List<CurrencyEnum> list) {
        this.list = list;
    }


}
