package sms.uievents

import androidx.annotation.StringRes
import com.norsania.br.R
import events.UiEvent

/**
 * One-off results of the SMS code screen.
 */
sealed interface SmsEvent : UiEvent {
    data object Done : SmsEvent
    data class ShowError(@StringRes val text: Int = R.string.error, @StringRes val body: Int) : SmsEvent
}
