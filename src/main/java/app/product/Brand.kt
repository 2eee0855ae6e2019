package app.product

/** A product image or video: its absolute URL and the size it is served in. */
data class Brand(val url: String, val size: ImageSize)
