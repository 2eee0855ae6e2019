/*
 * Shows the onboarding slider and lets the user finish first launch. The screen-level composable
 * collects the view model's state, shows a loader while loading, and passes the state and the
 * completion callback to a stateless content composable. The content composable pages horizontally
 * through `state.pages`. Each page is drawn either as a remote image, with a bundled fallback, or
 * as page content. A bottom column over the pager holds indicator dots and the continue button,
 * and the button calls the view model's `completeFirstLaunch` from any page.
 */
package app.login.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.AppButton as NorsaniaButton
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import loader.FullScreenLoader as FullScreenNorsaniaLoader
import onboarding.UiOnboardingSliderState as OnboardingSliderState
import onboarding.components.OnboardingPageContent
import onboarding.model.OnboardingPage
import app.onboarding.OnboardingViewModel as OnboardingSliderViewModel
import app.ui.theme.dimens

@Composable
fun OnboardingSliderScreen(
    viewModel: OnboardingSliderViewModel
) {
    // Collection follows the lifecycle, pausing below STARTED by default, and every new state
    // recomposes this function.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // The loader is a dialog, in its own window over the content composed after it.
    if (state.isLoading) {
        FullScreenNorsaniaLoader()
    }

    // The content is composed on every pass, loading or not, so the user never sees an empty
    // screen under the loader.
    OnboardingSliderScreenContent(
        modifier = Modifier,
        state = state,
        onContinueClicked = viewModel::completeFirstLaunch
    )
}

/**
 * The opt-in is needed for `testTagsAsResourceId`, which exposes test tags as resource ids to UI
 * automation tools.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OnboardingSliderScreenContent(
    modifier: Modifier = Modifier,
    state: OnboardingSliderState,
    onContinueClicked: () -> Unit,
) {
    // The page count is a lambda read from `state.pages`, so the pager follows changes in list
    // size. With an empty list there are no pages, no dots and only the button.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { state.pages.size })
    // Children stack in order, so the bottom column is drawn over the lower part of the pager.
    Box(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize()
    ) {
        // The page index passed in always stays below `pageCount`, so `state.pages[currentPage]`
        // is in range.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.align(Alignment.Center)
        ) { currentPage ->
            when (val page = state.pages[currentPage]) {
                is OnboardingPage.ImagePage -> {
                    // Loads `page.imageUrl` with a crossfade from the loading state.
                    // `ContentScale.Crop` fills the page and trims the overflow around the centre.
                    // On failure, the error slot draws the bundled fallback image.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(page.imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = "background image",
                        modifier = modifier
                            .background(MaterialTheme.colorScheme.background)
                            .fillMaxSize(),
                        error = OnboardingSliderSingletons.fallbackImage,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                }

                is OnboardingPage.ContentPage -> {
                    // Content pages fill the whole pager page, as image pages do.
                    OnboardingPageContent(
                        modifier = Modifier.fillMaxSize(),
                        content = page.content
                    )
                }
            }
        }

        // Bottom-aligned and padded, this column overlays the dots and button on whichever page is
        // showing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(MaterialTheme.dimens.screenPadding)
        ) {
            // Page indicator dots, only when there is more than one page
            if (state.pages.size > 1) {
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(bottom = MaterialTheme.dimens.bottomPadding),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // There is one dot per page, and the current page's dot is filled with
                    // `onSurface` while the rest use `surface`. For example, with 3 pages on the
                    // second page, only dot index 1 is dark, and it moves as the user swipes.
                    for (index in 0 until pagerState.pageCount) {
                        val color =
                            if (pagerState.currentPage == index) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.surface
                        val borderColor =
                            if (pagerState.currentPage == index) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surface
                        // Padding comes before `clip`, so the spacing sits outside the 10dp
                        // circle. `clip` comes before `background` so the fill is round.
                        Box(
                            modifier = Modifier
                                .padding(MaterialTheme.dimens.indicatorPadding)
                                .clip(CircleShape)
                                .background(color)
                                .border(0.5.dp, borderColor, CircleShape)
                                .size(10.dp)
                        )
                    }
                }
            }
            // The button takes its look from `state.continueButton`. The navigation-bar inset
            // keeps it above the system bar, and extra bottom padding is added on top of that.
            NorsaniaButton(
                state = state.continueButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(bottom = MaterialTheme.dimens.bottomPadding),
                onClick = onContinueClicked
            )
        }
    }
}
