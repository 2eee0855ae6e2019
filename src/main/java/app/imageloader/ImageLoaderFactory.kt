/*
 * Builds a Coil ImageLoader that fetches over a supplied OkHttpClient, follows HTTP cache-control
 * headers, and caches images both in memory and on disk with crossfade turned off.
 */
package app.imageloader

import android.content.Context
import app.useragent.UserAgentBuilder as AppInfo
import coil3.ImageLoader
import coil3.annotation.ExperimentalCoilApi
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache
import coil3.network.CacheStrategy
import coil3.network.cachecontrol.CacheControlCacheStrategy
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.CachePolicy
import coil3.request.crossfade
import okhttp3.Call
import okhttp3.OkHttpClient

@OptIn(ExperimentalCoilApi::class, kotlin.time.ExperimentalTime::class)
class ImageLoaderFactory {

    fun newImageLoader(
        context: Context,
        okHttpClient: OkHttpClient
    ): ImageLoader = ImageLoader.Builder(context)
        .components {
            add(
                OkHttpNetworkFetcherFactory(
                    callFactory = { callFactory(okHttpClient) },
                    cacheStrategy = { cacheControlStrategy() }
                )
            )
        }
        .memoryCachePolicy(CachePolicy.ENABLED)
        .memoryCache { memoryCache(context) }
        .diskCachePolicy(CachePolicy.ENABLED)
        .diskCache { diskCache(context) }
        .run {
            crossfade(false)
        }
        .build()

    private fun callFactory(okHttpClient: OkHttpClient): Call.Factory = okHttpClient

    private fun cacheControlStrategy(): CacheStrategy = CacheControlCacheStrategy()

    /**
     * A percent of 0.25 lets the memory cache use a quarter of the memory budget Coil derives from
     * the context.
     */
    private fun memoryCache(
        context: Context
    ): MemoryCache = MemoryCache.Builder()
        .maxSizePercent(
            context,
            percent = 0.25
        )
        .build()

    /**
     * Files go under cacheDir/image_cache, and 0.02 caps the cache at 2 percent of the storage
     * Coil measures for that directory.
     */
    private fun diskCache(
        context: Context
    ): DiskCache = DiskCache.Builder()
        .directory(
            context.cacheDir.resolve("image_cache")
        )
        .maxSizePercent(
            percent = 0.02
        )
        .build()

    /**
     * Returns a fixed package name, version name and version number; nothing in this class calls
     * it.
     */
    fun appInfo(): AppInfo {
        return AppInfo(
            "com.example.shop",
            "5.3.0",
            11827
        )
    }
}
