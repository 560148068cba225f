/*
 * Holds the app's global configuration as Gson reads it from the server JSON: a version, a
 * parameter block, base URLs for several services (each with alternative IPs), and a TCP connect
 * IP list. readDefaultSetting fills the object with the built-in setting for the current
 * environment. mergeData then overlays a newer server copy field by field, keeping the local value
 * wherever the server sent nothing usable. IpBean picks a display name by language, with
 * fallbacks, and UrlBean strips the scheme from its url to get a host string.
 */
package com.yx.basic.model.setting.api.entity;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.yx.basic.common.EnvManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.env.ProdServerUrls;
import server.env.SitServerUrls;
import server.env.UatServerUrls;

import app.util2.ValueUtils;

@Keep
public class GlobalSetting {

    private static final String TAG = "GlobalSetting";
    
    /**
     * Stays 0 until readDefaultSetting or mergeData sets it. mergeData copies the server's value
     * even when every other field was kept.
     */
    @SerializedName("version")
    private int version = 0;

    @SerializedName("parameter")
    private ParamConfig paramConfig;

    @SerializedName("server_urls")
    private ServerUrls serverUrls;

    /**
     * Starts as an empty list rather than null, so getTcpConnectIps has a list to return before
     * any load.
     */
    @SerializedName("tcp_connect_ips")
    private List<IpBean> tcpConnectIps = new ArrayList<>();

    public ParamConfig getParamConfig() {
        return paramConfig;
    }

    public ServerUrls getServerUrls() {
        return serverUrls;
    }

    public List<IpBean> getTcpConnectIps() {
        return tcpConnectIps;
    }

    public int getVersion() {
        return version;
    }

    /**
     * The six URL entries are written into this.serverUrls in place, so it must already be
     * non-null when the server sends any usable entry; call readDefaultSetting first. paramConfig
     * is replaced whenever the server sent one. Each URL entry is replaced only when the server's
     * entry exists and has a non-empty url. For example, a server copy that sets only
     * quote_info_center updates that entry and leaves jy_center as the defaults had it. The IP
     * list is replaced only when the server's list is non-empty.
     */
    public void mergeData(GlobalSetting other) {
        // A null copy changes nothing, not even the version.
        if (other == null) {
            return;
        }
        if (other.getParamConfig() != null) {
            paramConfig = other.getParamConfig();
        }
        if (other.serverUrls != null) {
            if (other.serverUrls.jyCenter != null && !TextUtils.isEmpty(other.serverUrls.jyCenter.url)) {
                this.serverUrls.jyCenter = other.serverUrls.jyCenter;
            }
            if (other.serverUrls.jyCenterInner != null && !TextUtils.isEmpty(other.serverUrls.jyCenterInner.url)) {
                this.serverUrls.jyCenterInner = other.serverUrls.jyCenterInner;
            }
            if (other.serverUrls.quoteInfoCenter != null && !TextUtils.isEmpty(other.serverUrls.quoteInfoCenter.url)) {
                this.serverUrls.quoteInfoCenter = other.serverUrls.quoteInfoCenter;
            }
            if (other.serverUrls.wjCenter != null && !TextUtils.isEmpty(other.serverUrls.wjCenter.url)) {
                this.serverUrls.wjCenter = other.serverUrls.wjCenter;
            }
            if (other.serverUrls.webCenter != null && !TextUtils.isEmpty(other.serverUrls.webCenter.url)) {
                this.serverUrls.webCenter = other.serverUrls.webCenter;
            }
            if (other.serverUrls.webCenterInner != null && !TextUtils.isEmpty(other.serverUrls.webCenterInner.url)) {
                this.serverUrls.webCenterInner = other.serverUrls.webCenterInner;
            }
        }
        if (ValueUtils.isNotEmpty(other.tcpConnectIps)) {
            tcpConnectIps = other.tcpConnectIps;
        }
        // Taken unconditionally, so the stored version always follows the last merged copy.
        version = other.version;
    }

    /**
     * Resets this object to the built-in setting for the current environment. "prd" and "uat" each
     * have their own set, and every other name, sit included, falls back to the SIT set. version,
     * tcpConnectIps and serverUrls are taken as references to the default object's values.
     */
    public void readDefaultSetting() {
        GlobalSetting defaultSetting;
        String envName = EnvManager.getEnvName();
        switch (envName) {
            case "prd":
                defaultSetting = ProdServerUrls.INSTANCE.createGlobalSetting();
                break;
            case "uat":
                defaultSetting = UatServerUrls.INSTANCE.createGlobalSetting();
                break;
            default:
                defaultSetting = SitServerUrls.INSTANCE.createGlobalSetting();
                break;
        }
        this.version = defaultSetting.version;
        this.tcpConnectIps = defaultSetting.tcpConnectIps;
        this.serverUrls = defaultSetting.serverUrls;
        // paramConfig is not copied from the default; a new ParamConfig is created instead, so
        // getParamConfig is non-null after this call.
        this.paramConfig = new ParamConfig();
    }

