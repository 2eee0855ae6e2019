/*
 * Loads imageUrl into this view with Glide. The placeholder shows while loading and the error
 * image shows on failure, and both default to the generic drawable.
 */
package com.norsania.norsania.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norsania.norsania.R

fun ImageView.loadImage(
    imageUrl: String,
    placeholderImage: Int = R.drawable.placeholder_image_generic,
    errorImage: Int = R.drawable.placeholder_image_generic
): Unit {
    Glide.with(this.context)
        .load(imageUrl)
        .placeholder(placeholderImage)
        .error(errorImage)
        .into(this)
}
