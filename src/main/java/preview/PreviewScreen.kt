package preview

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import com.norsania.norsania.ui.campaign.preview.PreviewCampaignViewModel
import ui.preview.PreviewCampaignScreen

/**
 * The campaign preview as its fragment shows it: the window width class goes on to the
 * related-products carousel, which takes as many columns as it allows.
 */
@Composable
fun PreviewScreen(
    onTitle: (String) -> Unit,
    viewModel: PreviewCampaignViewModel,
    widthSizeClass: WindowWidthSizeClass,
) {
    PreviewCampaignScreen(updateToolbar = onTitle, viewModel = viewModel, widthSizeClass = widthSizeClass)
}
