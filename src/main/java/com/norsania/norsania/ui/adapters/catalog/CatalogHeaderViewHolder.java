/*
 * Holds the inflated catalog header view without binding any data; CatalogAdapter creates it for
 * position 0.
 */
package com.norsania.norsania.ui.adapters.catalog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CatalogHeaderViewHolder extends RecyclerView.ViewHolder {

    public CatalogHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
