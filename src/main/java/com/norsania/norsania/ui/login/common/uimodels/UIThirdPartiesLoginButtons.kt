package com.norsania.norsania.ui.login.common.uimodels

/**
 * Which third-party sign-in buttons a login screen shows; enabled shows the section at all.
 */
data class UIThirdPartiesLoginButtons(
    val enabled: Boolean = false,
    val facebookEnabled: Boolean = false,
    val googleEnabled: Boolean = false,
)
