/*
 * Sets a DiskCache.Builder's directory from a java.io.File by passing the File through f0_2.a_2.d,
 * then returns the same builder.
 */
package disk.cache;

import java.io.File;

import vm0.f0_2;

public abstract class BuilderExtensions {

    public static final DiskCache.Builder withDirectory(DiskCache.Builder builder, File directory) {
        return builder.setDirectory(f0_2.a_2.d(f0_2.e, directory, false, 1, null));
    }
}
