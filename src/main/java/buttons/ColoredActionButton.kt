package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * A filled text button in the given colours; a primary one (the form's next/submit) has a bold
 * label. Drawn by app.chat.alert.ColoredActionButton, without filling the row's width.
 */
@Composable
fun ColoredActionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    containerColor: Color,
    contentColor: Color,
    isPrimary: Boolean = false,
    padding: PaddingValues,
    onClick: () -> Unit,
) {
    app.chat.alert.ColoredActionButton(
        modifier = modifier,
        text = text,
        fillMaxWidth = false,
        containerColor = containerColor,
        contentColor = contentColor,
        textStyle = if (isPrimary) {
            MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
        } else {
            MaterialTheme.typography.labelLarge
        },
        enabled = enabled,
        contentPadding = padding,
        onClick = onClick,
    )
}
