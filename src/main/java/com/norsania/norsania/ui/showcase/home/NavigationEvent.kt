/*
 * Two navigation events; GoToSAC carries a navigation command and GoToPlayStore carries none.
 */
package com.norsania.norsania.ui.showcase.home

import navigation.NavigationCommand

sealed class NavigationEvent(
    val navigator: NavigationCommand?,
) {
    data object GoToSAC : NavigationEvent(HomeDirections.toSacHomeDialog())

    data object GoToPlayStore : NavigationEvent(null)
}
