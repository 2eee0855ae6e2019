/*
 * Checks what PersonalInfoMapper produces for one fixed member. The map helper builds a
 * PersonalInfo from a chosen first last name and a count of addresses, maps it, and casts the
 * result to PersonalInfoState.UserInfo, so any other state fails the test with a
 * ClassCastException. Both tests then read only that state's name, address and permission fields.
 */
package com.norsania.norsania.ui.myaccount.personal

import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress
import com.norsania.norsania.domain.myaccount.personal.model.PersonalInfo
import com.norsania.norsania.domain.myaccount.personal.model.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the personal data screen shows: the full name, the address lines and what may be added or deleted. */
class PersonalInfoRulesTest {

    /**
     * Each address differs only by its pk, so every copy formats to the same line, "Rua das Flores
     * Nº 12, 01310-100 São Paulo".
     */
    private fun address(pk: String) = UserAddress(
        pk, "1", "Casa", "Ana", "1", "Rua", "das Flores", "1", "Nº", "12", "", "", "01310-100",
        "São Paulo", "11999990000", "SP", "",
    )

    /**
     * With addresses 4, the range 1..4 gives pks a1 to a4. With 0 the range is empty, so the list
     * of addresses is empty.
     */
    private fun map(lastName1: String, addresses: Int) = PersonalInfoMapper().mapPersonalInfo(
        PersonalInfo(UserData("Ana", lastName1, "Souza", "11999990000"), (1..addresses).map { address("a$it") })
    ) as PersonalInfoState.UserInfo

    @Test
    fun thePlaceholderFirstLastNameIsLeftOutOfTheName() {
        assertEquals("Ana Lima Souza", map("Lima", 1).data.name)
        // The second last name "Souza" stays, so only the first last name decides what the name
        // leaves out.
        assertEquals("Ana Souza", map("Apellido 1", 1).data.name)
    }

    @Test
    fun theOnlyAddressCannotBeDeletedAndFiveAddressesAreTheMost() {
        val one = map("Lima", 1)
        assertEquals("Rua das Flores Nº 12, 01310-100 São Paulo", one.addresses.single().name)
        assertFalse(one.addresses.single().allowDelete)
        assertTrue(one.allowMoreAddress)

        val four = map("Lima", 4)
        assertTrue(four.addresses.all { it.allowDelete })
        assertTrue(four.allowMoreAddress)
        assertFalse(map("Lima", 5).allowMoreAddress)
    }
}
