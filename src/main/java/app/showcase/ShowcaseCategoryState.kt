/*
 * Snapshot of one showcase category screen, extending BaseUiEvent; every field has a default, so
 * ShowcaseCategoryState() describes an idle, empty screen.
 */
package app.showcase

import events.BaseUiEvent

import com.norsania.norsania.ui.adapters.showcasefragment.ShowcaseItem

data class ShowcaseCategoryState(
    override val isLoading: Boolean = false,
    val isPremiumMember: Boolean = false,
    val showRefreshMosaic: Boolean = false,
    val currentScrollPosition: Int = 0,
    val showcaseItems: List<ShowcaseItem> = emptyList(),
): BaseUiEvent()
