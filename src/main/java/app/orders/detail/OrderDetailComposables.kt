package app.orders.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.drawIcon
import com.norsania.br.R
import ui.graphics.Icon
import ui.graphics.UiText
import ui.section.SectionHeader

/**
 * Lambdas de conteúdo reutilizadas pelos itens da tela de detalhe do pedido:
 * títulos de seção, espaçadores de 2dp e ícones de seta.
 */
object OrderDetailComposables {

    /**
     * Both arrow lambdas draw the same vector icon with identical arguments, so changing the icon
     * in one leaves the other as it was.
     */
    val sectionDivider: @Composable () -> Unit = {
        drawIcon(icon = Icon.VectorIcon(vector = Icons.AutoMirrored.Filled.KeyboardArrowRight))
    }

    val themedDivider: @Composable () -> Unit = {
        drawIcon(icon = Icon.VectorIcon(vector = Icons.AutoMirrored.Filled.KeyboardArrowRight))
    }

    /**
     * These lambdas are list items: they ignore their LazyItemScope receiver.
     */
    val actionBarTitle: @Composable LazyItemScope.() -> Unit = {
        // The three section titles differ only in their string resource.
        SectionHeader(UiText.ResourceText(R.string.order_detail_actionbar_title), fontWeight = FontWeight.Normal)
    }

    val deliveryDataTitle: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(UiText.ResourceText(R.string.order_detail_deliverydata), fontWeight = FontWeight.Normal)
    }

    val paymentDataTitle: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(UiText.ResourceText(R.string.order_detail_paymentdata), fontWeight = FontWeight.Normal)
    }

    val leadingSpacer: @Composable LazyItemScope.() -> Unit = {
        // All four spacer lambdas are identical: a Spacer padded by 2dp. Changing the height
        // means editing each copy.
        Spacer(Modifier.padding(2.dp))
    }

    val trailingSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(2.dp))
    }

    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(2.dp))
    }

    val secondSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(2.dp))
    }
}
