/*
 * Handles only the fully qualified ConstraintLayout tag and returns null for every other name,
 * which leaves those to the other factories.
 */
package zmb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brirotix.support.skin.widget.SkinCompatConstraintLayout;

import inflater.ViewFactory;

/** Skinnable ConstraintLayout. */
public class LayoutViewFactory implements ViewFactory {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("androidx.constraintlayout.widget.ConstraintLayout".equals(name)) {
            return new SkinCompatConstraintLayout(context, attrs);
        }
        return null;
    }
}
