package com.fentalor.stock.utils;

/**
 * Glide 全局配置类
 */
public final class MyAppGlideModule extends twf.vtn_2 {

}
