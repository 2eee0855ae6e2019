/*
 * Keeps one shared, observable list of query strings. Adds append and index removals publish a new
 * list.
 */
package app.chat.feed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.state.SingletonHolder

class ChatViewModel private constructor() {
    private val state = MutableStateFlow<List<String>>(emptyList())
    val flow: StateFlow<List<String>> = state.asStateFlow()

    fun addQuery(query: String): Unit? {
        if (query.isBlank()) {
            return null
        }

        // A new list must be assigned for StateFlow to register a change.
        state.value = state.value + query
        return Unit
    }

    fun removeQuery(index: Int) {
        val mutableList = state.value.toMutableList()
        // An out-of-range index changes nothing and emits nothing.
        if (index in mutableList.indices) {
            mutableList.removeAt(index)
            state.value = mutableList
        }
    }

    companion object : SingletonHolder<ChatViewModel, Unit>({ ChatViewModel() })
}
