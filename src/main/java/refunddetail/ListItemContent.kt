/*
 * Renders one product row of a lazy list. It works out which of its inputs changed, then either
 * draws the product at the given index or skips the group. The items list must hold
 * ItemOrderProductState values.
 */
package refunddetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import itemorder.ItemOrderProduct
import itemorder.ItemOrderProductState

internal class ListItemContent(
  private val items: List<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    var changedValue: Int = changed
    // When the caller left the scope's flag bits empty, the composer is asked directly: 4 means
    // changed, 2 means same. The index bits (16 and 32) are filled in the same way.
    if ((changed and 6) == 0) {
      changedValue =
        changedValue or
          if (composer.changed(scope)) 4 else 2
    }
    if ((changed and 48) == 0) {
      changedValue =
        changedValue or
          if (composer.changed(index)) 32 else 16
    }
    // Example: changed = 0 with both inputs unchanged gives 2 | 16 = 18, and 18 and 147 = 18,
    // which is not 146, so the body runs.
    if (composer.shouldExecute((changedValue and 147) != 146, changedValue and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(
          802480018,
          changedValue,
          -1,
          "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
        )
      }
      // An index out of range throws, and so does an element of any other type, because the cast
      // fails.
      val item: ItemOrderProductState = items[index] as ItemOrderProductState
      composer.startReplaceableGroup(1283587984)
      ItemOrderProduct(
        itemState = item,
        composer = composer,
        changed = 0,
        mask0 = 2,
      )
      composer.endReplaceableGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
