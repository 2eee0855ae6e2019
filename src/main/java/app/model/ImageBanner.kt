/*
 * Carries one image banner's zone, content, link and display fields.
 */
package app.model

data class ImageBanner(
    val id: Long,
    val zoneId: Int,
    val zoneUrl: String,
    val title: String,
    val image: String,
    val text: String,
    val url: String,
    val target: String,
    val show: String
)
