package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

/**
 * Push settings list; no screen reads it yet.
 */
@Keep
public class AppPushList {
}
