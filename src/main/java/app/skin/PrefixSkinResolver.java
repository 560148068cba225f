/*
 * Resolves skins from the app's own resources at priority 1: resolveSkin registers the app's
 * Resources and package with ResourceLoader under the skin path and returns that path unchanged.
 * resolveName puts the entry name first, so entry "ic_home" with skin "night" gives
 * "ic_home_night".
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import app.resource.ResourceLoader;
import skincore.SkinResolver;

public class PrefixSkinResolver implements SkinResolver{
    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public String resolveSkin(Context context, String skinPath) {
        //插入数据id对应name值
        ResourceLoader.getInstance().setResources(context.getResources(),context.getPackageName(),skinPath,this);
        return skinPath;
    }

    @Override
    public Drawable getDrawable(Context context, String skinPath, int imageResId) {
        return null;
    }

    @Override
    public ColorStateList getTintList(Context context, String skinPath, int imageResId) {
        return null;
    }

    @Override
    public ColorStateList getStateList(Context context, String skinPath, int imageResId) {
        return null;
    }

    @Override
    public String resolveName(Context context, String skinPath, int imageResId) {
        // getResourceEntryName throws Resources.NotFoundException for an id the app does not
        // define.
        return context.getResources().getResourceEntryName(imageResId) +"_" + skinPath;
    }
}
