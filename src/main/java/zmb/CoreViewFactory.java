/*
 * Maps eight unqualified platform tag names onto skin-library views, passing the layout's context
 * and attributes unchanged.
 */
package zmb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brirotix.support.skin.widget.SkinCompatAutoCompleteTextView;
import com.brirotix.support.skin.widget.SkinCompatCheckBox;
import com.brirotix.support.skin.widget.SkinCompatImageView;
import com.brirotix.support.skin.widget.SkinCompatLinearLayout;
import com.brirotix.support.skin.widget.SkinCompatRadioButton;
import com.brirotix.support.skin.widget.SkinCompatRadioGroup;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

import inflater.ViewFactory;

/** Skinnable views for the platform's plain widget tags. */
public class CoreViewFactory implements ViewFactory {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Matching is exact and case-sensitive on the tag as written, so "android.widget.TextView"
        // or "Button" falls through to null.
        switch (name) {
            case "View":
                return new SkinCompatView(context, attrs);
            case "LinearLayout":
                return new SkinCompatLinearLayout(context, attrs);
            // The same skinnable class also serves the qualified AppCompatTextView tag in the
            // widget factory.
            case "TextView":
                return new SkinCompatTextView(context, attrs);
            case "ImageView":
                return new SkinCompatImageView(context, attrs);
            case "CheckBox":
                return new SkinCompatCheckBox(context, attrs);
            case "RadioButton":
                return new SkinCompatRadioButton(context, attrs);
            case "RadioGroup":
                return new SkinCompatRadioGroup(context, attrs);
            case "AutoCompleteTextView":
                return new SkinCompatAutoCompleteTextView(context, attrs);
            // A null result sends the tag on to later factories or to the AppCompat delegate.
            default:
                return null;
        }
    }
}
