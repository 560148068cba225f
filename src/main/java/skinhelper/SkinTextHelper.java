/*
 * Text-color counterpart of SkinHelper: it records the ids of the text and hint colors from the
 * attributes and resolves each of them through ResourceLoader whenever applySkin runs.
 */
package skinhelper;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import app.resource.ResourceLoader;

/**
 * Keeps a text view's text and hint color resource ids and sets them again from the current skin.
 */
public class SkinTextHelper {
    private final TextView view;
    private int textColorResId;
    private int textColorHintResId;

    public SkinTextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Indices 0 and 1 below follow this array's order: text color first, then hint color.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textColor, android.R.attr.textColorHint}, defStyleAttr, 0);
        // An id is 0 when the attribute is absent or holds a literal color, which leaves that
        // color unskinned.
        textColorResId = a.getResourceId(0, 0);
        textColorHintResId = a.getResourceId(1, 0);
        a.recycle();
        applySkin();
    }

    public void applySkin() {
        // Each of the two colors is handled on its own; a framework id is turned into 0 for good.
        textColorResId = SkinResourceUtil.getSkinResId(textColorResId);
        if (textColorResId != 0) {
            ColorStateList color = ResourceLoader.getColorStateList2(view.getContext(), textColorResId);
            // A null result keeps the color the view already has.
            if (color != null) {
                view.setTextColor(color);
            }
        }
        textColorHintResId = SkinResourceUtil.getSkinResId(textColorHintResId);
        if (textColorHintResId != 0) {
            ColorStateList color = ResourceLoader.getColorStateList2(view.getContext(), textColorHintResId);
            if (color != null) {
                view.setHintTextColor(color);
            }
        }
    }
}
