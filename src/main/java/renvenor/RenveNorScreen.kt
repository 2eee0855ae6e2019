/*
 * Shows chat attachments in a full-screen, swipeable viewer. RenveNorRoute builds an
 * AttachmentViewModel from the navigation argument and the shared attachment list flow, collects
 * the start page and the list, and hands them to RenveNorScreen once the list is non-empty.
 * RenveNorScreen owns the pager state and wraps the content in an immersive screen: a tap toggles
 * immersive mode, which hides the bottom action bar, and a finished vertical drag or the close
 * action navigates back with null. AttachmentPager draws each page according to the asset's kind
 * and blocks swiping between pages while a page is zoomed.
 */
package renvenor

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.renvenor.AttachmentBottomActionBar
import app.renvenor.ObjectViewport
import app.renvenor.PdfPager
import app.chat.alert.immersibleScreen
import app.chat.conversation.ConversationStateProvider
import app.resources2.R
import telletix.input.FileIcon
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import smi.ui.theme.SmiDimens

@Composable
private fun RowScope.AttachmentPager(
    pagerState: PagerState,
    attachments: List<FileAsset>,
    onTap: () -> Unit,
) {
    // One flag is shared by every page. Any reported scale other than exactly 1f turns off user
    // scrolling, so a pan inside a zoomed page does not flip pages. For example, a scale of 1.01f
    // still blocks swiping.
    var isAtFullScale by remember { mutableStateOf(true) }

    // With reverseLayout, the pages are laid out in reverse order, so index 0 sits where a normal
    // pager would put the last page.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f),
        userScrollEnabled = isAtFullScale,
        reverseLayout = true,
    ) { page ->
        val asset = attachments[page]
        val file = asset.file
        // An asset with a null file still takes up a page but draws nothing there.
        file?.also {
            // Only the PDF and image viewers report zoom. The icon fallback never changes
            // isAtFullScale, so it keeps whatever value the last zoomable page left. The image
            // description uses the page index, while the other two use the asset id.
            when (asset) {
                is FileAsset.PdfAsset ->
                    PdfPager(
                        file = it,
                        onZoomChange = { scale -> isAtFullScale = scale == 1f },
                        onClick = onTap,
                        contentDescription = "${asset.mimeType} ${asset.id}",
                    )

                is FileAsset.ImageAsset ->
                    ObjectViewport(
                        request = it,
                        onZoomChange = { scale -> isAtFullScale = scale == 1f },
                        onClick = onTap,
                        contentDescription = "${asset.mimeType} $page",
                    )

                else ->
                    FileIcon(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .padding(SmiDimens.Padding.extraLarge),
                        mimeType = asset.mimeType,
                        contentDescription = "${asset.mimeType} ${asset.id}",
                    )
            }
        }
    }
}

@Composable
fun RenveNorRoute(
    navigateToTelleTix: (String?) -> Unit,
    backStackEntry: NavBackStackEntry,
    sharedViewModel: ConversationStateProvider,
    attachmentId: String? = backStackEntry.arguments?.getString("attachmentId"),
    attachmentViewModel: AttachmentViewModel = viewModel(
        factory =
            object : ViewModelProvider.Factory {
                // The cast is unchecked because the factory ignores modelClass and always returns
                // an AttachmentViewModel. The factory runs only when the owner's store holds no
                // instance yet.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) =
                    AttachmentViewModel(attachmentId, sharedViewModel.attachmentListFlow) as T
            },
    ),
) {
    val pageIndex by attachmentViewModel.pageIndexFlow().collectAsStateWithLifecycle()
    val attachments by attachmentViewModel.attachmentsFlow().collectAsStateWithLifecycle()

    // Rendering nothing for an empty list keeps the pager from starting with zero pages and an
    // out-of-range initial page.
    if (attachments.isNotEmpty()) {
        RenveNorScreen(
            initialPage = pageIndex,
            attachmentList = attachments,
            navigateToTelleTix = navigateToTelleTix,
        )
    }
}

@Composable
fun RenveNorScreen(
    initialPage: Int,
    attachmentList: List<FileAsset>,
    navigateToTelleTix: (String?) -> Unit,
) {
    // initialPage is read only when the state is first remembered, so later pageIndex emissions do
    // not move the pager. The page-count lambda reads the list size again on each call. For
    // example, initialPage 2 with three attachments opens on the last one.
    val pagerState = rememberPagerState(initialPage = initialPage) { attachmentList.size }
    val accessibilityTitle = stringResource(R.string.attachment_viewer_screen_title)

    immersibleScreen(
        titleRes = R.string.attachment_viewer_title,
        modifier =
            Modifier.semantics {
                contentDescription = accessibilityTitle
            },
        onClose = {
            navigateToTelleTix(null)
        },
        content = {
            val isImmersive = isInImmersiveMode

            Row(
                Modifier
                    // A vertical drag anywhere on the viewer returns to the chat feed
                    .pointerInput(Unit) {
                        // The per-drag callback does nothing. Only the end of a vertical drag
                        // matters, whatever its distance.
                        detectVerticalDragGestures(onDragEnd = { navigateToTelleTix(null) }) { _, _ -> }
                    }
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AttachmentPager(
                    pagerState = pagerState,
                    attachments = attachmentList,
                    onTap = { toggleMode() },
                )

                if (!isImmersive) {
                    // getOrNull passes null instead of throwing when currentPage is past the end
                    // of a list that has shrunk.
                    AttachmentBottomActionBar(
                        fileAsset = attachmentList.getOrNull(pagerState.currentPage),
                        showSnackBar = showSnackBar,
                        navigateToTelleTix = navigateToTelleTix,
                    )
                }
            }
        },
    )
}
