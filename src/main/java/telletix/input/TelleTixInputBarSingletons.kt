/*
 * Builds fixed input-bar variants as Compose content: most private composables call
 * TelleTixInputBar with one TelleTixInputType, an AttachmentConfiguration flag and empty
 * callbacks, while two render only a banner or an attachment row. Each variant is wrapped in a
 * composable lambda property at the end of the object, and placeholderBar is the only public one.
 * No state is shared between the variants, and every TelleTixInputBar call passes canRequestFocus
 * = false.
 */
package telletix.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources2.StyleIds
import chat.feed.TelleTixInputState.TelleTixInputType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import smi.ui.theme.SmiDimens
import smi.ui.theme.smiTheme

internal object TelleTixInputBarSingletons {

    /**
     * These empty handlers make attachment selection, the attachments menu action and its
     * dismissal do nothing for this bar.
     */
    private fun onBarAttachments(text: String, attachments: List<*>) {}

    private fun onBarAction() {}

    private fun onBarDismiss() {}

    @Composable
    private fun AttachmentsInputBar() {
        Column {
            // Passes AttachmentConfiguration(true) with the TelleTix type; the feed variant below
            // differs only by passing false and using its own handlers.
            TelleTixInputBar(
                telleTixInputType = TelleTixInputType.TelleTix,
                attachmentConfiguration = AttachmentConfiguration(true),
                onAttachmentsSelected = ::onBarAttachments,
                onAttachmentsMenuAction = ::onBarAction,
                canRequestFocus = false,
                onAttachmentsDismissRequest = ::onBarDismiss
            )
        }
    }

    private fun onDorveNoAttachments(text: String, attachments: List<*>) {}

    private fun onDorveNoAction() {}

    private fun onDorveNoDismiss() {}

    @Composable
    private fun MidSessionInputBar() {
        Column {
            // Uses the same attachment setting as the attachments bar, but with the mid-session
            // type.
            TelleTixInputBar(
                telleTixInputType = TelleTixInputType.MidSessionDorveNoRequired,
                attachmentConfiguration = AttachmentConfiguration(true),
                onAttachmentsSelected = ::onDorveNoAttachments,
                onAttachmentsMenuAction = ::onDorveNoAction,
                canRequestFocus = false,
                onAttachmentsDismissRequest = ::onDorveNoDismiss
            )
        }
    }

    @Composable
    private fun DorveNoInputBar() {
        Column {
            // Shows only the attachment configuration row, with no text input bar.
            AttachmentConfigurationRow(AttachmentConfiguration(true))
        }
    }

    private fun onFeedAction() {}

    private fun onFeedAttachments(text: String, attachments: List<*>) {}

    private fun onFeedDismiss() {}

    @Composable
    private fun TelleTixInputBar() {
        Column {
            TelleTixInputBar(
                telleTixInputType = TelleTixInputType.TelleTix,
                attachmentConfiguration = AttachmentConfiguration(false),
                onAttachmentsSelected = ::onFeedAttachments,
                onAttachmentsMenuAction = ::onFeedAction,
                canRequestFocus = false,
                onAttachmentsDismissRequest = ::onFeedDismiss
            )
        }
    }

    private fun onClosedAction() {}

    private fun onClosedAttachments(text: String, attachments: List<*>) {}

    private fun onClosedDismiss() {}

    @Composable
    private fun ClosedInputBar() {
        Column {
            // Uses the Closed type with AttachmentConfiguration(false).
            TelleTixInputBar(
                telleTixInputType = TelleTixInputType.Closed,
                attachmentConfiguration = AttachmentConfiguration(false),
                onAttachmentsSelected = ::onClosedAttachments,
                onAttachmentsMenuAction = ::onClosedAction,
                canRequestFocus = false,
                onAttachmentsDismissRequest = ::onClosedDismiss
            )
        }
    }

    @Composable
    private fun PlaceholderInputBar() {
        // The banner row uses the theme's banner background and content colors with standard
        // padding, and its text fills the full width and is centered.
        Row(
            modifier = Modifier
                .background(MaterialTheme.smiTheme.colors.bannerBackground)
                .padding(SmiDimens.Padding.standard)
        ) {
            Text(
                text = stringResource(StyleIds.inputBarBanner),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.smiTheme.colors.bannerContent,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Holding the placeholder as a composable lambda lets callers pass it as content without
     * reaching the private function.
     */
    val placeholderBar = @Composable {
        PlaceholderInputBar()
    }

    /**
     * Each private lambda wraps one variant the same way placeholderBar does.
     */
    private val closedBar = @Composable {
        ClosedInputBar()
    }

    private val dorveNoBar = @Composable {
        DorveNoInputBar()
    }

    private val telleTixBar = @Composable {
        TelleTixInputBar()
    }

    private val midSessionBar = @Composable {
        MidSessionInputBar()
    }

    private val attachmentsBar = @Composable {
        AttachmentsInputBar()
    }
}
