package decoration

/** A divider between the rows of a list, in the given orientation: RecyclerView's own. */
typealias DividerDecoration = androidx.recyclerview.widget.DividerItemDecoration
