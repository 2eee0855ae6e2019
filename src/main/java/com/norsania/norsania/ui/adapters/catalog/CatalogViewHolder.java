/*
 * Displays one catalog category row. ButterKnife fills the name and image fields during
 * construction, and bind then loads the category's banner image and sets its name.
 */
package com.norsania.norsania.ui.adapters.catalog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.br.R;
import com.norsania.norsania.model.category.CatalogCategory;
import com.norsania.norsania.utils.view.images.NonRatioImageView;

public class CatalogViewHolder extends RecyclerView.ViewHolder {

    @BindView(com.norsania.norsania.R.id.catalog_name)
    TextView name;
    @BindView(R.id.image)
    NonRatioImageView imageView;

    public CatalogViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(CatalogCategory catalog) {
        // A null category skips binding, so the views keep whatever they showed before.
        if (catalog != null) {
            imageView.loadImage(catalog.getBannerImage());
            name.setText(catalog.getName());
        }
    }

}
