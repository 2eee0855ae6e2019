package ui.graphics

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A text for the screen: a string resource with its format arguments, or a literal string.
 */
sealed class UiText {

    class ResourceText(@StringRes val resId: Int, vararg val args: Any) : UiText() {
        override fun equals(other: Any?): Boolean =
            other is ResourceText && other.resId == resId && other.args.contentEquals(args)

        override fun hashCode(): Int = 31 * resId + args.contentHashCode()
    }

    data class LiteralText(val text: String) : UiText()

    @Composable
    fun asString(): String = when (this) {
        is ResourceText -> stringResource(resId, *args)
        is LiteralText -> text
    }
}

val String.asLiteral: UiText get() = UiText.LiteralText(this)
