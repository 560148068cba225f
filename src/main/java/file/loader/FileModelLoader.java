package file.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

/**
 * A decoder that hands a {@link File} on unchanged as its own resource.
 */
public class FileModelLoader implements ResourceDecoder<File, File> {

    /**
     * Width, height and options are ignored; the File is only wrapped.
     */
    @Override
    public Resource<File> decode(@NonNull File model, int width, int height,
            @NonNull Options options) {
        return new FileFetcher(model);
    }

    @Override
    public boolean handles(@NonNull File model, @NonNull Options options) {
        // Every File is accepted, whatever the options.
        return true;
    }
}
