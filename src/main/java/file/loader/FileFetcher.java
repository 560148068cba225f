package file.loader;

import java.io.File;
import com.bumptech.glide.load.resource.SimpleResource;

/**
 * A {@link SimpleResource} that holds a {@link File}.
 */
public class FileFetcher extends SimpleResource<File> {
    /**
     * This constructor only passes the file on to the base resource.
     */
    public FileFetcher(File model) {
        super(model);
    }
}
