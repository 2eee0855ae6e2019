package decoration

/** A divider between the rows of a list, with the given margin type (0: none): the app's own. */
typealias DividerDecoration = com.norsania.norsania.ui.widget.recycler.DividerDecoration
