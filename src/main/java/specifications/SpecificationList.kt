package specifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torrotia.product.TorrotiaProductSpecification

/**
 * A product's specifications, one name and its values a line: the detail state holds them as
 * TorrotiaProductSpecification (name, values) or as name to values pairs.
 */
@Composable
fun SpecificationList(info: List<*>, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        info.forEach { item ->
            val (name, values) = when (item) {
                is TorrotiaProductSpecification -> item.name to item.values.joinToString(", ")
                is Pair<*, *> -> item.first.toString() to item.second.toString()
                else -> return@forEach
            }
            Text(text = name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            Text(text = values, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
