/*
 * ButterKnife binding for CatalogViewHolder. The constructor finds the image and name views in the
 * row and assigns them to the holder's fields, and unbind clears those fields again.
 */
package com.norsania.norsania.ui.adapters.catalog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.br.R;
import com.norsania.norsania.utils.view.images.NonRatioImageView;

public class CatalogViewHolder_ViewBinding implements Unbinder {
    private CatalogViewHolder target;

    public CatalogViewHolder_ViewBinding(CatalogViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted field name appears in its message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", NonRatioImageView.class);
        target.name = Utils.findRequiredViewAsType(source, com.norsania.norsania.R.id.catalog_name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        CatalogViewHolder target = this.target;
        // unbind may run only once; a second call throws because target was set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.name = null;
    }
}
