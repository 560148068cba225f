package com.fentalor.stock.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 全局配置类
 */
public final class MyAppGlideModule extends AppGlideModule {

}
