package com.norsania.data.mapper.member

import com.google.gson.Gson
import com.norsania.remote.model.member.MemberRemote
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The member as the backend sends it, stored (flags as 1/0, channels as JSON) and read back.
 */
class MemberMapperTest {

    private val mapper = MemberMapper(Gson())

    @Test
    fun aStoredMemberReadsBackWithItsChannelsFlagsAndDates() {
        val remote = MemberRemote(
            pK = 1001, email = "ana@example.com", name = "Ana", birthday = "14", birthMonth = "5",
            birthYear = "1990", memberCPFValid = true, registeredDate = "2024-03-02 10:15:00"
        )

        val member = mapper.map(mapper.toMemberModel(remote, listOf("64", "3")))

        assertEquals(1001L, member.id)
        assertEquals(listOf("64", "3"), member.channels)
        assertTrue(member.hasCPFValidated)
        assertEquals(false, member.hasSMSValidated)
        assertEquals(LocalDate.of(1990, 5, 14), member.birthdate)
        assertEquals(LocalDateTime.of(2024, 3, 2, 10, 15), member.registeredDate)
        // a birth date with a part missing is no date
        assertNull(mapper.map(mapper.toMemberModel(remote.copy(birthMonth = null), emptyList())).birthdate)
    }
}
