/*
 * Fragment base that inflates its ViewBinding by reflection from the declared type argument and
 * passes the root to initBaseView before returning it as the fragment's view.
 */
package com.yx.basic.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.yx.basic.utils.log.AppLogger;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseBindFragment<T extends ViewBinding> extends BaseFragment {

    protected T mViewBinding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Falls back to the base layout when the direct superclass carries no type argument.
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return super.initContentView(inflater, container);
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Class<T> cls = (Class<T>) parameterizedType.getActualTypeArguments()[0];
        View root;
        try {
            // attachToParent is false because the fragment machinery adds the returned view to the
            // container itself.
            Method inflate = cls.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            mViewBinding = (T) inflate.invoke(null, inflater, container, false);
            root = mViewBinding.getRoot();
        } catch (Exception e) {
            // On failure the fragment gets a null view and initBaseView is not called.
            AppLogger.logException(TAG, e);
            return null;
        }

        initBaseView(root);

        return root;
    }
}
