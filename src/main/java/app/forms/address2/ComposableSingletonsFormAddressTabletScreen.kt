/*
 * Holds the tablet counterparts of the mobile address form lambdas. One gives the same bold,
 * underlined text for the unknown-CEP button. A private preview draws the tablet screen from the
 * default state and ignores its events.
 */
package app.forms.address2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.norsania.br.R

object ComposableSingletonsFormAddressTabletScreen {
    val dontKnowCepButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.naoSabeCEP),
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.headlineSmall,
        )
    }

    /**
     * This preview uses the same default state as the mobile one, so both layouts start from
     * identical fields.
     */
    private val previewContent: @Composable () -> Unit = {
        FormAddressTabletScreen(
            state = FormAddressDefaultState.getDefaultState(),
            onUIActions = {},
        )
    }
}
