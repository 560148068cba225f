package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

/**
 * Empty body of the information permission query.
 */
@Keep
public class InformationUserPermissionReq {
}
