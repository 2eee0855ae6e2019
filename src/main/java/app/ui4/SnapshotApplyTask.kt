package app.ui4

import app.ui3.TextValue

/**
 * Runs inside SnapshotObserver.apply. For each list item holding a SnapshotEntry, it resolves the
 * entry's descriptor through the bridge and hands the resulting Modifier to the callable from the
 * entry's getKey(). It then composes the layout state once.
 */
internal class SnapshotApplyTask(
    private val list: List<TextValue>,
    private val observer: SnapshotObserver,
    private val state: LayoutState
) : () -> Unit {
    override fun invoke() {
        list.indices.forEach { index ->
            val item = list[index]
                .value.let { it as? SnapshotEntry }
            item?.let { entry ->
                val descriptor = entry.descriptor()
                val resolved = observer.bridge.resolve(descriptor)
                val modifier = Modifier(
                    descriptor.id, resolved
                )
                entry.getKey().invoke(modifier)
            }
            // Non-entries also record null, which keeps entries index-aligned with list for
            // isChanged.
            observer.entries.add(item)
        }
        observer.bridge.compose(state)
    }
}
