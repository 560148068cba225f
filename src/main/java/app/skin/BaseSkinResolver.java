/*
 * Shared skin resolution: a subclass maps the requested skin to a local path, and resolveSkin
 * accepts it only when SkinManager reports both a package name and Resources for that path. It
 * then registers them with ResourceLoader, keyed by the original skin path and this resolver. The
 * drawable and color-list lookups default to null.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.resource.ResourceLoader;
import skin.SkinManager;
import skincore.SkinPaths;
import skincore.SkinResolver;

public abstract class BaseSkinResolver implements SkinResolver {
    @Override
    public String resolveSkin(Context context, String skinPath) {
        // Empty or null input is handed back unchanged without calling resolvePath.
        if (TextUtils.isEmpty(skinPath)) {
            return skinPath;
        }
        String localPath = resolvePath(context, skinPath);
        if (SkinPaths.isSkinPath(localPath)) {
            String pkgName = SkinManager.getInstance().getSkinPackage(localPath);
            Resources resources = SkinManager.getInstance().getSkinResources(localPath);
            if (resources != null && !TextUtils.isEmpty(pkgName)) {
                //插入数据id对应name值
                ResourceLoader.getInstance().setResources(resources, pkgName, skinPath, this);
                return skinPath;
            }
        }

        // Null when the path is not a skin path or its package name or resources are missing.
        return null;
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

    protected abstract String resolvePath(Context context, String skinPath);
}
