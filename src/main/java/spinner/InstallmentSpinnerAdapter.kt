package spinner

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Spinner adapter of the installments selector: one plain text row per installment label.
 */
class InstallmentSpinnerAdapter(context: Context, labels: List<CharSequence>) :
    ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item, labels) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
