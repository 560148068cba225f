package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

/**
 * Push settings sent back to the server; no screen builds one yet.
 */
@Keep
public class PushSettingsStyle {
}
