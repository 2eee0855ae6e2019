package app.loader;

import app.common.Options;
import app.image.Source;
import app.image.SourceFactory;

import java.io.File;

public final class FileLoader implements Loader {
    @Override
    public Object load(Object data, Options options) {
        // The cast throws ClassCastException when data is not a File.
        return loadFile((File) data, options);
    }
    
    /**
     * Uses the path as given, so a relative File stays relative.
     */
    public Source loadFile(File file, Options options) {
        // Mask 58: only the scheme and the path are passed, the other arguments take their defaults.
        return SourceFactory.create("file", null, file.getPath(), null, null, null, 58, null);
    }
}
