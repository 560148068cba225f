/*
 * Packs the given files flat into one zip archive, copying each through an 8 KB buffer.
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    public static void zipFiles(Collection<File> files, File zipFile) throws IOException {
        byte[] buf = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File f : files) {
                // Skips nulls, folders, missing paths and a File equal to the archive's own path.
                if (f == null || !f.isFile() || f.equals(zipFile)) continue;
                // Only the file name is kept, so two files with the same name from different
                // folders make the second putNextEntry fail with a duplicate-entry ZipException.
                out.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
                out.closeEntry();
            }
        }
    }
}
