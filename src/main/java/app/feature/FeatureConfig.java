package app.feature;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 功能配置类
 **/
public interface FeatureConfig {

    /** 判断功能是否打开 **/
    boolean supportsFeature(@NonNull FeatureType featureType);

    /** 判断是否支持其中任一功能 **/
    boolean hasAnyFeature(@NonNull FeatureType... featureTypes);

    /** 判断是否同时支持多个功能 **/
    boolean hasAllFeatures(@NonNull FeatureType... featureTypes);

    /** 判断flag是否打开 **/
    boolean isFlagEnabled(String key);

    /** 查询功能配置的值 **/
    String getConfigValue(String key);

    /** 查询功能配置的值 **/
    String getStringByKey(String key);

    /** 判断功能配置项版本等于或高于指定版本 **/
    boolean isAtLeastVersion(int version);

    /** 配置的code **/
    List<Integer> getCodes();

    /** 配置的名称 **/
    List<String> getNames();

    /** 配置的URL **/
    String getUrl();

    /** 是否支持 **/
    boolean isSupported();

    /** 功能配置的标签 **/
    public String getLabel();
}
