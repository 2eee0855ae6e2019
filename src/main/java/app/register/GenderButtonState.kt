package app.register

import app.model.enums.Gender

/** The register screen's gender choice: the selected gender, each button's alpha and font weight (1 bold, 0 normal). */
data class GenderButtonState(
    val sexGender: Gender = Gender.FEMALE,
    val woman: Float = 1f,
    val womanFontWeight: Int = 1,
    val man: Float = .35f,
    val manFontWeight: Int = 0,
)
