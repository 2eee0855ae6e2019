/*
 * Holds composable lambdas as object properties, so each is built once and reused. The divider
 * lambda shows a string resource with horizontal padding. Each of the four entry lambdas calls
 * entryContainer with an EntryState.Holder, a default AttachmentConfiguration and five empty
 * callbacks. The entry variants differ only in the status code (created with isAlternate = true,
 * or the default) and in whether isEnabled is set to false on the holder.
 */
package telletix.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources2.StyleIds
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import model.BasketStatusCode
import state.EntryState
import theme.AddressChange

public object ComposableSingletons2 {
    public val dividerLambda: @Composable () -> Unit = { dividerContent() }

    private val standardEntryLambda: @Composable () -> Unit = { standardEntryContent() }

    private val fileEntryLambda: @Composable () -> Unit = { fileEntryContent() }

    private val compactEntryLambda: @Composable () -> Unit = { compactEntryContent() }

    private val alternateEntryLambda: @Composable () -> Unit = { alternateEntryContent() }

    @Composable
    private fun dividerContent() {
        // stringResource reads the text from the current composition's resources, so it follows
        // locale and configuration changes.
        Text(
            text = stringResource(StyleIds.styleIdLowerB),
            modifier = Modifier.padding(horizontal = AddressChange.Padding.horizontal)
        )
    }

    @Composable
    private fun standardEntryContent() {
        // This variant uses the isAlternate = true status and leaves the holder enabled; the five
        // trailing empty lambdas make every callback a no-op.
        entryContainer(
            EntryState.Holder(BasketStatusCode.create(isAlternate = true)),
            AttachmentConfiguration(),
            {},
            {},
            {},
            {},
            {}
        )
    }

    @Composable
    private fun fileEntryContent() {
        entryContainer(
            EntryState.Holder(BasketStatusCode.create(isAlternate = true)).apply {
                // Set inside apply on the new holder, so entryContainer receives it already
                // disabled.
                isEnabled = false
            },
            AttachmentConfiguration(),
            {},
            {},
            {},
            {},
            {}
        )
    }

    @Composable
    private fun compactEntryContent() {
        // Same call with the default status code and an enabled holder.
        entryContainer(
            EntryState.Holder(BasketStatusCode.default),
            AttachmentConfiguration(),
            {},
            {},
            {},
            {},
            {}
        )
    }

    @Composable
    private fun alternateEntryContent() {
        entryContainer(
            EntryState.Holder(BasketStatusCode.default).apply {
                isEnabled = false
            },
            AttachmentConfiguration(),
            {},
            {},
            {},
            {},
            {}
        )
    }
}
