/*
 * Turns a content or file Uri into a local filesystem path, either by reading the provider's _data
 * column or by copying the content into a file the app owns. getPath chooses the route by API
 * level and Uri authority. Before API 29, document Uris from the external storage, downloads and
 * media providers are resolved to real paths. From API 29, every Uri goes through the external
 * cache copy. Otherwise file Uris return their path and content Uris are queried or copied. A null
 * result means no path could be produced.
 */
package app.jsbridge;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.yx.basic.utils.log.AppLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriPathResolver {

    /**
     * Deletes the target file when the stream cannot be opened, when copyStream reports -1, or
     * when anything throws. A file left at the target therefore means the copy completed.
     */
    private static void copyContentToFile(Context context, Uri uri, File file) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream fileOutputStream = new FileOutputStream(file)) {
            if (inputStream == null) {
                file.delete();
                return;
            }
            if (copyStream(inputStream, fileOutputStream) < 0) {
                file.delete();
            }
        } catch (Exception e) {
            AppLogger.logException("GetFilePathFromUri", e);
            file.delete();
        }
    }

    /**
     * A file Uri returns its own path without copying. A content Uri is copied into a new
     * directory under the external cache, named by the current time in milliseconds, and keeps the
     * provider's display name. If the cursor has no first row or the copy fails, the result is
     * null.
     */
    @RequiresApi(29)
    private static String copyToExternalCache(Context context, Uri uri) {
        OutputStream fileOutputStream = null;
        File file = null;
        if (uri.getScheme().equals("file")) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals("content")) {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                try {
                    try (InputStream inputStream = contentResolver.openInputStream(uri)) {
                        try {
                            String path = context.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis();
                            File cacheDir = new File(path);
                            if (!cacheDir.exists()) {
                                cacheDir.mkdir();
                            }
                            file = new File(cacheDir.getPath(), displayName);
                            // Compares canonical paths, so a display name with separators or ..
                            // that resolves outside the new directory is refused. The IOException
                            // is then handled like any other failed copy.
                            if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                                throw new IOException("File name leaves cache directory: " + displayName);
                            }
                            fileOutputStream = new FileOutputStream(file);
                            FileUtils.copy(inputStream, fileOutputStream);
                        } catch (IOException e) {
                            // a failed copy yields no path
                            file = null;
                            // Rethrown so the outer handler logs it, while the finally block still
                            // closes the output stream.
                            throw e;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            AppLogger.logException("GetFilePathFromUri", e);
                        }
                    }
                }
            }
            cursor.close();
        }
        return file != null ? file.getAbsolutePath() : null;
    }

    /**
     * For a null or file scheme, returns the path straight from the Uri; any other non-content
     * scheme gives null. For a content Uri, returns the _data column of the first row. A missing
     * column or an empty result gives null.
     */
    private static String getDataColumnPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return uri.getPath();
        }
        if ("file".equals(scheme)) {
            return uri.getPath();
        }
        if (!"content".equals(scheme)) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("_data");
                if (columnIndex > -1) {
                    path = cursor.getString(columnIndex);
                }
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Reads the _data column of the first matching row. The cursor is closed on both the normal
     * path and the failure path, and the failure is rethrown. So a provider without _data can
     * surface as an exception from getColumnIndexOrThrow rather than as null.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        String path = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }

    /**
     * Each authority check compares exactly against one provider string, with equals called on the
     * constant, so a Uri with no authority gives false.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosDocument(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Copies in 2048-byte chunks and returns the number of bytes written: 0 for an empty stream,
     * -1 if reading or writing throws. Closing the buffered wrappers also closes both streams
     * passed in.
     */
    private static int copyStream(InputStream inputStream, OutputStream outputStream) {
        byte[] buffer = new byte[2048];
        int total = 0;
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 2048);
             BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream, 2048)) {
            while (true) {
                int read = bufferedInputStream.read(buffer, 0, 2048);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, read);
                total += read;
            }
            bufferedOutputStream.flush();
        } catch (Exception e) {
            AppLogger.logException("GetFilePathFromUri", e);
            total = -1;
        }
        return total;
    }

    /**
     * Uses the provider's _data path when it is non-empty and copies only otherwise. The copy goes
     * into the app files directory under the Uri's last path segment, and any existing file of
     * that name is overwritten. The path is returned only if the file exists after the copy.
     */
    private static String copyToFilesDir(Context context, Uri uri) {
        File file;
        String dataColumnPath = getDataColumnPath(context, uri);
        if (!TextUtils.isEmpty(dataColumnPath)) {
            return dataColumnPath;
        }
        File filesDir = context.getApplicationContext().getFilesDir();
        String fileName = getFileName(uri);
        if (!TextUtils.isEmpty(fileName)) {
            file = new File(filesDir + File.separator + fileName);
            copyContentToFile(context, uri, file);
        } else {
            file = null;
        }
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * Takes the text after the last '/' (char code 47) in the Uri path. Example:
     * /document/report.pdf gives report.pdf. A path ending in '/' gives an empty name, which
     * copyToFilesDir treats as having no name.
     */
    private static String getFileName(Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = uri.getPath();
        int lastIndexOf = path.lastIndexOf(47);
        return lastIndexOf != -1 ? path.substring(lastIndexOf + 1) : null;
    }

    public static String getPath(Context context, Uri uri) {
        Uri contentUri = null;
        if (context != null && uri != null) {
            if (Build.VERSION.SDK_INT < 29 && DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    // Ids here have the form volume:relative path, and only the primary volume is
                    // mapped. Example: primary:DCIM/a.jpg becomes the external storage directory
                    // plus /DCIM/a.jpg. Other volumes fall through to the generic handling below.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if (isDownloadsDocument(uri)) {
                    try {
                        // A numeric document id is appended as the last segment of the public
                        // downloads Uri, and that row's _data column is read. Example: id 42 looks
                        // up row 42.
                        return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri))), null, null);
                    } catch (NumberFormatException e) {
                        // non-numeric ids fall through to the generic content handling below
                    }
                } else {
                    if (isMediaDocument(uri)) {
                        // Ids have the form type:row id. The type image, video or audio selects
                        // the matching MediaStore table, and the row id fills the _id=? selection.
                        // Example: image:17 queries the images table for _id 17.
                        String[] mediaSplit = DocumentsContract.getDocumentId(uri).split(":");
                        String type = mediaSplit[0];
                        if ("image".equals(type)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if ("video".equals(type)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        return queryDataColumn(context, contentUri, "_id=?", new String[]{mediaSplit[1]});
                    }
                }
            }
            // From API 29, every Uri, whether a document or not, is copied into the external cache
            // instead of being resolved to a path.
            if (Build.VERSION.SDK_INT >= 29) {
                return copyToExternalCache(context, uri);
            }
            if (!"content".equalsIgnoreCase(uri.getScheme())) {
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    return uri.getPath();
                }
            } else if (isGooglePhotosDocument(uri)) {
                return uri.getLastPathSegment();
            } else {
                // On API 24 to 28, a content Uri goes through copyToFilesDir, which tries _data
                // before copying; older versions only query _data.
                if (Build.VERSION.SDK_INT >= 24) {
                    return copyToFilesDir(context, uri);
                }
                return queryDataColumn(context, uri, null, null);
            }
        }
        return null;
    }
}
