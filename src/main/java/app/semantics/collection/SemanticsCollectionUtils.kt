/*
 * Copies collection, range and item information from a Compose SemanticsNode into the given
 * properties object. applyRangeOrCollectionInfo handles a container: it uses the node's range
 * value when one is set. Otherwise it counts children that carry the F() key and sizes a single
 * row or single column from them. applyCollectionItemInfo handles an item: it copies an explicit
 * CollectionItemInfo, and when the parent has the E() key it derives the item's position from its
 * matching siblings. Both rely on isHorizontalList to choose rows versus columns from the gaps
 * between neighbouring elements.
 */
@file:JvmName("SemanticsCollectionUtils")

package app.semantics.collection

import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsNode
import c5.q_2
import geometry.e_2
import i3.b_2
import i3.n_2
import i3.x_2
import kotlin.math.abs

/**
 * True when either the a() or the E() lookup on the node's p() returns a value; the same two
 * lookups choose the branches in applyRangeOrCollectionInfo.
 */
fun hasCollectionOrRangeInfo(node: SemanticsNode): Boolean {
    return n_2.a(node.p(), x_2.a_5.a()) != null || n_2.a(
        node.p(),
        x_2.a_5.E(),
    ) != null
}

private fun hasNegativeRange(range: b_2): Boolean {
    // Either bound below zero counts; applyCollectionItemInfo then skips position inference for
    // that parent's children.
    return range.b() < 0 || range.a() < 0
}

private fun isHorizontalList(elements: List<SemanticsNode>): Boolean {
    // If we only have one element it's not a list, so we default to the list being horizontal.
    if (elements.size < 2) return true

    // Each difference packs the absolute x and y distance of two neighbours into one value.
    val differences = elements.zipWithNext { prev, next ->
        val deltaX = abs(
            Float.fromBits((prev.k().g() shr 32).toInt()) - Float.fromBits((next.k().g() shr 32).toInt()),
        )
        // The high 32 bits of k().g() are read as the first float and the low 32 bits as the
        // second, so deltaX and deltaY are per-axis gaps between neighbours.
        val deltaY = abs(
            Float.fromBits((prev.k().g() and 0xffffffffL).toInt()) - Float.fromBits((next.k().g() and 0xffffffffL).toInt()),
        )
        (deltaX.toRawBits().toLong() shl 32) or (deltaY.toRawBits().toLong() and 0xffffffffL)
    }
    // Two elements give one difference, which is used as is; longer lists fold their differences
    // with e_2.q.
    val total = if (differences.size == 1) {
        differences.first()
    } else {
        differences.reduce { sum, difference -> e_2.q(sum, difference) }
    }
    // Horizontal when the second packed gap is smaller than the first; for one pair with gaps
    // (120, 0), 0 < 120 gives true.
    return Float.fromBits((total and 0xffffffffL).toInt()) < Float.fromBits((total shr 32).toInt())
}

private fun createRangeInfo(range: b_2): q_2.f_2 {
    // b() is passed first and a() second, with false and 0 filling the remaining arguments.
    return q_2.f_2.a(
        range.b(),
        range.a(),
        false,
        0,
    )
}

fun applyRangeOrCollectionInfo(
    node: SemanticsNode,
    properties: q_2,
) {
    val rangeInfo =
        n_2.a(node.p(), x_2.a_5.a()) as b_2?
    if (rangeInfo != null) {
        properties.w0(
            createRangeInfo(rangeInfo),
        )
    } else {
        val selectableElements = mutableListOf<SemanticsNode>()
        // Children are only gathered when the E() value is present; otherwise the list stays empty
        // and nothing is set.
        if (n_2.a(node.p(), x_2.a_5.E()) != null) {
            node.w().forEach { child ->
                if (child.p().k(x_2.a_5.F())) {
                    selectableElements.add(child)
                }
            }
        }

        if (selectableElements.isNotEmpty()) {
            val isHorizontal = isHorizontalList(selectableElements)
            // Horizontal lists give 1 as the first argument and the count as the second; three
            // stacked children give (3, 1) instead.
            properties.w0(
                q_2.f_2.a(
                    if (isHorizontal) 1 else selectableElements.size,
                    if (isHorizontal) selectableElements.size else 1,
                    false,
                    0,
                ),
            )
        }
    }
}

fun applyCollectionItemInfo(
    node: SemanticsNode,
    properties: q_2,
) {
    (n_2.a(node.p(), x_2.a_5.b()) as CollectionItemInfo?)?.let { itemInfo ->
        properties.x0(
            q_2.g_2.a(
                itemInfo.rowIndex,
                itemInfo.rowSpan,
                itemInfo.columnIndex,
                itemInfo.columnSpan,
                false,
                node.p().s(x_2.a_5.F()) { false } as Boolean,
            ),
        )
    }
    // This runs even after an explicit CollectionItemInfo was passed, so both x0 calls can happen
    // for one node.
    val parentNode = node.t()

    if (parentNode != null && n_2.a(parentNode.p(), x_2.a_5.E()) != null) {
        val range =
            n_2.a(parentNode.p(), x_2.a_5.a()) as b_2?
        val hasNegativeRange = range != null && hasNegativeRange(range)
        // A negative bound in the parent's range stops position inference for this item.
        if (hasNegativeRange) return
        if (node.p().k(x_2.a_5.F())) {
            val selectableElements = mutableListOf<SemanticsNode>()
            var selectbleElementsBefore = 0

            parentNode.w().forEach { child ->
                if (child.p().k(x_2.a_5.F())) {
                    selectableElements.add(child)
                    // Position is the number of matching siblings whose s().y0() is smaller than
                    // this node's, so the third of four gives 2.
                    if (child.s().y0() < node.s().y0()) {
                        selectbleElementsBefore += 1
                    }
                }
            }

            if (selectableElements.isNotEmpty()) {
                val isHorizontal = isHorizontalList(selectableElements)
                // Horizontal lists put that count in the third argument and 0 in the first;
                // vertical lists do the reverse, so the third of four stacked items gives (2, 1,
                // 0, 1).
                q_2.g_2.a(
                    if (isHorizontal) 0 else selectbleElementsBefore,
                    1,
                    if (isHorizontal) selectbleElementsBefore else 0,
                    1,
                    false,
                    node.p().s(x_2.a_5.F()) { false } as Boolean,
                )?.let {
                    properties.x0(it)
                }
            }
        }
    }
}
