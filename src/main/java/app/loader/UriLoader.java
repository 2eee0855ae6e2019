/*
 * Casts the input to an Android Uri and delegates to UriSourceFactory.fromUri; a non-Uri input
 * throws ClassCastException.
 */
package app.loader;

import android.net.Uri;

import app.common.Options;
import app.image.Source;
import app.image.UriSourceFactory;

public final class UriLoader implements Loader {
    @Override
    public Object load(Object data, Options options) {
        return loadUri((Uri) data, options);
    }
    
    public Source loadUri(Uri uri, Options options) {
        return UriSourceFactory.fromUri(uri);
    }
}
