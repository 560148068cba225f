/*
 * Overwrites the proxy service set by BaseLoader's constructor with the secondary service for the
 * same interface.
 */
package com.yx.basic.model.http.engine.base;

import app.network.NetworkClientManager;

public class BaseUnSafeLoader<T> extends BaseLoader<T>{


    public BaseUnSafeLoader() {
        mBaseServices = NetworkClientManager.getInstance().getSecondaryService(getServiceClass());
    }
}
