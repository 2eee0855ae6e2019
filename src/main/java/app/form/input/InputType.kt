/*
 * Describes each kind of form field as one fixed bundle of keyboard type, character limit, display
 * formatting and whether spaces are accepted. The class is sealed, so a `when` over it can cover
 * every case. Fixed setups are singletons, while CardNumber, CVV and Undefined are data classes
 * whose limit comes from a constructor value.
 */
package app.form.input

import app.input.CardNumberVisualTransformation
import app.input.CodeVisualTransformation
import app.input.CpfVisualTransformation
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * maxLength is open so a subclass can redeclare it as its own property; only Undefined does.
 */
sealed class InputType(
    val keyboardType: KeyboardType,
    open val maxLength: Int,
    val visualTransformation: VisualTransformation,
    val allowSpacing: Boolean,
) {
    data object Text :
        InputType(
            keyboardType = KeyboardType.Text,
            maxLength = 100,
            visualTransformation = VisualTransformation.None,
            allowSpacing = true,
        )

    /**
     * Box is the only type that rejects spaces, and it has the largest limit at 500.
     */
    data object Box :
        InputType(
            keyboardType = KeyboardType.Unspecified,
            maxLength = 500,
            visualTransformation = VisualTransformation.None,
            allowSpacing = false,
        )

    /**
     * The limit counts raw characters only, because a VisualTransformation changes what is shown,
     * not the stored text.
     */
    data class CardNumber(
        val cardLength: Int = 16,
    ) : InputType(
            keyboardType = KeyboardType.Number,
            maxLength = cardLength,
            visualTransformation = CardNumberVisualTransformation(),
            allowSpacing = true,
        )

    /**
     * A null length falls back to 3, so CVV(null) and CVV() both get maxLength 3, yet they are not
     * equal because cvvLength differs.
     */
    data class CVV(
        val cvvLength: Int? = 3,
    ) : InputType(
            keyboardType = KeyboardType.Number,
            maxLength = cvvLength ?: 3,
            visualTransformation = VisualTransformation.None,
            allowSpacing = true,
        )

    data object Email :
        InputType(
            keyboardType = KeyboardType.Email,
            maxLength = 100,
            visualTransformation = VisualTransformation.None,
            allowSpacing = true,
        )

    data object Phone :
        InputType(
            keyboardType = KeyboardType.Phone,
            maxLength = 11,
            visualTransformation = VisualTransformation.None,
            allowSpacing = true,
        )

    data object Number :
        InputType(
            keyboardType = KeyboardType.Number,
            maxLength = 100,
            visualTransformation = VisualTransformation.None,
            allowSpacing = true,
        )

    /**
     * The limit of 11 covers the raw digits, since CpfVisualTransformation only changes how they
     * are displayed.
     */
    data object Cpf :
        InputType(
            keyboardType = KeyboardType.Number,
            maxLength = 11,
            visualTransformation = CpfVisualTransformation(),
            allowSpacing = true,
        )

    data object Cep :
        InputType(
            keyboardType = KeyboardType.Number,
            maxLength = 8,
            visualTransformation = CodeVisualTransformation(),
            allowSpacing = true,
        )

    /**
     * Overriding maxLength makes it part of equals, so Undefined() equals Undefined(100).
     */
    data class Undefined(
        override val maxLength: Int = 100,
    ) : InputType(
            keyboardType = KeyboardType.Unspecified,
            maxLength = maxLength,
            visualTransformation = VisualTransformation.None,
            allowSpacing = true,
        )

    /**
     * The empty companion gives InputType.Companion as a receiver for extensions.
     */
    companion object
}
