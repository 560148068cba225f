/*
 * Runs after BaseLoader's constructor and overwrites its proxy service with the default service
 * for the same interface.
 */
package com.yx.basic.model.http.engine.base;

import app.network.NetworkClientManager;

/**
 * 单独的loader
 */

public class BaseAloneLoader<T> extends BaseLoader<T>{
    public BaseAloneLoader(){
        mBaseServices = NetworkClientManager.getInstance().getDefaultService(getServiceClass());
    }
}
