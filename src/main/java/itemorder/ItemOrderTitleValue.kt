/*
 * Shows a title and a value on one line. The title arrives as a string resource id and is resolved
 * here, while the value is already plain text.
 */
package itemorder

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.spacing

@Composable
fun ItemOrderTitleValue(modifier: Modifier = Modifier, title: Int, value: String) {
    val dimens = MaterialTheme.spacing
    Row(
        modifier = modifier
    ) {
        Text(
            text = stringResource(title),
            style = MaterialTheme.typography.bodyMedium
        )
        // weight(1f) lets the value fill the width left after the title, and End alignment pushes
        // it to the right edge; the small start padding keeps the two apart.
        Text(
            text = value,
            modifier = Modifier.padding(start = dimens.small).weight(1f),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
