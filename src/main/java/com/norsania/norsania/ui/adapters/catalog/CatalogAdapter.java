/*
 * Backs a RecyclerView with one header row followed by one row per catalog category, and
 * subclasses decide what a tap does through onCatalogClicked. Position 0 is always the header, and
 * later positions are shifted by HEADER to index the category list. getItemCount, getItemViewType
 * and getListIndex must therefore agree on that offset.
 */
package com.norsania.norsania.ui.adapters.catalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.category.CatalogCategory;

import java.util.List;

public abstract class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports only the header row.
     */
    List<CatalogCategory> productsCategories;

    private static final int HEADER_ITEM = 0;
    private static final int CATALOG_ITEM = 1;

    /**
     * Number of header rows ahead of the list. getListIndex subtracts it, so for example position
     * 3 maps to list index 2.
     */
    private static final int HEADER = 1;

    public CatalogAdapter(List<CatalogCategory> productsCategories)
    {
        this.productsCategories = productsCategories;
    }

    public abstract void onCatalogClicked(CatalogCategory catalog);


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_ITEM:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_catalog_header, parent, false);
                return new CatalogHeaderViewHolder(headerView);

            case CATALOG_ITEM:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_catalog_item, parent, false);
                return new CatalogViewHolder(view);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows bind nothing; only category rows receive data and a click listener.
        if(holder.getItemViewType() == CATALOG_ITEM)
        {
            int index = getListIndex(position);

            CatalogCategory catalog = productsCategories.get(index);

            ((CatalogViewHolder)holder).bind(catalog);

            // The lambda captures this row's category, so rebinding a recycled holder replaces the
            // listener with one for the new category.
            holder.itemView.setOnClickListener(view -> onCatalogClicked(catalog));
        }
    }

    @Override
    public int getItemCount() {
        int size = productsCategories != null ? productsCategories.size() : 0;
        size+=HEADER;
        return size;
    }

    private int getListIndex(int index) {
        return index - HEADER;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER_ITEM : CATALOG_ITEM;
    }
}
