/*
 * Sealed set of screens, each with three string keys; an omitted key falls back down the chain, so
 * the button uses the subtitle and the subtitle uses the title.
 */
package app.membership2

sealed class Screen(
    val titleRes: String,
    val subtitleRes: String = titleRes,
    val buttonRes: String = subtitleRes
) {
    data object Login : Screen("42950", "37540", "37550")
    data object SliderSecond : Screen("42900", "42920", "42940")
    data object Premium : Screen("37700", "37720", "37710")
    data object ExpiredPremium : Screen("42630", "42650", "42660")
    data object SearchMedia : Screen("42360")
    data object MgmCongratsIcon : Screen("40560")
    /**
     * No button key is given, so the button reuses the subtitle key "40550".
     */
    data object MgmBackground : Screen("40540", "40550")
    data object MgmConfirmation : Screen("40470", "40510")
}
