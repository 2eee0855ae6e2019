/*
 * Shows a PIX payment bottom sheet while state.isVisible is true, with a countdown, the QR image,
 * the payment code and copy and close actions. The countdown is kept here, not in state: it starts
 * from state.timeRemainingTimeSeconds, drops by one each second through an effect keyed on its own
 * value, and reports Cancel through onUIAction when it reaches zero. The copy action sets a
 * remembered flag. That flag brings in a one-shot effect that puts state.code on the clipboard,
 * shows a toast and clears the flag. Every other value shown is read straight from state.
 */
package app.checkout.pix

import android.content.ClipData
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.norsania.br.R
import pixui.PixUiEvent as PixUiAction
import app.checkout.pix2.PixBottomSheetState
import app.ui.theme.ColorPalette
import app.ui.theme.spacing
import images.coilImage as NorsaniaCoilImage
import app.icons.drawIcon as NorsaniaIcon
import app.ui.theme.BorderColor
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.graphics.Color
import ui.graphics.Icon
import ui.graphics.UiText
import bottomsheet.AppBottomSheet as NorsaniaBottomSheet
import bottomsheet.NorsaniaBottomSheetContent
import bottomsheet.NorsaniaBottomSheetContentState
import extensions.TimeFormatter
import kotlinx.coroutines.delay

/**
 * The only action this composable sends through onUIAction is PixUiAction.Cancel, from the timer
 * and from both close paths.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PixBottomSheet(
    state: PixBottomSheetState,
    modifier: Modifier = Modifier,
    onUIAction: (PixUiAction) -> Unit
) {
    // Used only for the copy-success toast.
    val context = LocalContext.current
    val clipboardManager = LocalClipboard.current

    // Despite its name, this flag marks a pending copy request. It is remembered outside the
    // visibility branch, so it lives as long as the composable does.
    val isVisible = remember { mutableStateOf(false) }
    // When state.isVisible turns false, the sheet state and countdown below leave composition.
    // Showing the sheet again starts a fresh countdown from the current state value.
    if (state.isVisible) {
        // Opens the sheet fully expanded, with no half-open stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Remembered without a key, so later changes to state.timeRemainingTimeSeconds do not reset a
        // running countdown.
        var remainingSeconds by remember { mutableIntStateOf(state.timeRemainingTimeSeconds) }

        // Timer: restarts on every change, counts one second down and closes the sheet at zero
        LaunchedEffect(remainingSeconds) {
            // Worked example: a start of 3 waits one second and becomes 2, then 1, then 0. The new
            // key restarts the effect each time, and at 0 Cancel is sent.
            if (remainingSeconds > 0) {
                // If the sheet leaves composition during this wait, the effect is cancelled and no
                // decrement happens.
                delay(1000L)
                remainingSeconds--
            }
            // This check is kept apart from the decrement, so a start value of zero cancels at
            // once. A negative start neither ticks nor cancels.
            if (remainingSeconds == 0) {
                onUIAction(PixUiAction.Cancel)
            }
        }

        // Copy to clipboard once requested, then reset the request
        if (isVisible.value) {
            // Keyed on Unit, this runs once each time the block enters composition. Clearing the
            // flag below removes the block, so the next request runs it again.
            LaunchedEffect(Unit) {
                // "PIX Code" is the clip's label; the copied text is state.code.
                val clip = ClipData.newPlainText("PIX Code", state.code)
                // setClipEntry is a suspend call on the Compose clipboard, which is why the copy
                // runs inside an effect.
                clipboardManager.setClipEntry(ClipEntry(clip))
                Toast.makeText(context, R.string.pix_qr_copy_success, Toast.LENGTH_LONG).show()

                // Without this reset the block would stay in composition, and later copy presses
                // would not run the effect again.
                isVisible.value = false
            }
        }

        // testTagsAsResourceId exposes the test tags below as resource ids for UI Automator. The
        // ModalBottomSheetProperties stop the back button from dismissing the sheet.
        NorsaniaBottomSheet(
            modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("bottonsheet_pix_payment"),
            true,
            { onUIAction(PixUiAction.Cancel) },
            null,
            ModalBottomSheetProperties(shouldDismissOnBackPress = false),
            sheetState
        ) {
            // Two callbacks are passed here: the first raises the copy flag, and the second sends
            // Cancel, as the sheet-level lambda does.
            NorsaniaBottomSheetContent(
                NorsaniaBottomSheetContentState(
                    title = UiText.ResourceText(R.string.checkout_pix_title),
                    primaryButton = state.copyButton,
                    isLoading = false,
                    secondaryButton = state.closeButton
                ),
                modifier,
                { isVisible.value = true },
                { onUIAction(PixUiAction.Cancel) }
            ) {
                // Row containing the icon and the countdown timer
                Row(
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and the label share the same tint from ColorPalette.getColorQ().
                    NorsaniaIcon(
                        modifier = Modifier.size(20.dp),
                        icon = Icon.DrawableIcon(
                            tint = Color(ColorPalette.getColorQ().toULong()),
                            drawableRes = R.drawable.ic_remaining_time
                        )
                    )
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(R.string.checkout_pix_remaining_text_time))
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                // This reads remainingSeconds, so each tick recomposes only this
                                // label with the new formatted time.
                                append(TimeFormatter.formatTime(remainingSeconds))
                            }
                        },
                        color = Color(ColorPalette.getColorQ().toULong()),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                // Text explaining the purpose
                Text(
                    text = stringResource(R.string.checkout_pix_message),
                    modifier = Modifier
                        .padding(top = MaterialTheme.spacing.medium)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )

                // PIX QR Code Image
                NorsaniaCoilImage(
                    modifier = Modifier
                        .padding(MaterialTheme.spacing.medium)
                        .size(175.dp),
                    model = state.qrCode
                )

                // PIX code, scrollable on a single line
                Text(
                    text = state.code,
                    modifier = Modifier
                        .padding(bottom = MaterialTheme.spacing.medium)
                        .border(1.dp, BorderColor, RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(MaterialTheme.spacing.medium)
                        .testTag("checkout_pix_payment_code"),
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )

                // Text display
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.checkout_pix_message_1))
                        // The spaces are added here, so the three resource strings join with
                        // single spaces and only the middle one is bold.
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.checkout_pix_message_2))
                        }
                        append(" ")
                        append(stringResource(R.string.checkout_pix_message_3))
                    },
                    modifier = Modifier
                        .padding(bottom = MaterialTheme.spacing.medium)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
