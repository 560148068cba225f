package skincore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * One way of loading a skin; getPriority is its key in SkinManager.
 */
public interface SkinResolver {
    /** Loads the skin; null on failure, empty to go back to the app's own resources. */
    String resolveSkin(Context context, String skinPath);

    /** Entry name to look up in the skin in place of the app's own, or null/empty. */
    String resolveName(Context context, String skinPath, int resId);

    ColorStateList getTintList(Context context, String skinPath, int resId);

    ColorStateList getStateList(Context context, String skinPath, int resId);

    Drawable getDrawable(Context context, String skinPath, int resId);

    int getPriority();
}
