package ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import telletix.input.TelleTixInputBarPlaceholder

/** The chat feed while it loads: a progress indicator over the input bar, disabled until the chat is ready. */
@Composable
internal fun LoadingScreen(attachmentConfiguration: AttachmentConfiguration) {
    Column {
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        TelleTixInputBarPlaceholder(attachmentConfiguration)
    }
}
