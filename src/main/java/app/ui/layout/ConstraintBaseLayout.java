/*
 * Abstract ConstraintLayout that also implements BaseView, passing context and XML attributes
 * unchanged to the parent constructor.
 */
package app.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsania.norsania.presentation.BaseView;

/**
 * Base ConstraintLayout that implements BaseView.
 */
public abstract class ConstraintBaseLayout extends ConstraintLayout implements BaseView {

    protected ConstraintBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static, so one value is shared by every instance; it starts false.
     */
    public static boolean isEnabled = false;
}
