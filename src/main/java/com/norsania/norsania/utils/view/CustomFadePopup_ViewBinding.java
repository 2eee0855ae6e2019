/*
 * Binds the popup's text view and icon view from a source view into fields of a CustomFadePopup,
 * and clears them again on unbind. A constructor must run first; unbind may then be called only
 * once.
 */
package com.norsania.norsania.utils.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class CustomFadePopup_ViewBinding implements Unbinder {
    private CustomFadePopup target;

    /**
     * Uses the popup itself as the view to search, so both views must be found inside it.
     */
    public CustomFadePopup_ViewBinding(CustomFadePopup target) {
        this(target, target);
    }

    public CustomFadePopup_ViewBinding(CustomFadePopup target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is of another type, and the
        // quoted field name goes into that error.
        target.tvPopup = Utils.findRequiredViewAsType(source, R.id.popup_textView, "field 'tvPopup'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.popup_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        CustomFadePopup target = this.target;
        // Nulling the target before clearing the fields makes a second unbind throw here instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPopup = null;
        target.ivIcon = null;
    }
}
