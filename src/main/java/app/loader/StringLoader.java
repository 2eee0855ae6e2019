/*
 * Parses a String path into a Source via SourceFactory.parse; load casts its input to String, so
 * any other type throws ClassCastException.
 */
package app.loader;

import app.common.Options;
import app.image.Source;
import app.image.SourceFactory;

public final class StringLoader implements Loader {
    @Override
    public Object load(Object data, Options options) {
        return loadString((String) data, options);
    }
    
    public Source loadString(String path, Options options) {
        // Mask 1: the second argument takes its default.
        return SourceFactory.parse(path, null, 1, null);
    }
}
