package app.paging

import androidx.paging.compose.a_2

// Without a callback every index maps to null; unloaded items map to Placeholder.
fun PagingState.itemAccessor(callback: ((Any) -> Any?)?): (Int) -> Any? {
    val safeItemCallback = callback
    return { i ->
        if (safeItemCallback == null) {
            null
        } else {
            // peekItem is used instead of getItem, so building keys never reports an index access
            // to the controller.
            val item = peekItem(i)
            if (item == null) Placeholder else safeItemCallback(item)
        }
    }
}

// Without a callback or for unloaded items, the index-based placeholder value is used.
fun PagingState.placeholderItemAccessor(callback: ((Any) -> Any?)?): (Int) -> Any? {
    val resolver = callback
    return { i ->
        if (resolver == null) {
            a_2.a(i)
        } else {
            val item = peekItem(i)
            if (item == null) a_2.a(i) else resolver(item)
        }
    }
}
