package mappers

import app.model.ThirdPartyMember
import app.model.enums.Gender
import com.norsania.remote.model.thirdparty.ThirdPartyMemberRemote

/** The member a social sign-in resolves to, as the app holds it. */
class ThirdPartyMemberMapper {

    /** A missing email becomes empty and a missing or unknown sex code UNKNOWN. */
    fun map(from: ThirdPartyMemberRemote) = ThirdPartyMember(
        id = from.id,
        email = from.email.orEmpty(),
        sex = from.sex?.let(Gender::find) ?: Gender.UNKNOWN
    )
}
