/*
 * Maps the three Material container tags, matched by their full class names, onto skin-library
 * views built with the same context and attributes.
 */
package zmb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brirotix.support.skin.widget.design.SkinMaterialAppBarLayout;
import com.brirotix.support.skin.widget.design.SkinMaterialCoordinatorLayout;
import com.brirotix.support.skin.widget.design.SkinMaterialFloatingActionButton;

import inflater.ViewFactory;

/** Skinnable views for the Material container tags. */
public class ContainerViewFactory implements ViewFactory {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "androidx.coordinatorlayout.widget.CoordinatorLayout":
                return new SkinMaterialCoordinatorLayout(context, attrs);
            case "com.google.android.material.appbar.AppBarLayout":
                return new SkinMaterialAppBarLayout(context, attrs);
            case "com.google.android.material.floatingactionbutton.FloatingActionButton":
                return new SkinMaterialFloatingActionButton(context, attrs);
            default:
                // Any other name returns null, so the registry offers the tag to the next factory
                // or to the AppCompat delegate.
                return null;
        }
    }
}
