/*
 * Renders the checkout coupon box: a rounded, bordered column with a bold title above a row that
 * holds the coupon input and an action button. Both controls take their look from CouponState and
 * report only through onUIAction, by way of the two private dispatch helpers below. The composable
 * itself holds no state.
 */
package app.checkout.coupon

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.AppButton as ActionButton
import app.form.input.NorsaniaTextInput as FormTextInput
import app.ui.theme.BorderColor
import app.ui.theme.spacing
import checkout.coupon2.CouponAction as CouponEvent
import checkout.coupon2.CouponState
import com.norsania.br.R

@Composable
fun CheckoutCouponSection(
	modifier: Modifier = Modifier,
	state: CouponState,
	onUIAction: (CouponEvent) -> Unit,
) {
	// Border comes before padding, so the small padding sits inside the rounded outline. The
	// caller's modifier is applied first, outside both.
	Column(
		modifier = modifier
			.border(
				width = 1.dp,
				color = BorderColor,
				shape = RoundedCornerShape(16.dp)
			)
			.padding(MaterialTheme.spacing.small)
			.fillMaxWidth()
			.testTag("checkout_coupon_section"),
		verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
		horizontalAlignment = Alignment.Start,
	) {
		Text(
			text = stringResource(R.string.checkout_coupon_section_title),
			modifier = Modifier.fillMaxWidth(),
			fontWeight = FontWeight.Bold,
			textAlign = TextAlign.Start,
			style = MaterialTheme.typography.titleMedium,
		)
		// The input takes weight 1f and fills whatever width the button leaves. The button's
		// height of TextFieldDefaults.MinHeight, plus its top padding, lines it up with the field.
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// Each text change dispatches UpdateCouponInput with the whole current text, not only on
			// submit.
			FormTextInput(
				state = state.couponInput,
				modifier = Modifier
					.weight(1f),
				onValueChange = { dispatchCouponCode(onUIAction, it) }
			)
			// The button always dispatches ButtonClick; the view model applies or removes the typed
			// code.
			ActionButton(
				state = state.button,
				modifier = Modifier
					.padding(top = MaterialTheme.spacing.medium)
					.height(TextFieldDefaults.MinHeight),
				fontSize = 12.sp,
				onClick = { dispatchClearCoupon(onUIAction) }
			)
		}
	}
}

/**
 * Wraps the field's full current text, passed in as event, in UpdateCouponInput.
 */
private fun dispatchCouponCode(
	onUIAction: (CouponEvent) -> Unit,
	event: String
) {
	onUIAction(CouponEvent.UpdateCouponInput(event))
}

/**
 * ButtonClick carries no text, so the typed code reaches onUIAction only through earlier
 * UpdateCouponInput dispatches.
 */
private fun dispatchClearCoupon(
	onUIAction: (CouponEvent) -> Unit
) {
	onUIAction(CouponEvent.ButtonClick)
}
