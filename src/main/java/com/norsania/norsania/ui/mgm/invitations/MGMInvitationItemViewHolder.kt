/*
 * Binds one invitation row. The HTML-converted reward value and the sponsored name fill the row's
 * two text views. The reward text and its outline then take one colour, chosen by the invitation
 * type.
 */
package com.norsania.norsania.ui.mgm.invitations

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.extensions.convertToHtml
import com.norsania.norsania.model.myaccount.mgm.InvitationData
import com.norsania.norsania.utils.Utils

class MGMInvitationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(type: MGMInvitationsAdapter.Type, item: InvitationData) {

        val context = itemView.findViewById<TextView>(R.id.rewardView).context
        val resources = context.resources

        itemView.findViewById<TextView>(R.id.rewardView).text = item.value.convertToHtml()
        itemView.findViewById<TextView>(R.id.godChildNameView).text = item.sponsored

        // The cast assumes the reward view's background is a GradientDrawable. setStroke below
        // changes that drawable, so the type colour reaches the outline as well as the text.
        val drawable = itemView.findViewById<TextView>(R.id.rewardView).background as GradientDrawable
        val colorRes = when (type) {
            MGMInvitationsAdapter.Type.PENDING -> R.color.black
            MGMInvitationsAdapter.Type.ACCEPTED -> R.color.mgm_invitation_accepted
            MGMInvitationsAdapter.Type.EXPIRED -> R.color.gray_dark_marketplace
        }
        val color = ContextCompat.getColor(context, colorRes)
        itemView.findViewById<TextView>(R.id.rewardView).setTextColor(color)
        // The outline width is 1 dp converted to pixels by Utils.dp2px, then truncated by toInt.
        drawable.setStroke(Utils.dp2px(resources, 1f).toInt(), color)
    }

}
