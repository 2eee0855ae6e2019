/*
 * Spinner that also tells its OnItemSelectedListener when the position already selected is chosen
 * again. Both setSelection overloads compare the requested position with the current one before
 * calling super. When they are equal, they call the listener themselves, and they always redraw
 * afterwards.
 */
package com.norsania.norsania.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        // Must be read before super.setSelection changes the position. For example, with 2
        // selected, setSelection(2) gives true and the listener gets position 2, while
        // setSelection(3) gives false and falls back to normal notification.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);

        // Notify the listener even when the same position is selected again
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position,
                getSelectedItemId());
        }

        invalidate();
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);

        // Notify the listener even when the same position is selected again
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position,
                getSelectedItemId());
        }

        invalidate();
    }
}
