/*
 * Covers the screen with a transparent dialog that centres LoaderIndicator. The dismiss callback
 * is empty, so back presses and outside taps do nothing, and the loader stays until the caller
 * stops composing it.
 */
package loader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.Dialog

@Composable
fun FullScreenLoader(modifier: Modifier = Modifier) {
    // Transparent dialog host that blocks interactions beneath it
    Dialog(onDismissRequest = {}) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .testTag("loading_fullscreen"),
            color = Color.Transparent
        ) {
            // The caller's modifier is applied here on the Box, while the test tag stays on the
            // Surface.
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoaderIndicator()
            }
        }
    }
}
