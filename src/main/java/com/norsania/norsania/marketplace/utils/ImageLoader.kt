package com.norsania.norsania.marketplace.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norsania.norsania.R

/**
 * Loads a marketplace image URL into an image view; with a placeholder, the marketplace
 * placeholder shows while the image loads.
 */
object ImageLoader {
    fun loadImageInto(view: ImageView, url: String?, withPlaceholder: Boolean) {
        val request = Glide.with(view.context).load(url)
        (if (withPlaceholder) request.placeholder(R.drawable.placeholder_marketplace) else request).into(view)
    }
}
