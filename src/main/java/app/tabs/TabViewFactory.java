/*
 * Maps two tab layout class names met during inflation to skinnable layouts, building each with
 * the same context and attributes.
 */
package app.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fentalor.stock.views.skin.SkinSlidingTabLayout;

import inflater.ViewFactory;

// Creates skinnable tab layouts by class name
public class TabViewFactory implements ViewFactory {


    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        View view = null;
        // Any other name leaves view null, so this factory creates nothing for it.
        switch (name) {
            case "com.flyco.tablayout.CommonTabLayout":
                view = new ThemedTabLayout(context, attrs);
                break;
            case "com.fentalor.stock.views.YxSlidingTabLayout":
                view = new SkinSlidingTabLayout(context, attrs);
                break;
        }
        return view;
    }
}
