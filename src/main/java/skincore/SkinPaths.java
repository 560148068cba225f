/*
 * Skin file helpers: a skins folder under the cache directory, created on demand, and a check that
 * a path names an existing file.
 */
package skincore;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class SkinPaths {

    public static String getSkinDir(Context context) {
        File dir = new File(context.getCacheDir(), "skins");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isSkinPath(String path) {
        // A null or empty path is false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
