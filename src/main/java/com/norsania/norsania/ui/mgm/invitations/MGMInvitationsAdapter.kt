/*
 * Shows a fixed list of invitations that all share one Type. Each row is inflated from
 * item_mgm_invitation, and bind gets that row's item together with the adapter's type.
 */
package com.norsania.norsania.ui.mgm.invitations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.model.myaccount.mgm.InvitationData

class MGMInvitationsAdapter(val type: Type, val items: List<InvitationData>) : RecyclerView.Adapter<MGMInvitationItemViewHolder>() {

    /**
     * The type is set once per adapter, so every row in one list gets the same colour.
     */
    enum class Type() {
        ACCEPTED, PENDING, EXPIRED
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
        = MGMInvitationItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mgm_invitation, parent, false))

    override fun onBindViewHolder(holder: MGMInvitationItemViewHolder, position: Int) {
        holder.bind(type, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
