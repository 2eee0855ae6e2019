package adapters

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Spinner adapter of the card form's pickers (card type, month, year): one plain text row per item.
 */
class SpinnerItemAdapter(context: Context, items: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {

    constructor(context: Context, items: Array<String>) : this(context, items.toList())

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
