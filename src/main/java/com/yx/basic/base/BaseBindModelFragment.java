/*
 * Fragment base that obtains its ViewModel once the binding is inflated, either from the
 * initViewModel hook or by reflection on the second type argument.
 */
package com.yx.basic.base;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.yx.basic.utils.log.AppLogger;

import java.lang.reflect.ParameterizedType;

public class BaseBindModelFragment<V extends ViewBinding, VM extends ViewModel> extends BaseBindFragment<V> {
    protected VM mViewModel;

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // A non-null result from initViewModel wins and skips the reflective lookup.
        mViewModel = initViewModel();
        if (mViewModel != null) {
            return;
        }
        // Requires the direct superclass to be parameterized; this cast sits outside the try.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            Class<VM> vmClass = (Class<VM>) parameterizedType.getActualTypeArguments()[1];
            // Scoped to this fragment rather than its activity, so sibling fragments get separate
            // instances.
            mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(vmClass);
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }
    }

    protected VM initViewModel() {
        return null;
    }
}
