package com.norsania.norsania.ui.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.norsania.norsania.R

/**
 * An [EditText] that never returns null text. This will override [getText] with a non null value.
 */
class CastSafeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Returns super's text if it is not null, so callers can use the result without a null check.
     */
    override fun getText(): Editable {
        val charSequenceText = super.getText()
        return charSequenceText ?: Editable.Factory.getInstance().newEditable("")
    }
}
