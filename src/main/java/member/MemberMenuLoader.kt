/*
 * Fetches the contract status, then passes it to sendFeedback inside an Arrow either block, so the
 * first failure from either call becomes the result.
 */
package member

import api.ContractApi
import api.FeedbackApi
import arrow.core.raise.either

class MemberMenuLoader(
    private val memberRepository: ContractApi,
    private val menuRepository: FeedbackApi
) {

    suspend fun loadMemberMenu() = either {

        val member = memberRepository.getContractStatus().bind()
        val memberMenuUI = menuRepository.sendFeedback(member).bind()

        memberMenuUI
    }
}
