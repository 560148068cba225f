/*
 * Inflates a subclass's layout into a detached view that attach later swaps in as the parent's
 * only child.
 */
package app.quote2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yx.basic.base.BaseApplication;

public abstract class BaseHolder {

    protected ViewGroup parent;
    protected View rootView;

    /**
     * getLayoutId and bindViews run here, before subclass constructors assign their fields, so
     * bindViews may only read such fields lazily, as click listeners do.
     */
    public BaseHolder(ViewGroup parent){
        this.parent = parent;

        this.rootView = LayoutInflater.from(BaseApplication.getInstance())
                .inflate(getLayoutId(),this.parent,false);

        bindViews();
    }

    abstract int getLayoutId();

    abstract void bindViews();

    public final void attach(){

        this.parent.removeAllViews();

        this.parent.addView(rootView);
    }
}
