/*
 * An image view that loads a picture from a drawable resource id or from a URL. Both loaders pass
 * the same ratio to RatioImageView.loadImage, and that ratio is read from a float resource.
 */
package com.norsania.norsania.utils.view.images

import android.content.Context
import android.util.AttributeSet
import resourceextensions.floatResource

open class SquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RatioImageView(context, attrs, defStyleAttr) {

    /**
     * Read once, when the view is built.
     */
    private val squareSize: Float = floatResource(2131361797)

    fun loadResourceImage(
        resourceId: Int?
    ) {
        loadImage(resourceId, squareSize)
    }

    fun loadUrlImage(url: String?) {
        loadImage(url, squareSize)
    }

}
