package radio.option

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A radio button with the option's label; the whole row selects it. content is drawn under the row.
 */
@Composable
fun PrivaliaRadioButton(
    option: RadioOption,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    Column(modifier) {
        Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = option.isSelected, onClick = onClick)
            Text(option.label.asString())
        }
        content()
    }
}
