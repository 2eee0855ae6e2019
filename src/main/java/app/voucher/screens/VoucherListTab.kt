/*
 * Shows voucher sections as a row of tabs above a horizontal pager, with both driven by one pager
 * state so that a tapped tab and a swiped page stay in step. A tab tap animates the pager to its
 * page. The section type of the current page is passed back to the view model's selectTab. The
 * public screen collects state from the view model and draws a full-screen loader over the content
 * while loading.
 */
package app.voucher.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import app.vouchers.VoucherPromoViewModel
import app.ui.theme.AccentColor as BrandPrimary
import voucherstate.VouchersState
import voucherstate.VoucherSectionType
import loader.FullScreenLoader

/**
 * Stateless content that gets its sections and a tab callback, so it can be composed without a
 * view model.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun VoucherListTabContent(
    modifier: Modifier = Modifier,
    state: VouchersState,
    onTabSelected: (VoucherSectionType) -> Unit,
) {
    // The page count is a lambda, so the pager follows changes in the number of sections.
    val pagerState = rememberPagerState(pageCount = { state.sections.size })
    // Reading currentPage recomposes this content as the page changes, so swipes move the tab
    // highlight too.
    val selectedIndex = pagerState.currentPage
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier
            .semantics(mergeDescendants = false) { isTraversalGroup = true },
    ) { paddingValues ->
        Column(
            modifier = modifier.padding(paddingValues).fillMaxSize(),
        ) {
            // The indicator sits under the tab at selectedIndex. For example, on page 2 it is
            // under the third tab.
            TabRow(
                selectedTabIndex = selectedIndex,
                modifier = Modifier.wrapContentHeight(),
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                        color = BrandPrimary,
                    )
                },
            ) {
                state.sections.forEachIndexed { index, item ->
                    val selected = (index == selectedIndex)
                    Tab(
                        selected = selected,
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollToPage is a suspend call, so it runs in a scope
                                // tied to this composition.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = stringResource(item.type.title),
                                color = if (selected) BrandPrimary else Color.Unspecified,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        },
                    )
                }
            }
            HorizontalPager(
                state = pagerState,
                modifier = modifier
                    .fillMaxSize()
                    .weight(1f),
            ) { index ->
                // Reports the tab of the page that is currently shown
                if (pagerState.currentPage == index) {
                    // This runs during composition, so each recomposition of the current page
                    // calls selectTab again, possibly with the same type.
                    onTabSelected(
                        state.sections[index].type,
                    )
                }
                VoucherListScreen(
                    section = state.sections[index],
                )
            }
        }
    }
}

@Composable
fun VoucherListTabScreen(
    viewModel: VoucherPromoViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes later.
    val state by viewModel.getState().collectAsStateWithLifecycle()
    VoucherListTabContent(
        modifier = Modifier.systemBarsPadding(),
        state = state,
        onTabSelected = viewModel::selectTab,
    )
    // The loader is emitted after the content, so it is drawn over it while the content stays
    // composed underneath.
    if (state.isLoading) {
        FullScreenLoader()
    }
}
