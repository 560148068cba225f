/*
 * Maps the fully qualified AppCompat widget tags onto the same skin-library classes the plain tags
 * get, so a layout naming AppCompatTextView or TextView ends up with a SkinCompatTextView either
 * way.
 */
package zmb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brirotix.support.skin.widget.SkinCompatAutoCompleteTextView;
import com.brirotix.support.skin.widget.SkinCompatCheckBox;
import com.brirotix.support.skin.widget.SkinCompatImageView;
import com.brirotix.support.skin.widget.SkinCompatRadioButton;
import com.brirotix.support.skin.widget.SkinCompatTextView;

import inflater.ViewFactory;

/** Skinnable views for the AppCompat widget tags. */
public class WidgetViewFactory implements ViewFactory {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Only the full androidx names match; an unqualified "AppCompatTextView" returns null.
        switch (name) {
            case "androidx.appcompat.widget.AppCompatTextView":
                return new SkinCompatTextView(context, attrs);
            case "androidx.appcompat.widget.AppCompatImageView":
                return new SkinCompatImageView(context, attrs);
            case "androidx.appcompat.widget.AppCompatCheckBox":
                return new SkinCompatCheckBox(context, attrs);
            case "androidx.appcompat.widget.AppCompatRadioButton":
                return new SkinCompatRadioButton(context, attrs);
            case "androidx.appcompat.widget.AppCompatAutoCompleteTextView":
                return new SkinCompatAutoCompleteTextView(context, attrs);
            default:
                // Null leaves the tag to later factories or to the AppCompat delegate.
                return null;
        }
    }
}
