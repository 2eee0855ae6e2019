package torrotia

/**
 * Opens a marketplace (torrotia) link from a screen of the activity; the activity's search
 * navigation module makes it.
 */
interface TorrotiaDelegate {
    fun openUrl(url: String)
}
