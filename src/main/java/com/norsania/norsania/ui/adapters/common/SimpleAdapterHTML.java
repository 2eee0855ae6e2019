package com.norsania.norsania.ui.adapters.common;

import android.content.Context;
import android.text.Spanned;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter over HTML-parsed texts: each row shows its Spanned with the spans kept.
 */
public class SimpleAdapterHTML extends ArrayAdapter<Spanned> {

    public SimpleAdapterHTML(Context context, List<Spanned> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
