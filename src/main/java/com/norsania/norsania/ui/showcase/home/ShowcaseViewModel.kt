/*
 * Keeps the showcase screen state in a UiStateHolder and exposes it as a StateFlow, and every
 * change is a copy made through updateState. At construction it loads the member menu, picks the
 * vertical whose id matches the given classification id, and then clears the loading flag. loadAll
 * starts five separate blocks that fill the highlight, log the checkout load, and dispatch dialog
 * or back events, and their finishing order is not fixed. User actions either move the vertical
 * index or dispatch navigation events.
 */
package com.norsania.norsania.ui.showcase.home

import app.cardform.FieldState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import member.MemberMenuLoader
import model.Menu
import app.ui.mvvm.BaseMvvmViewModel
import result.Result2
import app.search.CheckoutDataSource
import showcasemodel.ShowcaseState
import app.ui.UiStateHolder
import usecase5.ExpiredCacheCheckUseCase
import usecase5.FetchUseCase
import usecase5.RefreshUseCase
import usecase5.RepositoryFetchUseCase

class ShowcaseViewModel(
    classificationId: Long,
    private val getFirstTimeGodSonValueUseCase: RepositoryFetchUseCase,
    private val getShowcaseHighlightUseCase: FetchUseCase,
    private val checkForRatingUseCase: ExpiredCacheCheckUseCase,
    private val setHasRatedAppUseCase: RefreshUseCase,
    private val getMenuUseCase: MemberMenuLoader,
    private val retrieveGarlaLorUseCase: CheckoutDataSource,
    private val appSession: FieldState,
) : BaseMvvmViewModel() {

    private val stateHolder = UiStateHolder(ShowcaseState())
    val state: StateFlow<ShowcaseState>
        get() = stateHolder.state

    /**
     * Read by retrieveMenu to choose the vertical that starts selected.
     */
    private var classificationId = classificationId

    init {
        // The menu starts loading as soon as the view model is built, so menuItems stays empty
        // until it returns, and an earlier onSwitchToVertical call matches nothing.
        launchBlock {
            retrieveMenu()
        }
    }

    private suspend fun enableAfterDelay() {
        // The session flag gates this: once it is set, later calls return at once and skip both
        // the wait and the Back event.
        if (appSession.isEnabled) return
        delay(1500)
        appSession.isEnabled = true
        dispatchEvent(ShowcaseEvent.Back)
    }

    private suspend fun showGodsonDialogIfNeeded() {
        val value = getFirstTimeGodSonValueUseCase()
        // Any non-empty value shows the dialog, and an empty one shows nothing.
        if (value.isNotEmpty()) {
            dispatchEvent(ShowcaseEvent.ShowMgmGodsonDialog)
        }
    }

    private suspend fun checkRatingPrompt() {
        if (checkForRatingUseCase()) {
            dispatchEvent(ShowcaseEvent.ShowRateAppDialog)
        }
    }

    private suspend fun loadGarlaLor() {
        when (val result = retrieveGarlaLorUseCase.loadCheckout()) {
            is Result2.Success -> Logger.log("Favorite brands retrieved successfully")
            is Result2.Failure -> Logger.error("Error getting favorite brands: ${result.error}")
        }
    }

    private fun currentMenuItems(): List<Menu> {
        return state.value.menuItems
    }

    private suspend fun loadShowcaseHighlight() {
        when (val result = getShowcaseHighlightUseCase()) {
            is Result2.Success -> {
                val highlight = result.value
                updateState { it.copy(highlight = highlight) }
            }
            is Result2.Failure -> {
                Logger.error("Error getting showcase highlight: ${result.error}")
                // On failure the highlight is reset to an empty string, so an earlier value is not
                // kept.
                updateState { it.copy(highlight = "") }
            }
        }
    }


    fun markAppRated() {
        launchBlock {
            setHasRatedAppUseCase()
        }
    }


    fun onVerticalPositionChanged(position: Int) {
        moveVerticalIndexTo(position)
    }

    fun rateAppInStore() {
        launchBlock {
            // The rated flag is written before the Play Store event is dispatched, in the same
            // block.
            setHasRatedAppUseCase()
            dispatchEvent(ShowcaseEvent.NavigateTo(NavigationEvent.GoToPlayStore))
        }
    }

    fun openSupport() {
        dispatchEvent(ShowcaseEvent.NavigateTo(NavigationEvent.GoToSAC))
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private fun moveVerticalIndexTo(position: Int) {
        Logger.log("moveVerticalIndexTo: $position")
        updateState { it.copy(verticalIndex = position) }
    }

    private suspend fun retrieveMenu() {
        Logger.log("retrieveMenu called")
        // A failed load turns into an empty list through getOrNull().orEmpty(), so the screen
        // still leaves its loading state, just with no items.
        val items = getMenuUseCase.loadMemberMenu().getOrNull().orEmpty()
        Logger.log("menuItems: $items")
        updateState { it.copy(menuItems = items) }
        // For example, with ids [5, 9, 12] and a classificationId of 9 the index is 1, while 7
        // gives -1 and verticalIndex keeps its old value.
        items
            .indexOfFirst { classificationId == it.id }
            .takeIf { it != -1 }
            ?.let { index ->
                Logger.log("updating verticalIndex to $index")
                updateState { it.copy(verticalIndex = index) }
            }
        // This runs last, after the items and index are set, so loading ends even when the menu is
        // empty.
        hideLoading()
    }

    fun onSwitchToVertical(classificationDestination: Long) {
        Logger.log("onSwitchToVertical: classification destination $classificationDestination")
        // It searches the menu already held in state, and a destination that is not in the list
        // leaves the index unchanged.
        currentMenuItems()
            .indexOfFirst { classificationDestination == it.id }
            .takeIf { it != -1 }
            ?.let { index ->
                Logger.log(
                    "onSwitchToVertical: index found $index for destination $classificationDestination"
                )
                updateState { it.copy(verticalIndex = index) }
            }
    }


    fun onVerticalScrolled(index: Int) {
        moveVerticalIndexTo(index)
    }

    fun loadAll() {
        // Each task gets its own launchBlock, and none of them uses another's result.
        launchBlock { loadShowcaseHighlight() }
        launchBlock { showGodsonDialogIfNeeded() }
        launchBlock { loadGarlaLor() }
        launchBlock { checkRatingPrompt() }
        launchBlock { enableAfterDelay() }
    }

    fun updateState(
        state: (ShowcaseState) -> ShowcaseState
    ) {
        stateHolder.updateState(state)
    }
}
