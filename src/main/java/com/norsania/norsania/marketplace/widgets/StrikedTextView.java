/*
 * Text view that always draws its text struck through.
 */
package com.norsania.norsania.marketplace.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

@SuppressWarnings("unused")
public class StrikedTextView extends AppCompatTextView {

    public StrikedTextView(Context context) {
        super(context);
        this.applyStrike();
    }

    public StrikedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyStrike();
    }

    public StrikedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.applyStrike();
    }


    /**
     * ORs the strike-through flag into the existing paint flags so flags already set are kept;
     * every constructor calls this after the superclass has set up the paint.
     */
    private void applyStrike(){
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


}
