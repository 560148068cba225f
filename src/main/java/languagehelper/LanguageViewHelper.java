/*
 * Records the string resource ids behind a text view's text and hint, taken from layout attributes
 * or looked up by name, and sets them again on apply. Call init first so the ids from the layout
 * are known. applyText and applyHint each replace one id and apply at once.
 */
package languagehelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Keeps a text view's text and hint string resource ids so they can be set again in the current
 * language.
 */
public class LanguageViewHelper {
    private final TextView view;
    private int textResId;
    private int hintResId;

    private LanguageViewHelper(TextView view) {
        this.view = view;
    }

    public static LanguageViewHelper create(TextView view) {
        return new LanguageViewHelper(view);
    }

    public void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.text, android.R.attr.hint}, defStyleAttr, 0);
        // An id of 0 means the attribute held a literal string or was absent; apply then leaves
        // that part alone.
        textResId = a.getResourceId(0, 0);
        hintResId = a.getResourceId(1, 0);
        a.recycle();
    }

    public void applyText(String idName) {
        textResId = stringId(idName);
        apply();
    }

    public void applyHint(String idName) {
        hintResId = stringId(idName);
        apply();
    }

    public void apply() {
        if (textResId != 0) {
            view.setText(textResId);
        }
        if (hintResId != 0) {
            view.setHint(hintResId);
        }
    }

    private int stringId(String idName) {
        Context context = view.getContext();
        // Looks the name up among the app's string resources. An unknown name gives 0, so
        // applyText with that name stops the text from being set again.
        return context.getResources().getIdentifier(idName, "string", context.getPackageName());
    }
}
