/*
 * Builds a dialog whose content is a view binding inflated by reflection during construction. The
 * binding class comes from getBindingClass, or else from the first type argument of the nearest
 * parameterized superclass. Its static inflate(LayoutInflater) supplies the content view, then
 * setupWindow styles the window. Any exception is logged rather than thrown, so binding may be
 * null afterwards.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yx.basic.utils.log.AppLogger;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BindingDialog<T extends ViewBinding> extends Dialog {

    public BindingDialog(@NonNull Context context) {
        // Theme 0 leaves the choice of theme to Dialog's default.
        this(context, 0);
    }

    protected T binding;

    public BindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        try {
            Class<T> bindingCls = getBindingClass();
            if (null == bindingCls) {
                // Fall back to the binding type given as generic argument by the subclass
                Type type = findGenericSuperclass(this.getClass());
                if (null == type) {
                    return;
                }
                // For MyDialog extends BindingDialog<FooBinding>, this yields FooBinding.
                bindingCls = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            // Calls the binding class's inflate(LayoutInflater) statically, with a null receiver.
            Method inflate = bindingCls.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (T) inflate.invoke(null, LayoutInflater.from(context));
            setContentView(binding.getRoot());
            // Needs an Activity context for the cast in setupWindow; any other context throws, and
            // the catch below logs it.
            setupWindow(context);
        } catch (Exception e) {
            AppLogger.logException(getClass().getSimpleName(), e);
        }
    }

    /**
     * Override to name the binding class directly; returning null falls back to the superclass
     * type lookup.
     */
    protected Class<T> getBindingClass() {
        return null;
    }

    protected void setupWindow(Context ctx) {
        // Makes the dialog non-cancelable, full width, bottom aligned and transparent behind its
        // content.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        setOwnerActivity((Activity) ctx);
    }

    /**
     * Takes pixels or a LayoutParams constant; does nothing without a window.
     */
    protected void setHeight(int height) {
        if (getWindow() != null) {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = height;
            window.setAttributes(lp);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Climbs past non-generic classes, e.g. from Sub extends MyDialog to MyDialog's
     * BindingDialog<FooBinding>. Returns null once a class has no generic superclass.
     */
    protected Type findGenericSuperclass(Class<?> tClass) {
        if (null == tClass) {
            return null;
        }
        Type superType = tClass.getGenericSuperclass();
        if (null == superType) {
            return null;
        }
        if (!(superType instanceof ParameterizedType)) {
            return findGenericSuperclass(tClass.getSuperclass());
        }
        return superType;
    }
}
