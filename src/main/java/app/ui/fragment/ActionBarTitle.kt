package app.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Shows title on the host's action bar as ActionBarFragment.setActionBarTitle does by default:
 * no custom view, subtitle or icon, with the up arrow.
 */
fun Fragment.setActionBarTitleDefault(title: String) {
    (requireActivity() as AppCompatActivity).supportActionBar?.apply {
        setCustomView(null)
        this.title = title
        subtitle = null
        setIcon(null)
        setDisplayHomeAsUpEnabled(true)
    }
}
