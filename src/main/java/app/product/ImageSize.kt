/*
 * Looks up image sizes by key string, returning UNKNOWN for any key without a match; VIDEO uses
 * the key "mp4".
 */
package app.product

enum class ImageSize(val key: String) {
    LOGO("logo"),
    SMALL("small"),
    MEDIUM("medium"),
    BIG("big"),
    ZOOM("zoom"),
    VIDEO("mp4"),
    UNKNOWN("unknown");

    companion object {
        private val byKey = entries.associateBy { it.key }

        fun fromKey(value: String): ImageSize = byKey[value] ?: UNKNOWN
    }
}
