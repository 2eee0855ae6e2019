/*
 * Default gender button styling: female selected, its button opaque and bold, the male button
 * faded and normal.
 */
package app.register

import android.graphics.Typeface
import app.model.enums.Gender

data class UIGenderButtonState(
    val sexGender: Gender = Gender.FEMALE,
    val womanButtonAlpha: Float = 1f,
    val womanButtonTypeface: Int = Typeface.BOLD,
    val manButtonAlpha: Float = 0.35f,
    val manButtonTypeface: Int = Typeface.NORMAL
)
