package filters

import android.text.InputFilter

/**
 * Input filter of the card holder field: only letters and spaces get through.
 */
class HolderNameFilter {

    fun createFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetter(c) || Character.isSpaceChar(c)) kept.append(c)
        }
        // null keeps the typed text as it is; otherwise only the letters and spaces are inserted
        if (kept.length == end - start) null else kept
    }
}
