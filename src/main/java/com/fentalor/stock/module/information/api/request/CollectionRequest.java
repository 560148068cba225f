package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

/**
 * Body of the add and cancel collection calls; no screen builds one yet.
 */
@Keep
public class CollectionRequest {
}
