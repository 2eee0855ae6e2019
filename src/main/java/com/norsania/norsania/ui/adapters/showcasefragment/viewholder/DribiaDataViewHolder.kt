/*
 * Shows a capped list of data entries in a DribiaDataView, with the cap set by whether the holder
 * is on a tablet.
 */
package com.norsania.norsania.ui.adapters.showcasefragment.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.model.campaign.SectionElementDribiaData
import com.norsania.norsania.ui.escaparate.DribiaDataView

class DribiaDataViewHolder(val view: DribiaDataView, val isTablet: Boolean): RecyclerView.ViewHolder(view) {

    fun bind(topBrandsElement: SectionElementDribiaData){
        // Tablets show up to six entries and phones up to three; a shorter list is passed whole.
        val finalList = if(isTablet){
            topBrandsElement.dribiaData.take(6)
        } else {
            topBrandsElement.dribiaData.take(3)
        }
        view.setDribiaData(finalList)
    }

}
