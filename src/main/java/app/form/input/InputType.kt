package app.form.input

import app.input.CardNumberVisualTransformation
import app.input.CodeVisualTransformation
import app.input.CpfVisualTransformation
import r3.b1_2
import r3.z_2

/**
 * Each subtype fixes the field's keyboard style, character cap, display transformation and whether
 * spaces may be typed; only Box disallows spacing.
 */
sealed class InputType(
    val length: Int,
    open val maxLength: Int,
    val visualTransformation: b1_2,
    val allowSpacing: Boolean,
) {
    data object Text :
        InputType(
            length = z_2.b.h(),
            maxLength = 100,
            visualTransformation = b1_2.a.c(),
            allowSpacing = true,
        )

    data object Box :
        InputType(
            length = z_2.b.i(),
            maxLength = 500,
            visualTransformation = b1_2.a.c(),
            allowSpacing = false,
        )

    /**
     * maxLength follows cardLength, so a 19-digit card passes CardNumber(19) and the default caps
     * input at 16.
     */
    data class CardNumber(
        val cardLength: Int = 16,
    ) : InputType(
            length = z_2.b.d(),
            maxLength = cardLength,
            visualTransformation = CardNumberVisualTransformation(),
            allowSpacing = true,
        )

    /**
     * A null cvvLength still yields a cap of 3, so CVV(null) behaves like CVV().
     */
    data class CVV(
        val cvvLength: Int? = 3,
    ) : InputType(
            length = z_2.b.d(),
            maxLength = cvvLength ?: 3,
            visualTransformation = b1_2.a.c(),
            allowSpacing = true,
        )

    data object Email :
        InputType(
            length = z_2.b.c(),
            maxLength = 100,
            visualTransformation = b1_2.a.c(),
            allowSpacing = true,
        )

    data object Phone :
        InputType(
            length = z_2.b.g(),
            maxLength = 11,
            visualTransformation = b1_2.a.c(),
            allowSpacing = true,
        )

    data object Number :
        InputType(
            length = z_2.b.d(),
            maxLength = 100,
            visualTransformation = b1_2.a.c(),
            allowSpacing = true,
        )

    data object Cpf :
        InputType(
            length = z_2.b.d(),
            maxLength = 11,
            visualTransformation = CpfVisualTransformation(),
            allowSpacing = true,
        )

    data object Cep :
        InputType(
            length = z_2.b.d(),
            maxLength = 8,
            visualTransformation = CodeVisualTransformation(),
            allowSpacing = true,
        )

    /**
     * maxLength is overridden here so the caller's value, default 100, is both the stored property
     * and the base-class cap.
     */
    data class Undefined(
        override val maxLength: Int = 100,
    ) : InputType(
            length = z_2.b.i(),
            maxLength = maxLength,
            visualTransformation = b1_2.a.c(),
            allowSpacing = true,
        )

    companion object
}
