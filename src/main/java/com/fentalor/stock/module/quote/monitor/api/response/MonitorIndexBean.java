/*
 * Gson model for one monitor index: its code, names in three languages and its constituent count.
 * Equality and hashing go by code when it is set, so two beans with the same code match in sets
 * and list lookups. getName picks one name field from the global environment type.
 */
package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.yx.basic.common.GlobalConfig;

import com.google.gson.annotations.SerializedName;

@Keep
public class MonitorIndexBean {

    @SerializedName("index_code")
    private String code;
    @SerializedName("index_cn")
    private String nameCn;
    @SerializedName("index_tc")
    private String nameTc;
    @SerializedName("index_en")
    private String nameEn;
    /**
     * 该指数成份股数量
     */
    @SerializedName("stock_num")
    private int num;

    /**
     * Two beans with the same non-null code are equal. If this code is null, or the other object
     * is not a bean, it falls back to identity.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj instanceof MonitorIndexBean){
            if(code != null){
                return code.equals(((MonitorIndexBean) obj).code);
            }
        }
        return super.equals(obj);
    }

    /**
     * Hashes the code when present, so beans that equals treats as the same also share a hash.
     */
    @Override
    public int hashCode() {
        if (code != null) {
            return code.hashCode();
        }
        return super.hashCode();
    }

    /**
     * Environment type 3 returns nameEn, 1 returns nameCn and 2 returns nameTc; any other value
     * returns an empty string, though the chosen field may itself be null.
     */
    public String getName() {
        if (3 == GlobalConfig.getEnvironmentType()) {
            return nameEn;
        }
        if (1 == GlobalConfig.getEnvironmentType()) {
            return nameCn;
        }
        if (2 == GlobalConfig.getEnvironmentType()) {
            return nameTc;
        }
        return "";
    }

    public String getCode() {
        return code;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameTc() {
        return nameTc;
    }

    public String getNameEn() {
        return nameEn;
    }

    public int getNum() {
        return num;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameTc(String nameTc) {
        this.nameTc = nameTc;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
