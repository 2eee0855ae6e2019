package app.compose.resources

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

class ImageVectorCache {
    data class Key(val theme: Resources.Theme, val id: Int)
    data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)

    /**
     * Weak values: an entry can disappear once nothing else holds it, and getEntry then returns
     * null.
     */
    private val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    fun clear() {
        cache.clear()
    }

    fun getEntry(key: Key): ImageVectorEntry? {
        return cache[key]?.get()
    }

    /**
     * When we have a configuration change, [evictByConfigChanges] will remove the stale
     * ImageVector resources that were loaded with the configFlags that are invalidated by
     * [configChanges].
     */
    fun evictByConfigChanges(configChanges: Int) {
        with(cache.iterator()) {
            while (hasNext()) {
                // A null here means the entry was collected, so its key is removed along with the
                // stale ones.
                val configFlags = next().value.get()?.configFlags
                if (configFlags != null && !Configuration.needNewResources(configChanges, configFlags)) {
                    continue
                }
                remove()
            }
        }
    }

    fun put(key: Key, imageVectorEntry: ImageVectorEntry) {
        cache[key] = WeakReference(imageVectorEntry)
    }
}
