/*
 * Holds the fixed, non-repeating rows of the refund confirmation list as composable lambdas with a
 * LazyItemScope receiver, so they can be passed straight to LazyColumn item calls as content. Each
 * one is a val created once with the object, so every use gets the same lambda instance. None of
 * them takes parameters. They read only string resources and theme values.
 */
package app.refund.confirmation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.norsania.br.R
import pricing.PricingHeader
import ui.section.SectionHeader
import app.ui.theme.spacing
import ui.graphics.UiText

internal object ConfirmationScreenComposables {
    /**
     * Renders PricingHeader and nothing else. The confirmation screen places it just before the
     * pricing entries.
     */
    val loadingLambda: @Composable LazyItemScope.() -> Unit = {
        PricingHeader()
    }

    /**
     * Title row above the product list. Its text colour is fixed to black rather than taken from
     * the theme.
     */
    val productsTitleLambda: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            title = UiText.ResourceText(R.string.return_products_title),
            textColor = Color.Black
        )
    }

    val almostDoneLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(vertical = MaterialTheme.spacing.medium)
        ) {
            // Both texts fill the width so that TextAlign.Center centres them across the whole
            // row. Without it, each text would be only as wide as its content.
            Text(
                text = stringResource(R.string.return_almostdone_title),
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = stringResource(R.string.return_almostdone_text),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
