/*
 * Shows a PDF file as a vertical pager with one item per page. Each page is drawn by
 * ObjectViewport from a request that createRequestFromFile builds for that page index. Zoom
 * reports from any page update one flag, and that flag turns pager scrolling off while a page is
 * zoomed. If the page count is null or zero, nothing is drawn.
 */
package app.renvenor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.filehelpers.createRequestFromFile
import app.filehelpers.getPageCount
import java.io.File

@Composable
internal fun PdfPager(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChange: (Float) -> Unit = {},
    onClick: () -> Unit = {},
    contentDescription: String? = null,
) {
    // The flag is true while no page is zoomed, and it is shared by every page. It starts true, so
    // scrolling works at first.
    val hasSettle = remember { mutableStateOf(true) }
    // A null result from getPageCount counts as zero pages, which skips the pager entirely.
    val pageCount = file.getPageCount() ?: 0
    if (pageCount > 0) {
        val pagerState = rememberPagerState(pageCount = { pageCount })
        VerticalPager(
            state = pagerState,
            modifier = modifier.background(Color.Black),
            userScrollEnabled = hasSettle.value,
        ) { page ->
            PdfPage(
                file = file,
                pageIndex = page,
                onZoomChange = { zoom ->
                    // Paging is only allowed while the page is not zoomed in
                    hasSettle.value = zoom == 1f
                    onZoomChange(zoom)
                },
                onClick = onClick,
                contentDescription = if (contentDescription != null) {
                    "$contentDescription - $page"
                } else {
                    // Descriptions add the zero-based page index. For example, "Report" on the
                    // third page becomes "Report - 2". Without a base description, pages get none.
                    null
                },
            )
        }
    }
}

@Composable
private fun PdfPage(
    file: File,
    pageIndex: Int,
    onZoomChange: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    // Each page builds its own request from the same file, and the viewport fills the whole pager
    // item.
    ObjectViewport(
        modifier = Modifier.fillMaxSize(),
        request = LocalContext.current.createRequestFromFile(
            file = file,
            pageNumber = pageIndex,
        ),
        onZoomChange = onZoomChange,
        onClick = onClick,
        contentDescription = contentDescription,
    )
}
