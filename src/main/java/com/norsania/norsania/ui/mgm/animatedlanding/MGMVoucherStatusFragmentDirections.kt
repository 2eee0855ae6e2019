/*
 * Builds the NavDirections for the two actions that leave the voucher status screen. The class
 * cannot be instantiated; callers use the companion factories. The landing action carries four
 * arguments packed into a Bundle, while the invitations action carries none and needs only its
 * action id.
 */
package com.norsania.norsania.ui.mgm.animatedlanding

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsania.br.R

class MGMVoucherStatusFragmentDirections private constructor() {
  private data class ActionMGMVoucherStatusFragmentToMGMLandingFragment(
    public val godSonValue: Int,
    public val godFatherValue: Int,
    public val showHowItWorksTitle: Boolean,
    public val shareCode: String,
  ) : NavDirections {
    /**
     * Getter creates a new Bundle on each access; the keys must match the argument names the
     * landing destination reads, or those values are lost.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("god_son_value", this.godSonValue)
        result.putInt("god_father_value", this.godFatherValue)
        result.putBoolean("show_how_it_works_title", this.showHowItWorksTitle)
        result.putString("share_code", this.shareCode)
        return result
      }

    override val actionId: Int = R.id.action_MGMVoucherStatusFragment_to_MGMLandingFragment
  }

  public companion object {
    /**
     * No arguments, so the plain action-only directions suffice.
     */
    public fun toMGMInvitationsFragmentAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MGMVoucherStatusFragment_to_MGMInvitationsFragment)

    public fun toMGMLandingFragmentAction(
      godSonValue: Int,
      godFatherValue: Int,
      showHowItWorksTitle: Boolean,
      shareCode: String,
    ): NavDirections = ActionMGMVoucherStatusFragmentToMGMLandingFragment(godSonValue, godFatherValue,
        showHowItWorksTitle, shareCode)
  }
}
