package app.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norsania.br.R
import ib.a0_2
import ui.graphics.AddressChange

/**
 * Composable lambda singletons for CampaignHomeImage.kt.
 */
@Suppress("LongMethod")
internal object CampaignHomeImageSingletons {
    /**
     * Shown in place of a loaded image in the success state, using the app drawable tinted by the
     * theme.
     */
    val imageSuccessContent: @Composable a0_2.(ib.e_2.c_2.c_3) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_norsania),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.L()
        )
    }

    /**
     * Loading state draws the same tinted drawable as the success state, so both look identical.
     */
    val imageLoadingContent: @Composable a0_2.(ib.e_2.c_2.b_2) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_norsania),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.L()
        )
    }

    /**
     * Fixed 300 by 200 dp frame with a placeholder tint and no-op callbacks.
     */
    val imageWithPlaceholderContent: @Composable () -> Unit = {
        CampaignHomeImage(
            modifier = Modifier
                .size(width = 300.dp, height = 200.dp)
                .background(MaterialTheme.colorScheme.T()),
            imageUrl = "https://example.com/image.jpg",
            onTap = {},
            contentTint = AddressChange.placeholderIcon,
            onError = {}
        )
    }

    /**
     * Same setup as the placeholder variant but with no tint passed.
     */
    val imageContent: @Composable () -> Unit = {
        CampaignHomeImage(
            modifier = Modifier
                .size(width = 300.dp, height = 200.dp)
                .background(MaterialTheme.colorScheme.T()),
            imageUrl = "https://example.com/image.jpg",
            onTap = {},
            contentTint = null,
            onError = {}
        )
    }
}
