package app.ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsania.norsania.presentation.BaseView;

/**
 * Base ConstraintLayout that implements BaseView.
 */
public abstract class ConstraintBaseLayout extends ConstraintLayout implements BaseView {

    /**
     * Sets no state of its own. Subclasses inherit the BaseView contract.
     */
    protected ConstraintBaseLayout() {
        super(null);
    }

    /**
     * Public mutable static shared by every subclass, starting false.
     */
    public static boolean isEnabled = false;
}
