/*
 * ButterKnife binder for DribiaDataView that assigns mContainer from the view hierarchy and nulls
 * it on unbind. The one-argument constructor uses the view itself as the lookup source.
 */
package com.norsania.norsania.ui.escaparate;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class DribiaDataView_ViewBinding implements Unbinder {
    private DribiaDataView target;

    public DribiaDataView_ViewBinding(DribiaDataView target) {
        this(target, target);
    }

    public DribiaDataView_ViewBinding(DribiaDataView target, View source) {
        this.target = target;

        // A required lookup: if the id is missing or the view is not a LinearLayout, binding
        // throws instead of leaving the field null.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container_view_top_brands, "field 'mContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DribiaDataView target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
    }
}
