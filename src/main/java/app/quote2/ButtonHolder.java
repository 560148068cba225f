/*
 * Shows a single-button layout and runs the supplied action on each click, doing nothing when the
 * action is null.
 */
package app.quote2;

import android.view.View;
import android.view.ViewGroup;

import com.gamma.sec.hk.R;

public class ButtonHolder extends BaseHolder {

    private Runnable clickAction;

    public ButtonHolder(ViewGroup parent, Runnable clickAction) {
        super(parent);

        this.clickAction = clickAction;
    }

    private void onButtonClick(View v){

        if(clickAction!=null){
            clickAction.run();
        }

    }

    @Override
    public void bindViews() {
        // The lambda reads clickAction at click time, because the field is still unset when the
        // base constructor calls this method.
        rootView.findViewById(R.id.f7o).setOnClickListener(v->onButtonClick(v));
    }

    @Override
    int getLayoutId() {
        return R.layout.h_9;
    }
}
