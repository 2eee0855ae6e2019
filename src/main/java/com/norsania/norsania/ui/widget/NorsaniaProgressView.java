/*
 * A LinearLayout that inflates the progress layout into itself from either constructor and keeps a
 * reference to its progress image.
 */
package com.norsania.norsania.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norsania.br.R;

public class NorsaniaProgressView extends LinearLayout {

    ImageView progressImage;

    public NorsaniaProgressView(Context context) {
        super(context);
        inflateView();
    }


    private void inflateView() {
        // Passing this as the root attaches the inflated views to this layout, so the returned
        // root is this view and the image lookup searches its children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_norsania_progress, this);
        progressImage = rootView.findViewById(R.id.norsaniaProgress);
    }

    public NorsaniaProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }
}
