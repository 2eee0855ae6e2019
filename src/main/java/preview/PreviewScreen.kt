package preview

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import com.norsania.norsania.ui.campaign.preview.PreviewCampaignViewModel
import ui.preview.PreviewCampaignScreen

/**
 * The campaign preview as its fragment shows it: the product grid takes as many columns as the
 * window width class allows (the same steps as the related-products carousel).
 */
@Composable
fun PreviewScreen(
    onTitle: (String) -> Unit,
    viewModel: PreviewCampaignViewModel,
    widthSizeClass: WindowWidthSizeClass,
) {
    val columns = when (widthSizeClass) {
        WindowWidthSizeClass.Compact -> 2
        WindowWidthSizeClass.Medium -> 3
        WindowWidthSizeClass.Expanded -> 5
        else -> 2
    }
    PreviewCampaignScreen(updateToolbar = onTitle, viewModel = viewModel, columns = columns)
}
