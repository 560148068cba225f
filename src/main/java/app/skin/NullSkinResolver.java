/*
 * A resolver at priority -1 that registers nothing: skin and name lookups return an empty string
 * rather than null, and every other lookup returns null.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import skincore.SkinResolver;

public class NullSkinResolver implements SkinResolver {

    @Override
    public String resolveSkin(Context context, String skinPath) {
        return "";
    }

    @Override
    public Drawable getDrawable(Context context, String skinPath, int imageResId) {
        return null;
    }

    @Override
    public ColorStateList getTintList(Context context, String skinPath, int tintResId) {
        return null;
    }

    @Override
    public ColorStateList getStateList(Context context, String skinPath, int imageResId) {
        return null;
    }

    @Override
    public int getPriority() {
        return -1;
    }

    @Override
    public String resolveName(Context context, String skinPath, int imageResId) {
        return "";
    }
}
