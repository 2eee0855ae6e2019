package user.dataform

import app.bottomsheet.message.NorsaniaMessageState
import app.errors.ApiError
import member2.MemberDataRequest

/**
 * One-off effects of the personal-data form, sent by the member store to the screen's view model.
 */
sealed class MemberEffect {
    /** The form passed validation: the member data to save. */
    data class ShowError(val memberData: MemberDataRequest) : MemberEffect()
    /** The phone is not validated yet: the phone number to validate. */
    data class ShowResult(val value: String) : MemberEffect()
    data class ShowGenericError(val error: ApiError) : MemberEffect()
    /** A message (bottom sheet) to show. */
    data class NavigateNext(val message: NorsaniaMessageState) : MemberEffect()
}
