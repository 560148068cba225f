/*
 * Activity base that inflates its ViewBinding by reflection from the type argument its subclass
 * declares, falling back to getLayoutId when no argument can be read.
 */
package com.yx.basic.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.yx.basic.utils.log.AppLogger;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseBindActivity<T extends ViewBinding> extends BaseActivity {
    protected T mViewBinding;

    @Override
    protected void initContentView() {
        // Only the direct superclass is read. For A extends BaseBindActivity<ABinding> the
        // argument is ABinding, but a subclass of A sees A, which is not parameterized, and falls
        // back.
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            super.initContentView();
            return;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Class<T> cls = (Class<T>) parameterizedType.getActualTypeArguments()[0];
        try {
            try {
                Method inflate = cls.getDeclaredMethod("inflate", LayoutInflater.class);
                mViewBinding = (T) inflate.invoke(null, getLayoutInflater());
                setContentView(mViewBinding.getRoot());
            } catch (NoSuchMethodException e) {
                // Bindings without inflate(LayoutInflater) use the two-argument form, which
                // attaches the views to the content frame itself, so no setContentView follows.
                Method inflate = cls.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class);
                mViewBinding = (T) inflate.invoke(null, getLayoutInflater(), findViewById(android.R.id.content));
            }
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }
    }
}
