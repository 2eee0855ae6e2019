/*
 * Holds product media URLs and the image-viewer selection.
 */
package app.torrotia.productdetail

data class UIProductImages(
    val urls: List<String> = emptyList(),
    val showFullScreenImages: Boolean = false,
    val selectedImage: Int = 0,
) {
    fun getNonVideoUrls(): List<String> {
        // Matches ".mp4" anywhere in the URL, case-sensitively.
        return urls.filterNot { it.contains(".mp4") }
    }
}
