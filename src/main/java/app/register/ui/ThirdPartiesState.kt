/*
 * Records whether Facebook and Google sign-up are offered; both default to disabled.
 */
package app.register.ui

data class ThirdPartiesState(
    val facebookLoginEnabled: Boolean = false,
    val googleLoginEnabled: Boolean = false
) {
    override fun toString(): String {
        return "UIThirdPartiesState(facebookLoginEnabled=$facebookLoginEnabled, googleLoginEnabled=$googleLoginEnabled)"
    }
}
