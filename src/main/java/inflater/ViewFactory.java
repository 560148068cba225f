package inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates the view for a layout tag, or returns null to leave the tag to the next factory.
 */
public interface ViewFactory {
    View createView(Context context, String name, AttributeSet attrs);
}
