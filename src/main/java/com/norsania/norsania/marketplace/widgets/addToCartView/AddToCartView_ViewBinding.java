/*
 * Fills AddToCartView's bound fields from its children and nulls them on unbind. The progress bar,
 * check image and label are required lookups that throw when their id is missing. The container is
 * optional and stays null when absent, which is why AddToCartView null-checks it. The one-argument
 * constructor uses the view itself as the root to search.
 */
package com.norsania.norsania.marketplace.widgets.addToCartView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class AddToCartView_ViewBinding implements Unbinder {

    private AddToCartView target;

    public AddToCartView_ViewBinding(AddToCartView view) {
        this(view, view);
    }

    public AddToCartView_ViewBinding(AddToCartView target, View view) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);

        target.mImageViewCheck = Utils.findRequiredViewAsType(view, R.id.image_check, "field 'mImageViewCheck'", ImageView.class);

        target.mTextView = Utils.findRequiredViewAsType(view, R.id.text, "field 'mTextView'", TextView.class);

        target.mContainer = Utils.findOptionalViewAsType(view, R.id.container_add_to_cart_view, "field 'mContainer'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        AddToCartView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mImageViewCheck = null;
        target.mTextView = null;
        target.mContainer = null;
    }
}
