/*
 * Supplies a local file path for a skin by copying the named file from the app's bundled skins
 * assets into the skin directory, at priority 0; BaseSkinResolver then checks that path.
 */
package app.skin;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import skincore.SkinPaths;

public class AssetSkinResolver extends BaseSkinResolver {

    /**
     * The copy overwrites any existing file on each call; on an IOException the trace is printed
     * and the path is still returned, leaving the caller's skin-path check to reject it.
     */
    private String copyAsset(Context context, String path){
        String skinPath = new File(SkinPaths.getSkinDir(context),path).getAbsolutePath();
        try (InputStream assetStream = context.getAssets().open("skins" + File.separator + path);
             OutputStream fileOutputStream = new FileOutputStream(skinPath)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = assetStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
            }
            fileOutputStream.close();
            assetStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return skinPath;

    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    protected String resolvePath(Context context, String skinPath) {
        return copyAsset(context, skinPath);
    }

    @Override
    public String resolveName(Context context, String skinPath, int imageResId) {
        return null;
    }
}
