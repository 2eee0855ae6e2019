/*
 * Shows a stock warning for a unit count. At zero it shows an out-of-stock message. From one to
 * five it shows a few-left message followed by the count. Above five the view is hidden. An
 * attribute read once at construction decides whether the two warnings also get a coloured
 * background. After that, show can be called again whenever the stock changes.
 */
package com.norsania.norsania.marketplace.widgets.stockTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.norsania.norsania.R;

public class StockTextView extends AppCompatTextView {

    private boolean mSolidBackground;

    /**
     * This constructor skips initialize, so a view built in code keeps mSolidBackground false and
     * the default font padding.
     */
    public StockTextView(Context context) {
        super(context);
    }

    public StockTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0, 0);
    }

    public StockTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr, 0);
    }

    private void initialize(Context ctx, AttributeSet attrs, int defStyle, int defStyleRes) {
        // The styled attributes are recycled in finally, so the TypedArray is released even if
        // reading the flag throws.
        TypedArray attributes = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.StockTextView, defStyle, defStyleRes);
        try {
            mSolidBackground = attributes.getBoolean(R.styleable.StockTextView_stockSolidBackground, false);
        } finally {
            attributes.recycle();
        }
        setIncludeFontPadding(false);
    }

    public void show(int units) {
        Context context = getContext();
        if (units == 0) {
            this.setVisibility(VISIBLE);
            this.setText(context.getString(R.string.product_out_of_stock));
            if (mSolidBackground) {
                this.setBackgroundColor(ContextCompat.getColor(context, R.color.black80alpha));
            }
        } else if (units <= 5) {
            this.setVisibility(VISIBLE);
            String stockWarning = context.getResources().getString(units == 1 ? R.string.common_oneleft : R.string.common_severalleft);
            this.setText(stockWarning + " " + units);
            if (mSolidBackground) {
                this.setBackgroundColor(ContextCompat.getColor(context, R.color.red_marketplace));
            }
        } else {
            // INVISIBLE rather than GONE keeps the view's space in the layout. The earlier text
            // and background stay set but are not shown.
            this.setVisibility(INVISIBLE);
        }
    }
}
