/*
 * Works like a plain button holder with its own layout, except that clicks are dropped while
 * ThrottleGate reports that the interval has not elapsed. Taps inside that window never reach the
 * action, and a null action is ignored.
 */
package app.quote2;

import android.view.View;
import android.view.ViewGroup;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ThrottleGate;

public class LoginButtonHolder extends BaseHolder {

    private Runnable clickAction;

    public LoginButtonHolder(ViewGroup parent, Runnable clickAction) {
        super(parent);

        this.clickAction = clickAction;
    }

    private void onButtonClick(View v){

        if(!ThrottleGate.isIntervalElapsed()){
            return;
        }

        if(clickAction!=null){
            clickAction.run();
        }

    }

    @Override
    void bindViews() {
        rootView.findViewById(R.id.f7o).setOnClickListener(v->onButtonClick(v));
    }

    @Override
    int getLayoutId() {
        return R.layout.h_5;
    }

}
