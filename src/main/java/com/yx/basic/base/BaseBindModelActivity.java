/*
 * Activity base that, in one reflective step, inflates the ViewBinding from the first type
 * argument and creates the ViewModel from the second.
 */
package com.yx.basic.base;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.yx.basic.utils.log.AppLogger;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public class BaseBindModelActivity<V extends ViewBinding, VM extends ViewModel> extends BaseBindActivity<V> {
    protected VM mViewModel;

    @Override
    protected void initContentView() {
        // The direct superclass must be parameterized with both arguments; this cast sits outside
        // the try, unlike BaseBindActivity, which falls back.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();

        try {
            Class<V> cls = (Class<V>) parameterizedType.getActualTypeArguments()[0];
            Method inflate = cls.getDeclaredMethod("inflate", LayoutInflater.class);
            mViewBinding = (V) inflate.invoke(null, getLayoutInflater());
            setContentView(mViewBinding.getRoot());

            Class<VM> vmClass = (Class<VM>) parameterizedType.getActualTypeArguments()[1];
            // NewInstanceFactory calls the ViewModel's no-argument constructor; the provider is
            // scoped to this activity, so the same instance comes back after a configuration
            // change.
            mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(vmClass);
        } catch (Exception e) {
            // A failure in either step is logged, and any field not yet set stays null.
            AppLogger.logException(TAG, e);
        }
    }
}
