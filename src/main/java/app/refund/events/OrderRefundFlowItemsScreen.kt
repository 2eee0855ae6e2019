/*
 * Renders the refund item list as one lazy column: a section header item comes first, then one row
 * per refundable item state, with dividers between rows. Every row sends user actions through the
 * same onUIAction callback, so the caller owns all state changes. The list keeps no state of its
 * own and redraws from whatever items it receives.
 */
package app.refund.events

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.ui.theme.spacing
import com.norsania.br.R
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.refund.events.RefundScreenEvent as OrderRefundableAction
import ui.orders.refund.OrderRefundableItem
import ui.orders.refund.OrderRefundableItemState
import ui.graphics.UiText
import ui.section.SectionHeader

@Composable
fun OrderRefundFlowItemsScreen(
    modifier: Modifier = Modifier,
    items: List<OrderRefundableItemState>,
    onUIAction: (OrderRefundableAction) -> Unit
) {
    // fillMaxSize lets the list take all the space its parent allows, and the semantics block
    // applies the test tag setting to the whole list subtree.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .semantics { applyRefundSemantics() }
    ) {
        buildRefundItemsList(items, onUIAction)
    }
}

/**
 * Define a propriedade semântica booleana da lista.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.applyRefundSemantics() {
    // Maps Compose test tags to view resource IDs for this node and its descendants, so UI
    // Automator can find the rows by tag.
    testTagsAsResourceId = true
}

/**
 * Constrói a lista de itens para devolução, incluindo o título de seção
 * e os produtos individualmente divididos por divisores.
 */
private fun LazyListScope.buildRefundItemsList(
    list: List<OrderRefundableItemState>,
    onUIAction: (OrderRefundableAction) -> Unit
) {
    // The header is its own item with no key, so the product indices in the items block below
    // still start at 0.
    item {
        SectionHeader(
            title = UiText.ResourceText(R.string.return_products_title),
            textColor = Color.Black
        )
    }

    // Keys come from each state's id, so ids must be unique within the list because the lazy list
    // fails on a repeated key; an empty list shows only the header.
    items(
        count = list.size,
        key = { index -> getItemKey(list, index) }
    ) { index ->
        RefundItemContent(
            list = list,
            onUIAction = onUIAction,
            index = index
        )
    }
}

/**
 * Gera a key estável de cada item da LazyColumn.
 */
private fun getItemKey(list: List<OrderRefundableItemState>, index: Int): Any {
    return list[index].id
}

/**
 * Conteúdo de cada item individual da lista, incluindo o divisor horizontal.
 */
@Composable
private fun LazyItemScope.RefundItemContent(
    list: List<OrderRefundableItemState>,
    onUIAction: (OrderRefundableAction) -> Unit,
    index: Int
) {
    // The state at this index is read on each composition, so a new list with changed states
    // updates the row in place when its key matches.
    OrderRefundableItem(
        state = list[index],
        onUIAction = onUIAction,
    )

    // For three items lastIndex is 2, so dividers follow indices 0 and 1 only; a single item gets
    // none.
    if (index != list.lastIndex) {
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)
        )
    }
}
