/*
 * Abstract CMCD setup: subclasses rewrite a DataSpec through apply and are built from abstract
 * Builder setters, while a static helper strips the CMCD query parameter from a playlist URI.
 */
package upstream;

import android.net.Uri;

import androidx.media3.common.util.UriUtil;
import androidx.media3.datasource.DataSpec;

public abstract class CmcdConfiguration {
    private static final bk.g_2 splitter = bk.g_2.g(",");

    public static Uri removeCmcdQuery(Uri mediaPlaylistUri) {
        // Rebuilds the URI only when a CMCD parameter is present; otherwise the same instance is
        // returned.
        if (mediaPlaylistUri.getQueryParameter("CMCD") != null) {
            return UriUtil.removeQueryParameter(mediaPlaylistUri, "CMCD");
        }
        return mediaPlaylistUri;
    }

    public abstract DataSpec apply(DataSpec dataSpec);

    public static abstract class Builder {
        public abstract Builder setBitrate(long bitrate);

        public abstract Builder setContentId(String contentId);

        public abstract Builder setObjectType(String objectType);

        public abstract Builder setSessionId(String sessionId);

        public abstract CmcdConfiguration build();
    }
}
