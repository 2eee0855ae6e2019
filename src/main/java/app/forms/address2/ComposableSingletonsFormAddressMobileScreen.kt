/*
 * Holds the Compose lambdas for the mobile address form. A private preview draws the screen from
 * the shared default state with an event handler that does nothing. A public RowScope lambda
 * renders the bold, underlined text for the button used when the user doesn't know the CEP.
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

object ComposableSingletonsFormAddressMobileScreen {
    private val previewContent: @Composable () -> Unit = {
        FormAddressMobileScreen(
            state = FormAddressDefaultState.getDefaultState(),
            onUIActions = {},
        )
    }

    /**
     * The RowScope receiver lets this lambda fill any slot that takes row content, such as a
     * button's.
     */
    val dontKnowCepButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.naoSabeCEP),
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}
