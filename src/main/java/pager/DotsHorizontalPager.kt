/*
 * Shows a horizontal pager of caller-drawn pages, with a row of indicator dots along the bottom.
 * The composable reads the initial page, page count and scroll setting from a
 * DotsHorizontalPagerState through `with(state)` and builds one remembered PagerState from them.
 * The page-change callback and the dots both read that same PagerState, so the reported page and
 * the highlighted dot stay in step.
 */
package pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app.ui.theme.dimens

@Composable
fun DotsHorizontalPager(
    modifier: Modifier = Modifier,
    state: DotsHorizontalPagerState,
    onPageChange: (Int) -> Unit,
    content: @Composable (page: Int) -> Unit,
) = with(state) {
    // initialPage is read only when the pager state is first created, so a later change to
    // state.initialPage does not move the pager.
    val pagerState = rememberPagerState(
        initialPage = state.initialPage
    ) {
        count
    }
    // Notifies the caller whenever the current page changes
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page first and then only values that differ from the
        // last one, so onPageChange gets one call for the first page, for example 0.
        snapshotFlow {
            pagerState.currentPage
        }.collect {
            onPageChange(it)
        }
    }

    Box(
        modifier = modifier
    ) {
        // The pager is the first child of the Box, so the dots row below is drawn on top of the
        // pages.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.align(Alignment.Center),
            userScrollEnabled = userScrollEnabled,
            pageContent = { page -> content(page) }
        )
        // Page indicator dots, shown only when there is more than one page
        if (count > 1) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = MaterialTheme.dimens.small
                    ),
                horizontalArrangement = Arrangement.Center
            ) {
                // Draws one dot for each page. With 3 pages and page 1 current, the dots are
                // outline, primary and outline.
                repeat(pagerState.pageCount) { i ->
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(
                                color = if (pagerState.currentPage == i)
                                    MaterialTheme.colorScheme.primary
                                else
                                    MaterialTheme.colorScheme.outline
                            )
                            .size(MaterialTheme.dimens.small)
                    )
                }
            }
        }
    }
}
