/*
 * Builds the album lists from one MediaStore query over external images, sorted by date added,
 * newest first. load wraps readFolders in an emitter that sends the whole list once and then
 * completes, so the query runs only when the observable is subscribed, on whichever thread
 * subscribes. Each accepted picture becomes one AlbumFile, added both to the all-pictures folder
 * and to the folder of its bucket.
 */
package album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.fentalor.stock.R;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.common.album.data.AlbumFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Reads the device's pictures, newest first. The first folder holds all of them, the others one
 * device folder each. A filter, when given, leaves out the pictures it rejects.
 */
public class AlbumLoader {

    /**
     * Returns true to keep a value; a picture is rejected when either given filter returns false.
     */
    public interface Filter<T> {
        boolean filter(T attribute);
    }

    private final Context context;
    private final Filter<Long> sizeFilter;
    private final Filter<String> mimeFilter;
    private final boolean filterVisibility;

    /**
     * Only pictures are read, and they have no duration, so durationFilter has nothing to check.
     */
    public AlbumLoader(Context context, Filter<Long> sizeFilter, Filter<String> mimeFilter, Filter<Long> durationFilter, boolean filterVisibility) {
        this.context = context;
        this.sizeFilter = sizeFilter;
        this.mimeFilter = mimeFilter;
        this.filterVisibility = filterVisibility;
    }

    public ObservableOnSubscribe<ArrayList<AlbumFolder>> load() {
        return emitter -> {
            emitter.onNext(readFolders());
            emitter.onComplete();
        };
    }

    private ArrayList<AlbumFolder> readFolders() {
        AlbumFolder all = new AlbumFolder(context.getString(R.string.common_all_photo));
        // Insertion order is kept and rows arrive newest first, so the device folders end up
        // ordered by their newest picture.
        Map<String, AlbumFolder> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // The resolver may return null, in which case the loop is skipped and only the empty
            // all-pictures folder is returned.
            while (cursor != null && cursor.moveToNext()) {
                // Column indices follow the order of projection: 0 path, 1 bucket name, 2 MIME
                // type, 3 size.
                String path = cursor.getString(0);
                String bucket = cursor.getString(1);
                String mime = cursor.getString(2);
                long size = cursor.getLong(3);
                // With filterVisibility a rejected picture is still listed.
                boolean rejected = (sizeFilter != null && !sizeFilter.filter(size))
                        || (mimeFilter != null && !mimeFilter.filter(mime));
                if (rejected && !filterVisibility) {
                    continue;
                }
                AlbumFile file = new AlbumFile();
                file.setPath(path);
                all.addAlbumFile(file);
                AlbumFolder folder = folders.get(bucket);
                if (folder == null) {
                    folder = new AlbumFolder(bucket);
                    folders.put(bucket, folder);
                }
                folder.addAlbumFile(file);
            }
        }
        ArrayList<AlbumFolder> result = new ArrayList<>();
        // The all-pictures folder always comes first, even when it holds nothing.
        result.add(all);
        result.addAll(folders.values());
        return result;
    }
}
