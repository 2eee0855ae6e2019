/*
 * Turns a Flow of PagingData into Compose state. A PagingControllerBase subclass receives pages on
 * the Android UI dispatcher, and each page update copies its list into a mutableStateOf so that
 * readers recompose; load states are mirrored the same way. The state changes only while
 * collectPagingData and collectLoadStates run in coroutines.
 */
package app.paging

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.pagingcore.ItemList
import app.pagingcore.LoadStates
import app.pagingcore.PagesUpdate
import app.pagingcore.PagingControllerBase
import app.pagingcore.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class PagingState(
    private val flow: Flow<PagingData>,
) {
    private val uiContext = AndroidUiDispatcher.Main

    /**
     * Inner, so onPagesUpdated can reach updateItems of the enclosing state.
     */
    private inner class PagingController(
        initialPages: PagingData?,
    ) : PagingControllerBase(uiContext, initialPages) {
        override suspend fun onPagesUpdated(event: PagesUpdate) {
            updateItems()
        }
    }

    /**
     * Seeded from a SharedFlow's replay cache when one exists, so pages can show before collection
     * starts.
     */
    private val pagingController =
        PagingController(flow.tryGetPagingData())

    private val itemsState = mutableStateOf(pagingController.pages)
    /**
     * Until the controller reports load states, defaults built from LoadStatesDefaults.initial()
     * are used.
     */
    private val loadStates = mutableStateOf(
        pagingController.loadStates.value
            ?: LoadStates(
                LoadStatesDefaults.initial().refresh,
                LoadStatesDefaults.initial().prepend,
                LoadStatesDefaults.initial().append,
                LoadStatesDefaults.initial()
            )
    )

    private fun setItems(items: ItemList) {
        itemsState.value = items
    }

    private fun setLoadStates(states: LoadStates) {
        loadStates.value = states
    }

    private fun updateItems() {
        setItems(pagingController.pages)
    }

    /**
     * collectLatest cancels submitting an older PagingData once a newer one arrives.
     */
    suspend fun collectPagingData() = flow
        .collectLatest { pagingController.submitData(it) }

    suspend fun collectLoadStates() = pagingController.loadStates
        .filterNotNull()
        .collect { setLoadStates(it) }

    /**
     * Unlike peekItem, this reports the index to the controller before reading.
     */
    fun getItem(index: Int): Any? {
        pagingController.accessIndex(index)
        return getItems()[index]
    }

    fun getSize() = getItems().size
    fun getItems() = itemsState.value
    fun getLoadStates() = loadStates.value
    fun peekItem(index: Int) = getItems()[index]
    fun refresh() = pagingController.reload()
}

/**
 * Yields null for a flow that is not shared or has an empty replay cache.
 */
private fun Flow<PagingData>.tryGetPagingData() = (this as? SharedFlow<*>)
    ?.replayCache
    ?.firstOrNull() as PagingData?
