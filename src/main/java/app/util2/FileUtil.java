package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtil {

    /**
     * Deletes the file or directory with everything under it. Returns false if something stays.
     */
    public static boolean deleteFile(String path) {
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return !file.exists() || file.delete();
    }

    /**
     * Empties the directory by deleting and creating it again.
     */
    public static void recreateDirectory(String path) {
        File dir = new File(path);
        deleteRecursively(dir);
        dir.mkdirs();
    }

    /**
     * Replaces the file with a new empty one, creating its parent directories when needed.
     */
    public static void recreateFile(File file) throws IOException {
        deleteRecursively(file);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        file.createNewFile();
    }

    /**
     * dir + current time in milliseconds + suffix; the directory is created when missing.
     */
    public static String createTimestampedFilePath(String dir, String suffix) {
        new File(dir).mkdirs();
        if (!dir.endsWith(File.separator)) {
            dir += File.separator;
        }
        return dir + System.currentTimeMillis() + suffix;
    }

    public static void writeStringToPath(String content, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The whole file as UTF-8, or null when it does not exist.
     */
    public static String readText(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static String readAssetText(String assetPath, Context context) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * A content URI through the app's FileProvider (authority "<package>.provider").
     */
    public static Uri getFileUri(File file, Context context) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static PackageInfo getApkInfo(String apkPath, Context context) {
        if (!new File(apkPath).exists()) {
            return null;
        }
        return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
    }

    /**
     * The file path behind a file or content URI, or null when it cannot be resolved.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
