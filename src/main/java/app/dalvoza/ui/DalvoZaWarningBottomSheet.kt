package app.dalvoza.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkout.state.DalvoZaWarningAction
import app.ui.theme.spacing
import bottomsheet.AppBottomSheet as NorsaniaBottomSheet
import bottomsheet.NorsaniaBottomSheetContent
import ui.graphics.UiText

/**
 * Composable que despliega el DalvoZaWarningBottomSheet y reenvia las
 * interacciones de sus botones. El dismiss envia Dismiss, el boton de confirmar
 * envia Confirm y el de rechazar envia Decline
 *
 * @param state DalvoZaWarningState con la direccion, el estado del BottomSheet y el color del recuadro
 * @param onUIAction Recibe las acciones Close, ViewAddresses y Confirm
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DalvoZaWarningBottomSheet(
    modifier: Modifier = Modifier,
    state: DalvoZaWarningState,
    onUIAction: (DalvoZaWarningAction) -> Unit,
) {
    // The sheet state is remembered across recompositions. Whether the sheet shows is driven by
    // state.bottomSheetState.visible.
    val sheetState = rememberModalBottomSheetState()
    /** Modal BottomSheet que muestra el aviso con la direccion */
    NorsaniaBottomSheet(
        modifier.semantics { applyBottomSheetSemantics() },
        visible = state.bottomSheetState.visible,
        onDismissRequest = { onUIAction(DalvoZaWarningAction.Close) },
        sheetState = sheetState,
    ) {
        // The confirm button sends Confirm and the cancel button sends ViewAddresses. Dismissing the
        // sheet some other way sends Close. The same modifier is applied here and to the sheet
        // itself.
        NorsaniaBottomSheetContent(
            modifier = modifier,
            state = state.bottomSheetState,
            onButtonClick = { onUIAction(DalvoZaWarningAction.Confirm) },
            onSecondaryButtonClick = { onUIAction(DalvoZaWarningAction.ViewAddresses) },
            onDismissRequest = { onUIAction(DalvoZaWarningAction.Close) },
        ) {
            /** Contenido a mostrar en el contenido del Modal BottomSheet */
            DalvoZaContent(
                address = state.address,
                contentBackgroundColor = state.contentBackgroundColor,
            )
        }
    }
}

/** Extension para el semantics*/
private fun SemanticsPropertyReceiver.applyBottomSheetSemantics() {
    // Accessibility services traverse the sheet's contents as one group before moving to elements
    // outside it.
    isTraversalGroup = true
}

/** Contenido a mostrar en el body del BottomSheet */
@Composable
private fun DalvoZaContent(address: UiText, contentBackgroundColor: Color) {
    // The outer padding spaces the box from what follows, and the inner padding keeps the text off
    // the 1dp border with 8dp rounded corners. contentBackgroundColor colours only that border,
    // not the background.
    Text(
        text = address.asString(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MaterialTheme.spacing.medium)
            .border(
                width = 1.dp,
                color = contentBackgroundColor,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(MaterialTheme.spacing.medium),
        style = MaterialTheme.typography.bodyMedium,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
