package file.loader;

import java.io.File;

/**
 * A {@link resource.SimpleResource} that holds a {@link File}.
 */
public class FileFetcher extends resource.SimpleResource<File> {
    /**
     * This constructor only passes the file on to the base resource.
     */
    public FileFetcher(File model) {
        super(model);
    }
}
