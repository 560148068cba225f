package weltemex.web;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import com.yx.basic.common.GlobalConfig;
import app.util2.SharedPrefsHolder;

public class WeltemexUtil {
    /**
     * The token is ignored; the result depends only on the stored switch.
     */
    public static boolean isWeltemexEnabled(String userToken) {
        return GlobalConfig.isWeltemexOpen();
    }

    public static int getWeltemexStatus() {
        // A missing key reads as 0, which isWeltemexNormal treats as normal.
        return SharedPrefsHolder.getPrefs().getInt("key_weltemex_status", 0);
    }

    public static String toLocalPath(Uri uri) {
        String path = uri.getPath();
        if (TextUtils.isEmpty(path))
            return "";
        // The URI path is appended as is, so "/a/b.js" becomes rootDir + "/a/b.js".
        String localPath = WeltemexPaths.rootDir + path;
        return isInside(WeltemexPaths.rootDir, localPath) ? localPath : "";
    }

    /**
     * True when path, with its ".." segments resolved, is dir itself or lies under it.
     */
    public static boolean isInside(String dir, String path) {
        try {
            String root = new File(dir).getCanonicalPath();
            String canonical = new File(path).getCanonicalPath();
            return canonical.equals(root) || canonical.startsWith(root + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isWeltemexNormal(String userToken) {
        return getWeltemexStatus() == 0;
    }

    public static boolean isLocalFileExists(Uri uri) {
        String path = toLocalPath(uri);
        if (TextUtils.isEmpty(path))
            return false;
        else {
            final File file = new File(path);
            // Directories and missing paths both give false.
            return file.isFile();
        }
    }
}
