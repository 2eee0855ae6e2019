/*
 * Hosts the campaign home Compose screen in a fragment whose view model is scoped to the fragment
 * through viewModels(). When its view is created, it asks the view model to refresh the campaign.
 * It then renders CampaignHomeScreen with a layout chosen from the window size class, plus a
 * callback that writes the title and subtitle into the action bar. Events delivered to onEvent
 * either forward a navigation target or open a share chooser.
 */
package com.norsania.norsania.ui.campaign.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.norsania.br.R
import app.ui.fragment.setActionBarTitleDefault
import app.ui.layout.LayoutType
import app.ui3.navigate
import screens.BaseScreenFragment
import app.campaign.homescreen.CampaignHomeScreen

class CampaignHomeFragment : BaseScreenFragment<CampaignHomeViewModel, CampaignHomeEvent>() {

    override val viewModel: CampaignHomeViewModel by viewModels()

    override val showToolbar: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the base setup on every view creation, including a view recreated for
        // the same fragment, not only the first one.
        viewModel.refreshCampaign()
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun Screen() {
        // Size classes are measured from the hosting activity's window, so the layout follows the
        // current window rather than the kind of device.
        val windowSizeClass = calculateWindowSizeClass(activity as Activity)
        // Example: a portrait tablet whose width is Medium and whose height is not Compact gets
        // neither branch and falls back to LayoutType.currentDevice().
        CampaignHomeScreen(
            updateToolbar = { title, subtitle -> showHeader(title, subtitle) },
            viewModel = viewModel,
            sizeClass = windowSizeClass.widthSizeClass,
            // A landscape window (a phone turned, low height; or an expanded width) gets the side-by-side layout.
            layoutType = if (windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact ||
                windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded) LayoutType.Landscape else LayoutType.currentDevice(),
        )
    }

    /**
     * The when is exhaustive over the sealed interface, so a new event type will not compile until
     * it has a branch here.
     */
    override fun onEvent(event: CampaignHomeEvent) {
        when (event) {
            is CampaignHomeEvent.NavigateTo -> navigate(event.navigation)
            is CampaignHomeEvent.ShareCampaign -> shareCampaign(event)
        }
    }

    private fun showHeader(title: String, subtitle: String) {
        setActionBarTitleDefault(title)
        // An empty subtitle leaves in place whatever subtitle the action bar already shows,
        // because it is skipped rather than cleared.
        subtitle.takeIf { it.isNotEmpty() }?.let { getBaseActivity().supportActionBar?.subtitle = it }
    }

    private fun navigate(navigation: CampaignHomeNavigation) {
        navigate(navigation.route)
    }

    private fun shareCampaign(event: CampaignHomeEvent.ShareCampaign) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // The text is the formatted body followed by a space and the URL. For example, name N and
        // url U give content_sharing_body(N) + " " + U.
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.content_sharing_body, event.campaignName) + " " + event.url
        )
        shareIntent.putExtra(Intent.EXTRA_STREAM, event.imageUri)
        shareIntent.type = "image/*"
        // Grants the app the user picks read access to the content URI in EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser wrapper makes the picker appear every time, under the share_dialog_title
        // heading.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_dialog_title)))
    }
}
