package styleable

import com.norsania.norsania.R

/** The styleable attribute sets the app's custom views read. */
object Styleables {
    /** HorizontalStepsContainer's attributes (current step, step titles). */
    val horizontalStepsContainerAttrs: IntArray get() = R.styleable.StepsContainer
}
