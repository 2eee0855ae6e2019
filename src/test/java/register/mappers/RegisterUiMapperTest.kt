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
        assertEquals(1f, male.man, 0f)
        assertEquals(1, male.manFontWeight)
        assertEquals(.35f, male.woman, 0f)
        assertEquals(0, male.womanFontWeight)

        val female = mapper.toSexOption(Gender.FEMALE)
        assertEquals(1f, female.woman, 0f)
        assertEquals(1, female.womanFontWeight)
        assertEquals(.35f, female.man, 0f)
        assertEquals(0, female.manFontWeight)
    }
}
