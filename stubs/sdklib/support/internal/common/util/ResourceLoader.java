package sdklib.support.internal.common.util;

import java.io.InputStream;

/**
 * Stand-in for the outside SDK library sdklib.support.internal.common, which cannot be had here:
 * opens a file of the class path.
 */
public class ResourceLoader {

    /**
     * The file at the path, or null when there is none.
     */
    public InputStream openStream(String path) {
        return ResourceLoader.class.getResourceAsStream(path);
    }
}
