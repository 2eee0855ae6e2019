/*
 * Shows an indeterminate circular spinner, placed and sized by the caller's modifier.
 */
package loader

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoaderIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier)
}
