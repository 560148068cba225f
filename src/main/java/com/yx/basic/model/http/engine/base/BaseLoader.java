/*
 * Reads the service interface from the subclass's first type argument and asks
 * NetworkClientManager for a proxy service for it at construction time. observe adds
 * io-to-main-thread scheduling.
 */
package com.yx.basic.model.http.engine.base;

import app.network.NetworkClientManager;

import java.lang.reflect.ParameterizedType;

import io.reactivex.rxjava3.core.Observable;

/**
 * 类型、数据源管理
 */

public class BaseLoader<T> {
    protected T mBaseServices;
    protected static final String CONTENT_TYPE_FORM_VALUE = "application/x-www-form-urlencoded";
    protected static final String CONTENT_TYPE_JSON_VALUE = "application/json; charset=utf-8";
    protected static final String CONTENT_TYPE_STRING_VALUE = ("text/plain; charset=utf-8");

    public BaseLoader() {
        mBaseServices = NetworkClientManager.getInstance().getProxyService(getServiceClass());
    }

    // 子类声明的第一个泛型参数即服务接口类型
    @SuppressWarnings("unchecked")
    protected <R> Class<R> getServiceClass() {
        // The runtime class's direct superclass must be parameterized with the service type, as in
        // FileLoader extends BaseAloneLoader<FileService>; otherwise the ParameterizedType cast
        // throws.
        return (Class<R>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    protected <T> Observable<T> observe(Observable<T> observable) {
        return observable.compose(RxSchedulers.<T>ioSchedulers());
    }
}
