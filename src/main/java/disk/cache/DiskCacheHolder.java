/*
 * Gives one shared DiskCache: getCache returns lazyCache.getValue() cast to DiskCache. lazyCache
 * comes from p_2.b applied to createCache, which builds with default sizing in the directory
 * k_2.f.q gives for "coil3_disk_cache".
 */
package disk.cache;

import dh0.o_2;
import dh0.p_2;

import vm0.k_2;

public abstract class DiskCacheHolder {

    private static final o_2 lazyCache = p_2.b(DiskCacheHolder::createCache);

    private static final DiskCache getLazyCache() {
        return (DiskCache) lazyCache.getValue();
    }

    private static final DiskCache createCache() {
        return new DiskCache.Builder().setDirectory(k_2.f.q("coil3_disk_cache")).build();
    }

    public static final DiskCache getCache() {
        return getLazyCache();
    }
}
