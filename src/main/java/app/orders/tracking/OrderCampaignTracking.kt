/*
 * Builds the campaign header as one column that gets its top padding from the theme dimens. The
 * caller's modifier shapes only that outer column, and each child builds its own fresh Modifier.
 * When no date is passed, the delivery row is left out and the divider sits right under the
 * campaign name.
 */
package app.orders.tracking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorPalette
import app.ui.theme.dimens
import com.norsania.br.R
import itemorder.ItemOrderTitleValue

/**
 * Shows the campaign name, the delivery date when there is one, and a divider below.
 */
@Composable
fun OrderCampaignTracking(
    modifier: Modifier = Modifier,
    campaignName: String,
    date: String? = null
) {
    // The caller's modifier is extended here, not replaced, so any size or padding passed in is
    // kept and the medium top padding is added after it.
    Column(
        modifier = modifier.padding(
            top = MaterialTheme.dimens.medium
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Its horizontal padding is the same as the date row's below, so the name and the date
        // start at the same left edge.
        Text(
            text = campaignName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.dimens.medium
                ),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge
        )

        // With the default null, nothing is composed here, including the row's padding.
        if (date != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.dimens.medium
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The title is a string resource id, and the date text is shown exactly as the
                // caller passed it, with no formatting.
                ItemOrderTitleValue(
                    title = R.string.product_detail_delivery_date_title,
                    value = date
                )
            }
        }
        // The top padding keeps the divider clear of the last text. The palette value is converted
        // through toULong into a Compose Color.
        HorizontalDivider(
            modifier = Modifier.padding(
                top = MaterialTheme.dimens.medium
            ),
            color = Color(ColorPalette.getColorG().toULong())
        )
    }
}
