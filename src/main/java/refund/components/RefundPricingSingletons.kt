/*
 * Holds the fixed composable contents of the refund pricing section as lambdas created once with
 * the object, so setRefundPricingSection passes the same instances as item content on every call
 * instead of building new ones.
 */
package refund.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.norsania.br.R
import app.ui.theme.spacing
import ui.graphics.UiText
import ui.section.SectionHeader

internal object RefundPricingSingletons {
    val refundTitleLambda: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            UiText.ResourceText(R.string.return_refund_title),
            textColor = Color.Black,
        )
    }
    /**
     * Padding here is horizontal only, unlike the instructions paragraph, which pads every side.
     */
    val exactAmountLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.return_refund_exactamount),
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.regular),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
