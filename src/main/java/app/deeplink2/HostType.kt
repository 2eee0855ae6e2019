/*
 * Names the segments the parser matches anywhere in the path to choose a section; SHARE has no
 * branch there, so yields null.
 */
package app.deeplink2

enum class HostType(val path: String) {
    PUBLIC("public"),
    MICROSITES("microsites"),
    SHOWCASE("showcase"),
    MY_ACCOUNT("myaccount"),
    HELP("help"),
    SHARE("share"),
    SPONSOR("sponsor"),
    LOJAS("lojas"),
    CHECKOUT("checkout");
    companion object {
        private val byValue = entries.associateBy { it.path }
    }
}