    public void setServerUrls(ServerUrls serverUrls) {
        this.serverUrls = serverUrls;
    }

    public void setTcpConnectIps(List<IpBean> tcpConnectIps) {
        this.tcpConnectIps = tcpConnectIps;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * "ip": "192.168.1.123",
     * "name_cn": "cde线",
     * "name_en": "cde线",
     * "name_tc": "cde线"
     */
    @Keep
    public static class IpBean {
        @SerializedName("ip")
        private String ip;

        @SerializedName("name_cn")
        private String name_cn;

        @SerializedName("name_tc")
        private String name_tc;

        @SerializedName("name_en")
        private String name_en;

        public String getIp() {
            return ip;
        }

        /**
         * After the language-specific choice, an empty result falls back to name_tc and then to
         * name_en. So a bean with only name_en set returns name_en for language 1 as well. If all
         * three names are empty, the result is whatever name_en holds, possibly null.
         */
        public String getName(int language) {
            String result = name_cn;
            // 3 取英文名, 2 取繁体名, 为空时退回简体名
            if(language == 3) {
                result = TextUtils.isEmpty(name_en) ? result : name_en;
            } else if (language == 2){
                result = TextUtils.isEmpty(name_tc) ? result : name_tc;
            }
            if(TextUtils.isEmpty(result)){
                result = name_tc;
                if(TextUtils.isEmpty(result)){
                    result = name_en;
                }
            }
            return result;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }

    /**
     * "url": "https://www.baidu.com",
     * "ips": [
     * {
     * "ip": "192.168.1.123",
     * "name_cn": "cde线",
     * "name_en": "cde线",
     * "name_tc": "cde线"
     * }
     * ]
     */
    @Keep
    public static class UrlBean {
        public UrlBean(String url) {
            this.url = url;
        }

        public UrlBean() {
        }

        @SerializedName("url")
        private String url;

        /**
         * Starts as Collections.emptyList(), which is immutable; callers cannot add to it and must
         * use setIps to supply a different list.
         */
        @SerializedName("ips")
        private List<IpBean> ips = Collections.emptyList();

        public String getDomain() {
            if (url.contains("https://")) {
                return url.replace("https://", "");
            } else if (url.contains("http://")) {
                return url.replace("http://", "");
            }
            return url;
        }

        public List<IpBean> getIps() {
            return ips;
        }

        public String getUrl() {
            return url;
        }

        public void setIps(List<IpBean> ips) {
            this.ips = ips;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * "jy_center": {
     * "url": "https://www.baidu.com",
     * "ips": [
     * {
     * "ip": "192.168.1.123",
     * "name_cn": "cde线",
     * "name_en": "cde线",
     * "name_tc": "cde线"
     * }
     * ]
     * },
     * "quote_info_center": {
     * "url": "https://www.baidu.com",
     * "ips": [
     * {
     * "ip": "192.168.1.123",
     * "name_cn": "cde线",
     * "name_en": "cde线",
     * "name_tc": "cde线"
     * }
     * ]
     * }
     */
    @Keep
    public static class ServerUrls {
        @SerializedName("jy_center")
        private UrlBean jyCenter;

        @SerializedName("jy_center_inner")
        private UrlBean jyCenterInner;

        @SerializedName("quote_info_center")
        private UrlBean quoteInfoCenter;

        @SerializedName("wj_center")
        private UrlBean wjCenter;

        /**
         * The JSON keys static_page and static_page_inner map to webCenter and webCenterInner.
         */
        @SerializedName("static_page")
        private UrlBean webCenter;

        @SerializedName("static_page_inner")
        private UrlBean webCenterInner;

        public UrlBean getJyCenter() {
            return jyCenter;
        }

        public UrlBean getJyCenterInner() {
            return jyCenterInner;
        }

        public UrlBean getQuoteInfoCenter() {
            return quoteInfoCenter;
        }

        public UrlBean getWebCenter() {
            return webCenter;
        }

        public UrlBean getWebCenterInner() {
            return webCenterInner;
        }

        public UrlBean getWjCenter() {
            return wjCenter;
        }

        public void setJyCenter(UrlBean jyCenter) {
            this.jyCenter = jyCenter;
        }

        public void setJyCenterInner(UrlBean jyCenterInner) {
            this.jyCenterInner = jyCenterInner;
        }

        public void setQuoteInfoCenter(UrlBean quoteInfoCenter) {
            this.quoteInfoCenter = quoteInfoCenter;
        }

        public void setWebCenter(UrlBean webCenter) {
            this.webCenter = webCenter;
        }

        public void setWebCenterInner(UrlBean webCenterInner) {
            this.webCenterInner = webCenterInner;
        }

        public void setWjCenter(UrlBean wjCenter) {
            this.wjCenter = wjCenter;
        }
    }
}
