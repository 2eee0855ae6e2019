package uikit

import androidx.annotation.StringRes
import ui.graphics.UiText

/** A string resource id as a UiText. */
fun @receiver:StringRes Int.toUiText(): UiText = UiText.ResourceText(this)

/** A plain string as a UiText. */
fun String.toUiText(): UiText = UiText.LiteralText(this)
