/*
 * Sets up Glide when it starts: decoded images prefer the ARGB_8888 format, and GlideUrl models
 * are fetched as InputStreams through an OkHttp client whose HTTP cache is kept in the app's cache
 * directory.
 */
package com.norsania.norsania.utils.view.images

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import java.io.InputStream
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Configure Glide
 */
class GlideConfiguration : GlideModule {
    /**
     * Max size in disk for glide cache
     */
    private val MAX_CACHE_SIZE = (250 * 1024 * 1024).toLong()

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888)
    }

    override fun registerComponents(context: Context, glide: Glide) {

        // The cache is capped at MAX_CACHE_SIZE, which is 250 * 1024 * 1024 = 262,144,000 bytes;
        // this product fits in an Int before toLong is applied.
        val client = OkHttpClient.Builder().cache(Cache(context.cacheDir, MAX_CACHE_SIZE)).build()
        glide.register(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
