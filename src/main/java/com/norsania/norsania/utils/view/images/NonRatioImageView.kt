/*
 * GlideImageView subclass that ignores null URLs and leaves the current image in place. The base
 * class skips the gray placeholder for this type, and its ready hook does nothing.
 */
package com.norsania.norsania.utils.view.images

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.load.resource.drawable.GlideDrawable

class NonRatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GlideImageView(context, attrs, defStyleAttr) {

    override fun loadImage(url: String?) {
        if (url != null) {
            load(url)
        }
    }

    override fun onResourceReady(resource: GlideDrawable) {
    }

}
