package app.dalvoza.ui

import androidx.compose.ui.graphics.Color
import app.ui.theme.BorderColor
import bottomsheet.NorsaniaBottomSheetState
import ui.graphics.UiText

/**
 * DalvoZaWarningState que se encarga de gestionar lo que se mostrara en el
 * DalvoZaWarningBottomSheet
 *
 * @property address Direccion a mostrar en el BottomSheet
 * @property bottomSheetState NorsaniaBottomSheetState con el identificador de DalvoZa
 * @property contentBackgroundColor Color personalizable del borde del recuadro donde se muestra la direccion
 */
data class DalvoZaWarningState(
    val address: UiText = UiText.LiteralText(text = ""),
    val bottomSheetState: NorsaniaBottomSheetState = NorsaniaBottomSheetState(
        tagName = "bottonsheet_secure_address",
    ),
    val contentBackgroundColor: Color = BorderColor,
)
