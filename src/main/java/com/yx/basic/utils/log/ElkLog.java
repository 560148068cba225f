/*
 * Builds one error or event record for the local collection table. The constructor snapshots
 * device, build, user and network context, and the static insert fills in the event fields on a
 * pool thread before handing the record to ElkLogDao. ElkLogDao also creates instances when
 * reading rows back, then overwrites every field through the setters.
 */
package com.yx.basic.utils.log;

import android.os.Build;

import androidx.annotation.Keep;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util2.AppUtils;
import util.NetworkUtils;

@Keep
public class ElkLog {

    /**
     * Stays zero until a record is read back from the database, where it receives the row id that
     * deleteLogs later matches on.
     */
    private int id;

    /**
     * Each instance holds its own formatter, so pool threads building entries at the same time
     * never share a SimpleDateFormat, which is not thread-safe.
     */
    private SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    //   1 收集应用运行日志的时间 (格式： yyyy-MM-ddTHH:mm:ss.SSS)
    private String occr_time;

    //2 客户端类型
    private String platform = "Android";

    //3 系统版本
    private String platform_version;

    //4 网络类型
    private String net_type;

    //5 应用版本
    private String version;

    //6 打包编号
    private String jenkins_build_num = "#1";

    //7 存储当前语言类型
    private int lang_type;

    //8 存储用户id
    private String uuid;

    //9 日志类型
    private String type;

    //10 接口名称/事件类型名称
    private String name;

    //11 请求接口地址
    private String url;

    //12 接口/事件类型响应码
    private String code;

    //13 数据说明
    private String desc;

    // 14 扩展信息
    private String extend_msg;

    /**
     * Runs on whichever thread creates the record, so occr_time is the moment of construction. The
     * build number keeps its "#1" default when SingleManager has no build-config tools, and name
     * starts as "接口Error" until a caller replaces it.
     */
    public ElkLog() {
        if (SingleManager.getBuildConfigTools() != null) {
            jenkins_build_num = SingleManager.getBuildConfigTools().describe();
        }
        lang_type = GlobalConfig.getEnvironmentType();
        uuid = String.valueOf(SingleManager.getUserInfo().getXUid());
        name = "接口Error";
        occr_time = sSimpleDateFormat.format(new Date());
        platform_version = "Android "+ AppUtils.getOsVersion()+", API Level "+Build.VERSION.SDK_INT;
        net_type = NetworkUtils.getNetworkType(BaseApplication.getInstance());
        version = AppUtils.getAppChannel(BaseApplication.getInstance());
    }

    /**
     * Returns at once, and the record, including its timestamp, is built later on the shared
     * thread pool. The arguments map type to type, code to code, errorCode to name, msg to desc
     * and url to url, while extend_msg stays null.
     */
    public static void insert(String type, String code, String errorCode, String msg, String url) {
        SingleManager.getThreadPool().execute(() -> {
            ElkLog elkLog = new ElkLog();
            elkLog.setType(type);
            elkLog.setCode(code);
            elkLog.setDesc(msg);
            elkLog.setUrl(url);
            elkLog.setName(errorCode);
            ElkLogDao.insert(elkLog);
        });
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtend_msg() {
        return extend_msg;
    }

    public int getId() {
        return id;
    }

    public String getJenkins_build_num() {
        return jenkins_build_num;
    }

    public int getLang_type() {
        return lang_type;
    }

    public String getName() {
        return name;
    }

    public String getNet_type() {
        return net_type;
    }

    public String getOccr_time() {
        return occr_time;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatform_version() {
        return platform_version;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtend_msg(String extend_msg) {
        this.extend_msg = extend_msg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJenkins_build_num(String jenkins_build_num) {
        this.jenkins_build_num = jenkins_build_num;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    public void setOccr_time(String occr_time) {
        this.occr_time = occr_time;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatform_version(String platform_version) {
        this.platform_version = platform_version;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
