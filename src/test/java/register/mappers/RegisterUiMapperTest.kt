/*
 * Checks that RegisterUiMapper.toSexOption gives the chosen gender's button alpha 1 and typeface
 * 1, and the other button alpha 0.35 and typeface 0, for both MALE and FEMALE. A delta of 0 makes
 * the float comparisons exact.
 */
package register.mappers

import app.model.enums.Gender
import org.junit.Assert.assertEquals
import org.junit.Test

class RegisterUiMapperTest {

    private val mapper = RegisterUiMapper()

    @Test
    fun selectedGenderIsFullAlphaAndBoldOtherIsDimmed() {
        val male = mapper.toSexOption(Gender.MALE)
        assertEquals(Gender.MALE, male.sexGender)
        assertEquals(1f, male.manButtonAlpha, 0f)
        assertEquals(1, male.manButtonTypeface)
        assertEquals(.35f, male.womanButtonAlpha, 0f)
        assertEquals(0, male.womanButtonTypeface)

        val female = mapper.toSexOption(Gender.FEMALE)
        assertEquals(1f, female.womanButtonAlpha, 0f)
        assertEquals(1, female.womanButtonTypeface)
        assertEquals(.35f, female.manButtonAlpha, 0f)
        assertEquals(0, female.manButtonTypeface)
    }
}
