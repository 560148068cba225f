/*
 * Inflates a fixed layout with no views to bind, giving attach something to display in place of
 * the other holders.
 */
package app.quote2;

import android.view.ViewGroup;

import com.gamma.sec.hk.R;

public class PlaceholderHolder extends BaseHolder{

    public PlaceholderHolder(ViewGroup parent){
        super(parent);
    }

    @Override
    void bindViews() {

    }

    @Override
    int getLayoutId() {
        return R.layout.h_7;
    }
}
