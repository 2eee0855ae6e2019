/*
 * Loads an Android resource id as a Source. load unboxes any Number to an int, so a Long keeps
 * only its low bits. hasResource checks the id against the Context's resources, and loadResource
 * builds an android.resource uri from the package name and id only for ids that exist.
 */
package app.loader;

import android.content.Context;
import android.content.res.Resources;

import app.common.Options;
import app.image.Source;
import app.image.SourceFactory;

public final class ResourceLoader implements Loader {
    private boolean hasResource(int resourceId, Context context) {
        try {
            if (context.getResources().getResourceEntryName(resourceId) != null) {
                return true;
            }
        } catch (Resources.NotFoundException e) {
        }
        return false;
    }
    
    @Override
    public Object load(Object data, Options options) {
        return loadResource(((Number) data).intValue(), options);
    }
    
    public Source loadResource(int resourceId, Options options) {
        // An unknown id yields null rather than a Source, so callers must handle null.
        if (!hasResource(resourceId, options.getContext())) {
            return null;
        }
        return SourceFactory.parse("android.resource://" + options.getContext().getPackageName() + "/" + resourceId, null, 1, null);
    }
}
