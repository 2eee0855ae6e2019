package app.loader;

import app.common.Options;
import app.image.Source;
import app.image.SourceFactory;
import app.io.Path;

public final class PathLoader implements Loader {
    @Override
    public Object load(Object data, Options options) {
        // The cast throws ClassCastException when data is not this Path type.
        return loadPath((Path) data, options);
    }
    
    /**
     * Builds a "file" source from the path's string form.
     */
    public Source loadPath(Path path, Options options) {
        // Mask 58: only the scheme and the path are passed, the other arguments take their defaults.
        return SourceFactory.create("file", null, path.toString(), null, null, null, 58, null);
    }
}
