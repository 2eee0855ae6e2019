/*
 * Pairs one member's profile with their address list, whose type is imported under the alias
 * YmmAddress.
 */
package member2

import address.MemberAddress as YmmAddress

data class MemberInfo(
    val data: Member,
    val addresses: List<YmmAddress>,
) {
    override fun toString(): String {
        return "MemberInfo(data=$data, addresses=$addresses)"
    }
}
